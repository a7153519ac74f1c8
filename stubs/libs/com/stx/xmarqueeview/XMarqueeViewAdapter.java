// Stand-in for the XMarqueeView library: the app's source of marquee rows.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;

    public XMarqueeViewAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** A new, empty row view. */
    public abstract View onCreateView(XMarqueeView parent);

    /** Fills a row view made by onCreateView with the item at position. */
    public abstract void onBindView(View parent, View view, int position);
}
