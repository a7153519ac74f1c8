// Stand-in for the Baidu map SDK (a map service that can't be had): a keyword search over the
// places of PoiTable, answered on the main thread after the call returns.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /**
     * Places whose name or address contains the keyword, those of the option's city first (only
     * those with cityLimit), cut into pages. No keyword finds nothing.
     */
    public void searchInCity(PoiCitySearchOption option) {
        String keyword = option.mKeyword == null ? "" : option.mKeyword.trim();
        String city = cityName(option.mCity);
        List<PoiInfo> inCity = new ArrayList<>();
        List<PoiInfo> elsewhere = new ArrayList<>();
        for (PoiInfo poi : PoiTable.PLACES) {
            if (keyword.isEmpty() || !poi.name.contains(keyword) && !poi.address.contains(keyword)) {
                continue;
            }
            if (city.isEmpty() || cityName(poi.city).equals(city)) {
                inCity.add(poi);
            } else if (!option.mCityLimit) {
                elsewhere.add(poi);
            }
        }
        List<PoiInfo> all = new ArrayList<>(inCity);
        all.addAll(elsewhere);

        final PoiResult result;
        if (all.isEmpty()) {
            result = new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        } else {
            int capacity = Math.max(1, option.mPageCapacity);
            int from = Math.min(all.size(), Math.max(0, option.mPageNum) * capacity);
            int to = Math.min(all.size(), from + capacity);
            result = new PoiResult(SearchResult.ERRORNO.NO_ERROR, new ArrayList<>(all.subList(from, to)));
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetPoiResult(result);
                }
            }
        });
    }

    /** Drops the listener and any answer not yet delivered. */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }

    /** "杭州市" and "杭州" name the same city. */
    private static String cityName(String city) {
        if (city == null) {
            return "";
        }
        city = city.trim();
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }
}
