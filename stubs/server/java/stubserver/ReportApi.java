/* Part of the backend stand-in (see StubServer): incident reports. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Each user's incident reports. A new report waits for review (0 审核中); the back office passes
 * (1 已通过) or rejects (-1 已驳回) it. The types come from the seed's "emergency_cate".
 */
class ReportApi {

    static final int PAGE = 10;

    /** One report; images are the URLs the app uploaded through Common/upload. */
    private static final class Report {
        int id, user_id, types, status;
        String name, area, address, fasheng_time, faxian_time, describe;
        List<String> images = new ArrayList<>();
        double lon, lat;
    }

    private final StubServer s;
    private final List<Report> reports = new ArrayList<>();

    ReportApi(StubServer s) {
        this.s = s;
    }

    static String statusText(int status) {
        return status == 0 ? "审核中" : status == 1 ? "已通过" : "已驳回";
    }

    /** The type's name, or null for an unknown type. */
    private String typeName(int id) {
        for (JsonElement e : s.store.seed.getAsJsonArray("emergency_cate")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    private synchronized Report add(Report r) {
        r.id = reports.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        reports.add(r);
        return r;
    }

    private Object addUpload(Req r) throws StubServer.Fail {
        Report p = new Report();
        p.name = r.need("name", "请输入事件名称");
        p.types = r.num("types", 0);
        if (typeName(p.types) == null) {
            throw new StubServer.Fail("请选择事件类型");
        }
        p.area = r.need("area", "请选择所在地区");
        p.address = r.need("address", "请输入详细地址");
        p.fasheng_time = r.need("fasheng_time", "请选择发生时间");
        p.faxian_time = r.need("faxian_time", "请选择发现时间");
        p.describe = r.need("describe", "请输入事件描述");
        for (String url : r.get("images").split(",")) {
            if (!url.trim().isEmpty()) {
                p.images.add(url.trim());
            }
        }
        p.lon = r.dbl("lon");
        p.lat = r.dbl("lat");
        p.user_id = r.user.id;
        JsonObject d = new JsonObject();
        d.addProperty("id", add(p).id);
        return StubServer.ok("上报成功，请等待审核", d);
    }

    private Object list(Req r) {
        List<Report> mine = new ArrayList<>();
        synchronized (this) {
            for (int i = reports.size() - 1; i >= 0; i--) {
                if (reports.get(i).user_id == r.user.id) {
                    mine.add(reports.get(i));
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (Report p : r.page(mine, PAGE)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", p.id);
            row.addProperty("name", p.name);
            row.addProperty("status", String.valueOf(p.status));
            row.addProperty("status_text", statusText(p.status));
            row.addProperty("address", p.address);
            rows.add(row);
        }
        return StubServer.ok(rows);
    }

    private synchronized Object detail(Req r) throws StubServer.Fail {
        int id = r.num("id", 0);
        for (Report p : reports) {
            if (p.id == id) {
                if (p.user_id != r.user.id) {
                    throw new StubServer.Fail("无权查看该上报信息");
                }
                JsonObject d = new JsonObject();
                d.addProperty("id", p.id);
                d.addProperty("status", String.valueOf(p.status));
                d.addProperty("status_text", statusText(p.status));
                d.addProperty("name", p.name);
                d.addProperty("system_emergency", typeName(p.types));
                d.addProperty("area", p.area);
                d.addProperty("address", p.address);
                d.addProperty("fasheng_time", p.fasheng_time);
                d.addProperty("faxian_time", p.faxian_time);
                d.addProperty("describe", p.describe);
                d.add("images_array", StubServer.GSON.toJsonTree(p.images));
                d.addProperty("lon", p.lon);
                d.addProperty("lat", p.lat);
                return StubServer.ok(d);
            }
        }
        throw new StubServer.Fail("上报信息不存在");
    }

    void register() {
        // the seeded reports, in the order they were made
        for (JsonElement e : s.store.seedList("emergency")) {
            add(StubServer.GSON.fromJson(e, Report.class));
        }
        s.open("/api/emergency/cate", r -> StubServer.ok(s.store.seedList("emergency_cate")));
        s.user("/api/emergency/add", this::addUpload);
        s.user("/api/emergency/lst", this::list);
        s.user("/api/emergency/get", this::detail);
    }
}
