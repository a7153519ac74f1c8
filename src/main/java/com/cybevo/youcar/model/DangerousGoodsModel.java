/*
 * Maps the list of dangerous goods: code and msg report the outcome, and each Data entry holds an
 * int id plus string uncode, name and emergency_response fields.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 危险货物 */
public class DangerousGoodsModel {
    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int id;
        private String uncode;
        private String name;
        private String emergency_response;

        public int getId() {
            return id;
        }

        public String getUncode() {
            return uncode;
        }

        public String getName() {
            return name;
        }

        public String getEmergency_response() {
            return emergency_response;
        }
    }
}
