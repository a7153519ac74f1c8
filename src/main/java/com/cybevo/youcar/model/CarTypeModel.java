/*
 * Maps the response for second-level vehicle types: code and msg report the outcome, and data is a
 * list of entries that each pair an int id with a name.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 二级车型 */
public class CarTypeModel {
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
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
