/*
 * Supplies the choice lists for a publish form: status, message and a DataBean with car types,
 * media and units, each an id and title. Car types and media also carry a checked flag with a
 * getter and setter; units have no flag.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** 发布用的下拉选项: 车型、介质、计量单位 */
public class PublishSelectorModel {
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
        /**
         * Any of the three lists may be null or empty.
         */
        private List<CarTypeBean> car_type;
        private List<MediumBean> medium;
        private List<UnitBean> unit;

        public List<CarTypeBean> getCar_type() {
            return car_type;
        }

        public List<MediumBean> getMedium() {
            return medium;
        }

        public List<UnitBean> getUnit() {
            return unit;
        }

        public static class CarTypeBean {
            /**
             * Primitive id, 0 when absent; unlike the title, it is never null.
             */
            private int id;
            private String title;

            /** The filter popup's choice; screen state, not from the server. */
            private transient boolean checked;

            public boolean isChecked() {
                return checked;
            }

            /**
             * Transient, so Java serialization drops it and a new instance starts at false.
             * Selections have to be cleared or set explicitly when a list is reused.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class MediumBean {
            private int id;
            private String title;

            /** The filter popup's choice; screen state, not from the server. */
            private transient boolean checked;

            public boolean isChecked() {
                return checked;
            }

            /**
             * Same rules as CarTypeBean's flag: transient and false by default.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class UnitBean {
            /**
             * Units carry no checked flag, so a chosen unit has to be tracked outside the bean,
             * for example by its id.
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
    }
}
