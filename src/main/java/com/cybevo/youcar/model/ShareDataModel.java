/*
 * Read-only holder of a share response: a status code, a message and one DataBean with the url,
 * title and image to share. It has getters only, so nothing here sets the fields.
 */
package com.cybevo.youcar.model;

/** 分享内容 */
public class ShareDataModel {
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
        private String url;
        private String title;
        private String image;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
