/*
 * Maps the list of wrong-answer records: code gives the outcome, with no msg field, and each entry
 * has title, error_url, create_time and score, all strings. The entries have the same fields as
 * ErrorTestModel.DataBean.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 错题记录 */
public class ErrorRecordModel {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String error_url;
        private String create_time;
        private String score;

        public String getTitle() {
            return title;
        }

        public String getError_url() {
            return error_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getScore() {
            return score;
        }
    }
}
