/*
 * Holds the business notice list answer, filled by name from JSON. data is a list of notices, each
 * with title, creation time, is_study flag and url.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 企业通知 */
public class BusinessNoticeModel {
    private int code;
    private String msg;
    /**
     * Null when the answer has no data array, so check it before iterating.
     */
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
        private String title;
        /**
         * Kept as the server's text and never parsed to a date here.
         */
        private String createtime;
        /**
         * A plain int, so a missing value reads as 0.
         */
        private int is_study;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getIs_study() {
            return is_study;
        }

        public String getUrl() {
            return url;
        }
    }
}
