/*
 * Hosts the shipper's orders in tabs, with one FragmentOrderGoods page per status id and a
 * MagicIndicator title strip bound to the ViewPager. The tab list is built first, and the
 * fragments are created from it in the same order, so tab index, page index and status id stay
 * aligned. After the navigator and pager are bound, the page whose id equals the "tag" intent
 * extra is selected.
 */
package com.cybevo.youcar.ui.ordercenter;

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

/**
 * 货主订单
 */
public class OrderGoodsActivity extends BaseActivity {

    @BindView(R.id.order_car_vp)
    ViewPager viewPager;
    @BindView(R.id.order_car_indicator)
    MagicIndicator indicator;

    /**
     * Status id requested through the "tag" extra. It only picks the starting page.
     */
    private int tag;
    private MyPagerAdapter adapter;
    /**
     * Parallel to mTitleDataList by index. Both are filled once in initIndicator.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<TabLayoutModel> mTitleDataList = new ArrayList<TabLayoutModel>();


    @Override
    protected void createPresenter() {
    }

    @Override
    protected void initViews() {
        setTitle("货主订单");
        initIndicator();
    }

    private void initIndicator() {
        tag = getIntent().getIntExtra("tag",1000);
        // Each TabLayoutModel pairs the id given to the page's fragment with its title. The order
        // here is the tab order.
        mTitleDataList.add(new TabLayoutModel(1000,"全部"));
        mTitleDataList.add(new TabLayoutModel(3,"发货中"));
        mTitleDataList.add(new TabLayoutModel(0,"待确认"));
        mTitleDataList.add(new TabLayoutModel(4,"待支付"));
        mTitleDataList.add(new TabLayoutModel(5,"已完成"));
        mTitleDataList.add(new TabLayoutModel(-1,"已取消"));
        // One fragment per tab, created with that tab's id and added at the same index.
        for (int i=0;i<mTitleDataList.size();i++) {
            FragmentOrderGoods fragment = FragmentOrderGoods.newInstance(mTitleDataList.get(i).getId());
            fragments.add(fragment);
        }
        adapter = new MyPagerAdapter(getSupportFragmentManager(),fragments,mTitleDataList);
        viewPager.setAdapter(adapter);
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleDataList.get(index).getName());
                // The dimension is read as pixels, so the size is set in COMPLEX_UNIT_PX rather
                // than scaled again.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.sp_16));
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.themeTv));
                // Tapping a title only moves the pager. The indicator follows through the
                // ViewPagerHelper binding below.
                simplePagerTitleView.setOnClickListener((view) -> {
                    viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.themeTv));
                indicator.setRoundRadius(6);
                indicator.setLineHeight(3);
                return indicator;
            }
        });
        indicator.setNavigator(mCommonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so swiping
        // and tapping stay in sync.
        ViewPagerHelper.bind(indicator, viewPager);
        // Defaults to the first page when no id matches. For example, tag 4 matches index 3, while
        // an unlisted tag such as 7 leaves index 0. The ids are distinct, so at most one matches.
        int index = 0;
        for (int i=0;i<mTitleDataList.size();i++){
            if (mTitleDataList.get(i).getId()==tag){
                index = i;
            }
        }
        TLog.error(index+"-"+tag);
        // Called after the binding so the indicator also moves to the chosen page.
        viewPager.setCurrentItem(index);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_cars;
    }
}
