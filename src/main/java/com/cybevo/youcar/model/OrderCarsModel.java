/*
 * Carries an order list: status, message and DataBean rows, each with route, cargo, contact and
 * price text plus a list of action buttons. Unlike most beans here, DataBean has setters for
 * status_text and button, so a row's status label and buttons can be replaced in place.
 * OrderHandleModel's reply carries values of exactly those two types.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 司机 / 货主订单列表 */
public class OrderCarsModel {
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
         * Primitive id; an absent value reads as 0.
         */
        private int id;
        private String order_no;
        private String status_text;
        private String title;
        private String contacts;
        private String departure;
        private String departure_address;
        private String destination;
        private String destination_address;
        /**
         * Taking time is text, not a date type.
         */
        private String taking_time;
        private String weight;
        private String total_price;
        private String mobile;
        private List<ButtonBean> button;

        public int getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getStatus_text() {
            return status_text;
        }

        /**
         * Replaces only the status label; the buttons must be updated separately through
         * setButton.
         */
        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getTitle() {
            return title;
        }

        public String getContacts() {
            return contacts;
        }

        public String getDeparture() {
            return departure;
        }

        public String getDeparture_address() {
            return departure_address;
        }

        public String getDestination() {
            return destination;
        }

        public String getDestination_address() {
            return destination_address;
        }

        public String getTaking_time() {
            return taking_time;
        }

        public String getWeight() {
            return weight;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getMobile() {
            return mobile;
        }

        public List<ButtonBean> getButton() {
            return button;
        }

        /**
         * Replaces the whole list reference, not its items; passing null makes getButton() return
         * null.
         */
        public void setButton(List<ButtonBean> button) {
            this.button = button;
        }

        public static class ButtonBean {
            // cancel / deliver / arrive / detail / service / confirm / receipt
            private String key;
            /**
             * Paired with key; both are Strings and either may be null.
             */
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
