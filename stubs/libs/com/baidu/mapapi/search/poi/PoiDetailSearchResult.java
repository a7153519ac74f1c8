// Stand-in for the Baidu map SDK (a map service that can't be had): the listener names this
// result type; the stand-in's search never produces one.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
