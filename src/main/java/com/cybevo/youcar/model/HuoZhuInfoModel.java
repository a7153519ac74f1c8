/*
 * Holds a person's verification details under a status code: real name, ID card number, and front
 * and back image values.
 */
package com.cybevo.youcar.model;

/** 货主认证信息 */
public class HuoZhuInfoModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String realname;
        /**
         * All four fields are Strings with no setters, and any may be null, so check them before
         * display.
         */
        private String idcard_no;
        private String idcard_front_image;
        private String idcard_back_image;

        public String getRealname() {
            return realname;
        }

        public String getIdcard_no() {
            return idcard_no;
        }

        public String getIdcard_front_image() {
            return idcard_front_image;
        }

        public String getIdcard_back_image() {
            return idcard_back_image;
        }
    }
}
