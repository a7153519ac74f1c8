/*
 * Maps one page of the user's entry/exit inspection records: code and msg report the outcome, and
 * each DataBean carries the record id, plate number, check time text, status text and the verify
 * remark.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 出入库检查记录 */
public class CheckLogModel {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String verify_remark;
        private String vehicle_no;
        private String check_time_text;
        /**
         * Status arrives only as text, with no numeric status field to branch on.
         */
        private String status_text;

        public int getId() {
            return id;
        }

        public String getVerify_remark() {
            return verify_remark;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public String getCheck_time_text() {
            return check_time_text;
        }

        public String getStatus_text() {
            return status_text;
        }
    }
}
