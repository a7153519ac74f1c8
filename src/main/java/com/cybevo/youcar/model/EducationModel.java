/*
 * Maps a list of courses: code and msg give the outcome, and each DataBean carries an id, title,
 * category title and image plus the ready-made look_text, must_text and score_text strings.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 课程列表 */
public class EducationModel {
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
        private String category_title;
        private String look_text;
        private String must_text;
        private String score_text;
        // 0 未学习
        private String look;
        /**
         * type is an int, unlike look, and a missing key reads as 0.
         */
        private int type;
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCategory_title() {
            return category_title;
        }

        public String getLook_text() {
            return look_text;
        }

        public String getMust_text() {
            return must_text;
        }

        public String getScore_text() {
            return score_text;
        }

        public String getLook() {
            return look;
        }

        public int getType() {
            return type;
        }

        public String getImage() {
            return image;
        }
    }
}
