/*
 * Holds the existing car-source record loaded for editing, as a single DataBean under data, with
 * no code or msg fields of its own. Locations are split into province, city and area strings for
 * both the start and the destination. medium, car_type and car_image come as string lists. unit_id
 * is the only numeric field, and everything else stays as text, including capacity, freight and
 * both deadlines. The class has only getters and no declared constructors, so values can only
 * arrive through reflection-based deserialization, and a missing key leaves the field null, or 0
 * for unit_id.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 编辑车源时的原数据 */
public class CarSourceEditBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These lists stay null rather than empty when the response omits them, so check for null
         * before iterating.
         */
        private List<String> medium;
        private List<String> car_type;
        private int unit_id;
        private String start_province;
        private String start_city;
        private String start_area;
        private String destination_province;
        private String destination_city;
        private String destination_area;
        private String title;
        private String capacity;
        private String car_number;
        private String freight;
        private String contacts;
        private String mobile;
        /**
         * end_drive_time and end_arrive_time are plain strings here, and nothing in this class
         * parses them into times.
         */
        private String end_drive_time;
        private String end_arrive_time;
        private String intro;
        private List<String> car_image;

        public List<String> getMedium() {
            return medium;
        }

        public List<String> getCar_type() {
            return car_type;
        }

        public int getUnit_id() {
            return unit_id;
        }

        public String getStart_province() {
            return start_province;
        }

        public String getStart_city() {
            return start_city;
        }

        public String getStart_area() {
            return start_area;
        }

        public String getDestination_province() {
            return destination_province;
        }

        public String getDestination_city() {
            return destination_city;
        }

        public String getDestination_area() {
            return destination_area;
        }

        public String getTitle() {
            return title;
        }

        public String getCapacity() {
            return capacity;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getFreight() {
            return freight;
        }

        public String getContacts() {
            return contacts;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEnd_drive_time() {
            return end_drive_time;
        }

        public String getEnd_arrive_time() {
            return end_arrive_time;
        }

        public String getIntro() {
            return intro;
        }

        public List<String> getCar_image() {
            return car_image;
        }
    }
}
