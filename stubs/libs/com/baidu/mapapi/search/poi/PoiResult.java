// Stand-in for the Baidu map SDK (a map service that can't be had): one page of places found by
// a search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> mPois;

    PoiResult(ERRORNO error, List<PoiInfo> pois) {
        this.error = error;
        this.mPois = pois;
    }

    /** The places on this page, or null when nothing was found. */
    public List<PoiInfo> getAllPoi() {
        return mPois;
    }
}
