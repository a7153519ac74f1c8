/*
 * Holds a credit log page: status, message and a DataBean with an explanation text, total, today
 * and month summaries, a list of log types, and one month's log entries. Each summary is a
 * single-field nested class. AllScoreBean and MonthScoreBean expose a title while TodayScoreBean
 * exposes a value, so callers read different getters for similar figures.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 学分日志 */
public class ScoreModel {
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
        private String scoreExplain;
        private AllScoreBean allScore;
        private TodayScoreBean todayScore;
        private MonthScoreBean monthScore;
        /**
         * Type entries pair a title with a value; the list may be null or empty.
         */
        private List<ScorelogTypeBean> scorelogType;
        /**
         * Log entries sit one level down in getScorelog().getList(), next to a month String from
         * getMonth().
         */
        private ScorelogBean scorelog;

        public String getScoreExplain() {
            return scoreExplain;
        }

        public AllScoreBean getAllScore() {
            return allScore;
        }

        public TodayScoreBean getTodayScore() {
            return todayScore;
        }

        public MonthScoreBean getMonthScore() {
            return monthScore;
        }

        public List<ScorelogTypeBean> getScorelogType() {
            return scorelogType;
        }

        public ScorelogBean getScorelog() {
            return scorelog;
        }

        public static class AllScoreBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class TodayScoreBean {
            /**
             * Today's figure is a String, so parse it before any arithmetic.
             */
            private String value;

            public String getValue() {
                return value;
            }
        }

        public static class MonthScoreBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class ScorelogTypeBean {
            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ScorelogBean {
            private String month;
            private List<ListBean> list;

            public String getMonth() {
                return month;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                /**
                 * All entry fields are text (type label, memo, time and score text). The score is
                 * not numeric, so totals can't be summed without parsing each one; for example "5"
                 * and "3" give 8.
                 */
                private String type_text;
                private String memo;
                private String createtime;
                private String score_text;

                public String getType_text() {
                    return type_text;
                }

                public String getMemo() {
                    return memo;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public String getScore_text() {
                    return score_text;
                }
            }
        }
    }
}
