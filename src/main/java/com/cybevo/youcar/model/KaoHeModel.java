/*
 * Nests an exam paper three levels deep. KaoHeModel wraps a status, message and DataBean; DataBean
 * holds the paper and its QuestionBean list; each question holds its OptionBean list. OptionBean
 * is declared beside QuestionBean inside DataBean, not inside QuestionBean, so refer to it as
 * KaoHeModel.DataBean.OptionBean.
 */
package com.cybevo.youcar.model;

import java.util.List;

/**
 * The online exam (GET /api/answer/index): the paper id and title and its questions, each with
 * its type, score and options (key + text).
 */
public class KaoHeModel {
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
        private int id;
        private String title;
        private List<QuestionBean> list;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<QuestionBean> getList() {
            return list;
        }

        public static class QuestionBean {
            /**
             * Compare getType() against these constants. A value outside 1 to 3 matches none of
             * them, so switch code needs a default branch.
             */
            public static final int TYPE_SINGLE = 1;
            public static final int TYPE_MULTIPLE = 2;
            public static final int TYPE_JUDGE = 3;

            private int id;
            private String title;
            /** 1 single choice, 2 multiple choice, 3 true/false */
            private int type;
            /**
             * Score is text, so a paper total means parsing each one; for example "2" and "3" give
             * 5.
             */
            private String score;
            private List<OptionBean> options;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getScore() {
                return score;
            }

            public List<OptionBean> getOptions() {
                return options;
            }
        }

        public static class OptionBean {
            private String key;
            private String text;

            public String getKey() {
                return key;
            }

            public String getText() {
                return text;
            }
        }
    }
}
