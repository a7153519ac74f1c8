package com.cybevo.youcar.ui.processsupervision;

/**
 * One city of ChooseCityActivity's list (parsed with Gson from its "bean" extra). Equality is the
 * object's own: the adapter keys its section map by the bean instances.
 */
public class CityBean {
    private String city_name;
    private String pinyin;
    private String firstLetter;

    public CityBean() {
    }

    public String getCity_name() {
        return city_name;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * The lower-case first letter, taken from the pinyin when the data gives none.
     */
    public String getFirstLetter() {
        if (firstLetter == null && pinyin != null && pinyin.length() > 0) {
            return pinyin.substring(0, 1).toLowerCase();
        }
        return firstLetter;
    }
}
