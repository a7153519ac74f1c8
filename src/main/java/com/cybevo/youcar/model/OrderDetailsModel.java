/*
 * Holds one order's full details: status, message and a DataBean with the order number, time text,
 * route, cargo medium and car type, weight and prices, an avatar, contact name and phone, and
 * action buttons. Here medium and car_type are single Strings, while GoodSourceEditBean holds them
 * as lists, so the two can't be copied field for field.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 订单详情 */
public class OrderDetailsModel {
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
        private String mobile;
        private String order_no;
        /**
         * Kept as text, not a timestamp.
         */
        private String long_ago;
        private String departure_title;
        private String departure_address;
        private String destination_title;
        private String destination_address;
        private String title;
        private String medium;
        private String car_type;
        /**
         * Weight, unit price and total are Strings; parse them before any arithmetic, and expect
         * null or non-numeric text to throw.
         */
        private String weight;
        private String unit_price;
        private String total_price;
        private String avatar;
        private String contacts;
        /**
         * This ButtonBean is a separate type from OrderCarsModel.DataBean.ButtonBean, though both
         * hold a key and a value. A list of one can't be assigned to a field of the other without
         * copying.
         */
        private List<ButtonBean> button;

        public String getMobile() {
            return mobile;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getLong_ago() {
            return long_ago;
        }

        public String getDeparture_title() {
            return departure_title;
        }

        public String getDeparture_address() {
            return departure_address;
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

        public String getMedium() {
            return medium;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getWeight() {
            return weight;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContacts() {
            return contacts;
        }

        public List<ButtonBean> getButton() {
            return button;
        }

        public static class ButtonBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
