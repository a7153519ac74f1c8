/*
 * Maps the detail of one entry/exit inspection record. data carries the danger type and info, the
 * check time as preformatted text, and a list of Content with one entry per inspected item. Each
 * Content pairs the server's result for the item, its remark and its image URLs with an Inspect
 * that describes the item itself. Inspect's is_upimg and is_remark flags arrive as strings, while
 * result is an int.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 检查记录详情 */
public class CheckLogDetailsModel {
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
        private List<Content> content;
        private String danger_type;
        private String danger_info;
        private String check_time_text;

        public List<Content> getContent() {
            return content;
        }

        public String getDanger_type() {
            return danger_type;
        }

        public String getDanger_info() {
            return danger_info;
        }

        public String getCheck_time_text() {
            return check_time_text;
        }

        /**
         * Content has the same result and remark fields as the submitted
         * DeliveryCheckModel.Content, but it reads images back under imageurl rather than image.
         */
        public static class Content {
            private Inspect inspect;
            private String remark;
            // 1 合格
            private int result;
            private List<String> imageurl;

            public Inspect getInspect() {
                return inspect;
            }

            public String getRemark() {
                return remark;
            }

            public int getResult() {
                return result;
            }

            public List<String> getImageurl() {
                return imageurl;
            }

            /**
             * Inspect repeats the item-definition fields of DeliveryCheckModel.DataBean: title,
             * content, image_title and the two string flags.
             */
            public static class Inspect {
                private String title;
                private String content;
                private String image_title;
                // 0 不需上传图片
                private String is_upimg;
                // 0 不需备注
                private String is_remark;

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
            }
        }
    }
}
