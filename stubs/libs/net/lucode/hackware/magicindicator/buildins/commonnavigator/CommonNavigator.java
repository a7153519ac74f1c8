// Stand-in for the MagicIndicator library: only the members this app calls. A row of tab titles
// from the adapter with the adapter's indicator drawn under them; it follows the pager's page
// events (selected title, scroll progress, indicator position).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    /** true: titles share the width equally and never scroll; false: titles wrap their text and scroll. */
    private boolean mAdjustMode;
    private boolean mAttached;

    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    private final List<View> mTitles = new ArrayList<>();

    private int mSelectedIndex;
    private float mLastScroll;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mAttached) {
                init();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            init();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        if (mAttached) {
            init();
        }
    }

    /** Called by MagicIndicator.setNavigator: builds the titles and the indicator. */
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    private void init() {
        removeAllViews();
        mTitles.clear();
        mIndicator = null;
        Context context = getContext();
        FrameLayout layers = new FrameLayout(context);
        LinearLayout titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);

        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            if (!(title instanceof View)) {
                continue;
            }
            View view = (View) title;
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView(view, lp);
            mTitles.add(view);
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(context);
        }
        // the indicator is the lower layer, so the titles' text shows over it
        if (mIndicator instanceof View) {
            layers.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The indicator gets the title views themselves, unlike the library, which hands it
            // position data measured after layout; here it reads the titles' bounds each time it
            // draws.
            mIndicator.onTitlesProvided(mTitles);
        }
        layers.addView(titleContainer, new LayoutParams(
                mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        if (mAdjustMode) {
            mScrollView = null;
            addView(layers, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(layers, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mSelectedIndex >= mTitles.size()) {
            mSelectedIndex = 0;
        }
        mLastScroll = mSelectedIndex;
        applySelection();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles.size();
        if (count == 0) {
            return;
        }
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= mLastScroll;
        mLastScroll = scroll;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == position) {
                title.onLeave(i, count, positionOffset, leftToRight);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, leftToRight);
            } else {
                title.onLeave(i, count, 1f, leftToRight);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (position < 0 || position >= mTitles.size()) {
            return;
        }
        mSelectedIndex = position;
        mLastScroll = position;
        applySelection();
        // This stub scrolls the titles only when a page is selected, centring the selected one,
        // unlike the library, which also moves the scroll view along with each scroll event.
        scrollToSelected();
    }

    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            mLastScroll = mSelectedIndex;
            applySelection();
        }
    }

    /** Puts every title and the indicator in their rest state for the selected page; later scroll events move them on. */
    private void applySelection() {
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == mSelectedIndex) {
                title.onSelected(i, count);
                title.onEnter(i, count, 1f, false);
            } else {
                title.onDeSelected(i, count);
                title.onLeave(i, count, 1f, false);
            }
        }
        if (mIndicator != null && count > 0) {
            mIndicator.onPageSelected(mSelectedIndex);
        }
    }

    private void scrollToSelected() {
        if (mScrollView == null) {
            return;
        }
        final View title = mTitles.get(mSelectedIndex);
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                int center = (title.getLeft() + title.getRight()) / 2;
                mScrollView.smoothScrollTo(Math.max(0, center - mScrollView.getWidth() / 2), 0);
            }
        });
    }
}
