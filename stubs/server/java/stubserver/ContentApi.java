/* Part of the backend stand-in (see StubServer): home page, articles, notices, web pages, gas stations. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

class ContentApi {

    private final StubServer s;
    /** Per user id: the supervision messages read and the company notices studied (in memory). */
    private final Map<Integer, Set<Integer>> readMsgs = new HashMap<>();
    private final Map<Integer, Set<Integer>> studied = new HashMap<>();
    private static final String NOTICE_PAGE = "/page/companyNotice";
    private static final String MSG_PAGE = "/page/supervisionMsg";

    ContentApi(StubServer s) {
        this.s = s;
    }

    void register() {
        Store st = s.store;
        // company notices come in through CommonApi's shared path (a static call); their marks live here
        BY_STORE.put(st, this);
        for (JsonObject n : objects(st.seedList("company_notices"))) {
            for (JsonElement uid : n.getAsJsonArray("studied_by")) {
                mark(studied, uid.getAsInt(), n.get("id").getAsInt());
            }
        }
        st.shareables.put("Article", id -> {
            JsonObject a = byId(st.seedList("articles"), id);
            return a == null ? null : new String[]{a.get("title").getAsString(), a.get("image").getAsString()};
        });
        s.open("/api/index/index", r -> {
            JsonObject d = new JsonObject();
            JsonObject business = s.trade.counts();
            double fee = 0;
            synchronized (st) {
                for (Store.Order o : st.orders) {
                    if (o.status != -1 && o.goods != null && o.goods.has("total_price")) {
                        fee += TradeApi.amount(o.goods.get("total_price").getAsString());
                    }
                }
            }
            business.addProperty("fee", String.format("%.2f", fee));
            d.add("business", business);
            d.add("ads_banner", st.seedList("banners"));
            JsonArray notice = new JsonArray();
            for (JsonObject a : newest(st.seedList("announces"), "createtime")) {
                JsonObject o = new JsonObject();
                o.add("id", a.get("id"));
                o.add("title", a.get("title"));
                notice.add(o);
            }
            d.add("notice", notice);
            // weather by city ("北京市" and "北京" alike); none for a city the seed doesn't hold
            String city = r.get("city").replaceAll("市$", "");
            JsonObject weather = st.seed.getAsJsonObject("weather");
            d.add("weather", weather.has(city) ? weather.get(city).deepCopy() : null);
            JsonObject menu = st.seed.getAsJsonObject("home_menu").deepCopy();
            menu.addProperty("tianqiyubao", menu.get("tianqiyubao").getAsString()
                    + URLEncoder.encode(city, StandardCharsets.UTF_8));
            d.add("menu", menu);
            return StubServer.ok(d);
        });
        s.open("/api/system/androidVersion", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("is_hide", st.seedList("hidden_versions").contains(new JsonPrimitive(r.get("version"))) ? 1 : 0);
            // the latest version is named only to an app that is older
            JsonObject latest = st.seed.getAsJsonObject("latest_version");
            if (older(r.get("version"), latest.get("version").getAsString())) {
                for (String k : new String[]{"version", "content", "url"}) {
                    d.add(k, latest.get(k));
                }
            }
            return StubServer.ok(d);
        });
        s.open("/api/article/cate", r -> StubServer.ok(st.seedList("article_cates")));
        s.open("/api/article/lst", r -> {
            // cid 0: the hot picks; a category id: that category; -1 or none: all
            int cid = r.num("cid", -1);
            String keyword = r.get("keyword").trim().toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : newest(st.seedList("articles"), "createtime")) {
                boolean inCate = cid == 0 ? a.get("hot").getAsInt() == 1 : cid < 0 || a.get("cid").getAsInt() == cid;
                if (inCate && a.get("title").getAsString().toLowerCase().contains(keyword)) {
                    JsonObject o = new JsonObject();
                    o.add("id", a.get("id"));
                    o.add("title", a.get("title"));
                    o.addProperty("createtime_text", a.get("createtime").getAsString().substring(0, 10));
                    o.add("image", a.get("image"));
                    found.add(o);
                }
            }
            return StubServer.ok(r.page(found, 10));
        });
        s.open("/api/article/get", r -> {
            JsonObject a = byId(st.seedList("articles"), r.num("id", 0));
            if (a == null) {
                throw new StubServer.Fail("文章不存在");
            }
            return StubServer.ok(a);
        });
        s.open("/api/announce/get", r -> {
            JsonObject a = byId(st.seedList("announces"), r.num("id", 0));
            if (a == null) {
                throw new StubServer.Fail("公告不存在");
            }
            return StubServer.ok(a);
        });
        s.user("/api/user/getMySupervisionMsg", r -> {
            int type = r.num("type", 1);
            int uid = r.user.id;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : newest(visible(st.seedList("supervision_msgs"), uid), "create_time")) {
                if (m.get("type").getAsInt() == type) {
                    out.add(message(m, uid));
                }
            }
            return StubServer.ok(r.page(out, 10));
        });
        s.user("/api/user/getMySystemMsgDetail", r -> {
            JsonObject m = byId(visible(st.seedList("supervision_msgs"), r.user.id), r.num("id", 0));
            if (m == null) {
                throw new StubServer.Fail("消息不存在");
            }
            mark(readMsgs, r.user.id, m.get("id").getAsInt());
            JsonObject d = new JsonObject();
            d.add("id", m.get("id"));
            d.add("name", m.get("name"));
            d.add("describe", m.get("describe"));
            d.add("create_time_text", m.get("create_time"));
            return StubServer.ok(d);
        });
        // the web pages the lists link to: opening one marks it read (studied) for the user in the link
        s.open(MSG_PAGE, r -> {
            JsonObject m = byId(visible(st.seedList("supervision_msgs"), r.num("uid", 0)), r.num("id", 0));
            if (m == null) {
                throw new StubServer.Fail("消息不存在");
            }
            mark(readMsgs, r.num("uid", 0), m.get("id").getAsInt());
            return page(m.get("name").getAsString(), "<p>" + m.get("describe").getAsString() + "</p><p>" + m.get("create_time").getAsString() + "</p>");
        });
        s.open(NOTICE_PAGE, r -> {
            JsonObject n = byId(visible(st.seedList("company_notices"), r.num("uid", 0)), r.num("id", 0));
            if (n == null) {
                throw new StubServer.Fail("通知不存在");
            }
            mark(studied, r.num("uid", 0), n.get("id").getAsInt());
            return page(n.get("title").getAsString(), n.get("content").getAsString());
        });
        s.open("/api/common/gasStation", r -> {
            double lon = r.dbl("lon");
            double lat = r.dbl("lat");
            Map<JsonObject, Double> near = new HashMap<>();
            for (JsonObject g : objects(st.seedList("gas_stations"))) {
                double km = km(lat, lon, g.get("lat").getAsDouble(), g.get("lon").getAsDouble());
                if (km <= NEAR_KM) {
                    g.addProperty("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
                    near.put(g, km);
                }
            }
            List<JsonObject> out = new ArrayList<>(near.keySet());
            out.sort(Comparator.comparing(near::get));
            return StubServer.ok(out);
        });
    }

    static final double NEAR_KM = 50;
    private static final Map<Store, ContentApi> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    /** POST /api/user/getCompanyNotice with page: the company notices (see CommonApi). */
    static Object businessNotice(Store st, Req r) throws StubServer.Fail {
        ContentApi content = BY_STORE.get(st);
        int uid = r.user.id;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : newest(visible(st.seedList("company_notices"), uid), "createtime")) {
            JsonObject o = new JsonObject();
            o.add("id", n.get("id"));
            o.add("title", n.get("title"));
            o.add("createtime", n.get("createtime"));
            o.addProperty("is_study", content.has(content.studied, uid, n.get("id").getAsInt()) ? 1 : 0);
            o.addProperty("url", content.s.url() + NOTICE_PAGE.substring(1) + "?id=" + n.get("id") + "&uid=" + uid);
            out.add(o);
        }
        return StubServer.ok(r.page(out, 10));
    }

    /** The number of company notices the user has not studied yet (the Me page's dot). */
    static int unstudied(Store st, int uid) {
        ContentApi content = BY_STORE.get(st);
        return (int) visible(st.seedList("company_notices"), uid).stream()
                .filter(n -> !content.has(content.studied, uid, n.get("id").getAsInt())).count();
    }

    private JsonObject message(JsonObject m, int uid) {
        int id = m.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("status", has(readMsgs, uid, id) ? 1 : 0);
        o.addProperty("url", s.url() + MSG_PAGE.substring(1) + "?id=" + id + "&uid=" + uid);
        o.add("create_time_text", m.get("create_time"));
        JsonObject sup = new JsonObject();
        sup.add("name", m.get("name"));
        sup.add("describe", m.get("describe"));
        o.add("supervision", sup);
        return o;
    }

    private synchronized void mark(Map<Integer, Set<Integer>> marks, int uid, int id) {
        marks.computeIfAbsent(uid, k -> new HashSet<>()).add(id);
    }

    private synchronized boolean has(Map<Integer, Set<Integer>> marks, int uid, int id) {
        return marks.getOrDefault(uid, Set.of()).contains(id);
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    /** Items for everyone (user_id 0) and for this user. */
    private static List<JsonObject> visible(JsonArray items, int uid) {
        List<JsonObject> out = objects(items);
        out.removeIf(o -> o.get("user_id").getAsInt() != 0 && o.get("user_id").getAsInt() != uid);
        return out;
    }

    private static List<JsonObject> newest(JsonArray items, String timeKey) {
        return newest(objects(items), timeKey);
    }

    private static List<JsonObject> newest(List<JsonObject> items, String timeKey) {
        items.sort(Comparator.comparing((JsonObject o) -> o.get(timeKey).getAsString()).reversed());
        return items;
    }

    private static List<JsonObject> objects(JsonArray items) {
        List<JsonObject> out = new ArrayList<>();
        items.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject byId(JsonArray items, int id) {
        return byId(objects(items), id);
    }

    private static JsonObject byId(List<JsonObject> items, int id) {
        for (JsonObject o : items) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    /** Whether version a is older than b, number by number ("1.0.9" is older than "1.0.10"). */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && x[i].matches("\\d+") ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && y[i].matches("\\d+") ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    /** Great-circle distance in km (haversine). */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
