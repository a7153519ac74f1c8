/*
 * Carries the entry/exit inspection checklist in both directions. DataBean maps each item fetched
 * from the server and also holds the user's local answers: checked, the chosen image files and
 * their paths, and an editable remark. Content is the outgoing shape, built only through setters,
 * with an id, an int result, a remark and image strings for each item.
 */
package com.cybevo.youcar.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 出入库检查项; Content 是提交时每项的结果 */
public class DeliveryCheckModel {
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
        private String content;
        private String image_title;
        // 0 不需上传图片
        private String is_upimg;
        // 0 不需备注
        private String is_remark;
        private String remark;
        // 以下为本地填写状态
        private transient boolean checked;
        private transient List<File> images;
        /**
         * paths starts as an empty list when the object is built through its constructor, so
         * callers can add to it without a null check, while images stays null until setImages is
         * called.
         */
        private transient List<String> paths = new ArrayList<>();

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage_title() {
            return image_title;
        }

        public String getIs_upimg() {
            return is_upimg;
        }

        public String getIs_remark() {
            return is_remark;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * remark is not transient, so a remark typed locally replaces the server's value in this
         * object.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<File> getImages() {
            return images;
        }

        public void setImages(List<File> images) {
            this.images = images;
        }

        public List<String> getPaths() {
            return paths;
        }
    }

    public static class Content {
        private int id;
        private int result;
        private String remark;
        private List<String> image;

        public void setId(int id) {
            this.id = id;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }
    }
}
