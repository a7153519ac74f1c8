package com.cybevo.youcar.model;

/** 按版本号隐藏部分入口 */
public class HideModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /** version, content (the notes) and url (the download address): only when a newer version is out. */
    public static class DataBean {
        private int is_hide;
        private String version;
        private String content;
        private String url;

        public int getIs_hide() {
            return is_hide;
        }

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
