/* Part of the backend stand-in (see StubServer): waybills, inspections, transport parties, vehicle and goods types.
 *
 * A waybill moves through phases: 0 waiting to leave, 1 on the road, 2 back (normal ones only), 3 done.
 * Start needs a passed outbound inspection (type 1) of the waybill, end needs a passed inbound one
 * (type 2); an inspection passes when every item is answered yes. The list's `button` follows:
 * normal 0 start+edit, 1 redo the outbound check (it failed), 2 end, 3 redo the inbound check, 4 finish,
 * 5 none; abnormal 0 start, 1 finish, 2 none. A user has at most one unfinished waybill. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class WaybillApi {

    /** One waybill: the form's fields as the app reads them back, and its phase. */
    static class Waybill {
        int id;
        int user;
        int phase;
        JsonObject f = new JsonObject();
    }

    /** One outbound (type 1) or inbound (type 2) inspection of a waybill. */
    static class Check {
        int id;
        int user;
        int order;
        int type;
        boolean passed;
        String failed;
        JsonObject data;
    }

    private static final String[] TEXTS = {"vehicle_no", "trailer_no", "driver_name", "driver_phone", "driver_certificate",
            "escort_name", "escort_phone", "escort_certificate", "start_date", "start_fullname", "destination_fullname",
            "via_fullname", "loading_quantity", "transportation_mileage", "transportation_price", "dispatcher",
            "stopover_address", "stopover_remark", "road_conditions", "remarks"};
    private static final String[] FLAGS = {"is_heavy", "is_distribution", "is_qualified", "is_accident", "is_repair", "is_danger"};
    private static final String[] TIMES = {"pullout_time", "pullin_time", "dispatch_time", "stopover_time", "repair_time"};
    /** The form's required fields in the app's order, with its messages. */
    private static final String[][] REQUIRED = {{"start_date", "请选择起运日期"}, {"start_fullname", "请选择起运地"},
            {"destination_fullname", "请选择到达地"}, {"via_fullname", "请选择途径地"}, {"pullout_time", "请选择运输出场时间"},
            {"pullin_time", "请选择运输回场时间"}, {"loading_quantity", "请输入装载数量"}, {"transportation_mileage", "请输入运输里程"},
            {"transportation_price", "请输入运输价格"}, {"dispatcher", "请输入调度人"}, {"dispatch_time", "请选择调度日期"}};
    private static final String[] PHASES = {"待出车", "运输中", "已收车", "已完成"};

    private final StubServer s;
    private final List<Waybill> waybills = new ArrayList<>();
    private final List<Check> checks = new ArrayList<>();
    private final List<JsonObject> parties = new ArrayList<>();

    WaybillApi(StubServer s) {
        this.s = s;
        for (JsonElement e : s.store.seedList("transport_parties")) {
            parties.add(e.getAsJsonObject());
        }
    }

    void register() {
        Store st = s.store;
        s.user("/api/order/index", r -> StubServer.ok(driver(r).deepCopy()));
        s.user("/api/order/getIncompleteNum", r -> StubServer.ok(unfinished(r.user.id)));
        s.user("/api/order/add", r -> {
            synchronized (this) {
                if (unfinished(r.user.id) > 0) {
                    throw new StubServer.Fail("您有运单未完成，请完成后再提交");
                }
                Waybill w = new Waybill();
                w.user = r.user.id;
                if (r.num("driving_status", 0) == 1) {
                    JsonObject d = driver(r);
                    w.f.addProperty("driving_status", "1");
                    w.f.addProperty("remarks", r.need("remarks", "请输入非正常原因"));
                    w.f.addProperty("vehicle_no", d.get("head_plate_no").getAsString());
                    w.f.addProperty("driver_name", d.get("driver_realname").getAsString());
                    w.f.addProperty("driver_phone", d.get("driver_mobile").getAsString());
                } else {
                    fill(w, r);
                    w.f.addProperty("driving_status", "0");
                }
                w.id = waybills.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
                w.f.addProperty("order_no", String.format("YD%08d", w.id));
                w.f.addProperty("qrcode", qrcode(w.f.get("order_no").getAsString()));
                w.f.addProperty("createtime", format(st.now() / 1000, "yyyy-MM-dd HH:mm"));
                waybills.add(w);
                JsonObject o = new JsonObject();
                o.addProperty("id", w.id);
                return StubServer.ok("电子运单发布成功", o);
            }
        });
        s.user("/api/order/update", r -> {
            synchronized (this) {
                Waybill w = waybill(r, "id");
                if (w.phase != 0 || !normal(w)) {
                    throw new StubServer.Fail("运单已出车，不能修改");
                }
                fill(w, r);
                return StubServer.ok("电子运单修改成功", null);
            }
        });
        s.user("/api/order/get", r -> StubServer.ok(view(waybill(r, "id"))));
        s.user("/api/order/abnormal", r -> {
            Waybill w = waybill(r, "id");
            Map<String, Object> m = StubServer.ok(view(w));
            m.put("order_no", w.f.get("order_no").getAsString());
            m.put("remarks", w.f.get("remarks").getAsString());
            return m;
        });
        s.user("/api/order/lst", r -> {
            String status = String.valueOf(r.num("driving_status", 0));
            List<JsonObject> mine = new ArrayList<>();
            synchronized (this) {
                for (int i = waybills.size() - 1; i >= 0; i--) {
                    Waybill w = waybills.get(i);
                    if (w.user == r.user.id && status.equals(w.f.get("driving_status").getAsString())) {
                        mine.add(view(w));
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", mine.size());
            o.add("list", StubServer.GSON.toJsonTree(r.page(mine, 10)));
            return StubServer.ok(o);
        });
        s.user("/api/order/start", r -> {
            synchronized (this) {
                Waybill w = waybill(r, "id");
                if (w.phase != 0) {
                    throw new StubServer.Fail("运单已出车");
                }
                passed(w, 1, "出库");
                w.phase = 1;
                w.f.addProperty("starttime", st.now() / 1000);
                return StubServer.ok("已开始运输", null);
            }
        });
        s.user("/api/order/stop", r -> {
            synchronized (this) {
                Waybill w = waybill(r, "id");
                if (w.phase != 1 || !normal(w)) {
                    throw new StubServer.Fail("运单不在运输中");
                }
                passed(w, 2, "入库");
                w.phase = 2;
                w.f.addProperty("stoptime", st.now() / 1000);
                return StubServer.ok("运输已结束", null);
            }
        });
        s.user("/api/order/complete", r -> {
            synchronized (this) {
                Waybill w = waybill(r, "id");
                if (w.phase != (normal(w) ? 2 : 1)) {
                    throw new StubServer.Fail(w.phase == 3 ? "运单已完成" : "运单尚未结束");
                }
                w.phase = 3;
                return StubServer.ok("运单已完成", null);
            }
        });
        s.user("/api/order/Inspect", r -> StubServer.ok(items(r.num("type", 0))));
        s.user("/api/order/Outandin", r -> {
            int type = r.num("type", 0);
            JsonArray items = items(type);
            String info = r.need("danger_info", "请输入所运危险货物的类别、项");
            String kind = r.need("danger_type", "请输入危险货物性质");
            r.need("check_time", "请选择检查时间");
            long time = r.num("check_time", 0);
            synchronized (this) {
                Waybill w = waybill(r, "order_id");
                if (type == 1 ? w.phase != 0 : w.phase != 1 || !normal(w)) {
                    throw new StubServer.Fail(type == 1 ? "运单已出车，无需出库检查" : "运单不在运输中，无需入库检查");
                }
                Map<Integer, JsonObject> answers = new HashMap<>();
                try {
                    for (JsonElement e : new JsonParser().parse(r.get("content")).getAsJsonArray()) {
                        answers.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
                    }
                } catch (RuntimeException e) {
                    throw new StubServer.Fail("检查内容有误");
                }
                Check c = new Check();
                JsonArray content = new JsonArray();
                List<String> failed = new ArrayList<>();
                for (JsonElement e : items) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject a = answers.get(item.get("id").getAsInt());
                    if (a == null) {
                        throw new StubServer.Fail("请完成全部检查项");
                    }
                    JsonObject one = new JsonObject();
                    one.add("inspect", item);
                    one.addProperty("remark", a.has("remark") ? a.get("remark").getAsString() : "");
                    one.addProperty("result", a.has("result") && a.get("result").getAsInt() == 1 ? 1 : 0);
                    one.add("imageurl", a.has("image") ? a.get("image") : new JsonArray());
                    if (one.get("result").getAsInt() != 1) {
                        failed.add(item.get("title").getAsString());
                    }
                    content.add(one);
                }
                c.id = checks.size() + 1;
                c.user = r.user.id;
                c.order = w.id;
                c.type = type;
                c.passed = failed.isEmpty();
                c.failed = c.passed ? "" : String.join("、", failed) + "不合格";
                c.data = new JsonObject();
                c.data.add("content", content);
                c.data.addProperty("danger_info", info);
                c.data.addProperty("danger_type", kind);
                c.data.addProperty("check_time_text", format(time, "yyyy-MM-dd"));
                checks.add(c);
                w.f.addProperty(type == 1 ? "outbound_id" : "inbound_id", String.valueOf(c.id));
                w.f.addProperty(type == 1 ? "outboundtime" : "inboundtime", time);
                return StubServer.ok(c.passed ? "检查已提交，审核通过" : "检查已提交，" + c.failed, null);
            }
        });
        s.user("/api/order/checklog", r -> {
            List<JsonObject> mine = new ArrayList<>();
            synchronized (this) {
                for (int i = checks.size() - 1; i >= 0; i--) {
                    Check c = checks.get(i);
                    if (c.user == r.user.id && c.type == r.num("type", 0)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", c.id);
                        o.addProperty("vehicle_no", find(c.order).f.get("vehicle_no").getAsString());
                        o.addProperty("check_time_text", c.data.get("check_time_text").getAsString());
                        o.addProperty("status_text", c.passed ? "已通过" : "未通过");
                        o.addProperty("verify_remark", c.failed);
                        mine.add(o);
                    }
                }
            }
            return StubServer.ok(r.page(mine, 10));
        });
        s.user("/api/order/checkinfo", r -> {
            synchronized (this) {
                for (Check c : checks) {
                    if (c.id == r.num("id", 0) && c.user == r.user.id) {
                        return StubServer.ok(c.data.deepCopy());
                    }
                }
            }
            throw new StubServer.Fail("检查记录不存在");
        });
        s.user("/api/company/lst", r -> {
            List<JsonObject> mine = new ArrayList<>();
            synchronized (this) {
                for (int i = parties.size() - 1; i >= 0; i--) {
                    if (parties.get(i).get("user_id").getAsInt() == r.user.id) {
                        mine.add(parties.get(i));
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", StubServer.GSON.toJsonTree(r.page(mine, 10)));
            return StubServer.ok(o);
        });
        s.user("/api/company/get", r -> StubServer.ok(party(r.user.id, r.num("id", 0)).deepCopy()));
        s.user("/api/company/save", r -> {
            synchronized (this) {
                JsonObject p = new JsonObject();
                p.addProperty("id", parties.stream().mapToInt(x -> x.get("id").getAsInt()).max().orElse(0) + 1);
                p.addProperty("user_id", r.user.id);
                partyFields(p, r);
                parties.add(p);
                return StubServer.ok("添加成功", null);
            }
        });
        s.user("/api/company/update", r -> {
            synchronized (this) {
                partyFields(party(r.user.id, r.num("id", 0)), r);
                return StubServer.ok("修改成功", null);
            }
        });
        s.user("/api/company/del", r -> {
            synchronized (this) {
                parties.remove(party(r.user.id, r.num("id", 0)));
                return StubServer.ok("删除成功", null);
            }
        });
        s.open("/api/system/VehicleType", r -> {
            JsonObject types = st.seed.getAsJsonObject("vehicle_types");
            if (!types.has(r.get("type"))) {
                throw new StubServer.Fail("请先选择货车类型");
            }
            List<JsonElement> all = new ArrayList<>();
            types.getAsJsonArray(r.get("type")).forEach(all::add);
            return StubServer.ok(r.page(all, 10));
        });
        s.open("/api/system/carriermedium", r -> {
            String word = r.get("keyword").trim();
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("dangerous_goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("name").getAsString().contains(word) || g.get("uncode").getAsString().contains(word)) {
                    found.add(g);
                }
            }
            return StubServer.ok(r.page(found, 10));
        });
    }

    /** The driver and vehicle a waybill is filled with: the vehicle bound to the user (MeApi's, as 绑定车辆 shows it). */
    private JsonObject driver(Req r) throws StubServer.Fail {
        JsonObject d = s.me.vehicle(r.user);
        if (d == null) {
            throw new StubServer.Fail("请先完成司机认证并绑定车辆");
        }
        d.add("driver_realname", d.get("driver_name"));
        d.add("cargo_realname", d.get("cargo_name"));
        return d;
    }

    private synchronized int unfinished(int user) {
        return (int) waybills.stream().filter(w -> w.user == user && w.phase != 3).count();
    }

    private static boolean normal(Waybill w) {
        return "0".equals(w.f.get("driving_status").getAsString());
    }

    private Waybill find(int id) {
        for (Waybill w : waybills) {
            if (w.id == id) {
                return w;
            }
        }
        return null;
    }

    private synchronized Waybill waybill(Req r, String param) throws StubServer.Fail {
        Waybill w = find(r.num(param, 0));
        if (w == null || w.user != r.user.id) {
            throw new StubServer.Fail("运单不存在");
        }
        return w;
    }

    /** Refuses unless the waybill's latest inspection of this type passed. */
    private void passed(Waybill w, int type, String name) throws StubServer.Fail {
        Check last = last(w, type);
        if (last == null) {
            throw new StubServer.Fail("请先进行" + name + "检查");
        }
        if (!last.passed) {
            throw new StubServer.Fail(name + "检查未通过（" + last.failed + "），请重新检查");
        }
    }

    /** The waybill's latest inspection of this type, or null. */
    private Check last(Waybill w, int type) {
        Check last = null;
        for (Check c : checks) {
            if (c.order == w.id && c.type == type) {
                last = c;
            }
        }
        return last;
    }

    private JsonArray items(int type) throws StubServer.Fail {
        JsonObject all = s.store.seed.getAsJsonObject("inspect_items");
        if (!all.has(String.valueOf(type))) {
            throw new StubServer.Fail("检查类型不正确");
        }
        return all.getAsJsonArray(String.valueOf(type)).deepCopy();
    }

    private JsonObject party(int user, int id) throws StubServer.Fail {
        for (JsonObject p : parties) {
            if (p.get("id").getAsInt() == id && p.get("user_id").getAsInt() == user) {
                return p;
            }
        }
        throw new StubServer.Fail("信息不存在");
    }

    private static void partyFields(JsonObject p, Req r) throws StubServer.Fail {
        p.addProperty("name", r.need("name", "请输入公司名称"));
        p.addProperty("user_name", r.need("user_name", "请输入联系人"));
        p.addProperty("user_mobile", r.need("user_mobile", "请输入联系方式"));
        p.addProperty("address", r.need("address", "请输入地址"));
    }

    /** Checks a normal waybill's form and takes its fields, with the names of the chosen items. */
    private void fill(Waybill w, Req r) throws StubServer.Fail {
        String type = null;
        for (JsonElement e : s.store.seed.getAsJsonObject("system_type").getAsJsonArray("car_type")) {
            if (e.getAsJsonObject().get("id").getAsInt() == r.num("car_type", 0)) {
                type = e.getAsJsonObject().get("title").getAsString();
            }
        }
        String second = null;
        JsonObject types = s.store.seed.getAsJsonObject("vehicle_types");
        for (JsonElement e : types.has(r.get("car_type")) ? types.getAsJsonArray(r.get("car_type")) : new JsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == r.num("second_type", 0)) {
                second = e.getAsJsonObject().get("name").getAsString();
            }
        }
        if (type == null || second == null) {
            throw new StubServer.Fail("请选择货车类型");
        }
        for (String[] need : REQUIRED) {
            r.need(need[0], need[1]);
        }
        JsonObject f = new JsonObject();
        f.addProperty("car_type_name", type);
        f.addProperty("second_type_name", second);
        f.addProperty("shipper_company_name", party(r, "shipper_company", "请选择托运单位信息"));
        f.addProperty("loading_company_name", party(r, "loading_company", "请选择装货单位信息"));
        f.addProperty("unloading_company_name", r.num("unloading_company", 0) == 0 ? "" : party(r, "unloading_company", "请选择卸货单位信息"));
        JsonObject goods = null;
        for (JsonElement e : s.store.seed.getAsJsonArray("dangerous_goods")) {
            if (e.getAsJsonObject().get("id").getAsInt() == r.num("hazardous", 0)) {
                goods = e.getAsJsonObject();
            }
        }
        if (goods == null) {
            throw new StubServer.Fail("请选择危货编码");
        }
        f.addProperty("hazardous_code", goods.get("uncode").getAsString());
        f.addProperty("hazardous_name", goods.get("name").getAsString());
        f.addProperty("hazardous_info", goods.get("emergency_response").getAsString());
        for (String k : TEXTS) {
            f.addProperty(k, r.get(k));
        }
        for (String k : FLAGS) {
            f.addProperty(k, r.num(k, 0) == 1 ? "1" : "0");
        }
        for (String k : TIMES) {
            f.addProperty(k, r.num(k, 0));
            f.addProperty(k + "_name", r.num(k, 0) == 0 ? "" : format(r.num(k, 0), "yyyy-MM-dd"));
        }
        for (String k : new String[]{"car_type", "second_type", "hazardous"}) {
            f.addProperty(k, r.num(k, 0));
        }
        for (String k : new String[]{"shipper_company", "loading_company", "unloading_company"}) {
            f.addProperty(k, String.valueOf(r.num(k, 0)));
        }
        for (Map.Entry<String, JsonElement> e : f.entrySet()) {
            w.f.add(e.getKey(), e.getValue());
        }
    }

    private String party(Req r, String param, String msg) throws StubServer.Fail {
        try {
            return party(r.user.id, r.num(param, 0)).get("name").getAsString();
        } catch (StubServer.Fail e) {
            throw new StubServer.Fail(msg);
        }
    }

    /** The waybill as the list, details and edit screens read it. */
    private synchronized JsonObject view(Waybill w) {
        JsonObject o = new JsonObject();
        for (String k : TEXTS) {
            o.addProperty(k, "");
        }
        for (String k : FLAGS) {
            o.addProperty(k, "0");
        }
        for (String k : new String[]{"outbound_id", "inbound_id", "shipper_company", "loading_company", "unloading_company"}) {
            o.addProperty(k, "");
        }
        for (Map.Entry<String, JsonElement> e : w.f.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        int button;
        if (!normal(w)) {
            button = w.phase == 3 ? 2 : w.phase;
        } else if (w.phase == 0 || w.phase == 1) {
            // start or end, or redo the inspection that start or end needs when it failed
            Check last = last(w, w.phase + 1);
            button = w.phase * 2 + (last != null && !last.passed ? 1 : 0);
        } else {
            button = w.phase == 2 ? 4 : 5;
        }
        o.addProperty("id", w.id);
        o.addProperty("user_id", w.user);
        o.addProperty("real_status", String.valueOf(w.phase));
        o.addProperty("real_status_text", PHASES[w.phase]);
        o.addProperty("status", w.phase == 0 ? "20" : w.phase == 3 ? "40" : "30");
        o.addProperty("status_text", w.phase == 0 ? PHASES[0] : w.phase == 3 ? PHASES[3] : PHASES[1]);
        o.addProperty("button", String.valueOf(button));
        o.addProperty("ordersn", "data:text/html;charset=utf-8," + URLEncoder.encode("<h3>电子运单 "
                + o.get("order_no").getAsString() + "</h3><p>" + o.get("vehicle_no").getAsString() + " " + o.get("driver_name").getAsString()
                + "</p><p>" + o.get("start_fullname").getAsString() + " → " + o.get("destination_fullname").getAsString()
                + "</p><p>" + PHASES[w.phase] + "</p>", StandardCharsets.UTF_8).replace("+", "%20"));
        return o;
    }

    /** A PNG QR code of the text (zxing, drawn with ImageIO), kept with the uploads; answers the URL it is served at. */
    private String qrcode(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ImageIO.write(img, "png", s.store.uploadDir.resolve(text + ".png").toFile());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        return s.url() + "uploads/" + text + ".png";
    }

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }
}
