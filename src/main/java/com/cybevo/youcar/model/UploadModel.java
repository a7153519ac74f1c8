/*
 * Read-only holder of the incident-report list response: a code, a msg and a list of DataBean rows
 * with an id, name, status text, address and status.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 突发上报列表 */
public class UploadModel {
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
        /**
         * id is an int while status is a string, so the status codes noted below must be compared
         * as strings, such as "-1".
         */
        private int id;
        private String name;
        private String status_text;
        private String address;
        // 0 待处理, -1 驳回, 1 通过
        private String status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getAddress() {
            return address;
        }

        public String getStatus() {
            return status;
        }
    }
}
