/*
 * Maps the list of feedback types: code and msg give the outcome, and each entry pairs an int id
 * with a title, where the category lists use name instead.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 反馈类型 */
public class FeedBackTypeModel {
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
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
