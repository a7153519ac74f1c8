/*
 * Holds one unit record under a status code and message: its name, address, and a contact person's
 * name and mobile, all Strings with no setters.
 */
package com.cybevo.youcar.model;

/** 单个运输相关单位 */
public class PersonalTransportBean {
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
        /**
         * There is no id field, unlike PersonalTransportModel's list rows, so this record alone
         * can't be matched back to a row.
         */
        private String name;
        private String address;
        private String user_name;
        private String user_mobile;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }
    }
}
