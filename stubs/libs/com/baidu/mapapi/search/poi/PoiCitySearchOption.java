// Stand-in for the Baidu map SDK (a map service that can't be had): what a city search asks for.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String mCity;
    String mKeyword;
    /** true: only places in the city; false: the city's places first, then the others. */
    boolean mCityLimit = true;
    int mPageNum = 0;
    int mPageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        mCity = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        mCityLimit = cityLimit;
        return this;
    }

    /** 0-based. */
    public PoiCitySearchOption pageNum(int pageNum) {
        mPageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        mPageCapacity = pageCapacity;
        return this;
    }

    /** 1: basic information, 2: detailed; the places held here have only the basic part, so both give the same. */
    public PoiCitySearchOption scope(int scope) {
        return this;
    }
}
