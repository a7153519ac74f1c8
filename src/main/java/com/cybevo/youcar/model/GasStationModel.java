/*
 * Maps a list of nearby gas stations and lets one station travel between components as a
 * Parcelable. Each DataBean holds name, address, distance, two image strings, lat and lon as
 * strings, and a list of OilBean name and value pairs. DataBean writes its seven strings and then
 * the oil list. Its Parcel constructor reads them back in the same order, rebuilding each OilBean
 * through OilBean.CREATOR.
 */
package com.cybevo.youcar.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** 附近加油站 */
public class GasStationModel {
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

    public static class DataBean implements Parcelable {
        private String name;
        private String address;
        private String distance;
        private String small_image;
        private String big_image;
        /**
         * lat and lon are strings, so callers must parse them before using them as coordinates,
         * and a malformed value fails at that point, not here.
         */
        private String lat;
        private String lon;
        private List<OilBean> oil;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getSmall_image() {
            return small_image;
        }

        public String getBig_image() {
            return big_image;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public List<OilBean> getOil() {
            return oil;
        }

        protected DataBean(Parcel in) {
            name = in.readString();
            address = in.readString();
            distance = in.readString();
            small_image = in.readString();
            big_image = in.readString();
            lat = in.readString();
            lon = in.readString();
            // createTypedArrayList pairs with writeTypedList below. It reads the length, returns
            // null when a null list was written, and otherwise rebuilds each OilBean through the
            // given CREATOR.
            oil = in.createTypedArrayList(OilBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(address);
            dest.writeString(distance);
            dest.writeString(small_image);
            dest.writeString(big_image);
            dest.writeString(lat);
            dest.writeString(lon);
            // This must stay last to match the read order. A null oil list is written as length -1
            // and comes back as null.
            dest.writeTypedList(oil);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public static class OilBean implements Parcelable {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            /**
             * Reads name and then value, the order in which writeToParcel writes them.
             */
            protected OilBean(Parcel in) {
                name = in.readString();
                value = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(value);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * DataBean's Parcel constructor passes this to createTypedArrayList to rebuild each
             * oil entry.
             */
            public static final Creator<OilBean> CREATOR = new Creator<OilBean>() {
                @Override
                public OilBean createFromParcel(Parcel in) {
                    return new OilBean(in);
                }

                @Override
                public OilBean[] newArray(int size) {
                    return new OilBean[size];
                }
            };
        }
    }
}
