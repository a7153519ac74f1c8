/*
 * Builds a tabbed order screen in which six tabs each pair a status id with a title. Each tab is
 * backed by a FragmentOrderCars made from that id and shown in a ViewPager, and a MagicIndicator
 * title bar is bound to the pager. The "tag" intent extra chooses which tab opens first.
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

public class OrderCarsActivity extends BaseActivity {
    @BindView(R.id.order_car_vp)
    ViewPager viewPager;
    @BindView(R.id.order_car_indicator)
    MagicIndicator indicator;
    /**
     * fragments and mTitleDataList stay index-aligned, and MyPagerAdapter gets both.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<TabLayoutModel> mTitleDataList = new ArrayList<>();
    private MyPagerAdapter adapter;

    private int tag;
    @Override
    protected void initViews() {
        initIndicator();
    }

    private void initIndicator() {
        // A missing extra defaults to 1000, the id given to the first tab.
        tag = getIntent().getIntExtra("tag",1000);
        mTitleDataList.add(new TabLayoutModel(1000,"全部"));
        mTitleDataList.add(new TabLayoutModel(3,"发货中"));
        mTitleDataList.add(new TabLayoutModel(0,"待确认"));
        mTitleDataList.add(new TabLayoutModel(4,"待支付"));
        mTitleDataList.add(new TabLayoutModel(5,"已完成"));
        mTitleDataList.add(new TabLayoutModel(-1,"已取消"));
        // One fragment per tab, made with that tab's id, so tab i and page i always match.
        for (int i = 0; i < mTitleDataList.size(); i++) {
            FragmentOrderCars orderCars = FragmentOrderCars.newInstance(mTitleDataList.get(i).getId());
            fragments.add(orderCars);
        }
        adapter = new MyPagerAdapter(getSupportFragmentManager(),fragments,mTitleDataList);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows the title list, so tab titles and pages stay equal in number.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorFlipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorFlipPagerTitleView.setText(mTitleDataList.get(index).getName());
                // The size is given in raw pixels read from the dimen, so setTextSize doesn't
                // scale it a second time.
                colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelOffset(R.dimen.sp_16));
                colorFlipPagerTitleView.setNormalColor(Color.GRAY);
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.themeTv));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final and captured per title, so each title jumps to its own
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // WRAP_CONTENT makes the line as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context,R.color.themeTv));
                indicator.setRoundRadius(6);
                indicator.setLineHeight(3);
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(indicator, viewPager);
        int poi = 0;
        // Finds the tab whose id equals tag; tag 4 gives index 3. If no id matches, poi stays 0
        // and the first tab opens.
        for (int i = 0; i < mTitleDataList.size(); i++) {
            if (mTitleDataList.get(i).getId() == tag){
                poi = i;
            }
        }
        TLog.error(poi+"-"+tag);
        viewPager.setCurrentItem(poi);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_cars;
    }

    @Override
    protected void createPresenter() {

    }
}
