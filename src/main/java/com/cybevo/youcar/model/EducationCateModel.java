/*
 * Maps the whole learning home page in one response. data bundles the verification progress
 * (auth), a list of buttons, a header block (userInfo) and the list of course categories. Each
 * button names its action in click, carries a title, value and icon, and may carry a marker with
 * its own icon. Categories are id and title pairs.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 学习首页: 认证进度、按钮、头部、分类 */
public class EducationCateModel {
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
        private AuthBean auth;
        private List<ButtonsBean> buttons;
        /**
         * This key is camelCase userInfo, unlike the snake_case keys elsewhere, so if fields map
         * to keys by name, renaming it breaks the mapping.
         */
        private UserInfoBean userInfo;
        private List<ListBean> list;

        public AuthBean getAuth() {
            return auth;
        }

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class AuthBean {
            /**
             * step is an int progress stage and msg its text. A missing auth block makes getAuth
             * return null rather than an AuthBean with step 0.
             */
            private int step;
            private String msg;

            public int getStep() {
                return step;
            }

            public String getMsg() {
                return msg;
            }
        }

        public static class ButtonsBean {
            // webview / message
            private String click;
            private String title;
            private String value;
            private String icon;
            /**
             * getMarker returns null when the key is absent, so check it before reading the
             * marker's icon.
             */
            private MarkerBean marker;

            public String getClick() {
                return click;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public String getIcon() {
                return icon;
            }

            public MarkerBean getMarker() {
                return marker;
            }

            public static class MarkerBean {
                private String icon;

                public String getIcon() {
                    return icon;
                }
            }
        }

        public static class UserInfoBean {
            private String avatar;
            private String message;

            public String getAvatar() {
                return avatar;
            }

            public String getMessage() {
                return message;
            }
        }

        public static class ListBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
