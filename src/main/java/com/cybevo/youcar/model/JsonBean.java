/*
 * One province node of a province/city/area tree; its getters expose the name as picker text and
 * return the nested city list.
 */
package com.cybevo.youcar.model;

import java.util.List;

/** assets/province.json 的省份: {name, city:[{name, area:[...]}]} */
public class JsonBean {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * Returns the province name; the getter is named for a picker rather than after the field.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
