/*
 * Carries a list of goods listings for the order centre and search results: status, message and
 * DataBean rows with route, cargo, price and contact text. Compared with GoodSourceModel's rows,
 * each row adds a contact name, a phone number and the is_operate flag.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 货源列表 (订单中心 / 搜索) */
public class OrderCenterGoods {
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
        private String title;
        private String contacts;
        private String departure_title;
        private String departure_address;
        private String destination_title;
        private String destination_address;
        /**
         * Creation time is kept as an unparsed String.
         */
        private String create_time;
        /**
         * Weight and total price are text, so parse them before any arithmetic.
         */
        private String weight;
        private String total_price;
        // 1 可接单
        private int is_operate;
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

        public String getCreate_time() {
            return create_time;
        }

        public String getWeight() {
            return weight;
        }

        public String getTotal_price() {
            return total_price;
        }

        /**
         * Primitive int, so a missing value reads as 0, which is not the value 1 that the field
         * marks.
         */
        public int getIs_operate() {
            return is_operate;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
