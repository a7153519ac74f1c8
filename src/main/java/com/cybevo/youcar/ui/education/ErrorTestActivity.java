/*
 * Shows a ViewPager with one FragmentErrorTestContent per category id, in the display order 2, 3,
 * 1, under a MagicIndicator tab strip. initIndicator builds the fragments and the titles as lists
 * in the same order and hands both to MyPagerAdapter. It then builds the titles and the underline
 * through a CommonNavigatorAdapter and binds the strip to the pager. The first tab shown is the
 * one whose id equals the "tag" intent extra.
 */
package com.cybevo.youcar.ui.education;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.adapter.MyPagerAdapter;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.model.TabLayoutModel;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.weight.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ErrorTestActivity extends BaseActivity {
    @BindView(R.id.error_test_indicator)
    MagicIndicator indicator;
    @BindView(R.id.error_test_vp)
    ViewPager viewPager;
    private MyPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<TabLayoutModel> mTitleDataList = new ArrayList<>();
    /**
     * Category id from the caller's "tag" extra; 1000 when absent, which matches no tab id.
     */
    private int tag;

    @Override
    protected void initViews() {
        initIndicator();
    }

    private void initIndicator() {
        tag = getIntent().getIntExtra("tag", 1000);
        mTitleDataList.add(new TabLayoutModel(2, "入职考试"));
        mTitleDataList.add(new TabLayoutModel(3, "介质培训"));
        mTitleDataList.add(new TabLayoutModel(1, "在线考核"));
        // Fragments are added in title order, so index i of fragments and of mTitleDataList is the
        // same tab.
        for (int i = 0; i < mTitleDataList.size(); i++) {
            FragmentErrorTestContent fragment = FragmentErrorTestContent.newInstance(mTitleDataList.get(i).getId());
            fragments.add(fragment);
        }
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, mTitleDataList);
        viewPager.setAdapter(adapter);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView iPagerTitleView = new ScaleTransitionPagerTitleView(context);
                iPagerTitleView.setText(mTitleDataList.get(index).getName());
                // getDimensionPixelOffset already converts the sp value to pixels, so it is passed
                // as COMPLEX_UNIT_PX and is not scaled a second time.
                iPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.sp_16));
                iPagerTitleView.setNormalColor(Color.GRAY);
                iPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.themeTv));
                iPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so each title switches to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return iPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text, not the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.themeTv));
                indicator.setRoundRadius(6);
                indicator.setLineHeight(3);
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Keeps the strip in step with swipes; a title tap moves the pager, which then moves the
        // strip.
        ViewPagerHelper.bind(indicator, viewPager);
        int position = 0;
        // Looks for the tab whose id equals tag; the ids are distinct, so at most one matches. For
        // example, tag 3 gives position 1, and tag 1000 matches nothing and leaves position 0, the
        // first tab.
        for (int i = 0; i < mTitleDataList.size(); i++) {
            if (mTitleDataList.get(i).getId() == tag) {
                position = i;
            }
        }
        TLog.error(position + "-" + tag);
        // Called after the strip is bound, so the strip follows to the chosen tab.
        viewPager.setCurrentItem(position);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_error_test;
    }

    @Override
    protected void createPresenter() {

    }
}
