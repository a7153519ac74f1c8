/*
 * Shows a two-page screen with a tab strip above a ViewPager. The first page is a
 * DeliveryListFragment started with status 1, and the second is a WarehousingListFragment started
 * with status 2. The tab titles and the fragments are kept in two parallel lists, so index i of
 * mTitleDataList names the page at index i of fragments. A CommonNavigator builds one clickable
 * title per entry, and ViewPagerHelper keeps the indicator in step with swipes. The title bar's
 * right button opens ReleaseWaybillActivity.
 */
package com.cybevo.youcar.ui.deliveryinspection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.cybevo.youcar.ui.processsupervision.ReleaseWaybillActivity;
import com.cybevo.youcar.weight.EmptyLayout;
import com.cybevo.youcar.weight.MyTitleBar;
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

public class OutAndInInsoectionActivity extends BaseActivity {

    @BindView(R.id.my_title_bar)
    MyTitleBar myTitleBar;
    @BindView(R.id.process_magic_indicator)
    MagicIndicator indicator;
    @BindView(R.id.process_view_pager)
    ViewPager viewPager;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;


    /**
     * Holds both parallel lists so the pager can pair each fragment with its title.
     */
    private MyPagerAdapter adapter;
    /**
     * Filled only in initIndicator, in the same order as mTitleDataList.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<TabLayoutModel> mTitleDataList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_checklogs;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        initIndicator();
        // The right title-bar button opens ReleaseWaybillActivity, which is separate from the two
        // tab pages.
        myTitleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OutAndInInsoectionActivity.this, ReleaseWaybillActivity.class));
            }
        });
    }

    /**
     * Titles and fragments are appended in the same order, because the pager and the navigator
     * both look them up by position.
     */
    private void initIndicator() {
        mTitleDataList.add(new TabLayoutModel(1, "出库列表"));
        mTitleDataList.add(new TabLayoutModel(2, "入库列表"));
        DeliveryListFragment fragment0 = new DeliveryListFragment();
        Bundle bundle = new Bundle();
        // Each fragment reads the "status" argument when it builds its view, so the Bundle must be
        // set before the pager creates the fragment.
        bundle.putInt("status", 1);
        fragment0.setArguments(bundle);
        fragments.add(fragment0);
        WarehousingListFragment fragment1 = new WarehousingListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("status", 2);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);
        // The adapter is set on the ViewPager before the navigator is built, so the indicator can
        // bind to a pager that already knows its pages.
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, mTitleDataList);
        viewPager.setAdapter(adapter);
        final CommonNavigator navigator = new CommonNavigator(this);
        // With adjust mode on, the tab titles share the strip's width equally instead of
        // scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 for a null list, so the navigator draws no titles instead of throwing.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleDataList.get(index).getName());
                // getDimensionPixelOffset returns pixels, so the size is applied with
                // COMPLEX_UNIT_PX and is not scaled again.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.sp_16));
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.themeTv));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to that index, and the final index
                        // captured here is that title's position.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.themeTv));
                indicator.setRoundRadius(6f);
                indicator.setLineHeight(3f);
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so swiping
        // moves the underline and switches the highlighted title.
        ViewPagerHelper.bind(indicator, viewPager);
    }

}
