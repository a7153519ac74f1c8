/*
 * Carries one page of articles: a status code, a message and a list of DataBean rows, each with an
 * id, title, time text and image.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 文章列表 */
public class NewsBean {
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
        /**
         * Time is kept as text, not a date type.
         */
        private String createtime_text;
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public String getImage() {
            return image;
        }
    }
}
