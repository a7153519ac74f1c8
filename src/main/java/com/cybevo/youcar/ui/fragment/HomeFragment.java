/*
 * Drives the home screen. initViews opens a disposable container, listens on the RxBus for a
 * weather event, asks for storage and location permissions before starting location, and then
 * requests the hide flag and the main data. getData merges two loader streams, main data and news
 * categories, and handles each item by its type. Main data fills the counters, banner and notice
 * marquee. Categories rebuild the tabbed pager of FragmentHomeNews pages. getWeather fills the
 * weather row and stores the menu URLs that the grid and the weather click open later.
 * Pull-to-refresh repeats the hide, weather and data requests.
 */
package com.cybevo.youcar.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.adapter.MainMarqueeViewAdapter;
import com.cybevo.youcar.adapter.MyPagerAdapter;
import com.cybevo.youcar.base.BaseFragment;
import com.cybevo.youcar.callback.MsgEvent;
import com.cybevo.youcar.callback.OnLocationChanged;
import com.cybevo.youcar.callback.RxBus;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.HideModel;
import com.cybevo.youcar.model.HomeRecylerBean;
import com.cybevo.youcar.model.MainModel;
import com.cybevo.youcar.model.NewsCateBean;
import com.cybevo.youcar.model.TabLayoutModel;
import com.cybevo.youcar.ui.CusWebViewActivity;
import com.cybevo.youcar.ui.WeatherWebViewActivity;
import com.cybevo.youcar.ui.article.ArticleListActivity;
import com.cybevo.youcar.ui.article.NoticeActivity;
import com.cybevo.youcar.ui.article.NoticeDetailsActivity;
import com.cybevo.youcar.ui.gasstation.GasStationActivity;
import com.cybevo.youcar.ui.ordercenter.SourceSearchActivity;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.GlideImageLoader;
import com.cybevo.youcar.utils.LocationUtil2;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.ScaleTransitionPagerTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xmarqueeview.XMarqueeView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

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

public class HomeFragment extends BaseFragment implements OnLocationChanged {
    @BindView(R.id.fg_main_banner)
    Banner banner;
    @BindView(R.id.fg_main_xmarquee)
    XMarqueeView xMarqueeView;
    @BindView(R.id.fg_main_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fg_main_weather_iv)
    ImageView weatherIv;
    @BindView(R.id.fg_main_weather_tv)
    TextView weatherTv;
    @BindView(R.id.home_msg_status)
    ImageView messageStatus;
    @BindView(R.id.home_tab)
    MagicIndicator homeTab;
    @BindView(R.id.home_pager)
    ViewPager viewPager;
    private MyPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * The banner is given this same list object in initBanner. getData clears and refills it in
     * place and then calls initBanner again to show the new images.
     */
    private List<String> bannerImgs = new ArrayList<>();
    /**
     * Stays null until a category response with code 1 arrives. Index 0 is always the local entry
     * with id 0, followed by the server categories in their order.
     */
    private List<TabLayoutModel> tabList;
    @BindView(R.id.cars_num)
    TextView carsnumTv;
    @BindView(R.id.goods_num)
    TextView goodsnumTv;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.money)
    TextView moneyTv;
    @BindView(R.id.home_recyler)
    RecyclerView homeRecyler;
    @BindView(R.id.home_more)
    TextView homeMore;
    private HomeAdapter homeAdapter;
    /**
     * The menu URLs are filled only by getWeather when the response has a menu. Until then they
     * are null, and a click passes a null "url" extra.
     */
    private String weatherUrl;
    private String ershoucheUrl;
    private String sijizhaopinUrl;
    /**
     * Static, so the value is shared by every instance and can be read from other classes without
     * a fragment reference.
     */
    public static String weizhangchaxunUrl;
    /**
     * Defaults to 0, so the grid includes the entry with id 3 until a hide response sets this to
     * 1.
     */
    private int is_hide;

    /**
     * Created in initViews and disposed in onDestroyView. It holds the RxBus subscription so the
     * subscription ends with the view.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Only the message "weather" triggers work. It re-fetches weather for the MyApplication.city
     * value at the moment the event arrives. The constant-first equals also copes with a null
     * message.
     */
    private void initRxBus() {
        RxBus.getInstance().toObservable(MsgEvent.class).subscribe(new Observer<MsgEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(MsgEvent msgEvent) {
                if ("weather".equals(msgEvent.getMsg())) {
                    getWeather(MyApplication.city);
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

    /**
     * Registered as the location listener in getPermission. Here it only logs the city it
     * receives.
     */
    @Override
    public void onLocationChanged(String city) {
        TLog.error("onLocationChanged***" + city);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void onRetry() {

    }

    /**
     * The null check covers a view destroyed before initViews created the container. Disposing
     * stops RxBus events from touching views that are going away.
     */
    @Override
    public void onDestroyView() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * RxPermissions requests the three permissions together and emits a single boolean, which is
     * true only when all of them are granted.
     */
    public void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        showLoading();
                        // The listener is registered before startLocation so the first location
                        // callback already reaches this fragment.
                        LocationUtil2.getInstance().setOnLocationChanged(this);
                        LocationUtil2.getInstance().startLocation();  //开始定位
                    } else {
                        ToastUtils.showToast("已拒绝权限申请");
                    }
                });
    }

    /**
     * The container must exist before initRxBus, because onSubscribe adds the subscription to it
     * during subscribe. The hide, banner and data calls only start work. Their network responses
     * can come back in any order.
     */
    @Override
    protected void initViews() {
        compositeDisposable = new CompositeDisposable();
        initRxBus();
        getPermission();
        getHide();
        initBanner();
        getData();
    }

    /**
     * setImages takes bannerImgs as it is at call time. On the first call the list is empty, and
     * the banner is set up again after getData refills it. The click listener is left empty.
     */
    private void initBanner() {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//设置banner图片的指示器样式 CIRCLE_INDICATOR：圆点 NUM_INDICATOR_TITLE：数字
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerImgs);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Auto-play advances one slide every 2000 ms.
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        banner.start();
    }

    /**
     * Builds one FragmentHomeNews per tab with arguments flag 0 and cid equal to the tab id, so
     * the first, local tab gets cid 0. The child fragment manager is used because these pages live
     * inside this fragment. The pager and navigator are rebuilt each time a category response
     * arrives.
     */
    private void initTab() {
        fragments = new ArrayList<>();
        for (TabLayoutModel model : tabList) {
            FragmentHomeNews frag = new FragmentHomeNews();
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 0);
            bundle.putInt("cid", model.getId());
            frag.setArguments(bundle);
            fragments.add(frag);
        }
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments, tabList);

        viewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard keeps the navigator from failing if it asks for a count before
                // tabList exists.
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new ScaleTransitionPagerTitleView(context);
                title.setText(tabList.get(index).getName());
                // The dimension is already resolved to pixels, so COMPLEX_UNIT_PX applies it
                // without scaling it a second time.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.sp_15));
                title.setNormalColor(Color.GRAY);
                title.setSelectedColor(ContextCompat.getColor(context, R.color.themeTv));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the final parameter captured per title, so tapping title n
                        // moves the pager to page n.
                        viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline width follows the width of the title text,
                // not the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.themeTv));
                indicator.setRoundRadius(6);
                indicator.setLineHeight(3);
                return indicator;
            }
        });

        homeTab.setNavigator(commonNavigator);
        // Binding lets swipes on the pager move the indicator and its title selection along with
        // them.
        ViewPagerHelper.bind(homeTab, viewPager);
    }

    /**
     * Builds the shortcut grid: four columns and up to eight entries whose ids match their index
     * in names. When is_hide is 1, id 3 is skipped and later entries shift down. For example,
     * position 3 then holds id 4. For this reason the click switch reads
     * list.get(position).getId() and not the position. Each call also sets the refresh listener
     * again, replacing the previous one.
     */
    private void initRecyler() {
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHide();
                getWeather(MyApplication.city);
                getData();
            }
        });

        String[] names = {"全国货源", "全国车源", "油站查询",  "司机招聘","热点资讯", "政策法规", "二手车", "违章查询"};
        List<HomeRecylerBean> list = new ArrayList<>();
        list.add(new HomeRecylerBean(0, R.drawable.home_1, names[0]));
        list.add(new HomeRecylerBean(1, R.drawable.home_2, names[1]));
        list.add(new HomeRecylerBean(2, R.drawable.home_3, names[2]));
        if(is_hide!=1){
            list.add(new HomeRecylerBean(3, R.mipmap.home_4, names[3]));
        }
        list.add(new HomeRecylerBean(4, R.mipmap.home_5, names[4]));
        list.add(new HomeRecylerBean(5, R.mipmap.home_6, names[5]));
        list.add(new HomeRecylerBean(6, R.mipmap.home_7, names[6]));
        list.add(new HomeRecylerBean(7, R.mipmap.home_8, names[7]));

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        homeRecyler.setLayoutManager(manager);
        // With nested scrolling off, the grid does not scroll on its own and moves with the
        // enclosing scrolling layout.
        homeRecyler.setNestedScrollingEnabled(false);
        homeAdapter = new HomeAdapter(R.layout.item_home, list);
        homeRecyler.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The click is dropped whenever CustomUtils.isFastClick returns true.
                if (CustomUtils.isFastClick()) return;
                switch (list.get(position).getId()) {
                    case 0:
                        // Ids 0 and 1 open no activity. They post a MsgEvent with code 1 and a tag
                        // on the RxBus for some other subscriber to act on.
                        RxBus.getInstance().post(new MsgEvent(1, "toOrderCenter0"));
                        break;
                    case 1:
                        RxBus.getInstance().post(new MsgEvent(1, "toOrderCenter2"));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), GasStationActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), CusWebViewActivity.class)
                                .putExtra("title", "司机招聘")
                                .putExtra("url", sijizhaopinUrl));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), ArticleListActivity.class));
                        break;
                    case 5:
                        // Opens the same article list as id 4, with an extra flag of 2.
                        startActivity(new Intent(getActivity(), ArticleListActivity.class).putExtra("flag", 2));
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(),CusWebViewActivity.class)
                                .putExtra("title","二手车")
                                .putExtra("url",ershoucheUrl));
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(),CusWebViewActivity.class)
                                .putExtra("title","违章查询")
                                .putExtra("url",weizhangchaxunUrl));
                        break;
                }
            }
        });
    }

    /**
     * merge subscribes to both streams at once and emits items as each arrives, so the consumer
     * must check the type. doOnSubscribe shows loading, and doFinally hides it once the merged
     * stream completes, errors or is disposed. finishRefresh runs for every item, so on success it
     * runs twice. An error from either stream ends the merged stream, and the error consumer marks
     * the refresh as failed.
     */
    public void getData() {
        Observable.merge(new MyLoader().getMainData(MyApplication.city), new MyLoader().newsCate())
                .compose(this.<Object>bindLifecycle())
                .doOnSubscribe(disposable -> {
                    showLoading();
                })
                .doFinally(() -> {
                    hideLoading();
                }).subscribe(result -> {
            smartRefreshLayout.finishRefresh();
            if (result instanceof MainModel) {
                MainModel mainModel = (MainModel) result;
                // Nothing on the screen changes unless the response code is 1.
                if (1 == mainModel.getCode()) {

                    if (mainModel.getData() != null) {
                        if (mainModel.getData().getBusiness() != null) {
                            // Concatenating with "" passes a String, so setText does not treat a
                            // numeric count as a string resource id.
                            goodsnumTv.setText("" + mainModel.getData().getBusiness().getGoods_source_num());
                            carsnumTv.setText("" + mainModel.getData().getBusiness().getCar_source_num());
                            moneyTv.setText("" + mainModel.getData().getBusiness().getFee());
                        }
                        if (mainModel.getData().getAds_banner() != null) {
                            // The list is cleared and refilled in place because the banner holds
                            // this exact list object.
                            bannerImgs.clear();
                            for (int i = 0; i < mainModel.getData().getAds_banner().size(); i++) {
                                bannerImgs.add(mainModel.getData().getAds_banner().get(i).getImageurl());
                            }
                            initBanner();
                        }

                        if (mainModel.getData().getNotice() != null && mainModel.getData().getNotice().size() >= 1) {
                            try {
                                // The notices are copied into a local list. The marquee adapter
                                // and the click handler then share this one list, and a click
                                // opens the notice details for the id at that position.
                                List<MainModel.DataBean.NoticeBean> list = new ArrayList<>();
                                list.addAll(mainModel.getData().getNotice());
                                MainMarqueeViewAdapter adapter = new MainMarqueeViewAdapter(list, getActivity());
                                xMarqueeView.setAdapter(adapter);
                                adapter.setOnItemClick(new MainMarqueeViewAdapter.OnItemClick() {
                                    @Override
                                    public void onClick(View view, int position) {
                                        startActivity(new Intent(getActivity(), NoticeDetailsActivity.class)
                                                .putExtra("id", list.get(position).getId()));
                                    }
                                });
                            } catch (Exception e) {
                            }

                        }
                    }
                }
            } else if (result instanceof NewsCateBean) {
                NewsCateBean newsCateBean = (NewsCateBean) result;
                if (newsCateBean.getCode() == 1 && newsCateBean.getData() != null) {
                    // A fresh list replaces the old one, so repeated refreshes do not pile up
                    // duplicate tabs.
                    tabList = new ArrayList<>();
                    tabList.add(new TabLayoutModel(0, "热门推荐"));
                    for (int i = 0; i < newsCateBean.getData().size(); i++) {
                        tabList.add(new TabLayoutModel(newsCateBean.getData().get(i).getId(), newsCateBean.getData().get(i).getName()));
                    }
                    initTab();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                smartRefreshLayout.finishRefresh(false);
                TLog.error("Throwable---" + throwable.getMessage());
            }
        });
    }

    /**
     * Uses the same main-data request as getData but reads only the weather and menu parts. Every
     * path calls hideLoading, including the early returns. When menu is null, the earlier URLs
     * stay in place.
     */
    public void getWeather(String city) {
        new MyLoader().getMainData(city)
                .compose(this.<MainModel>bindLifecycle())
                .subscribe(new Consumer<MainModel>() {
                    @Override
                    public void accept(MainModel mainModel) throws Exception {
                        if (1 == mainModel.getCode() && mainModel.getData() != null) {
                            if (mainModel.getData().getWeather() == null) { hideLoading(); return; }
                            Glide.with(getActivity()).load(mainModel.getData().getWeather().getImg()).into(weatherIv);
                            // For example, info "X" and temperature 25 give the text "X 25℃".
                            String s = mainModel.getData().getWeather().getInfo() + " " + mainModel.getData().getWeather().getTemperature() + "℃";
                            weatherTv.setText(s);

                            if (mainModel.getData().getMenu() == null) { hideLoading(); return; }
                            weatherUrl = mainModel.getData().getMenu().getTianqiyubao();
                            sijizhaopinUrl = mainModel.getData().getMenu().getSijizhaopin();
                            ershoucheUrl = mainModel.getData().getMenu().getErshouche();
                            weizhangchaxunUrl = mainModel.getData().getMenu().getWeizhangchaxun();
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                    }
                });
    }

    /**
     * Reads this app's own package info and sends its versionName to the hide request. The
     * response, or a request error, then builds the grid.
     */
    public void getHide() {
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int version = pi.versionCode;
        String versionName = pi.versionName;

        new MyLoader().getHide(versionName)
                .compose(this.<HideModel>bindLifecycle())
                .subscribe(new Consumer<HideModel>() {
                    @Override
                    public void accept(HideModel hideModel) throws Exception {
                        if (1 == hideModel.getCode() && hideModel.getData() != null) {
                            is_hide = hideModel.getData().getIs_hide();
                        }
                        // The grid is built here, after a hide response arrives. On a request
                        // error, or on a failed or empty response, it is built
                        // with whatever is_hide held before. Each refresh builds a new adapter and
                        // list.
                        initRecyler();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        initRecyler();
                    }
                });
    }

    /**
     * ButterKnife routes these four view ids here, with the same fast-click guard as the grid. The
     * message view starts NoticeActivity with request code 1, which onActivityResult matches.
     */
    @OnClick({R.id.home_more, R.id.home_search, R.id.fg_main_weather_ll, R.id.home_msg})
    public void onViewClicked(View view) {
        if (CustomUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.home_more:
                startActivity(new Intent(getActivity(), ArticleListActivity.class));
                break;
            case R.id.home_search:
                startActivity(new Intent(getActivity(), SourceSearchActivity.class));
                break;
            case R.id.fg_main_weather_ll:
                startActivity(new Intent(getActivity(), WeatherWebViewActivity.class)
                        .putExtra("title", "今日天气")
                        .putExtra("url", weatherUrl));
                break;
            case R.id.home_msg:
                startActivityForResult(new Intent(getActivity(), NoticeActivity.class), 1);
                break;
        }
    }

    /**
     * Acts only on RESULT_OK, request code 1 and a non-null Intent. A count of 0, or a missing
     * extra (default 0), hides the message badge. Any other count shows it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (1 == requestCode) {
                if (data != null) {
                    if (data.getIntExtra("count", 0) == 0) {
                        messageStatus.setVisibility(View.GONE);
                    } else {
                        messageStatus.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    }

    /**
     * An inner class, so each adapter holds a reference to its fragment. For each bean it puts the
     * title text and the image resource id into the item_home views.
     */
    public class HomeAdapter extends BaseQuickAdapter<HomeRecylerBean, BaseViewHolder> {
        public HomeAdapter(int layoutResId, @Nullable List<HomeRecylerBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeRecylerBean item) {
            helper.setText(R.id.title, item.getTitle());
            helper.setImageResource(R.id.img, item.getImg());
        }
    }
}
