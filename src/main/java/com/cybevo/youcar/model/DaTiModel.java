/*
 * Maps the result of submitting a quiz: code and msg report the outcome, and data holds the score,
 * message, tips, counts of right and wrong answers, and error_url. Only DataBean implements
 * Parcelable, so the result can be handed to another component through an Intent or Bundle, while
 * the outer response cannot.
 */
package com.cybevo.youcar.model;

import android.os.Parcel;
import android.os.Parcelable;

/** 提交答题的结果 */
public class DaTiModel {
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

    public static class DataBean implements Parcelable {
        private String score;
        private String message;
        private String tips;
        private int success_num;
        private int error_num;
        private String error_url;

        public String getScore() {
            return score;
        }

        public String getMessage() {
            return message;
        }

        public String getTips() {
            return tips;
        }

        public int getSuccess_num() {
            return success_num;
        }

        public int getError_num() {
            return error_num;
        }

        public String getError_url() {
            return error_url;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: three strings, two ints,
         * then error_url. Reordering either side shifts every later value.
         */
        protected DataBean(Parcel in) {
            score = in.readString();
            message = in.readString();
            tips = in.readString();
            success_num = in.readInt();
            error_num = in.readInt();
            error_url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(score);
            dest.writeString(message);
            dest.writeString(tips);
            dest.writeInt(success_num);
            dest.writeInt(error_num);
            dest.writeString(error_url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild DataBean, and
         * arrays of it, from a parcel.
         */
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
    }
}
