/*
 * Single-file upload response: a code and one DataBean holding the full url. Unlike the list
 * variant, it has no msg field.
 */
package com.cybevo.youcar.model;

/** 单文件上传返回 */
public class UploadResultBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fullurl;

        public String getFullurl() {
            return fullurl;
        }
    }
}
