/*
 * Maps the detail of one goods source: code gives the outcome and data holds a single DataBean,
 * with no msg field. DataBean holds the poster's user_id, avatar, contacts and mobile, plus the
 * order number. It also holds the departure and destination titles and addresses with their
 * coordinates, two distances, the cargo fields, the prices, the total order count and the
 * collection flag. Departure and destination coordinates use two separate nested classes that have
 * the same lat and lng strings.
 */
package com.cybevo.youcar.model;

/** 货源详情 */
public class GoodSourceDetailsBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        /**
         * The keys are camelCase departureLngAndLat and destinationLngAndLat, and either getter
         * returns null when its block is absent, so check for null before reading lat or lng.
         */
        private DepartureLngAndLatBean departureLngAndLat;
        private DestinationLngAndLatBean destinationLngAndLat;
        private String mobile;
        private String order_no;
        private String long_ago;
        private String departure_title;
        private String departure_address;
        private String destination_title;
        private String destination_address;
        /**
         * goods_distance and transport_distance are strings as delivered, and no unit or number
         * parsing happens here.
         */
        private String goods_distance;
        private String transport_distance;
        private String title;
        private String medium;
        private String car_type;
        private String weight;
        private int total_order_num;
        /**
         * unit_price and total_price stay strings, so any arithmetic needs parsing first, while
         * total_order_num is an int.
         */
        private String unit_price;
        private String total_price;
        private String avatar;
        private String contacts;
        // 1 已收藏
        private int is_collection;

        public int getUser_id() {
            return user_id;
        }

        public DepartureLngAndLatBean getDepartureLngAndLat() {
            return departureLngAndLat;
        }

        public DestinationLngAndLatBean getDestinationLngAndLat() {
            return destinationLngAndLat;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getLong_ago() {
            return long_ago;
        }

        public String getDeparture_title() {
            return departure_title;
        }

        public String getDeparture_address() {
            return departure_address;
        }

        public String getDestination_title() {
            return destination_title;
        }

        public String getDestination_address() {
            return destination_address;
        }

        public String getGoods_distance() {
            return goods_distance;
        }

        public String getTransport_distance() {
            return transport_distance;
        }

        public String getTitle() {
            return title;
        }

        public String getMedium() {
            return medium;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getWeight() {
            return weight;
        }

        public int getTotal_order_num() {
            return total_order_num;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContacts() {
            return contacts;
        }

        public int getIs_collection() {
            return is_collection;
        }

        /**
         * The two coordinate classes have identical fields but are distinct types, so one cannot
         * be passed where the other is expected.
         */
        public static class DepartureLngAndLatBean {
            private String lat;
            private String lng;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }

        public static class DestinationLngAndLatBean {
            private String lat;
            private String lng;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }
    }
}
