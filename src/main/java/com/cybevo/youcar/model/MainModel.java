/*
 * Holds the home screen's data in one reply: a status code and a DataBean with five parts
 * (business counters, banner ads, notices, weather and menu entries). Each part is its own nested
 * static class, and the two list parts may be null or empty. Check each section on its own before
 * it is shown.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 首页数据 */
public class MainModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BusinessBean business;
        /**
         * Each banner entry carries only an image URL.
         */
        private List<AdsBannerBean> ads_banner;
        private List<NoticeBean> notice;
        private WeatherBean weather;
        private MenuBean menu;

        public BusinessBean getBusiness() {
            return business;
        }

        public List<AdsBannerBean> getAds_banner() {
            return ads_banner;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public WeatherBean getWeather() {
            return weather;
        }

        public MenuBean getMenu() {
            return menu;
        }

        public static class BusinessBean {
            /**
             * Counts and the fee come as Strings, so show them as they are or parse them before
             * any arithmetic.
             */
            private String goods_source_num;
            private String car_source_num;
            private String fee;

            public String getGoods_source_num() {
                return goods_source_num;
            }

            public String getCar_source_num() {
                return car_source_num;
            }

            public String getFee() {
                return fee;
            }
        }

        public static class AdsBannerBean {
            private String imageurl;

            public String getImageurl() {
                return imageurl;
            }
        }

        public static class NoticeBean {
            /**
             * Notice id as a primitive int; an absent value reads as 0.
             */
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class WeatherBean {
            /**
             * Weather icon, description and temperature are all text; the temperature is not a
             * number type.
             */
            private String img;
            private String info;
            private String temperature;

            public String getImg() {
                return img;
            }

            public String getInfo() {
                return info;
            }

            public String getTemperature() {
                return temperature;
            }
        }

        public static class MenuBean {
            /**
             * Four menu entries, each a String that may be null, so check each one before it is
             * used.
             */
            private String tianqiyubao;
            private String sijizhaopin;
            private String ershouche;
            private String weizhangchaxun;

            public String getTianqiyubao() {
                return tianqiyubao;
            }

            public String getSijizhaopin() {
                return sijizhaopin;
            }

            public String getErshouche() {
                return ershouche;
            }

            public String getWeizhangchaxun() {
                return weizhangchaxun;
            }
        }
    }
}
