/*
 * Takes a goods order through the order centre's take-order dialog and checks the stored order,
 * then calls the take endpoint directly to check its refusals. Order counts are measured against
 * the seeded store, so only orders added by the test are counted.
 */
package com.cybevo.youcar.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.ui.ordercenter.OrderCarsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Store;

public class TakeOrderTest extends TradeTest {

    @Test
    public void driverTakesAGoodsOrderFromTheOrderCentre() {
        FragmentActivity main = main("13800000001");
        View tab = orderCentre(main, 1).getView();
        row(tab, R.id.recyler, 0).findViewById(R.id.item_order_btn).performClick();
        assertTrue(dialogTexts().contains("螺纹钢"));
        dialogClick(R.id.get_order_submit);
        until(() -> dialogTexts().contains("接单成功"));
        dialogClick(R.id.custom_dialog_submit);
        assertTrue(next() instanceof OrderCarsActivity);

        // The taker is driver 1 and the source's publisher is shipper 2. A fresh order has status
        // 0, and the goods fields are copied from the source.
        Store.Order o = lastOrder();
        assertEquals(1, o.driver_id);
        assertEquals(2, o.shipper_id);
        assertEquals(0, o.status);
        assertEquals("螺纹钢", o.goods.get("title").getAsString());
        assertEquals("杭州东站", o.goods.get("departure_title").getAsString());
        assertEquals("3000", o.goods.get("total_price").getAsString());
    }

    @Test
    public void takingTwiceYourOwnOrAsShipperIsRefused() {
        loginAs("13800000001");
        // The seed already holds orders, so counts are compared against this baseline.
        int seeded = server.store.orders.size();
        assertEquals(1, take(2).get("code").getAsInt());
        // A second take of source 2 by the same driver is refused, and the store grows by one
        // order only.
        assertEquals("您已接过该货源，请在我的订单中查看", take(2).get("msg").getAsString());
        assertEquals(seeded + 1, server.store.orders.size());
        // As the other user, source 1 is refused as their own and source 2 gets code 2001. Neither
        // refusal adds an order.
        loginAs("13800000002");
        assertEquals("不能接自己发布的货源", take(1).get("msg").getAsString());
        assertEquals(2001, take(2).get("code").getAsInt());
        assertEquals(seeded + 1, server.store.orders.size());
    }

    private static JsonObject take(int goodsSourceId) {
        return call(new MyLoader().getGoodsSourceOrder(goodsSourceId));
    }
}
