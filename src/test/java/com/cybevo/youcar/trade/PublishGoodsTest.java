/*
 * Drives the shipper's goods-source flow: the publish form's required-place checks, choosing both
 * places on the map screen, publishing, editing the weight and deleting. It also checks the
 * real-name gates for each account type and, through MyLoader, that only a source's owner may edit
 * or delete it. `place` runs the map screen on its own and hands its result back to the publish
 * screen.
 */
package com.cybevo.youcar.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.widget.SearchView;

import androidx.fragment.app.FragmentActivity;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.ui.auth.DriverActivity;
import com.cybevo.youcar.ui.auth.HuozhuActivity;
import com.cybevo.youcar.ui.publish.MapAddressActivity;
import com.cybevo.youcar.ui.publish.MyGoodSourceActivity;
import com.cybevo.youcar.ui.publish.PublishGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import host.Device;

public class PublishGoodsTest extends TradeTest {

    @Test
    public void shipperPublishesEditsAndDeletesAGoodsSource() {
        FragmentActivity main = main("13800000002");
        click(main, R.id.main_tv3);
        Device.run(Duration.ofMillis(300));
        press(main, R.id.fg_publish_btn);
        PublishGoodsActivity p = next();
        selectorsLoaded(p);
        press(p, R.id.publish_goods_btn);
        // The empty form is stopped at its first check, which is the origin.
        assertEquals("请选择发货地", toast());

        // These are set before the map screen opens. With a null keyword, `place` relies on that
        // screen's first search to list the wanted name.
        MyApplication.city = "杭州市";
        MyApplication.aoiname = "东站";
        place(p, R.id.publish_goods_add_cl1, null, "杭州东站");
        press(p, R.id.publish_goods_btn);
        assertEquals("请选择到货地", toast());
        place(p, R.id.publish_goods_add_cl2, "外高桥", "外高桥港区");
        press(p, R.id.publish_goods_cartype);
        pick("厢式");
        press(p, R.id.publish_goods_jiezhi);
        pick("冷链");
        press(p, R.id.publish_goods_jiliangdanwei);
        pick("吨");
        type(p, R.id.publish_goods_name_et, "冻品");
        type(p, R.id.publish_goods_weight, "12");
        type(p, R.id.publish_goods_price, "300");
        type(p, R.id.publish_goods_money, "3600");
        type(p, R.id.publish_goods_num, "1");
        type(p, R.id.publish_goods_name, "李经理");
        type(p, R.id.publish_goods_phone, "13800000002");
        press(p, R.id.publish_goods_btn);
        until(() -> "发布成功".equals(toast()));
        Device.run(Duration.ofSeconds(1));
        MyGoodSourceActivity mine = next();
        // After publishing, the shipper's list has 8 rows, with the new source first.
        until(() -> rows(mine.getWindow().getDecorView(), R.id.good_source_rv) == 8);
        assertTrue(Device.texts(mine).startsWith("我的货源 | 冻品 | 杭州东站"));

        pause();
        row(mine.getWindow().getDecorView(), R.id.good_source_rv, 0).findViewById(R.id.item_gs_edit).performClick();
        PublishGoodsActivity edit = next();
        until(() -> "12".equals(text(edit, R.id.publish_goods_weight)) && "厢式".equals(text(edit, R.id.publish_goods_cartype)));
        type(edit, R.id.publish_goods_weight, "15");
        press(edit, R.id.publish_goods_btn);
        until(() -> "修改成功".equals(toast()));
        Device.run(Duration.ofSeconds(1));
        MyGoodSourceActivity again = next();
        // The new weight of 15 shows on the first row.
        until(() -> Device.texts(again).contains("共15吨"));

        row(again.getWindow().getDecorView(), R.id.good_source_rv, 0).findViewById(R.id.item_gs_del).performClick();
        assertTrue(dialogTexts().contains("您确定要删除此货源吗？"));
        dialogClick(R.id.custom_dialog_submit);
        until(() -> "删除成功".equals(toast()));
        // Deleting takes the list from 8 rows to 7.
        assertEquals(7, rows(again.getWindow().getDecorView(), R.id.good_source_rv));
    }

    /** Opens the map address screen from this block, searches (null: the first search), takes the place. */
    static void place(Activity publish, int block, String keyword, String name) {
        press(publish, block);
        // Captures the for-result intent that the block press started, so the map screen can be
        // built with it.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(publish).getNextStartedActivityForResult();
        started(null);
        ActivityController<MapAddressActivity> screen = Robolectric.buildActivity(MapAddressActivity.class, asked.intent).setup();
        MapAddressActivity map = screen.get();
        if (keyword != null) {
            ((SearchView) map.findViewById(R.id.map_searchview)).setQuery(keyword, true);
        }
        until(() -> Device.texts(map).contains(name));
        // Taking the first result must finish the map screen.
        row(map.getWindow().getDecorView(), R.id.map_rv, 0).performClick();
        assertTrue(map.isFinishing());
        screen.pause().stop().destroy();
        // Delivers the map screen's result code and intent to the publish screen by hand, as a
        // completed for-result call would.
        Shadows.shadowOf(publish).receiveResult(asked.intent, Shadows.shadowOf(map).getResultCode(), Shadows.shadowOf(map).getResultIntent());
    }

    @Test
    public void publishingFollowsTheRealNameCheck() {
        FragmentActivity main = main("13800000001");
        click(main, R.id.main_tv3);
        Device.run(Duration.ofMillis(300));
        press(main, R.id.fg_publish_btn);
        // The first account is checked as a car owner, so it cannot publish goods.
        assertTrue(dialogTexts().contains("您的认证类型为车主, 无法发布货源"));

        // The third account has no check: publishing a car source leads to the driver check, and
        // publishing goods leads to the shipper check.
        loginAs("13800000003");
        press(main, R.id.fg_publish_car);
        press(main, R.id.fg_publish_btn);
        assertTrue(dialogTexts().contains("请认证后再发布车源"));
        dialogClick(R.id.custom_dialog_submit);
        assertEquals(DriverActivity.class.getName(), started(null).getComponent().getClassName());

        PublishGoodsActivity p = open(PublishGoodsActivity.class);
        MyApplication.city = "杭州市";
        MyApplication.aoiname = "西湖";
        place(p, R.id.publish_goods_add_cl1, null, "西湖");
        place(p, R.id.publish_goods_add_cl2, null, "西湖");
        press(p, R.id.publish_goods_btn);
        until(() -> dialogTexts().contains("去认证"));
        dialogClick(R.id.custom_dialog_submit);
        assertEquals(HuozhuActivity.class.getName(), started(null).getComponent().getClassName());
    }

    @Test
    public void onlyTheOwnerEditsOrDeletesASource() {
        loginAs("13800000002");
        // Account 2 may not delete goods source 2 or car source 1, and its edit of source 2
        // answers code 0, while deleting its own source 1 answers code 1.
        assertEquals("只能删除自己发布的信息", call(new MyLoader().delGoodsSource(2)).get("msg").getAsString());
        assertEquals("只能删除自己发布的信息", call(new MyLoader().delCarSource(1)).get("msg").getAsString());
        Map<String, Object> edit = new HashMap<>();
        edit.put("goods_source_id", 2);
        edit.put("title", "改");
        assertEquals(0, call(new MyLoader().editPublishGoods(edit)).get("code").getAsInt());
        assertEquals(1, call(new MyLoader().delGoodsSource(1)).get("code").getAsInt());
    }
}
