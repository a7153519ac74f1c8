package com.cybevo.youcar.model;

/**
 * Induction training (GET /api/induction/getTest): the page to open (url) or, without one, its
 * HTML content.
 */
public class TrainModel {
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
        private String title;
        private String url;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
