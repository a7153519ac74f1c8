/*
 * Maps the driver's verification profile: code gives the outcome and data holds a single DataBean,
 * with no msg field. DataBean combines the review state (realname_status, status_text,
 * status_remarks) with the identity and certificate numbers and the plate number. It also holds
 * image strings for the ID card front and back, both licences, the qualification certificate and
 * the vehicle.
 */
package com.cybevo.youcar.model;

/** 司机认证信息 */
public class DriverInfoModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * realname_status is a String, so compare it with equals rather than ==.
         */
        private String realname_status;
        private String status_text;
        private String status_remarks;
        private String realname;
        private String idcard_no;
        private String qualificationcertificate_no;
        private String plate_no;
        private String user_type_text;
        private String company_text;
        // 0 普货, 1 危货
        private String carrier_type;
        /**
         * user_type and company are int ids delivered alongside user_type_text and company_text,
         * and a missing key leaves the int at 0.
         */
        private int user_type;
        private int company;
        /**
         * The image fields are plain strings as returned, and nothing here checks or loads them.
         */
        private String idcard_front_image;
        private String idcard_back_image;
        private String driverslicense_image;
        private String drivinglicense_image;
        private String qualificationcertificate_image;
        private String vehicle_image;

        public String getRealname_status() {
            return realname_status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getStatus_remarks() {
            return status_remarks;
        }

        public String getRealname() {
            return realname;
        }

        public String getIdcard_no() {
            return idcard_no;
        }

        public String getQualificationcertificate_no() {
            return qualificationcertificate_no;
        }

        public String getPlate_no() {
            return plate_no;
        }

        public String getUser_type_text() {
            return user_type_text;
        }

        public String getCompany_text() {
            return company_text;
        }

        public String getCarrier_type() {
            return carrier_type;
        }

        public int getUser_type() {
            return user_type;
        }

        public int getCompany() {
            return company;
        }

        public String getIdcard_front_image() {
            return idcard_front_image;
        }

        public String getIdcard_back_image() {
            return idcard_back_image;
        }

        public String getDriverslicense_image() {
            return driverslicense_image;
        }

        public String getDrivinglicense_image() {
            return drivinglicense_image;
        }

        public String getQualificationcertificate_image() {
            return qualificationcertificate_image;
        }

        public String getVehicle_image() {
            return vehicle_image;
        }
    }
}
