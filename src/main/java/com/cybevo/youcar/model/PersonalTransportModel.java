/*
 * Lists units: status, message and a DataBean that wraps the ListBean rows one level down, so
 * callers reach them through getData().getList(). Each row holds an id, a name, a contact name and
 * mobile, and an address.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 运输相关单位列表 */
public class PersonalTransportModel {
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
         * Either data or this list may be null, so check both before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Primitive id; an absent value reads as 0.
             */
            private int id;
            private String name;
            private String user_name;
            private String user_mobile;
            private String address;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_mobile() {
                return user_mobile;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
