package com.cybevo.youcar.model;

/** 按版本号隐藏部分入口 */
public class HideModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_hide;

        public int getIs_hide() {
            return is_hide;
        }
    }
}
