/*
 * Maps one course detail response: code and msg give the outcome, and data holds only the content
 * string, which is returned as is with no parsing here.
 */
package com.cybevo.youcar.model;

/** 课程详情 */
public class EducationDetailsModel {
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
        private String content;

        public String getContent() {
            return content;
        }
    }
}
