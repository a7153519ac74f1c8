/*
 * Lists article categories as id-and-name pairs under a status code; the list may be null or
 * empty.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 文章分类 */
public class NewsCateBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
