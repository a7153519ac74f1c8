/*
 * As the driver, collects two goods sources and one car source through MyLoader, then opens the
 * collection screen from the main screen's user tab. It waits for both tabs to list their items,
 * checks their order and texts, and takes an order on the first goods row through its dialogs.
 * `tab` finds a tab's view by fragment type.
 */
package com.cybevo.youcar.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.ui.mycollection.FgCollectionCars;
import com.cybevo.youcar.ui.mycollection.FgCollectionGoods;
import com.cybevo.youcar.ui.mycollection.MyCollectionActivity;
import com.cybevo.youcar.ui.ordercenter.OrderCarsActivity;

import org.junit.Test;

import java.time.Duration;

import host.Device;

public class CollectionsTest extends TradeTest {

    @Test
    public void collectedSourcesShowInTheirTabsAndTakeAnOrder() {
        loginAs("13800000001");
        // Source 5 is collected before source 2, so 2 is listed first.
        call(new MyLoader().goodSourceCollected(5));
        call(new MyLoader().goodSourceCollected(2));
        call(new MyLoader().carSourceCollected(7));
        FragmentActivity main = open(com.cybevo.youcar.ui.MainActivity.class);
        click(main, R.id.main_tv5);
        // Gives the tab switch 300 ms before its button is clicked.
        Device.run(Duration.ofMillis(300));
        click(main, R.id.fg_ucenter_mine2);
        MyCollectionActivity c = next();
        until(() -> rows(tab(c, FgCollectionGoods.class), R.id.fg_shop_order_rv) == 2
                && rows(tab(c, FgCollectionCars.class), R.id.fg_shop_order_rv) == 1);
        View goods = tab(c, FgCollectionGoods.class);
        String shown = Device.texts(c);
        assertTrue(shown, shown.indexOf("化肥") < shown.indexOf("建筑板材")); // the latest collected first
        assertTrue(shown, shown.contains("成都发广州"));

        // The first goods row is source 2, so that is the order expected at the end.
        row(goods, R.id.fg_shop_order_rv, 0).findViewById(R.id.item_order_btn).performClick();
        dialogClick(R.id.get_order_submit);
        until(() -> dialogTexts().contains("接单成功"));
        dialogClick(R.id.custom_dialog_submit);
        assertTrue(next() instanceof OrderCarsActivity);
        assertEquals(2, lastOrder().goods_source_id);
    }

    /**
     * Returns the view of the first fragment of that type that has one. Until then it returns an
     * empty View with no list, so the waits keep polling instead of failing on null.
     */
    private static View tab(FragmentActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return new View(a);
    }
}
