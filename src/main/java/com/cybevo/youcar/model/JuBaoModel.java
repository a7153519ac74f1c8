/*
 * Lists report categories, each an id and title from the response plus a checked flag kept on the
 * client.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 举报类型 */
public class JuBaoModel {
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
        private String title;
        // 弹窗里的勾选状态
        private transient boolean checked;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * The only setter in the type. The field is transient, so Java serialization drops the
         * state and it reads false on a new instance.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
