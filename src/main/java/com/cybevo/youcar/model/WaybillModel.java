/*
 * Holds a waybill summary as a mutable value object: an envelope with an int code, msg and time
 * Strings, and one nested DataBean with head and hang plate numbers, driver and cargo contact
 * fields and an int danger flag. Each accessor only reads or writes its own field.
 */
package com.cybevo.youcar.model;

import java.io.Serializable;

public class WaybillModel implements Serializable {

    private int code;
    private String msg;
    /**
     * A String, unlike the numeric time fields of the detail model, so it is neither parsed nor
     * checked.
     */
    private String time;
    private DataBean data;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * A non-static inner class, so each bean belongs to one enclosing WaybillModel, and
     * serializing a bean also writes that envelope.
     */
    public class DataBean implements Serializable {

        private String head_plate_no;
        private String hang_plate_no;
        private String driver_realname;
        private String driver_mobile;
        private String driver_no;
        private String cargo_realname;
        private String cargo_mobile;
        private String cargo_no;
        /**
         * An int here but a String in WayBillDetailsModel.DataBean, so copying between the two
         * needs a conversion; when unset it reads 0.
         */
        private int is_danger;


        public int getIs_danger() {
            return is_danger;
        }

        public void setIs_danger(int is_danger) {
            this.is_danger = is_danger;
        }

        public void setHead_plate_no(String head_plate_no) {
            this.head_plate_no = head_plate_no;
        }

        public String getHead_plate_no() {
            return head_plate_no;
        }

        public void setHang_plate_no(String hang_plate_no) {
            this.hang_plate_no = hang_plate_no;
        }

        public String getHang_plate_no() {
            return hang_plate_no;
        }

        public void setDriver_realname(String driver_realname) {
            this.driver_realname = driver_realname;
        }

        public String getDriver_realname() {
            return driver_realname;
        }

        public void setDriver_mobile(String driver_mobile) {
            this.driver_mobile = driver_mobile;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        public void setDriver_no(String driver_no) {
            this.driver_no = driver_no;
        }

        public String getDriver_no() {
            return driver_no;
        }

        public void setCargo_realname(String cargo_realname) {
            this.cargo_realname = cargo_realname;
        }

        public String getCargo_realname() {
            return cargo_realname;
        }

        public void setCargo_mobile(String cargo_mobile) {
            this.cargo_mobile = cargo_mobile;
        }

        public String getCargo_mobile() {
            return cargo_mobile;
        }

        public void setCargo_no(String cargo_no) {
            this.cargo_no = cargo_no;
        }

        public String getCargo_no() {
            return cargo_no;
        }
    }
}
