/*
 * Read-only holder of one incident-report detail response: a code, a msg and a single DataBean.
 * The bean keeps every scalar field as a string, including status and the fasheng_time and
 * faxian_time values. It also holds images_array, a list of strings.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 突发上报详情 */
public class UploadDetailsModel {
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
        /**
         * status is the raw code and status_text is its display form. Both come from the response,
         * and nothing here keeps them in step.
         */
        private String status;
        private String status_text;
        private String name;
        private String system_emergency;
        private String area;
        private String address;
        private String fasheng_time;
        private String faxian_time;
        private String describe;
        /**
         * This is null when the response omits it, so check it before iterating or counting
         * images.
         */
        private List<String> images_array;

        public String getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getName() {
            return name;
        }

        public String getSystem_emergency() {
            return system_emergency;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getFasheng_time() {
            return fasheng_time;
        }

        public String getFaxian_time() {
            return faxian_time;
        }

        public String getDescribe() {
            return describe;
        }

        public List<String> getImages_array() {
            return images_array;
        }
    }
}
