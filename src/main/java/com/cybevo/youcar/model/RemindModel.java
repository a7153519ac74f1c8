/*
 * Holds three study reminders under a status code and message, each a RemindBean with a window
 * flag, message and URL. The three share one type, so code that shows a popup can handle any of
 * them the same way after null-checking each.
 */
package com.cybevo.youcar.model;

/** 学习提醒: 补考、必读、在线考核弹窗 */
public class RemindModel {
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
        private RemindBean isBukao;
        private RemindBean isMustRead;
        private RemindBean isOnline;

        public RemindBean getIsBukao() {
            return isBukao;
        }

        public RemindBean getIsMustRead() {
            return isMustRead;
        }

        public RemindBean getIsOnline() {
            return isOnline;
        }

        public static class RemindBean {
            // 1 弹窗
            private int isWindow;
            private String msg;
            /**
             * URL as text; it may be null.
             */
            private String url;

            /**
             * Primitive int; a missing value reads as 0, not the 1 the field marks for a popup.
             */
            public int getIsWindow() {
                return isWindow;
            }

            public String getMsg() {
                return msg;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
