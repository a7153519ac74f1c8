/*
 * Maps a list of id and name choices for driver types or companies. DataBean is Serializable, so a
 * chosen entry can travel through Java serialization, for example as an Intent extra.
 */
package com.cybevo.youcar.model;

import java.io.Serializable;
import java.util.List;

/** 司机类型 / 所属企业列表 */
public class DriverTypeBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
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
