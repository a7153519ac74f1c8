/*
 * Holds the bound-vehicle answer, filled by name from JSON. The code and msg sit at the top level,
 * and the vehicle details sit in one DataBean. Every detail is a String, so each can be null when
 * its key is missing, and no getter fills in a default.
 */
package com.cybevo.youcar.model;

/** 绑定车辆信息 */
public class CarBindInfoModel {
    /**
     * An int, so an answer with no code reads as 0.
     */
    private int code;
    private String msg;
    /**
     * Null when the answer carries no data object.
     */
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
         * head_plate_no and hang_plate_no are separate strings; one can be set while the other is
         * null.
         */
        private String head_plate_no;
        private String ascription_type_text;
        private String hang_plate_no;
        private String type_name;
        /**
         * The driver and cargo names each pair with a mobile field below, and nothing here checks
         * that both of a pair are present.
         */
        private String driver_name;
        private String driver_mobile;
        private String cargo_name;
        private String cargo_mobile;

        public String getHead_plate_no() {
            return head_plate_no;
        }

        public String getAscription_type_text() {
            return ascription_type_text;
        }

        public String getHang_plate_no() {
            return hang_plate_no;
        }

        public String getType_name() {
            return type_name;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        public String getCargo_name() {
            return cargo_name;
        }

        public String getCargo_mobile() {
            return cargo_mobile;
        }
    }
}
