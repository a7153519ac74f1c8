/* Part of the backend stand-in (see StubServer): goods and car sources, collections, reports, publishing, search. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

class TradeApi {

    /** A place: province, city and area as the address picker names them; title, address and position for goods. */
    static class Place {
        String province = "";
        String city = "";
        String area = "";
        String title = "";
        String address = "";
        double lon;
        double lat;

        /** "province,city,area" as the app sends it; false when it names no place. */
        boolean set(String provinces) {
            String[] p = provinces.split(",", -1);
            if (p.length != 3 || p[0].trim().isEmpty() || "null".equals(p[0])) {
                return false;
            }
            province = p[0].trim();
            city = p[1].trim();
            area = p[2].trim();
            return true;
        }

        /** Matches a "province,city,area" filter; empty parts match anything. */
        boolean in(String filter) {
            String[] p = filter.split(",", -1);
            String[] mine = {province, city, area};
            for (int i = 0; i < p.length && i < 3; i++) {
                if (!p[i].trim().isEmpty() && !p[i].trim().equals(mine[i])) {
                    return false;
                }
            }
            return true;
        }

        String region() {
            return province + (city.equals(province) ? "" : city) + area;
        }
    }

    /** What goods and car sources share. */
    static class Source {
        int id;
        int user_id;
        String title = "";
        Place start = new Place();
        Place destination = new Place();
        int medium;
        int car_type;
        int unit_id;
        String contacts = "";
        String mobile = "";
        /** Seed only: how long ago it was published. */
        double hours_ago;
        long create_time;
    }

    static class Goods extends Source {
        /** Shown in the 精品货源 tab. */
        int fine;
        String weight = "";
        String unit_price = "";
        String total_price = "";
        int total_order_num = 1;
    }

    static class Car extends Source {
        String capacity = "";
        String car_number = "";
        String freight = "";
        String end_drive_time = "";
        String end_arrive_time = "";
        String intro = "";
        List<String> car_image = new ArrayList<>();
        /** Seed only: the departure and arrival days, counted from today. */
        int drive_in_days;
        int arrive_in_days;
    }

    /** A collection or a report of a source by a user; mode "goods_source" or "car_source". */
    static class Mark {
        int user_id;
        String mode;
        int id;
        String report_type;
        String content;
    }

    static final int PAGE = 10;

    private final StubServer s;
    private final List<Goods> goods = new ArrayList<>();
    private final List<Car> cars = new ArrayList<>();
    private final List<Mark> collections = new ArrayList<>();
    private final List<Mark> reports = new ArrayList<>();

    TradeApi(StubServer s) {
        this.s = s;
        long now = s.store.now() / 1000;
        for (JsonElement e : s.store.seedList("goods_sources")) {
            goods.add(seeded(StubServer.GSON.fromJson(e, Goods.class), now));
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonElement e : s.store.seedList("car_sources")) {
            Car c = seeded(StubServer.GSON.fromJson(e, Car.class), now);
            c.end_drive_time = day.format(new Date((now + c.drive_in_days * 86400L) * 1000));
            c.end_arrive_time = day.format(new Date((now + c.arrive_in_days * 86400L) * 1000));
            cars.add(c);
        }
    }

    private static <T extends Source> T seeded(T src, long now) {
        src.create_time = now - (long) (src.hours_ago * 3600);
        return src;
    }

    /** Every endpoint works on this module's lists under one lock. */
    private StubServer.Handler locked(StubServer.Handler h) {
        return r -> {
            synchronized (this) {
                return h.handle(r);
            }
        };
    }

    void register() {
        Store st = s.store;
        st.shareables.put("GoodsSource", id -> {
            synchronized (this) {
                Goods g = find(goods, id);
                return g == null ? null : new String[]{g.title + " " + g.start.title + "→" + g.destination.title, avatar(g)};
            }
        });
        st.shareables.put("CarSource", id -> {
            synchronized (this) {
                Car c = find(cars, id);
                return c == null ? null : new String[]{c.title, c.car_image.isEmpty() ? avatar(c) : c.car_image.get(0)};
            }
        });
        s.open("/api/system/getReportType", r -> StubServer.ok(st.seedList("report_types")));

        s.open("/api/goods_source/goodsSourceList", locked(r -> {
            Predicate<Source> where = filter(r);
            List<JsonObject> out = new ArrayList<>();
            for (Goods g : newestFirst(goods)) {
                if ((r.num("type", 0) != 0 || g.fine == 1) && where.test(g) && priced(r, g.total_price)) {
                    out.add(goodsRow(g, r.user));
                }
            }
            return StubServer.ok(r.page(out, PAGE));
        }));
        s.open("/api/car_source/carSourceList", locked(r -> {
            Predicate<Source> where = filter(r);
            List<JsonObject> out = new ArrayList<>();
            for (Car c : newestFirst(cars)) {
                if (where.test(c) && priced(r, c.freight)) {
                    out.add(carRow(c));
                }
            }
            return StubServer.ok(r.page(out, PAGE));
        }));
        s.open("/api/index/search", locked(r -> {
            String k = r.need("keywords", "请输入搜索内容").trim();
            List<JsonObject> out = new ArrayList<>();
            for (Goods g : newestFirst(goods)) {
                String text = g.title + g.start.region() + g.start.title + g.start.address
                        + g.destination.region() + g.destination.title + g.destination.address + g.contacts;
                if (text.contains(k)) {
                    out.add(goodsRow(g, r.user));
                }
            }
            return StubServer.ok(r.page(out, PAGE));
        }));

        s.open("/api/goods_source/goodsSourceDetail", locked(r -> StubServer.ok(goodsDetail(needGoods(r, "id"), r.user, r))));
        s.open("/api/car_source/carSourceDetail", locked(r -> StubServer.ok(carDetail(needCar(r, "id"), r.user))));

        s.user("/api/goods_source/collectionGoodsSource", locked(r -> collect(r, needGoods(r, "id"), "goods_source")));
        s.user("/api/goods_source/cancelCollectionGoodsSource", locked(r -> uncollect(r, "goods_source", "goods_source_id")));
        s.user("/api/car_source/collectionCarSource", locked(r -> collect(r, needCar(r, "id"), "car_source")));
        s.user("/api/car_source/cancelCollectionCarSource", locked(r -> uncollect(r, "car_source", "car_source_id")));
        s.user("/api/user/getMyCollection", locked(r -> {
            String mode = r.get("mode");
            if (!"goods_source".equals(mode) && !"car_source".equals(mode)) {
                throw new StubServer.Fail("收藏类型不正确");
            }
            List<JsonObject> out = new ArrayList<>();
            for (int i = collections.size() - 1; i >= 0; i--) {
                Mark m = collections.get(i);
                if (m.user_id == r.user.id && m.mode.equals(mode)) {
                    Goods g = "goods_source".equals(mode) ? find(goods, m.id) : null;
                    Car c = "car_source".equals(mode) ? find(cars, m.id) : null;
                    if (g != null || c != null) {
                        out.add(g != null ? goodsRow(g, r.user) : carRow(c));
                    }
                }
            }
            return StubServer.ok(r.page(out, PAGE));
        }));

        s.user("/api/goods_source/goodsSourceReport", locked(r -> report(r, needGoods(r, "id"), "goods_source")));
        s.user("/api/car_source/carSourceReport", locked(r -> report(r, needCar(r, "id"), "car_source")));

        s.user("/api/goods_source/publishGoodsSource", locked(r -> {
            Goods g = new Goods();
            fillGoods(g, r);
            g.id = goods.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            g.user_id = r.user.id;
            g.create_time = st.now() / 1000;
            goods.add(g);
            return StubServer.ok("发布成功", null);
        }));
        s.user("/api/goods_source/edit", locked(r -> {
            fillGoods(own(goods, r, "goods_source_id", "编辑"), r);
            return StubServer.ok("修改成功", null);
        }));
        s.user("/api/goods_source/editDetail", locked(r -> StubServer.ok(goodsEdit(own(goods, r, "goods_source_id", "编辑")))));
        s.user("/api/goods_source/delMySource", locked(r -> {
            goods.remove(own(goods, r, "goods_source_id", "删除"));
            return StubServer.ok("删除成功", null);
        }));
        s.user("/api/goods_source/my", locked(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Goods g : newestFirst(goods)) {
                if (g.user_id == r.user.id) {
                    out.add(goodsRow(g, r.user));
                }
            }
            return StubServer.ok(r.page(out, PAGE));
        }));

        s.user("/api/car_source/publishCarSource", locked(r -> {
            Car c = new Car();
            fillCar(c, r);
            c.id = cars.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            c.user_id = r.user.id;
            c.create_time = st.now() / 1000;
            cars.add(c);
            return StubServer.ok("发布成功", null);
        }));
        s.user("/api/car_source/edit", locked(r -> {
            fillCar(own(cars, r, "car_source_id", "编辑"), r);
            return StubServer.ok("修改成功", null);
        }));
        s.user("/api/car_source/editDetail", locked(r -> StubServer.ok(carEdit(own(cars, r, "car_source_id", "编辑")))));
        s.user("/api/car_source/delMySource", locked(r -> {
            cars.remove(own(cars, r, "car_source_id", "删除"));
            return StubServer.ok("删除成功", null);
        }));
        s.user("/api/car_source/my", locked(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Car c : newestFirst(cars)) {
                if (c.user_id == r.user.id) {
                    out.add(carRow(c));
                }
            }
            return StubServer.ok(r.page(out, PAGE));
        }));

        s.user("/api/goods_source/createGoodsSourceOrder", locked(r -> {
            Goods g = needGoods(r, "goods_source_id");
            if (g.user_id == r.user.id) {
                throw new StubServer.Fail("不能接自己发布的货源");
            }
            if (!"20".equals(r.user.realname_status)) {
                throw new StubServer.Fail(2001, "请先完成司机认证后再接单");
            }
            if (taken(g, r.user) != null) {
                throw new StubServer.Fail("您已接过该货源，请在我的订单中查看");
            }
            if (takenCount(g) >= g.total_order_num) {
                throw new StubServer.Fail("该货源已被抢完");
            }
            JsonObject snapshot = goodsDetail(g, r.user, null);
            snapshot.addProperty("goods_source_id", g.id);
            snapshot.addProperty("total_price", g.total_price);
            st.addOrder(snapshot, g.id, r.user.id, g.user_id);
            return StubServer.ok("接单成功，请等待货主确认", null);
        }));
    }

    // ---- lists and filters

    /** The home page's counters: the goods and car sources the order centre lists. */
    synchronized JsonObject counts() {
        JsonObject o = new JsonObject();
        o.addProperty("goods_source_num", goods.size());
        o.addProperty("car_source_num", cars.size());
        return o;
    }

    private static <T extends Source> List<T> newestFirst(List<T> all) {
        List<T> out = new ArrayList<>(all);
        out.sort((a, b) -> Long.compare(b.create_time, a.create_time));
        return out;
    }

    /** The order centre's filters: departure, destination, dates (1 today, 2 three days, 3 a week, 4 a month), car_type, medium. */
    private Predicate<Source> filter(Req r) {
        String from = r.get("departure");
        String to = r.get("destination");
        long since = since(r.num("dates", 0));
        Set<Integer> carTypes = ids(r.get("car_type"));
        Set<Integer> media = ids(r.get("medium"));
        return src -> src.start.in(from) && src.destination.in(to) && src.create_time >= since
                && (carTypes.isEmpty() || carTypes.contains(src.car_type))
                && (media.isEmpty() || media.contains(src.medium));
    }

    private long since(int dates) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(s.store.now());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int[] days = {0, 0, 3, 7, 30};
        if (dates < 1 || dates > 4) {
            return Long.MIN_VALUE;
        }
        return dates == 1 ? c.getTimeInMillis() / 1000 : s.store.now() / 1000 - days[dates] * 86400L;
    }

    private static Set<Integer> ids(String csv) {
        Set<Integer> out = new HashSet<>();
        for (String p : csv.split(",")) {
            if (p.trim().matches("\\d+")) {
                out.add(Integer.parseInt(p.trim()));
            }
        }
        return out;
    }

    /** isPrice: 0 any, 1 with a price, 2 price to be agreed (none given). */
    private static boolean priced(Req r, String price) {
        int isPrice = r.num("isPrice", 0);
        return isPrice == 0 || (isPrice == 1) == (amount(price) > 0);
    }

    static double amount(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    // ---- lookups and rules

    private static <T extends Source> T find(List<T> all, int id) {
        for (T t : all) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    private Goods needGoods(Req r, String param) throws StubServer.Fail {
        return need(goods, r, param, "货源不存在");
    }

    private Car needCar(Req r, String param) throws StubServer.Fail {
        return need(cars, r, param, "车源不存在");
    }

    private static <T extends Source> T need(List<T> all, Req r, String param, String missing) throws StubServer.Fail {
        T t = find(all, r.num(param, 0));
        if (t == null) {
            throw new StubServer.Fail(missing);
        }
        return t;
    }

    private static <T extends Source> T own(List<T> all, Req r, String param, String what) throws StubServer.Fail {
        T t = need(all, r, param, "信息不存在");
        if (t.user_id != r.user.id) {
            throw new StubServer.Fail("只能" + what + "自己发布的信息");
        }
        return t;
    }

    private Store.Order taken(Goods g, Store.User u) {
        synchronized (s.store) {
            for (Store.Order o : s.store.orders) {
                if (o.goods_source_id == g.id && u != null && o.driver_id == u.id && o.status != -1) {
                    return o;
                }
            }
        }
        return null;
    }

    private long takenCount(Goods g) {
        synchronized (s.store) {
            return s.store.orders.stream().filter(o -> o.goods_source_id == g.id && o.status != -1).count();
        }
    }

    private boolean collected(Store.User u, String mode, int id) {
        return u != null && collections.stream().anyMatch(m -> m.user_id == u.id && m.mode.equals(mode) && m.id == id);
    }

    private Object collect(Req r, Source src, String mode) throws StubServer.Fail {
        if (collected(r.user, mode, src.id)) {
            throw new StubServer.Fail("您已收藏过了");
        }
        Mark m = new Mark();
        m.user_id = r.user.id;
        m.mode = mode;
        m.id = src.id;
        collections.add(m);
        return StubServer.ok("收藏成功", null);
    }

    private Object uncollect(Req r, String mode, String param) throws StubServer.Fail {
        int id = r.num(param, 0);
        if (!collections.removeIf(m -> m.user_id == r.user.id && m.mode.equals(mode) && m.id == id)) {
            throw new StubServer.Fail("您还没有收藏");
        }
        return StubServer.ok("已取消收藏", null);
    }

    private Object report(Req r, Source src, String mode) throws StubServer.Fail {
        String content = r.need("content", "请填写举报内容");
        Set<Integer> known = new HashSet<>();
        for (JsonElement e : s.store.seedList("report_types")) {
            known.add(e.getAsJsonObject().get("id").getAsInt());
        }
        if (!known.containsAll(ids(r.get("report_type")))) {
            throw new StubServer.Fail("举报类型不正确");
        }
        Mark m = new Mark();
        m.user_id = r.user.id;
        m.mode = mode;
        m.id = src.id;
        m.report_type = r.get("report_type");
        m.content = content;
        reports.add(m);
        return StubServer.ok("举报成功，我们会尽快核实处理", null);
    }

    // ---- publishing

    private void fillGoods(Goods g, Req r) throws StubServer.Fail {
        if (!"10".equals(r.user.realname_status)) {
            throw new StubServer.Fail(2002, "您还未通过货主认证，请先认证");
        }
        Place start = new Place();
        Place end = new Place();
        if (!start.set(r.get("start_provinces"))) {
            throw new StubServer.Fail("请选择发货地");
        }
        if (!end.set(r.get("destination_provinces"))) {
            throw new StubServer.Fail("请选择到货地");
        }
        String title = r.need("title", "请输入货物名称");
        int[] types = choices(r);
        double weight = amount(r.get("weight"));
        if (weight <= 0) {
            throw new StubServer.Fail("请输入重量");
        }
        int cars = r.num("total_order_num", 0);
        if (cars < 1) {
            throw new StubServer.Fail("请输入所需车数");
        }
        String contacts = r.need("contacts", "请输入联系人");
        String mobile = mobile(r);
        position(start, r.get("start_lon_lat"), r.get("start_title"), r.get("start_address"));
        position(end, r.get("destination_lon_lat"), r.get("destination_title"), r.get("destination_address"));
        g.start = start;
        g.destination = end;
        g.title = title;
        g.car_type = types[0];
        g.medium = types[1];
        g.unit_id = types[2];
        g.weight = r.get("weight").trim();
        g.unit_price = r.get("unit_price").trim();
        g.total_price = r.get("total_price").trim();
        g.total_order_num = cars;
        g.contacts = contacts;
        g.mobile = mobile;
    }

    private void fillCar(Car c, Req r) throws StubServer.Fail {
        if (!"20".equals(r.user.realname_status)) {
            throw new StubServer.Fail(2001, "您还未通过司机认证，请先认证");
        }
        String title = r.need("title", "请输入车源标题");
        Place start = new Place();
        Place end = new Place();
        if (!start.set(r.get("start_provinces"))) {
            throw new StubServer.Fail("请选择出发地");
        }
        if (!end.set(r.get("destination_provinces"))) {
            throw new StubServer.Fail("请选择目的地");
        }
        int[] types = choices(r);
        if (amount(r.get("capacity")) <= 0) {
            throw new StubServer.Fail("请输入容量");
        }
        String number = r.need("car_number", "请输入车牌号");
        String contacts = r.need("contacts", "请输入联系人");
        String mobile = mobile(r);
        c.title = title;
        c.start = start;
        c.destination = end;
        c.car_type = types[0];
        c.medium = types[1];
        c.unit_id = types[2];
        c.capacity = r.get("capacity").trim();
        c.car_number = number;
        c.freight = r.get("freight").trim();
        c.contacts = contacts;
        c.mobile = mobile;
        c.end_drive_time = r.get("end_drive_time");
        c.end_arrive_time = r.get("end_arrive_time");
        c.intro = r.get("intro");
        c.car_image = new ArrayList<>();
        for (String url : r.get("car_image").split(",")) {
            if (!url.trim().isEmpty()) {
                c.car_image.add(url.trim());
            }
        }
    }

    /** car_type, medium, unit_id: ids of System/getSystemType's lists. */
    private int[] choices(Req r) throws StubServer.Fail {
        JsonObject sys = s.store.seed.getAsJsonObject("system_type");
        String[][] fields = {{"car_type", "car_type", "请选择车辆类型"}, {"medium", "medium", "请选择介质类型"}, {"unit_id", "unit", "请选择计量单位"}};
        int[] out = new int[3];
        for (int i = 0; i < 3; i++) {
            out[i] = r.num(fields[i][0], 0);
            if (title(sys.getAsJsonArray(fields[i][1]), out[i]).isEmpty()) {
                throw new StubServer.Fail(fields[i][2]);
            }
        }
        return out;
    }

    private static String mobile(Req r) throws StubServer.Fail {
        String m = r.need("mobile", "请输入联系电话").trim();
        if (!m.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
            throw new StubServer.Fail("联系电话格式不正确");
        }
        return m;
    }

    /** "lon,lat" from the map address screen, with the place's name and address. */
    private static void position(Place p, String lonLat, String title, String address) {
        String[] ll = lonLat.split(",");
        p.lon = ll.length == 2 ? amount(ll[0]) : 0;
        p.lat = ll.length == 2 ? amount(ll[1]) : 0;
        p.title = title;
        p.address = address;
    }

    // ---- answers

    private String title(String list, int id) {
        return title(s.store.seed.getAsJsonObject("system_type").getAsJsonArray(list), id);
    }

    private static String title(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("title").getAsString();
            }
        }
        return "";
    }

    private String avatar(Source src) {
        Store.User u = s.store.byId(src.user_id);
        return u == null ? "" : u.avatar;
    }

    private static String money(String price, String unit) {
        return amount(price) > 0 ? price + unit : "面议";
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    private String ago(long seconds) {
        long d = Math.max(0, s.store.now() / 1000 - seconds);
        return d < 60 ? "刚刚" : d < 3600 ? d / 60 + "分钟前" : d < 86400 ? d / 3600 + "小时前" : d / 86400 + "天前";
    }

    /** Straight-line distance in km, "--" when a position is unknown. */
    private static String km(double lon1, double lat1, double lon2, double lat2) {
        if (lon1 == 0 && lat1 == 0 || lon2 == 0 && lat2 == 0) {
            return "--";
        }
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return String.format("%.1fkm", 2 * 6371 * Math.asin(Math.sqrt(a)));
    }

    /** A row of the order centre, search, collections and my goods (OrderCenterGoods.DataBean). */
    private JsonObject goodsRow(Goods g, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("title", g.title);
        o.addProperty("contacts", g.contacts);
        o.addProperty("mobile", g.mobile);
        o.addProperty("departure_title", g.start.title);
        o.addProperty("departure_address", g.start.address);
        o.addProperty("destination_title", g.destination.title);
        o.addProperty("destination_address", g.destination.address);
        o.addProperty("create_time", date(g.create_time));
        o.addProperty("weight", g.weight + title("unit", g.unit_id));
        o.addProperty("total_price", money(g.total_price, "元"));
        boolean can = viewer == null || g.user_id != viewer.id && taken(g, viewer) == null && takenCount(g) < g.total_order_num;
        o.addProperty("is_operate", can ? 1 : 0);
        return o;
    }

    /** GoodSourceDetailsBean's data; r gives the viewer's position (null: none). */
    private JsonObject goodsDetail(Goods g, Store.User viewer, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("user_id", g.user_id);
        o.add("departureLngAndLat", lngLat(g.start));
        o.add("destinationLngAndLat", lngLat(g.destination));
        o.addProperty("mobile", g.mobile);
        o.addProperty("order_no", String.format("HY%08d", g.id));
        o.addProperty("long_ago", ago(g.create_time));
        o.addProperty("create_time", date(g.create_time));
        o.addProperty("departure_title", g.start.title);
        o.addProperty("departure_address", g.start.address);
        o.addProperty("destination_title", g.destination.title);
        o.addProperty("destination_address", g.destination.address);
        o.addProperty("goods_distance", r == null ? "--" : km(r.dbl("lng"), r.dbl("lat"), g.start.lon, g.start.lat));
        o.addProperty("transport_distance", km(g.start.lon, g.start.lat, g.destination.lon, g.destination.lat));
        o.addProperty("title", g.title);
        o.addProperty("medium", title("medium", g.medium));
        o.addProperty("car_type", title("car_type", g.car_type));
        o.addProperty("weight", g.weight + title("unit", g.unit_id));
        o.addProperty("total_order_num", g.total_order_num);
        o.addProperty("unit_price", money(g.unit_price, "元/" + title("unit", g.unit_id)));
        o.addProperty("total_price", money(g.total_price, "元"));
        o.addProperty("avatar", avatar(g));
        o.addProperty("contacts", g.contacts);
        o.addProperty("is_collection", collected(viewer, "goods_source", g.id) ? 1 : 0);
        return o;
    }

    private static JsonObject lngLat(Place p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", String.valueOf(p.lat));
        o.addProperty("lng", String.valueOf(p.lon));
        return o;
    }

    /** GoodSourceEditBean's data: the values as published. */
    private static JsonObject goodsEdit(Goods g) {
        JsonObject o = new JsonObject();
        o.addProperty("start_lon", String.valueOf(g.start.lon));
        o.addProperty("start_lat", String.valueOf(g.start.lat));
        o.addProperty("destination_lon", String.valueOf(g.destination.lon));
        o.addProperty("destination_lat", String.valueOf(g.destination.lat));
        o.addProperty("start_title", g.start.title);
        o.addProperty("start_address", g.start.address);
        o.addProperty("destination_title", g.destination.title);
        o.addProperty("destination_address", g.destination.address);
        o.addProperty("weight", g.weight);
        o.addProperty("unit_price", g.unit_price);
        o.addProperty("total_order_num", g.total_order_num);
        o.addProperty("total_price", g.total_price);
        return edit(g, o);
    }

    private static JsonObject edit(Source src, JsonObject o) {
        o.add("medium", StubServer.GSON.toJsonTree(Arrays.asList(String.valueOf(src.medium))));
        o.add("car_type", StubServer.GSON.toJsonTree(Arrays.asList(String.valueOf(src.car_type))));
        o.addProperty("unit_id", src.unit_id);
        o.addProperty("start_province", src.start.province);
        o.addProperty("start_city", src.start.city);
        o.addProperty("start_area", src.start.area);
        o.addProperty("destination_province", src.destination.province);
        o.addProperty("destination_city", src.destination.city);
        o.addProperty("destination_area", src.destination.area);
        o.addProperty("title", src.title);
        o.addProperty("contacts", src.contacts);
        o.addProperty("mobile", src.mobile);
        return o;
    }

    /** A row of the car list, collections and my cars (OrderCenterCar.DataBean). */
    private JsonObject carRow(Car c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("title", c.title);
        o.addProperty("contacts", c.contacts);
        o.addProperty("mobile", c.mobile);
        o.addProperty("departure_address", c.start.region());
        o.addProperty("destination_address", c.destination.region());
        o.addProperty("end_drive_time", c.end_drive_time);
        o.addProperty("capacity", c.capacity + title("unit", c.unit_id));
        o.addProperty("freight", money(c.freight, "元"));
        return o;
    }

    private JsonObject carDetail(Car c, Store.User viewer) {
        JsonObject o = carRow(c);
        o.addProperty("order_no", String.format("CY%08d", c.id));
        o.addProperty("long_ago", ago(c.create_time));
        o.addProperty("departure", c.start.region());
        o.addProperty("destination", c.destination.region());
        o.addProperty("medium", title("medium", c.medium));
        o.addProperty("car_type", title("car_type", c.car_type));
        o.addProperty("car_number", c.car_number);
        o.addProperty("end_arrive_time", c.end_arrive_time);
        o.addProperty("avatar", avatar(c));
        o.addProperty("intro", c.intro);
        o.addProperty("is_collection", collected(viewer, "car_source", c.id) ? 1 : 0);
        o.add("car_image", StubServer.GSON.toJsonTree(c.car_image));
        return o;
    }

    private static JsonObject carEdit(Car c) {
        JsonObject o = new JsonObject();
        o.addProperty("capacity", c.capacity);
        o.addProperty("car_number", c.car_number);
        o.addProperty("freight", c.freight);
        o.addProperty("end_drive_time", c.end_drive_time);
        o.addProperty("end_arrive_time", c.end_arrive_time);
        o.addProperty("intro", c.intro);
        o.add("car_image", StubServer.GSON.toJsonTree(c.car_image));
        return edit(c, o);
    }
}
