/* Part of the backend stand-in (see StubServer): the Me page, real-name checks, vehicle binding, face check.
 *
 * Store.User.realname_status: 0 none; shipper 13 under review, 10 passed, 14 refused; driver 22 draft saved,
 * 23 under review, 20 passed, 24 refused. A submitted check stays under review until it is reviewed:
 * POST /stub/realname/review with mobile, pass (1 passes, else refuses) and remarks (the reason a refusal
 * shows). The same call reviews the documents a passed driver renewed (updateDriver). A passed driver's
 * documents are valid for seed ucenter.validity_years from the day they pass; the Me page reminds of one
 * from 30 days before it expires (1), once expired (2) and after a refused renewal (4).
 * Vehicles: a company's vehicle is bound to its driver by the company (seed me_checks); a driver without a
 * company has the vehicle of the plate number of the passed check. The waybill form (WaybillApi) is filled from
 * the same vehicle. The face check (a face service can't be had here) accepts a photo this server stored.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MeApi {

    static final String[] DRIVER_FIELDS = {"realname", "idcard_no", "qualificationcertificate_no",
            "idcard_front_image", "idcard_back_image", "user_type", "company", "plate_no", "carrier_type",
            "driverslicense_image", "drivinglicense_image", "qualificationcertificate_image", "vehicle_image"};
    static final String[] SHIPPER_FIELDS = {"realname", "idcard_no", "idcard_front_image", "idcard_back_image"};
    /** The documents, the Me page's reminder keys and the photo fields of each. */
    static final String[][] DOCS = {
            {"driverslicense", "drivers_expire_remind", "driverslicense_image"},
            {"idcard", "idcard_expire_remind", "idcard_front_image", "idcard_back_image"},
            {"qualificationcertificate", "occupation_expire_remind", "qualificationcertificate_image"}};
    static final long DAY = 86_400_000L;

    /** What one user submitted and where it stands. */
    static class Checks {
        JsonObject driver;
        JsonObject shipper;
        String remarks = "";
        final Map<String, Long> expires = new HashMap<>();
        /** Renewed photos waiting for review, by document. */
        final Map<String, JsonObject> renewals = new HashMap<>();
        final Set<String> refusedDocs = new HashSet<>();
        /** The accepted face photo ("" while not done). */
        String face = "";
        JsonObject vehicle;
    }

    private final StubServer s;
    private final Map<Integer, Checks> checks = new HashMap<>();

    MeApi(StubServer s) {
        this.s = s;
    }

    void register() {
        Store st = s.store;
        for (JsonElement e : st.seedList("me_checks")) {
            JsonObject o = e.getAsJsonObject();
            Store.User u = st.byMobile(o.get("mobile").getAsString());
            Checks c = of(u);
            c.driver = o.has("driver") ? o.getAsJsonObject("driver") : null;
            c.shipper = o.has("shipper") ? o.getAsJsonObject("shipper") : null;
            c.vehicle = o.has("vehicle") ? o.getAsJsonObject("vehicle") : null;
            if (o.has("expire_days")) {
                for (Map.Entry<String, JsonElement> d : o.getAsJsonObject("expire_days").entrySet()) {
                    c.expires.put(d.getKey(), st.now() + d.getValue().getAsLong() * DAY);
                }
            }
        }
        s.user("/api/my/index", this::index);
        s.user("/api/realname/driver", r -> driver(r, false));
        s.user("/api/realname/driver_draft", r -> driver(r, true));
        s.user("/api/realname/driverinfo", this::driverInfo);
        s.user("/api/realname/updateDriver", this::renew);
        s.user("/api/realname/shipper", this::shipper);
        s.user("/api/realname/shipperinfo", r -> StubServer.ok(copy(of(r.user).shipper)));
        s.user("/api/realname/drivertype", r -> StubServer.ok(list(r, "drivertype")));
        s.user("/api/realname/companylist", r -> StubServer.ok(list(r, "companylist")));
        s.user("/api/user/getBindInfo", this::bindInfo);
        s.user("/api/user/checkFace", this::checkFace);
        s.open("/stub/realname/review", this::review);
    }

    private synchronized Checks of(Store.User u) {
        return checks.computeIfAbsent(u.id, k -> new Checks());
    }

    private static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** GET /api/my/index: read flat (UCenterModel), not in data. */
    private synchronized Object index(Req r) {
        Store.User u = r.user;
        Checks c = of(u);
        JsonObject uc = s.store.seed.getAsJsonObject("ucenter");
        JsonObject user = new JsonObject();
        user.addProperty("realname", u.realname_status);
        user.addProperty("mobile", u.mobile);
        user.addProperty("money", s.wallets.wallet(u).money);
        user.addProperty("avatar", u.avatar);
        user.addProperty("is_vip", u.is_vip);
        user.addProperty("induction", u.induction);
        user.addProperty("unread", String.valueOf(ContentApi.unstudied(s.store, u.id)));
        user.addProperty("bind_status", c.vehicle == null ? 0 : 1);
        user.addProperty("checkFace", c.face.isEmpty() ? 0 : 1);
        int shop = "20".equals(u.realname_status) && c.driver != null ? c.driver.get("company").getAsInt() : 0;
        user.addProperty("shop_id", shop);
        user.addProperty("shop_name", name("companylist", shop));
        user.addProperty("no_shop_id_text", uc.get("no_shop_id_text").getAsString());
        for (String[] doc : DOCS) {
            user.addProperty(doc[1], remind(u, c, doc[0]));
        }
        JsonArray my = uc.getAsJsonArray("my").deepCopy();
        for (JsonElement e : my) {
            String v = e.getAsJsonObject().get("value").getAsString();
            if (!v.isEmpty() && !v.startsWith("http")) {
                e.getAsJsonObject().addProperty("value", s.url() + v);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("msg", "成功");
        m.put("user", user);
        m.put("driver", grid(u, true));
        m.put("shipper", grid(u, false));
        m.put("my", my);
        m.put("service_phone", uc.get("service_phone").getAsString());
        return m;
    }

    /** The order grid with the user's count of orders in each status. */
    private JsonArray grid(Store.User u, boolean asDriver) {
        JsonArray out = s.store.seed.getAsJsonObject("ucenter").getAsJsonArray("orders").deepCopy();
        synchronized (s.store) {
            for (JsonElement e : out) {
                int status = e.getAsJsonObject().get("id").getAsInt();
                long n = s.store.orders.stream()
                        .filter(o -> (asDriver ? o.driver_id : o.shipper_id) == u.id && o.status == status).count();
                e.getAsJsonObject().addProperty("num", n);
            }
        }
        return out;
    }

    private String remind(Store.User u, Checks c, String doc) {
        Long until = c.expires.get(doc);
        if (!"20".equals(u.realname_status) || c.renewals.containsKey(doc) || until == null) {
            return "0";
        }
        if (c.refusedDocs.contains(doc)) {
            return "4";
        }
        long now = s.store.now();
        return now >= until ? "2" : until - now <= 30 * DAY ? "1" : "0";
    }

    /** A new check may be sent unless one is under review or passed. */
    private static void mayApply(Store.User u) throws StubServer.Fail {
        switch (u.realname_status) {
            case "13":
            case "23":
                throw new StubServer.Fail("认证审核中，请耐心等待");
            case "10":
            case "20":
                throw new StubServer.Fail("您已通过实名认证");
            default:
        }
    }

    /** A photo URL this server stored. */
    private boolean stored(String url) {
        String prefix = s.url() + "uploads/";
        return url.startsWith(prefix) && Files.isRegularFile(s.store.uploadDir.resolve(url.substring(prefix.length())));
    }

    private void need(JsonObject form, String field, String msg, boolean photo) throws StubServer.Fail {
        String v = form.get(field).getAsString();
        if (v.isEmpty() || photo && !stored(v)) {
            throw new StubServer.Fail(msg);
        }
    }

    private synchronized Object driver(Req r, boolean draft) throws StubServer.Fail {
        Store.User u = r.user;
        mayApply(u);
        JsonObject form = new JsonObject();
        for (String f : DRIVER_FIELDS) {
            if ("user_type".equals(f) || "company".equals(f)) {
                form.addProperty(f, r.num(f, 0));
            } else {
                form.addProperty(f, r.get(f));
            }
        }
        int company = form.get("company").getAsInt();
        if (!draft) {
            need(form, "realname", "请输入您的真实姓名", false);
            need(form, "idcard_no", "请输入您的身份证号", false);
            need(form, "qualificationcertificate_no", "请输入您的从业资格证编码", false);
            need(form, "idcard_front_image", "请上传身份证正面照", true);
            need(form, "idcard_back_image", "请上传身份证背面照", true);
            need(form, "driverslicense_image", "请上传驾驶证", true);
            need(form, "qualificationcertificate_image", "请上传从业资格证", true);
            if (company != 0 && name("companylist", company).isEmpty()) {
                throw new StubServer.Fail("所属公司不存在");
            }
            if (company == 0) {
                if (name("drivertype", form.get("user_type").getAsInt()).isEmpty()) {
                    throw new StubServer.Fail("请选择司机性质");
                }
                need(form, "plate_no", "请输入车牌号", false);
                need(form, "drivinglicense_image", "请上传行驶证", true);
                need(form, "vehicle_image", "请上传车辆照片", true);
            }
        }
        Checks c = of(u);
        c.driver = form;
        if (draft) {
            if (!"24".equals(u.realname_status)) {
                u.realname_status = "22";
            }
            return StubServer.ok("保存成功", null);
        }
        u.realname_status = "23";
        return StubServer.ok("提交成功，请等待审核", null);
    }

    private synchronized Object driverInfo(Req r) {
        Store.User u = r.user;
        Checks c = of(u);
        JsonObject d = copy(c.driver);
        if (d != null) {
            String st = u.realname_status;
            d.addProperty("realname_status", st.startsWith("2") ? st : "");
            d.addProperty("status_text", "22".equals(st) ? "待提交" : "23".equals(st) ? "审核中"
                    : "20".equals(st) ? "已认证" : "24".equals(st) ? "认证失败" : "");
            d.addProperty("status_remarks", c.remarks);
            d.addProperty("user_type_text", name("drivertype", d.get("user_type").getAsInt()));
            d.addProperty("company_text", name("companylist", d.get("company").getAsInt()));
        }
        return StubServer.ok(d);
    }

    private synchronized Object shipper(Req r) throws StubServer.Fail {
        Store.User u = r.user;
        mayApply(u);
        JsonObject form = new JsonObject();
        for (String f : SHIPPER_FIELDS) {
            form.addProperty(f, r.get(f));
        }
        need(form, "realname", "请输入您的姓名", false);
        need(form, "idcard_no", "请输入您的身份证号", false);
        need(form, "idcard_front_image", "请上传身份证正面照片", true);
        need(form, "idcard_back_image", "请上传身份证背面照片", true);
        of(u).shipper = form;
        u.realname_status = "13";
        return StubServer.ok("提交成功，请等待审核", null);
    }

    /** POST /api/realname/updateDriver: a passed driver's new photos of expiring documents. */
    private synchronized Object renew(Req r) throws StubServer.Fail {
        if (!"20".equals(r.user.realname_status)) {
            throw new StubServer.Fail("请先通过司机认证");
        }
        Map<String, JsonObject> docs = new LinkedHashMap<>();
        for (String[] doc : DOCS) {
            JsonObject photos = new JsonObject();
            for (int i = 2; i < doc.length; i++) {
                if (r.has(doc[i])) {
                    if (!stored(r.get(doc[i]))) {
                        throw new StubServer.Fail("证件照片无效，请重新上传");
                    }
                    photos.addProperty(doc[i], r.get(doc[i]));
                }
            }
            if (photos.size() == doc.length - 2) {
                docs.put(doc[0], photos);
            } else if (photos.size() > 0) {
                throw new StubServer.Fail("请上传身份证正反面照片");
            }
        }
        if (docs.isEmpty()) {
            throw new StubServer.Fail("请上传证件照片");
        }
        Checks c = of(r.user);
        c.renewals.putAll(docs);
        c.refusedDocs.removeAll(docs.keySet());
        return StubServer.ok("提交成功，请等待审核", null);
    }

    /** POST /stub/realname/review (mobile, pass, remarks): passes or refuses what the user has under review. */
    private synchronized Object review(Req r) throws StubServer.Fail {
        Store.User u = s.store.byMobile(r.get("mobile"));
        if (u == null) {
            throw new StubServer.Fail("用户不存在");
        }
        boolean pass = r.num("pass", 0) == 1;
        Checks c = of(u);
        long now = s.store.now();
        JsonObject years = s.store.seed.getAsJsonObject("ucenter").getAsJsonObject("validity_years");
        boolean any = !c.renewals.isEmpty();
        if ("13".equals(u.realname_status)) {
            u.realname_status = pass ? "10" : "14";
            any = true;
        } else if ("23".equals(u.realname_status)) {
            u.realname_status = pass ? "20" : "24";
            any = true;
            if (pass) {
                for (String[] doc : DOCS) {
                    c.expires.put(doc[0], now + years.get(doc[0]).getAsLong() * 365 * DAY);
                }
                c.refusedDocs.clear();
                if (c.driver.get("company").getAsInt() == 0) {
                    c.vehicle = new JsonObject();
                    c.vehicle.addProperty("head_plate_no", c.driver.get("plate_no").getAsString());
                    c.vehicle.addProperty("ascription_type_text", "个人车辆");
                    c.vehicle.addProperty("hang_plate_no", "");
                    boolean danger = "1".equals(c.driver.get("carrier_type").getAsString());
                    c.vehicle.addProperty("type_name", danger ? "危险货物运输车辆" : "普通货物运输车辆");
                    c.vehicle.addProperty("is_danger", danger ? 1 : 0);
                    c.vehicle.addProperty("cargo_name", "");
                    c.vehicle.addProperty("cargo_mobile", "");
                    c.vehicle.addProperty("cargo_no", "");
                }
            }
        }
        if (!any) {
            throw new StubServer.Fail("没有待审核的认证");
        }
        for (Map.Entry<String, JsonObject> e : c.renewals.entrySet()) {
            if (pass) {
                for (Map.Entry<String, JsonElement> photo : e.getValue().entrySet()) {
                    c.driver.add(photo.getKey(), photo.getValue());
                }
                c.expires.put(e.getKey(), now + years.get(e.getKey()).getAsLong() * 365 * DAY);
            } else {
                c.refusedDocs.add(e.getKey());
            }
        }
        c.renewals.clear();
        c.remarks = pass ? "" : r.has("remarks") ? r.get("remarks") : "资料审核未通过";
        JsonObject o = new JsonObject();
        o.addProperty("realname_status", u.realname_status);
        return StubServer.ok("审核完成", o);
    }

    /** The user's bound vehicle with its driver, as 绑定车辆 shows it and the waybill form takes it (null: none). */
    synchronized JsonObject vehicle(Store.User u) {
        Checks c = of(u);
        if (c.vehicle == null) {
            return null;
        }
        JsonObject o = c.vehicle.deepCopy();
        o.addProperty("driver_name", c.driver != null ? c.driver.get("realname").getAsString() : u.nickname);
        o.addProperty("driver_mobile", u.mobile);
        o.addProperty("driver_no", c.driver != null ? c.driver.get("qualificationcertificate_no").getAsString() : "");
        return o;
    }

    private Object bindInfo(Req r) throws StubServer.Fail {
        JsonObject o = vehicle(r.user);
        if (o == null) {
            throw new StubServer.Fail("暂无绑定车辆");
        }
        return StubServer.ok(o);
    }

    private synchronized Object checkFace(Req r) throws StubServer.Fail {
        String image = r.need("image", "请上传人脸照片");
        if (!stored(image)) {
            throw new StubServer.Fail("人脸识别失败，请重新拍摄");
        }
        of(r.user).face = image;
        return StubServer.ok("人脸识别成功", null);
    }

    /** Driver types or companies whose name holds the keyword, a page of them. */
    private List<JsonElement> list(Req r, String key) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : s.store.seedList(key)) {
            if (e.getAsJsonObject().get("name").getAsString().contains(r.get("keyword"))) {
                all.add(e);
            }
        }
        return r.page(all, 10);
    }

    /** The name of a driver type or company by id ("" when there is none). */
    private String name(String key, int id) {
        for (JsonElement e : s.store.seed.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }
}
