/*
 * Maps the response to editing profile data or binding Alipay: code and msg give the outcome, and
 * data wraps one UserinfoBean under the userinfo key.
 */
package com.cybevo.youcar.model;

/** 修改资料 / 绑定支付宝返回 */
public class EditModel {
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
