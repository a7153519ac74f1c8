/*
 * Read-only holder of a notice list response: a code, a msg and a list of DataBean entries. Each
 * entry has an id, a read status, a url, a creation time text and a nested SupervisionBean with a
 * name and a describe string. Only status has a setter, so an entry's status can be changed in
 * place after it is loaded.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 系统消息 / 突发上报 */
public class SysNoticeModel {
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
        // 0 未读
        private int status;
        private String url;
        private String create_time_text;
        private SupervisionBean supervision;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * This is the one mutable field. The change stays in this object and this class sends it
         * nowhere.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getUrl() {
            return url;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }

        public SupervisionBean getSupervision() {
            return supervision;
        }

        /**
         * getSupervision returns null when the entry carries no such object, so check it before
         * reading name or describe.
         */
        public static class SupervisionBean {
            private String name;
            private String describe;

            public String getName() {
                return name;
            }

            public String getDescribe() {
                return describe;
            }
        }
    }
}
