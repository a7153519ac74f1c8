/* Part of the backend stand-in (see StubServer): driver and shipper orders and their actions. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An order goes 0 待确认 → (shipper confirms) 3 发货中 → 4 待支付 → (shipper confirms receipt, which
 * settles the freight) 5 已完成; either side may cancel while it waits to be confirmed (-1 已取消).
 * While 发货中 the driver reaches the loading point, sets off and confirms delivery, one step each.
 */
class OrderApi {

    static final int PAGE = 10;

    /** What a side may do: the key the app's buttons know, its label, who, from which state to which. */
    private static final class Action {
        final String key, label, done;
        final boolean driver, shipper;
        final int status, step, toStatus, toStep;

        Action(String key, String label, String who, int status, int step, int toStatus, int toStep, String done) {
            this.key = key;
            this.label = label;
            this.driver = who.contains("driver");
            this.shipper = who.contains("shipper");
            this.status = status;
            this.step = step;
            this.toStatus = toStatus;
            this.toStep = toStep;
            this.done = done;
        }
    }

    private static final Action[] ACTIONS = {
            new Action("cancel", "取消订单", "driver shipper", 0, 0, -1, 0, "订单已取消"),
            new Action("confirm", "确认订单", "shipper", 0, 0, 3, 0, "订单已确认"),
            new Action("arrive", "到达装货点", "driver", 3, 0, 3, 1, "已到达装货点"),
            new Action("deliver", "立即发货", "driver", 3, 1, 3, 2, "已发货"),
            new Action("service", "确认送达", "driver", 3, 2, 4, 0, "已确认送达"),
            new Action("receipt", "确认收货", "shipper", 4, 0, 5, 0, "已确认收货，订单完成"),
    };

    private final StubServer s;
    /** The step of a 发货中 order: 0 on the way to the loading point, 1 there, 2 carrying the goods. */
    private final Map<Integer, Integer> steps = new HashMap<>();

    OrderApi(StubServer s) {
        this.s = s;
    }

    static String statusText(int status) {
        switch (status) {
            case 0: return "待确认";
            case 3: return "发货中";
            case 4: return "待支付";
            case 5: return "已完成";
            default: return "已取消";
        }
    }

    private int step(Store.Order o) {
        return o.status == 3 ? steps.getOrDefault(o.id, 0) : 0;
    }

    /** The state as a refusal names it. */
    private String stateText(Store.Order o) {
        return o.status != 3 ? statusText(o.status) : new String[]{"待到达装货点", "待发货", "运输中"}[step(o)];
    }

    /** The buttons (key, value) the order's state gives one side; the list rows also get "detail". */
    private JsonArray buttons(Store.Order o, boolean driver, boolean withDetail) {
        JsonArray out = new JsonArray();
        if (withDetail) {
            out.add(button("detail", "查看详情"));
        }
        for (Action a : ACTIONS) {
            if (a.status == o.status && a.step == step(o) && (driver ? a.driver : a.shipper)) {
                out.add(button(a.key, a.label));
            }
        }
        return out;
    }

    private static JsonObject button(String key, String value) {
        JsonObject b = new JsonObject();
        b.addProperty("key", key);
        b.addProperty("value", value);
        return b;
    }

    /** The order named by order_id, if the user is its driver or shipper. */
    private Store.Order mine(Req r) throws StubServer.Fail {
        int id = r.num("order_id", 0);
        synchronized (s.store) {
            for (Store.Order o : s.store.orders) {
                if (o.id == id) {
                    if (o.driver_id != r.user.id && o.shipper_id != r.user.id) {
                        throw new StubServer.Fail("无权操作该订单");
                    }
                    return o;
                }
            }
        }
        throw new StubServer.Fail("订单不存在");
    }

    /** The other side's name, mobile and avatar: the goods' contact for the driver, the driver for the shipper. */
    private String[] other(Store.Order o, boolean driver) {
        if (driver) {
            return new String[]{str(o.goods, "contacts"), str(o.goods, "mobile"), str(o.goods, "avatar")};
        }
        Store.User u = s.store.byId(o.driver_id);
        return u == null ? new String[]{"", "", ""} : new String[]{u.nickname, u.mobile, u.avatar};
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private Object list(Req r, boolean driver) {
        int status = r.num("status", 1000);
        List<Store.Order> found = new ArrayList<>();
        synchronized (s.store) {
            for (Store.Order o : s.store.orders) {
                if ((driver ? o.driver_id : o.shipper_id) == r.user.id && (status == 1000 || o.status == status)) {
                    found.add(o);
                }
            }
        }
        found.sort(Comparator.comparingLong((Store.Order o) -> o.create_time).thenComparingInt(o -> o.id).reversed());
        JsonArray rows = new JsonArray();
        for (Store.Order o : r.page(found, PAGE)) {
            String[] other = other(o, driver);
            JsonObject row = new JsonObject();
            row.addProperty("id", o.id);
            row.addProperty("order_no", o.order_no);
            row.addProperty("status", o.status);
            row.addProperty("status_text", statusText(o.status));
            row.addProperty("title", str(o.goods, "title"));
            row.addProperty("contacts", other[0]);
            row.addProperty("mobile", other[1]);
            row.addProperty("departure", str(o.goods, "departure_title"));
            row.addProperty("departure_address", str(o.goods, "departure_address"));
            row.addProperty("destination", str(o.goods, "destination_title"));
            row.addProperty("destination_address", str(o.goods, "destination_address"));
            row.addProperty("taking_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.create_time * 1000)));
            row.addProperty("weight", str(o.goods, "weight"));
            row.addProperty("total_price", str(o.goods, "total_price"));
            row.add("button", buttons(o, driver, true));
            rows.add(row);
        }
        return StubServer.ok(rows);
    }

    private Object detail(Req r) throws StubServer.Fail {
        Store.Order o = mine(r);
        boolean driver = !"shipper".equals(r.get("mode"));
        if ((driver ? o.driver_id : o.shipper_id) != r.user.id) {
            throw new StubServer.Fail("无权查看该订单");
        }
        JsonObject d = o.goods.deepCopy();
        String[] other = other(o, driver);
        d.addProperty("id", o.id);
        d.addProperty("order_no", o.order_no);
        d.addProperty("status", o.status);
        d.addProperty("status_text", statusText(o.status));
        d.addProperty("long_ago", longAgo(s.store.now() / 1000 - o.create_time));
        d.addProperty("contacts", other[0]);
        d.addProperty("mobile", other[1]);
        d.addProperty("avatar", other[2]);
        d.add("button", buttons(o, driver, false));
        return StubServer.ok(d);
    }

    static String longAgo(long seconds) {
        if (seconds < 60) {
            return "刚刚";
        }
        if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        }
        return seconds < 86400 ? seconds / 3600 + "小时前" : seconds / 86400 + "天前";
    }

    /** Takes an action if the order's state allows it to the user's side; answers the new state and buttons. */
    private Object act(Req r, Action a) throws StubServer.Fail {
        Store.Order o = mine(r);
        synchronized (s.store) {
            if (o.status != a.status || step(o) != a.step) {
                throw new StubServer.Fail("当前订单" + stateText(o) + "，不能" + a.label);
            }
            boolean driver = a.driver && o.driver_id == r.user.id;
            if (!driver && !(a.shipper && o.shipper_id == r.user.id)) {
                throw new StubServer.Fail("只有" + (a.driver ? "司机" : "货主") + "可以" + a.label);
            }
            o.status = a.toStatus;
            steps.put(o.id, a.toStep);
            JsonObject d = new JsonObject();
            d.addProperty("status", o.status);
            d.addProperty("status_text", statusText(o.status));
            d.add("button", buttons(o, driver, true));
            return StubServer.ok(a.done, d);
        }
    }

    void register() {
        Store st = s.store;
        // the seeded orders between the seeded driver and shipper, one goods snapshot each
        JsonArray goods = st.seedList("order_goods");
        for (JsonElement e : st.seedList("orders")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject g = goods.get(seed.get("goods").getAsInt()).getAsJsonObject().deepCopy();
            Store.Order o = st.addOrder(g, g.get("goods_source_id").getAsInt(), seed.get("driver_id").getAsInt(),
                    seed.get("shipper_id").getAsInt());
            o.status = seed.get("status").getAsInt();
            o.create_time -= seed.get("hours_ago").getAsLong() * 3600;
            steps.put(o.id, seed.has("step") ? seed.get("step").getAsInt() : 0);
        }
        s.user("/api/goods_source/driverOrder", r -> list(r, true));
        s.user("/api/goods_source/shipperOrder", r -> list(r, false));
        s.user("/api/goods_source/orderDetail", this::detail);
        for (Action a : ACTIONS) {
            String path = a.key.equals("arrive") ? "arriveLoadingPoint" : a.key + "Order";
            s.user("/api/goods_source/" + path, r -> act(r, a));
        }
        s.user("/api/goods_source/contactOrder", r -> {
            Store.Order o = mine(r);
            if (o.status == -1) {
                throw new StubServer.Fail("订单已取消，不能联系对方");
            }
            JsonObject d = new JsonObject();
            d.addProperty("mobile", other(o, o.driver_id == r.user.id)[1]);
            return StubServer.ok("可以联系", d);
        });
    }
}
