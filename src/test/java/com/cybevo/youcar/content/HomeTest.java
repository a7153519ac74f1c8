/*
 * Tests of the home page of MainActivity against the stub server. They cover its counters, notice
 * marquee, banner, tile grid, news tabs and weather, where each tile and link leads, and how the
 * hide flag and the app's version name shape the grid. home() waits for both the main data and the
 * grid's adapter, so a later pull is neither ended early nor lost. The expected freight and counts
 * come from server.store, so orders or goods added during a test move them.
 */
package com.cybevo.youcar.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.ui.CusWebViewActivity;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.WeatherWebViewActivity;
import com.cybevo.youcar.ui.article.ArticleListActivity;
import com.cybevo.youcar.ui.article.NoticeActivity;
import com.cybevo.youcar.ui.article.NoticeDetailsActivity;
import com.cybevo.youcar.ui.fragment.FragmentOrderCenter;
import com.cybevo.youcar.ui.gasstation.GasStationActivity;
import com.cybevo.youcar.ui.ordercenter.OrderGoodsActivity;
import com.cybevo.youcar.ui.ordercenter.SourceSearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xmarqueeview.XMarqueeView;

import org.junit.Test;
import org.robolectric.Shadows;


import host.Device;

public class HomeTest extends ContentTest {

    /** The main screen of a logged-in driver who has allowed storage and location, the home page loaded. */
    private MainActivity home() {
        // Storage and location are granted up front, as for a driver who has already allowed them.
        Shadows.shadowOf(Device.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        loginAs("13800000001");
        MainActivity a = open(MainActivity.class);
        shows(a, "热门推荐");
        // the main data too, whose answer would end a pull that began before it, and the grid,
        // built with the pull's listener when the hide flag answers (a pull before it does nothing)
        Device.await(() -> !"0".equals(text(a, R.id.goods_num))
                && ((RecyclerView) a.findViewById(R.id.home_recyler)).getAdapter() != null);
        return a;
    }

    @Test
    public void homeShowsCountersNoticesTilesAndNewsThenWeatherOnRefresh() {
        MainActivity a = home();
        shows(a, "22 | 货源数");
        String texts = shows(a, "热门推荐 | 热点资讯 | 政策法规 | 行业动态 | 高速公路货车夜间通行新规解读 | 2025-12-28");
        // The freight is fee() formatted with two decimals, the same String.format call the
        // expectation is built from.
        assertTrue(texts.contains("13 | 车源数 | " + String.format("%.2f", fee()) + " | 运费(元)"));
        assertTrue(texts.contains("公告 | 平台春节期间客服服务时间调整"));
        ViewPager slides = (ViewPager) ((ViewGroup) a.findViewById(R.id.fg_main_banner)).getChildAt(0);
        // The banner's first child is its ViewPager, and its adapter holds three slides.
        assertEquals(3, slides.getAdapter().getCount());
        assertTrue(texts.contains("全国货源 | 全国车源 | 油站查询 | 司机招聘 | 热点资讯 | 政策法规 | 二手车 | 违章查询"));
        // Until a city is known, the label reads only "天气".
        assertEquals("天气", text(a, R.id.fg_main_weather_tv));
        // the location code has found the city; a pull reloads with it
        MyApplication.city = "北京市";
        pull(a.findViewById(R.id.fg_main_smart_refresh), false);
        Device.await(() -> text(a, R.id.fg_main_weather_tv).endsWith("℃"));
        assertEquals("晴 3℃", text(a, R.id.fg_main_weather_tv));
    }

    @Test
    public void whenTheHideFlagFailsTheHomePageStillShowsAllItsTiles() {
        // The version route throws instead of answering. With no flag, the grid still holds all
        // eight tiles.
        server.open("/api/system/androidVersion", r -> {
            throw new IllegalStateException("the flag's service is down");
        });
        MainActivity a = home();
        assertTrue(shows(a, "热门推荐").contains("全国货源 | 全国车源 | 油站查询 | 司机招聘 | 热点资讯 | 政策法规 | 二手车 | 违章查询"));
    }

    /** The freight of the orders not cancelled. */
    private double fee() {
        // A status of -1 marks a cancelled order. The total_price values in the other orders'
        // goods are summed, giving 0 when no order qualifies.
        return server.store.orders.stream().filter(o -> o.status != -1)
                .mapToDouble(o -> o.goods.get("total_price").getAsDouble()).sum();
    }

    @Test
    public void anOrderTakenInTheAppKeepsTheHomePageAndItsFreightInOneForm() {
        loginAs("13800000001");
        // fee() is read before the order is taken, so adding the taken goods' 3000 gives the sum
        // expected afterwards.
        double fee = fee() + 3000; // and 螺纹钢's
        // The order is taken through the app's own loader, and a code of 1 is the success answer.
        assertEquals(1, call(new MyLoader().getGoodsSourceOrder(1)).get("code").getAsInt());
        shows(home(), String.format("%.2f", fee) + " | 运费(元)");
        // The second account is the shipper, who sees the new order among their goods orders.
        loginAs("13800000002");
        // the shipper's row shows the freight as the seeded ones do ("运费:4800")
        String rows = shows(open(new Intent(Device.app(), OrderGoodsActivity.class).putExtra("tag", 0)), "螺纹钢");
        assertTrue(rows, rows.contains("运费:3000 | "));
    }

    @Test
    public void countersAreTheSourcesTheOrderCentreLists() {
        MainActivity a = home();
        shows(a, "22 | 货源数 | 13 | 车源数");
        loginAs("13800000002");
        // Keys and values alternate in this array, which map() turns into the publish request's
        // fields.
        Object[] kv = {"start_provinces", "浙江省,杭州市,上城区", "destination_provinces", "上海市,上海市,浦东新区", "title", "冻品",
                "car_type", 1, "medium", 1, "unit_id", 1, "weight", "12", "total_order_num", 1, "contacts", "李经理", "mobile", "13800000002"};
        assertEquals(1, call(new MyLoader().publishGoods(map(kv))).get("code").getAsInt());
        pull(a.findViewById(R.id.fg_main_smart_refresh), false);
        // Publishing one goods row lifts the count from 22 to 23 after a refresh pull, while the
        // car count stays 13.
        shows(a, "23 | 货源数 | 13 | 车源数");
    }

    @Test
    public void tilesAndLinksOpenTheirScreens() {
        MainActivity a = home();
        MyApplication.city = "上海市";
        // With the city set, the pull reloads the weather, and the weather link then carries that
        // city in its URL.
        pull(a.findViewById(R.id.fg_main_smart_refresh), false);
        Device.await(() -> text(a, R.id.fg_main_weather_tv).endsWith("℃"));
        RecyclerView tiles = a.findViewById(R.id.home_recyler);
        // The tiles follow the grid's order, so index 2 is the gas station tile, 3 is driver
        // recruitment, 5 is policy and 0 is national goods.
        tap(tiles, 2);
        assertTrue(Device.next() instanceof GasStationActivity);
        tap(tiles, 3);
        Activity web = Device.next();
        assertTrue(web instanceof CusWebViewActivity);
        assertEquals("司机招聘", text(web, R.id.titlebar_title));
        assertEquals("https://job.youcar.example/driver", Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.cus_webview_wv)).getLastLoadedUrl());
        tap(tiles, 5);
        ArticleListActivity policy = Device.next();
        assertEquals(2, policy.getIntent().getIntExtra("flag", 0));
        tap(a.findViewById(R.id.fg_main_weather_ll));
        WeatherWebViewActivity weather = Device.next();
        assertTrue(weather.getIntent().getStringExtra("url").endsWith("?city=%E4%B8%8A%E6%B5%B7"));
        tap(a.findViewById(R.id.home_search));
        assertTrue(Device.next() instanceof SourceSearchActivity);
        tap(a.findViewById(R.id.home_msg));
        assertTrue(Device.next() instanceof NoticeActivity);
        XMarqueeView marquee = a.findViewById(R.id.fg_main_xmarquee);
        int shown = marquee.getDisplayedChild();
        tap(marquee.getCurrentView());
        // Stub notice ids start at 1, so the marquee item at displayed index n opens the notice
        // with id n + 1.
        assertEquals(shown + 1, ((NoticeDetailsActivity) Device.next()).getIntent().getIntExtra("id", 0));
        tap(tiles, 0);
        // Tile 0 switches fragments within MainActivity rather than starting an activity, so the
        // device runs briefly before the test checks that the order centre is visible.
        Device.run(java.time.Duration.ofMillis(300));
        Fragment orders = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentOrderCenter).findFirst().get();
        assertFalse(orders.isHidden());
    }

    @Test
    public void theCarSourcesTileOpensTheirTabTheFirstTime() {
        MainActivity a = home();
        tap(a.findViewById(R.id.home_recyler), 1);
        // The order centre's pager exists only once its fragment has been created, so the test
        // waits for it before checking that it opens on index 2.
        Device.await(() -> a.findViewById(R.id.fg_order_cener_vp) != null);
        assertEquals(2, ((ViewPager) a.findViewById(R.id.fg_order_cener_vp)).getCurrentItem());
    }

    @Test
    public void aHiddenVersionLeavesRecruitmentOut() {
        // The version name is changed in the shadow's package info before home() opens the screen.
        // For "1.0.1" only the recruitment tile drops out, leaving 7 of the 8 tiles.
        PackageInfo pi = Shadows.shadowOf(Device.app().getPackageManager())
                .getInternalMutablePackageInfo(Device.app().getPackageName());
        pi.versionName = "1.0.1";
        MainActivity a = home();
        String texts = shows(a, "违章查询");
        assertTrue(texts.contains("油站查询 | 热点资讯 | 政策法规 | 二手车 | 违章查询"));
        assertEquals(7, rows(a.getWindow().getDecorView(), R.id.home_recyler));
    }
}
