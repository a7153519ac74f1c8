/*
 * Holds the stored values of one goods listing so an edit screen can prefill them: a top-level
 * status code plus one nested DataBean with the route, cargo, pricing and contact fields. Neither
 * class has setters or a constructor, so every field keeps its default (0 or null) unless
 * something fills it reflectively. Callers must null-check data and every String or List before
 * use.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 编辑货源时的原数据 */
public class GoodSourceEditBean {
    /**
     * Status code; nothing here checks it, so callers decide which value means success.
     */
    private int code;
    /**
     * Null when nothing filled it, so check it before calling its getters.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Coordinates are kept as text, not numbers. Parse them, for example with
         * Double.parseDouble, before use; null throws NullPointerException and non-numeric text
         * throws NumberFormatException.
         */
        private String start_lon;
        private String start_lat;
        private String destination_lon;
        private String destination_lat;
        /**
         * Multi-valued choices are held as lists of strings, and either list may be null or empty.
         */
        private List<String> medium;
        private List<String> car_type;
        /**
         * A primitive int, so an absent value reads as 0 rather than null.
         */
        private int unit_id;
        private String start_province;
        private String start_city;
        private String start_area;
        private String destination_province;
        private String destination_city;
        private String destination_area;
        private String start_title;
        private String start_address;
        private String destination_title;
        private String destination_address;
        private String title;
        /**
         * Weight and prices are Strings too, so any arithmetic on them needs parsing first.
         */
        private String weight;
        private String unit_price;
        /**
         * Primitive count; an absent value reads as 0.
         */
        private int total_order_num;
        private String total_price;
        private String contacts;
        private String mobile;

        public String getStart_lon() {
            return start_lon;
        }

        public String getStart_lat() {
            return start_lat;
        }

        public String getDestination_lon() {
            return destination_lon;
        }

        public String getDestination_lat() {
            return destination_lat;
        }

        public List<String> getMedium() {
            return medium;
        }

        public List<String> getCar_type() {
            return car_type;
        }

        public int getUnit_id() {
            return unit_id;
        }

        public String getStart_province() {
            return start_province;
        }

        public String getStart_city() {
            return start_city;
        }

        public String getStart_area() {
            return start_area;
        }

        public String getDestination_province() {
            return destination_province;
        }

        public String getDestination_city() {
            return destination_city;
        }

        public String getDestination_area() {
            return destination_area;
        }

        public String getStart_title() {
            return start_title;
        }

        public String getStart_address() {
            return start_address;
        }

        public String getDestination_title() {
            return destination_title;
        }

        public String getDestination_address() {
            return destination_address;
        }

        public String getTitle() {
            return title;
        }

        public String getWeight() {
            return weight;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public int getTotal_order_num() {
            return total_order_num;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getContacts() {
            return contacts;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
