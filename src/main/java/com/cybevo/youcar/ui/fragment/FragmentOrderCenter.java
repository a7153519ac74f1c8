/*
 * Hosts the order centre: a ViewPager with three FragmentOrderCenterContent pages, one per fixed
 * tab, and a MagicIndicator tab strip bound to it. initViews creates the disposable container
 * first, then builds the tabs and pages, then subscribes to RxBus MsgEvent messages that switch
 * pages. Tab ids 0, 1 and 2 go to the content fragments as "cid", and a tab's position is its list
 * index, which the title clicks, the "page" argument and the RxBus messages all rely on. onDestroy
 * stops the location helper and disposes the subscription.
 */
package com.cybevo.youcar.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.adapter.MyPagerAdapter;
import com.cybevo.youcar.base.BaseFragment;
import com.cybevo.youcar.callback.MsgEvent;
import com.cybevo.youcar.callback.RxBus;
import com.cybevo.youcar.model.TabLayoutModel;
import com.cybevo.youcar.ui.ordercenter.FragmentOrderCenterContent;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.LocationUtil2;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

//订单中心
public class FragmentOrderCenter extends BaseFragment {
    @BindView(R.id.fg_order_cener_tab)
    MagicIndicator indicator; //顶部导航
    @BindView(R.id.fg_order_cener_vp)
    ViewPager fgOrderCenerVp;
    /**
     * tabList supplies the titles to both MyPagerAdapter and the indicator, and fragments is built
     * from it in the same order.
     */
    private List<TabLayoutModel> tabList;
    private List<Fragment> fragments;

    /**
     * Holds the RxBus subscription so that onDestroy can dispose it.
     */
    private CompositeDisposable compositeDisposable;
    private MyPagerAdapter pagerAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_deal;
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void initViews() {
        // Must exist before initRxBus runs, because onSubscribe adds the subscription to it.
        compositeDisposable = new CompositeDisposable();
        initTab();
        initRxBus();
    }

    private void initTab() {
        tabList = new ArrayList<>();
        tabList.add(new TabLayoutModel(0,"精品货源"));
        tabList.add(new TabLayoutModel(1,"全国货源"));
        tabList.add(new TabLayoutModel(2,"全国车源"));
        fragments = new ArrayList<>();
        for(TabLayoutModel model : tabList){
            FragmentOrderCenterContent fg = new FragmentOrderCenterContent();
            Bundle bundle = new Bundle();
            // Each page gets its tab id as "cid"; here the id equals the position, so "全国车源" gets
            // cid 2 and sits at index 2.
            bundle.putInt("cid",model.getId());
            fg.setArguments(bundle);
            fragments.add(fg);
        }
        // getChildFragmentManager makes the pages children of this fragment rather than of the
        // activity.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments, tabList);
        fgOrderCenerVp.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList==null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The title is drawn grey and, where the indicator covers it, white, so the
                // selected tab shows white text on the theme-coloured pill.
                ClipPagerTitleView commonPagerTitleView = new ClipPagerTitleView(context);
                commonPagerTitleView.setText(tabList.get(index).getName());
                commonPagerTitleView.setTextColor(Color.parseColor("#666666"));
                commonPagerTitleView.setClipColor(Color.WHITE);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the title's position, which matches the page index because both
                        // come from tabList.
                        fgOrderCenerVp.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The pill fills the bar height less a 1dp border at the top and bottom. Example:
                // if dp_32 resolves to 96px and 1dp to 3px, lineHeight is 96 - 6 = 90px, raised
                // 3px from the bottom.
                float navigatorHeight = context.getResources().getDimension(R.dimen.dp_32);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(CustomUtils.dp2px(5));
                indicator.setYOffset(borderWidth);
                indicator.setColors(getResources().getColor(R.color.themeTv));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so that it follows
        // swipes.
        ViewPagerHelper.bind(indicator, fgOrderCenerVp);
        // With three pages the limit is 2, so from any page the other two stay alive and switching
        // tabs never recreates one.
        fgOrderCenerVp.setOffscreenPageLimit(fragments.size() - 1);
        // The page MainActivity hands over when it makes this fragment for a message.
        if (getArguments() != null) {
            fgOrderCenerVp.setCurrentItem(getArguments().getInt("page"));
        }
    }

    private void initRxBus() {
        // Only two message strings are acted on: "toOrderCenter0" selects the first page and
        // "toOrderCenter2" the third; any other MsgEvent is ignored.
        RxBus.getInstance().toObservable(MsgEvent.class)
                .subscribe(new Observer<MsgEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MsgEvent event) {
                        if("toOrderCenter0".equals(event.getMsg())){
                            fgOrderCenerVp.setCurrentItem(0);
                        }else if("toOrderCenter2".equals(event.getMsg())){
                            fgOrderCenerVp.setCurrentItem(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the LocationUtil2 singleton's location work and ends the RxBus subscription, so
        // later messages no longer reach this destroyed screen.
        LocationUtil2.getInstance().stopLocation();
        if(compositeDisposable!=null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

}
