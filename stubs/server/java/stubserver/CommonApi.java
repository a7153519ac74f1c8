/* Part of the backend stand-in (see StubServer): what several areas share (share links, agreement
 * pages, the publishing choices, the company-notice path that two calls post to). */
package stubserver;

import com.google.gson.JsonObject;

class CommonApi {

    private final StubServer s;

    CommonApi(StubServer s) {
        this.s = s;
    }

    void register() {
        Store st = s.store;
        s.open("/api/share/getShare", r -> {
            Store.Shareable find = st.shareables.get(r.get("type"));
            String[] item = find == null ? null : find.titleAndImage(r.num("id", 0));
            if (item == null) {
                throw new StubServer.Fail("分享内容不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("url", s.url() + "share/" + r.get("type") + "/" + r.num("id", 0));
            o.addProperty("title", item[0]);
            o.addProperty("image", item[1]);
            return StubServer.ok(o);
        });
        s.open("/api/contracts/get", r -> {
            JsonObject contracts = st.seed.getAsJsonObject("contracts");
            if (!contracts.has(r.get("id"))) {
                throw new StubServer.Fail("内容不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("content", contracts.get(r.get("id")).getAsString());
            return StubServer.ok(o);
        });
        s.open("/api/System/getSystemType", r -> StubServer.ok(st.seed.getAsJsonObject("system_type").deepCopy()));
        // upMessage and businessNotice both post to this path: the position comes with lon and lat
        s.user("/api/user/getCompanyNotice",
                r -> r.has("lon") || r.has("lat") ? BackgroundApi.upMessage(st, r) : ContentApi.businessNotice(st, r));
    }
}
