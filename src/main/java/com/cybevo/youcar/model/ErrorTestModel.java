package com.cybevo.youcar.model;

import java.util.List;

/**
 * One page of wrong-answer records of one course type (GET /api/answer/testList with type); an
 * empty page ends the list.
 */
public class ErrorTestModel {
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
        private String title;
        private String create_time;
        private String score;
        private String error_url;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getScore() {
            return score;
        }

        public String getError_url() {
            return error_url;
        }
    }
}
