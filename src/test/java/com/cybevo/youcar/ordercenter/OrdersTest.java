/*
 * UI tests for the driver's and the shipper's order screens, plus direct server calls that check
 * which order actions each side may take in each state. Each screen is opened with a "tag" extra,
 * and the test waits for the shown tab's list to fill. Rows are then read from the list adapter's
 * data and from the texts of the row views. The row helpers chain together: `orders` waits through
 * `rows`, which reaches the list through the pager's current fragment. The table test logs in as
 * each side in turn and moves seeded orders through their states, so its later steps depend on the
 * orders that earlier steps changed.
 */
package com.cybevo.youcar.ordercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevo.youcar.AppTest;
import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.OrderCarsModel;
import com.cybevo.youcar.model.OrderHandleModel;
import com.cybevo.youcar.ui.ordercenter.OrderCarsActivity;
import com.cybevo.youcar.ui.ordercenter.OrderDetailsActivity;
import com.cybevo.youcar.ui.ordercenter.OrderGoodsActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.Device;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class OrdersTest extends AppTest {

    /**
     * Mobile numbers handed to `loginAs`; the action table tells which side it is checking by
     * comparing the logged-in number with `DRIVER`.
     */
    private static final String DRIVER = "13800000001", SHIPPER = "13800000002";

    /**
     * Blocks until the shown tab has at least one row, so callers can read rows and child views
     * straight away. The first test shows that tag 4 lands on pager item 3.
     */
    private static Activity orders(Class<? extends Activity> screen, int tag) {
        Activity a = open(new Intent(Device.app(), screen).putExtra("tag", tag));
        Device.await(() -> rows(a).size() > 0);
        return a;
    }

    /** The shown tab's list. */
    private static RecyclerView list(Activity a) {
        ViewPager vp = a.findViewById(R.id.order_car_vp);
        // Takes the fragment at the pager's current item and looks up its list by id, so that
        // fragment's view must already exist.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView().findViewById(R.id.fg_shop_order_rv);
    }

    @SuppressWarnings("unchecked")
    private static List<OrderCarsModel.DataBean> rows(Activity a) {
        // The rows are re-read on every call, so an await that calls this again will see pages
        // loaded since the last check.
        return ((BaseQuickAdapter<OrderCarsModel.DataBean, ?>) list(a).getAdapter()).getData();
    }

    /** The texts under a view, " | " after each. */
    private static String texts(View v) {
        // The texts are collected depth-first in child order, and every TextView, Button included,
        // is a leaf. A row holding TextViews "A" and "B" gives "A | B | ", and a view that is
        // neither a TextView nor a group adds nothing.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " | ";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Returns the first TextView, depth-first, whose whole text equals `text`, or null if there is
     * none. A missing label makes `tapAndConfirm` fail when it clicks on null.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Taps a button (past the fast-click guard) and answers its confirm dialog; returns the question. */
    private static String tapAndConfirm(View under, String button) {
        Device.run(Duration.ofSeconds(2));
        find(under, button).performClick();
        // This is the dialog the click just opened. Its question is read before submitting,
        // because the submit may dismiss it.
        Dialog d = ShadowDialog.getLatestDialog();
        String question = ((TextView) d.findViewById(R.id.custom_dialog_content)).getText().toString();
        d.findViewById(R.id.custom_dialog_submit).performClick();
        return question;
    }

    private static void loadMore(Activity a) throws Exception {
        // The refresh layout is found through the list's parent view, not from the activity.
        loadMore((SmartRefreshLayout) ((View) list(a).getParent()).findViewById(R.id.fg_shop_order_smart_refresh));
    }

    @Test
    public void driverSeesTheTabTheTagPicksAndPagesThroughAll() throws Exception {
        loginAs(DRIVER);
        Activity a = orders(OrderCarsActivity.class, 4);
        // Tag 4 selects the fourth tab, which holds the two orders awaiting payment.
        assertEquals(3, ((ViewPager) a.findViewById(R.id.order_car_vp)).getCurrentItem());
        assertEquals(2, rows(a).size());
        assertTrue(rows(a).stream().allMatch(r -> r.getStatus_text().equals("待支付")));
        assertTrue(texts(list(a).getChildAt(0)).startsWith("订单编号：YC00000003 | 待支付 | 日用百货 | 李经理 | 浙江省义乌市 | "
                + "稠城街道国际商贸城 | → | 四川省成都市 | 青白江区物流大道9号 | "));

        ((ViewPager) a.findViewById(R.id.order_car_vp)).setCurrentItem(0);
        // The first page of the all-orders tab holds 10 rows. One load-more brings 12; a second
        // load-more finds nothing, shows the no-more toast and leaves 12.
        Device.await(() -> rows(a).size() == 10);
        loadMore(a);
        Device.await(() -> rows(a).size() == 12);
        loadMore(a);
        Device.await(() -> "没有更多内容了".equals(toast()));
        assertEquals(12, rows(a).size());
    }

    @Test
    public void aPageThatFailsEndsItsPullAndComesOnTheNextPull() throws Exception {
        loginAs(DRIVER);
        Activity a = orders(OrderCarsActivity.class, 4);
        ((ViewPager) a.findViewById(R.id.order_car_vp)).setCurrentItem(0);
        Device.await(() -> rows(a).size() == 10);
        SmartRefreshLayout srl = ((View) list(a).getParent()).findViewById(R.id.fg_shop_order_smart_refresh);
        // The port is kept so the server comes back on the same address the app already calls.
        int port = server.port();
        server.stop();
        pullUp(srl);
        Device.await(() -> "1002-连接失败".equals(toast()));
        // Two seconds later the failed load must have closed its footer (state None), or the next
        // pull would not ask again.
        Device.run(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, srl.getState());

        server.start(port);
        // The page that failed (rows 11 to 12) now loads on the next pull, which takes the list
        // from 10 rows to 12.
        pullUp(srl);
        Device.await(() -> rows(a).size() == 12);
    }

    /** Pulls the list up as a finger does: the footer opens, then the layout asks for more. */
    private static void pullUp(SmartRefreshLayout srl) {
        srl.autoLoadMore();
        // One second of device time lets the footer open and the load request go out.
        Device.run(Duration.ofSeconds(1));
    }

    @Test
    public void shipperSeesTheirOrdersWithTheDriverToContact() {
        loginAs(SHIPPER);
        Activity a = orders(OrderGoodsActivity.class, 0);
        assertEquals(2, rows(a).size());
        // The `.*` skips the address fields. The pipes are escaped because `matches` takes a
        // regular expression.
        assertTrue(texts(list(a).getChildAt(0)).matches("订单编号：YC00000001 \\| 待确认 \\| 钢材 \\| 张师傅 \\| .*"
                + "运费:4800 \\| 查看详情 \\| 取消订单 \\| 确认订单 \\| "));
    }

    @Test
    public void listsStillLoadingEndWithTheirViewWhenTabsSwitchOrTheScreenIsLeft() {
        loginAs(DRIVER);
        // With this scheduler, network work stays pending until `triggerActions`. Errors that
        // RxJava cannot deliver go into `crashes` instead of the thread.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Activity a = open(OrderCarsActivity.class);
            ((ViewPager) a.findViewById(R.id.order_car_vp)).setCurrentItem(3, false);
            // A second screen is created and destroyed while its load is still pending.
            ActivityController<OrderGoodsActivity> left = Robolectric.buildActivity(OrderGoodsActivity.class).setup();
            left.pause().stop().destroy();
            // This releases every pending result at once, including those for the destroyed
            // screen. None of them may raise an error, and the open screen must still show its 2
            // rows.
            io.triggerActions();
            Device.await(() -> rows(a).size() == 2);
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // Restores the default schedulers and error handler so later tests use real IO.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void anActionThroughItsDialogReplacesTheRowsStatusAndButtons() {
        loginAs(DRIVER);
        Activity a = orders(OrderCarsActivity.class, 3);
        // The first row of tab 3 offers the arrive-at-loading-point button. After it is confirmed,
        // the row's status and buttons are redrawn in place.
        assertEquals("是否到达装货点？", tapAndConfirm(list(a).getChildAt(0), "到达装货点"));
        Device.await(() -> "已到达装货点".equals(toast()));
        assertTrue(texts(list(a).getChildAt(0)).matches(".*\\| 发货中 \\| .* \\| 查看详情 \\| 立即发货 \\| "));
    }

    @Test
    public void detailsShowTheOrderItsActionsAndContact() {
        loginAs(SHIPPER);
        Activity a = orders(OrderGoodsActivity.class, 4);
        find(list(a).getChildAt(0), "查看详情").performClick();
        OrderDetailsActivity d = Device.next();
        // The screen has loaded once the order-number field is filled.
        Device.await(() -> text(d, R.id.orders_car_details_no).length() > 0);
        assertEquals("订单详情 | 订单编号: YC00000003 | 1天前 | 浙江省义乌市 | 稠城街道国际商贸城 | → | 四川省成都市 | 青白江区物流大道9号 | "
                + "货物名称 | 日用百货 | 货物类型 | 普货 | 车型 | 厢式 | 重量 | 12吨 | 单价 | 500元/吨 | 总运费 | 6000 | "
                + "张师傅 | 13800000001 | 确认收货 |", Device.texts(d));

        assertEquals("是否确认收货？", tapAndConfirm(d.getWindow().getDecorView(), "确认收货"));
        // The receipt button leaves the screen's text once the action has succeeded.
        Device.await(() -> !Device.texts(d).contains("| 确认收货"));
        assertEquals("已确认收货，订单完成", toast());

        click(d, R.id.orders_car_details_phone);
        // A one-slot array, because the lambda can only capture effectively final locals.
        Intent[] dial = new Intent[1];
        Device.await(() -> (dial[0] = Shadows.shadowOf(Device.app()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:13800000001", dial[0].getDataString());
    }

    /**
     * Every action key that `act` can send; `action` maps each one to a MyLoader call.
     */
    private static final String[] KEYS = {"cancel", "confirm", "arrive", "deliver", "service", "receipt"};

    /** The app's call for the action a button key names. */
    private static Observable<OrderHandleModel> action(String key, int id) {
        MyLoader l = new MyLoader();
        switch (key) {
            case "cancel": return l.cancleCarsOrder(id);
            case "confirm": return l.orderConfirm(id);
            case "arrive": return l.orderCarArrive(id);
            case "deliver": return l.deliverCarOrder(id);
            case "service": return l.serviceCarOrder(id);
            // Covers "receipt" and any other key.
            default: return l.receiptOrder(id);
        }
    }

    /** An action's answer: code, msg, status_text and button keys. */
    private static String act(String key, int id) {
        OrderHandleModel m = call(action(key, id));
        // The answer is formatted as "code msg", then the status text and the non-detail button
        // keys. For example, the arrive step gives "1 已到达装货点 发货中 deliver".
        StringBuilder s = new StringBuilder(m.getCode() + " " + m.getMsg());
        if (m.getData() != null) {
            s.append(" ").append(m.getData().getStatus_text());
            m.getData().getButton().stream().filter(b -> !b.getKey().equals("detail")).forEach(b -> s.append(" ").append(b.getKey()));
        }
        return s.toString();
    }

    /** Button keys of each order in a side's list (all tabs), without "detail". */
    private static Map<Integer, String> buttons(boolean driver) {
        // Reads pages 1 and 2 of the logged-in side's list. Each order id maps to its space-joined
        // keys, or to "" when only detail is offered; a later page overwrites an earlier one for
        // the same id.
        Map<Integer, String> out = new HashMap<>();
        for (int page = 1; page <= 2; page++) {
            MyLoader l = new MyLoader();
            for (OrderCarsModel.DataBean r : call(driver ? l.getOrderCars(page, 1000) : l.getOrdeGoods(page, 1000)).getData()) {
                StringBuilder keys = new StringBuilder();
                r.getButton().stream().filter(b -> !b.getKey().equals("detail")).forEach(b -> keys.append(" ").append(b.getKey()));
                out.put(r.getId(), keys.toString().trim());
            }
        }
        return out;
    }

    @Test
    public void eachStateGivesEachSideItsActionsAndRefusesTheRest() {
        // seeded order id, state, the driver's actions, the shipper's actions
        String[][] table = {
                {"1", "待确认", "cancel", "cancel confirm"},
                {"2", "待到达装货点", "arrive", ""},
                {"7", "待发货", "deliver", ""},
                {"8", "运输中", "service", ""},
                {"3", "待支付", "", "receipt"},
                {"4", "已完成", "", ""},
                {"5", "已取消", "", ""},
        };
        // For each side, the list's buttons must equal that side's allowed keys, and every other
        // key must be refused. A key the other side may use gets the "only driver/shipper"
        // message; any other key gets the "current order is <state>, cannot" message. For example,
        // on order 1 the driver tries "confirm", which is in the shipper's "cancel confirm", so it
        // expects the only-side refusal. Padding with spaces makes a key match only as a whole
        // word, and an empty allowed list matches nothing.
        for (String mobile : new String[]{DRIVER, SHIPPER}) {
            loginAs(mobile);
            boolean driver = mobile.equals(DRIVER);
            Map<Integer, String> buttons = buttons(driver);
            for (String[] row : table) {
                String allowed = row[driver ? 2 : 3];
                assertEquals(row[0], allowed, buttons.get(Integer.parseInt(row[0])));
                for (String key : KEYS) {
                    if (!(" " + allowed + " ").contains(" " + key + " ")) {
                        String other = row[driver ? 3 : 2];
                        String label = act(key, Integer.parseInt(row[0]));
                        assertTrue(row[0] + key + label, (" " + other + " ").contains(" " + key + " ")
                                ? label.matches("0 只有(司机|货主)可以.*") : label.startsWith("0 当前订单" + row[1] + "，不能"));
                    }
                }
            }
        }
        // one order through its whole life, each side in turn; another cancelled by the shipper
        String[][] life = {{SHIPPER, "confirm", "1 订单已确认 发货中"}, {DRIVER, "arrive", "1 已到达装货点 发货中 deliver"},
                {DRIVER, "deliver", "1 已发货 发货中 service"}, {DRIVER, "service", "1 已确认送达 待支付"},
                {SHIPPER, "receipt", "1 已确认收货，订单完成 已完成"}};
        // Order 6 goes from confirm through receipt, logging in as the side that owns each step.
        // Each answer shows the new status and the next key.
        for (String[] step : life) {
            loginAs(step[0]);
            assertEquals(step[2], act(step[1], 6));
        }
        // The shipper from the last step cancels order 1, after which contacting the other party
        // on it is refused.
        assertEquals("1 订单已取消 已取消", act("cancel", 1));
        JsonObject contact = call(new MyLoader().contactOrder(1));
        // `get("code")` is a JSON element whose string form here is "0", while `msg` is unwrapped
        // with `getAsString`.
        assertEquals("0 订单已取消，不能联系对方", contact.get("code") + " " + contact.get("msg").getAsString());

        // The third account is not a party to order 12, and order 99 does not exist.
        loginAs("13800000003");
        assertEquals("0 无权操作该订单", act("cancel", 12));
        assertEquals("0 订单不存在", act("cancel", 99));
    }
}
