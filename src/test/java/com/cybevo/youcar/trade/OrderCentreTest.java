/*
 * Tests the order centre's goods tab and car tab in the main screen: paging, place and time
 * filters, and the car-type and price popup. A direct server test then checks how the goods-source
 * query narrows by its map keys. `goods` subscribes to that query and blocks until its first
 * answer has been copied out.
 */
package com.cybevo.youcar.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.OrderCenterGoods;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.Device;

public class OrderCentreTest extends TradeTest {

    @Test
    public void goodsTabPagesAndFiltersByPlaceAndTime() {
        FragmentActivity main = main("13800000001");
        View tab = orderCentre(main, 1).getView();
        // The first page holds 10 rows, and one load-more makes 20.
        assertEquals(10, rows(tab, R.id.recyler));
        ((SmartRefreshLayout) tab.findViewById(R.id.fg_news_smart_refresh)).autoLoadMore();
        until(() -> rows(tab, R.id.recyler) == 20);

        tab.findViewById(R.id.fg_order_cener_tv1).performClick();
        pick("江苏省", "南京市", "江宁区");
        // Picking a district narrows the list to 2 rows and puts the district on the filter tab.
        until(() -> rows(tab, R.id.recyler) == 2);
        assertEquals("江宁区", ((TextView) tab.findViewById(R.id.fg_order_cener_tv1)).getText().toString());

        tab.findViewById(R.id.fg_order_cener_tv3).performClick();
        ListView times = popup().getContentView().findViewById(R.id.filter_time_lv);
        times.performItemClick(null, 2, 2); // 三天内
        until(() -> rows(tab, R.id.recyler) == 1);
        assertTrue(Device.texts(main).contains("化肥"));
    }

    @Test
    public void carTabFiltersByCarTypeAndPrice() {
        FragmentActivity main = main("13800000002");
        View tab = orderCentre(main, 2).getView();
        assertTrue(Device.texts(main).contains("杭州回程车 找货"));
        tab.findViewById(R.id.fg_order_cener_tv4).performClick();
        until(() -> popup() != null && popup().isShowing());
        View panel = popup().getContentView();
        RecyclerView types = panel.findViewById(R.id.pop_rv1);
        // Waits until the popup's car-type list has laid out row 3 before clicking it.
        until(() -> types.findViewHolderForAdapterPosition(3) != null);
        types.findViewHolderForAdapterPosition(3).itemView.performClick(); // 冷藏
        panel.findViewById(R.id.rbtn2).performClick(); // 有运价
        panel.findViewById(R.id.pop_submit).performClick();
        // Car type and price together leave one car source.
        until(() -> rows(tab, R.id.recyler) == 1);
        assertTrue(Device.texts(main).contains("萧山至北京 冷藏"));
    }

    @Test
    public void serverFiltersByTabDestinationMediumAndAgreedPrice() {
        loginAs("13800000001");
        // The query is built up one key at a time. The destination alone gives 2 sources, and
        // adding "type" 1 gives 3.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("destination", "北京市,北京市,丰台区");
        assertEquals(2, goods(map).size()); // 精品货源 only
        map.put("type", 1);
        assertEquals(3, goods(map).size());
        // The destination is swapped for medium, isPrice and dates, which leaves the single
        // agreed-price source.
        map.remove("destination");
        map.put("medium", "2,3");
        map.put("isPrice", 2);
        map.put("dates", 4);
        List<OrderCenterGoods.DataBean> agreed = goods(map);
        assertEquals(1, agreed.size());
        assertEquals("液化石油气", agreed.get(0).getTitle());
        assertEquals("面议", agreed.get(0).getTotal_price());
    }

    static List<OrderCenterGoods.DataBean> goods(Map<String, Object> map) {
        List<OrderCenterGoods.DataBean> out = new ArrayList<>();
        // A one-slot flag, because the subscriber lambda can only capture effectively final
        // locals. The await polls it until the answer has been copied.
        boolean[] done = new boolean[1];
        new MyLoader().getGoodsSource(map).subscribe(m -> {
            out.addAll(m.getData());
            done[0] = true;
        });
        Device.await(() -> done[0]);
        return out;
    }
}
