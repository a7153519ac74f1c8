package com.cybevo.youcar.model;

import java.util.List;

/** 收藏的车源 */
public class CollectCarsModel {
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
        private String contacts;
        private String departure_address;
        private String destination_address;
        private String end_drive_time;
        private String capacity;
        private String freight;
        private String mobile;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContacts() {
            return contacts;
        }

        public String getDeparture_address() {
            return departure_address;
        }

        public String getDestination_address() {
            return destination_address;
        }

        public String getEnd_drive_time() {
            return end_drive_time;
        }

        public String getCapacity() {
            return capacity;
        }

        public String getFreight() {
            return freight;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
