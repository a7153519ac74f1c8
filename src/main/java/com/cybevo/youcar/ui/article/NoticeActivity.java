/*
 * Shows two tabs of notices in a ViewPager, each page a SysNoticeFragment created with its tab's
 * id, under a MagicIndicator tab strip kept in step with the pager. initIndicator first builds the
 * tab models, then one fragment per model in the same order, then the pager adapter over both
 * lists. It then sets up the navigator, whose titles and underline come from the same tab list.
 * Tab taps move the pager, and ViewPagerHelper feeds pager scrolling back to the indicator.
 */
package com.cybevo.youcar.ui.article;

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
import com.cybevo.youcar.weight.EmptyLayout;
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

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.process_magic_indicator)
    MagicIndicator indicator;
    @BindView(R.id.process_view_pager)
    ViewPager viewPager;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    private MyPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab models in display order; index i here is also the index of fragment i and of title view
     * i.
     */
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
        myTitleBar.setTitle("消息通知");
        initIndicator();
    }

    private void initIndicator() {
        // The first tab carries id 2 and the second id 1, so the id passed to each fragment is not
        // its position.
        mTitleDataList.add(new TabLayoutModel(2, "系统消息"));
        mTitleDataList.add(new TabLayoutModel(1, "突发上报"));
        for (int i = 0; i < mTitleDataList.size(); i++) {
            SysNoticeFragment fragment = SysNoticeFragment.newInstance(mTitleDataList.get(i).getId());
            fragments.add(fragment);
        }
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, mTitleDataList);
        viewPager.setAdapter(adapter);

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleDataList.get(index).getName());
                // getDimensionPixelOffset already returns pixels, so the size is set in
                // COMPLEX_UNIT_PX to avoid converting it a second time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.sp_16));
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.themeTv));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so each tap selects the page at that
                        // title's position.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.themeTv));
                indicator.setRoundRadius(6);
                indicator.setLineHeight(3);
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets page scrolls and selections in the pager move the
        // indicator.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
