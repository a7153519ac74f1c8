/*
 * Read-only holder of a WeChat login response: a code, a msg and a DataBean with openid, nickname,
 * sex, unionid and avatar.
 */
package com.cybevo.youcar.model;

import java.io.Serializable;

/** 微信登录返回, data 交给绑定手机页 */
public class WXLoginBean {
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

    /**
     * Only DataBean implements Serializable, so it alone can be put into an Intent extra. The
     * outer WXLoginBean cannot.
     */
    public static class DataBean implements Serializable {
        private String openid;
        private String nickname;
        /**
         * sex is a primitive int, so a missing value reads as 0.
         */
        private int sex;
        private String unionid;
        private String avatar;

        public String getOpenid() {
            return openid;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
