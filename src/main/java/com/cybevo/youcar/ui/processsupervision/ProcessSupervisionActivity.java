/*
 * Hosts a two-tab screen of driving records, one tab for normal driving and one for abnormal,
 * using a ViewPager fed by MyPagerAdapter and a MagicIndicator tab strip kept in step with it.
 * initViews builds the tabs and fragments, then wires the title bar's right button. That button
 * opens ReleaseWaybillActivity only when the static flag NormalDrivingFragment.canAdd is true, and
 * otherwise shows a notice dialog. Fragments and titles live in two parallel lists whose indices
 * must match.
 */
package com.cybevo.youcar.ui.processsupervision;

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
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.model.TabLayoutModel;
import com.cybevo.youcar.weight.EmptyLayout;
import com.cybevo.youcar.weight.MyTitleBar;
import com.cybevo.youcar.weight.ScaleTransitionPagerTitleView;
import com.cybevo.youcar.weight.UpdateForceDialog;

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

public class ProcessSupervisionActivity extends BaseActivity {
    @BindView(R.id.process_magic_indicator)
    MagicIndicator indicator;
    @BindView(R.id.process_view_pager)
    ViewPager viewPager;
    @BindView(R.id.my_title_bar)
    MyTitleBar myTitleBar;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    /**
     * Parallel to mTitleDataList: the fragment at index i is shown under the title at index i, and
     * both the pager adapter and the navigator read these lists.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<TabLayoutModel> mTitleDataList = new ArrayList<>();
    private MyPagerAdapter adapter;
    /**
     * This screen creates no presenter.
     */
    @Override
    protected void createPresenter() {

    }
    @Override
    protected void initViews() {
        initIndicator();
        myTitleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decision rests on a static field of NormalDrivingFragment read at click
                // time, so it reflects whatever that class last stored, not any state of this
                // activity.
                if (NormalDrivingFragment.canAdd){
                    startActivity(new Intent(ProcessSupervisionActivity.this, ReleaseWaybillActivity.class));
                }else {
                    // When adding is not allowed, the shared UpdateForceDialog instance shows a
                    // fixed notice with a single acknowledge button instead of opening the release
                    // screen.
                    DialogModel dialogModel = new DialogModel();
                    dialogModel.setContent("检测到您有运单未完成，请完成后再去提交下一单");
                    dialogModel.setSubmit("知道了");
                    UpdateForceDialog.getInstance(ProcessSupervisionActivity.this).showAtCenter(dialogModel);
                    UpdateForceDialog.getInstance(ProcessSupervisionActivity.this).setOnDialogClickLinstener(new UpdateForceDialog.OnDialogClickLinstener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }

            }
        });
    }
    private void initIndicator() {
        // Titles are added in the same order as the fragments below, so index 0 is normal driving
        // and index 1 is abnormal; the ids 1 and 2 are separate from the status values 0 and 1
        // passed to the fragments.
        mTitleDataList.add(new TabLayoutModel(1, "正常行车"));
        mTitleDataList.add(new TabLayoutModel(2, "非正常行车"));

        NormalDrivingFragment normalDrivingFragment = new NormalDrivingFragment();
        Bundle bundle1 = new Bundle();
        // Each fragment gets its mode through the "status" argument: 0 for the normal tab, 1 for
        // the abnormal tab.
        bundle1.putInt("status",0);
        normalDrivingFragment.setArguments(bundle1);
        fragments.add(normalDrivingFragment);
        AbnormalDrivingFragment abnormalDrivingFragment = new AbnormalDrivingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status",1);
        abnormalDrivingFragment.setArguments(bundle);
        fragments.add(abnormalDrivingFragment);


          adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments,mTitleDataList);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the title list, which gives two tabs here.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mTitleDataList.get(index).getName());
                // getDimensionPixelOffset already returns pixels, so the unit must be
                // COMPLEX_UNIT_PX; passing it as SP would scale the size a second time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.sp_16));
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.themeTv));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the binding set up below brings the
                        // indicator along.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.themeTv));
                // The radius and the line height are given in pixels, not density-independent
                // units.
                linePagerIndicator.setRoundRadius(6);
                linePagerIndicator.setLineHeight(3);
                return linePagerIndicator;
            }
        });

        // The navigator must be set before binding, so the scroll events forwarded by
        // ViewPagerHelper reach the titles and the line built above.
        indicator.setNavigator(commonNavigator);
        //绑定
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected int attachLayoutRes() {
        // This layout must contain the ids bound by the @BindView fields above.
        return R.layout.activity_process_supervision;
    }
}
