/*
 * Searches sources from the home page, pages the results, opens a result and takes an order from
 * the search list. It then checks which screen owns the next order dialog once search is paused.
 * Waits use until, and taps that follow others are preceded by pause, since screens drop taps
 * within a second of the last one.
 */
package com.cybevo.youcar.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.ordercenter.OrderCarsActivity;
import com.cybevo.youcar.ui.ordercenter.SourceSearchActivity;
import com.cybevo.youcar.ui.publish.GoodSourceDetails;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import host.Device;

public class SourceSearchTest extends TradeTest {

    @Test
    public void searchFromHomePagesOpensAndTakesAnOrder() {
        FragmentActivity main = main("13800000001");
        // Gives the freshly opened main screen 300 ms of device time before its search button is
        // clicked.
        Device.run(java.time.Duration.ofMillis(300));
        click(main, R.id.home_search);
        SourceSearchActivity s = next();
        View root = s.getWindow().getDecorView();
        ((SearchView) s.findViewById(R.id.article_searchview)).setQuery("港", true);
        // The first page holds 10 results, and loading more adds the remaining 8, for 18.
        until(() -> rows(root, R.id.article_search_rv) == 10);
        ((SmartRefreshLayout) s.findViewById(R.id.article_search_refresh)).autoLoadMore();
        until(() -> rows(root, R.id.article_search_rv) == 18);

        pause();
        row(root, R.id.article_search_rv, 0).performClick();
        GoodSourceDetails d = next();
        until(() -> Device.texts(d).contains("HY00000001"));

        // The search list stays usable after starting the details screen. Its row's order button
        // opens the take-order dialog, which names the source's departure area.
        row(root, R.id.article_search_rv, 0).findViewById(R.id.item_order_btn).performClick();
        assertTrue(dialogTexts().contains("外高桥港区"));
        dialogClick(R.id.get_order_submit);
        until(() -> dialogTexts().contains("接单成功"));
        dialogClick(R.id.custom_dialog_submit);
        assertTrue(next() instanceof OrderCarsActivity);
        // The first search result is goods source 1, so the new order must point at it.
        assertEquals(1, lastOrder().goods_source_id);

        // the search screen is left; the order centre's next order dialog is the main screen's
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(s);
        View goods = orderCentre(main, 1).getView();
        pause();
        row(goods, R.id.recyler, 0).findViewById(R.id.item_order_btn).performClick();
        // The dialog must belong to the main screen and not to the paused search screen.
        assertSame(main, owner(ShadowDialog.getLatestDialog()));
    }
}
