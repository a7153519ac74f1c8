/*
 * Wraps a registration reply with the same shape as LoginBean: status code, message and a DataBean
 * holding one UserinfoBean.
 */
package com.cybevo.youcar.model;

/** 注册返回 */
public class RegistBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }
    }
}
