/*
 * Holds the vehicle source detail answer, filled by name from JSON. The DataBean holds route,
 * vehicle, freight, times and contact fields as strings, plus an is_collection flag and a list of
 * image urls. Nothing is parsed or checked here; callers convert the text values themselves.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 车源详情 */
public class CarSourceDetailsBean {
    private int code;
    /**
     * Null when the answer has no data object.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobile;
        private String order_no;
        /**
         * long_ago is shown as the server's text; nothing here computes it.
         */
        private String long_ago;
        private String departure;
        private String destination;
        private String title;
        private String medium;
        private String car_type;
        private String capacity;
        private String car_number;
        /**
         * freight and capacity stay text, so any arithmetic needs the caller to parse them first.
         */
        private String freight;
        /**
         * Both end times are plain strings, never parsed to dates here.
         */
        private String end_drive_time;
        private String end_arrive_time;
        private String avatar;
        private String contacts;
        private String intro;
        // 1 已收藏
        private int is_collection;
        /**
         * Null when the JSON has no car_image array, so check it before use.
         */
        private List<String> car_image;

        public String getMobile() {
            return mobile;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getLong_ago() {
            return long_ago;
        }

        public String getDeparture() {
            return departure;
        }

        public String getDestination() {
            return destination;
        }

        public String getTitle() {
            return title;
        }

        public String getMedium() {
            return medium;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getCapacity() {
            return capacity;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getFreight() {
            return freight;
        }

        public String getEnd_drive_time() {
            return end_drive_time;
        }

        public String getEnd_arrive_time() {
            return end_arrive_time;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContacts() {
            return contacts;
        }

        public String getIntro() {
            return intro;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public List<String> getCar_image() {
            return car_image;
        }
    }
}
