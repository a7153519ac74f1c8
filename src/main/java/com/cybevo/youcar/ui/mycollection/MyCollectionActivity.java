/*
 * Shows the user's collections as two swipeable pages, goods sources first and car sources second,
 * under a MagicIndicator tab bar. initIndicator fills mTitleDataList and fragments in the same
 * order, because MyPagerAdapter and the navigator both use position i for the same page. Tapping a
 * title selects that page in the ViewPager. ViewPagerHelper.bind keeps the indicator in step with
 * swipes.
 */
package com.cybevo.youcar.ui.mycollection;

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

public class MyCollectionActivity extends BaseActivity {


    @BindView(R.id.collect_magic_indicator)
    MagicIndicator indicator;
    @BindView(R.id.collect_view_pager)
    ViewPager viewPager;
    /**
     * Parallel to mTitleDataList: entry i is the page shown under title i, so both must be added
     * to in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter adapter;
    private List<TabLayoutModel> mTitleDataList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        initIndicator();
    }

    private void initIndicator() {
        mTitleDataList.add(new TabLayoutModel(1, "货源收藏"));
        mTitleDataList.add(new TabLayoutModel(2, "车源收藏"));

        // The goods fragment is added first to match the goods title at index 0, and the cars
        // fragment second to match the title at index 1.
        fragments.add(new FgCollectionGoods());
        fragments.add(new FgCollectionCars());

        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, mTitleDataList);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        //自适应模式：每项宽度一样
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the title list, so a title without a matching fragment
                // would produce a tab with no page.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleDataList.get(index).getName());
                // getDimensionPixelOffset returns pixels, so the size is applied with the PX unit
                // to avoid scaling it twice.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.sp_16));
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.themeTv));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page at that index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the line's width follows the title text instead of the full
                // tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.themeTv));//线条颜色
                indicator.setRoundRadius(6f);
                indicator.setLineHeight(3f);
                return indicator;
            }
        });

        indicator.setNavigator(commonNavigator);
        // Links the indicator to the ViewPager's page changes, so the selected tab and line follow
        // swipes as well as taps.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
