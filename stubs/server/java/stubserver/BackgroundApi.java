/* Part of the backend stand-in (see StubServer): location upload. */
package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class BackgroundApi {

    /** The last position each user sent, {lon, lat} by user id, per backend (a fresh one knows none). */
    private static final Map<Store, Map<Integer, double[]>> positions = new WeakHashMap<>();

    private final StubServer s;

    BackgroundApi(StubServer s) {
        this.s = s;
    }

    void register() {
    }

    /** POST /api/user/getCompanyNotice with lon and lat: the user's position (see CommonApi). */
    static Object upMessage(Store st, Req r) throws StubServer.Fail {
        double lon = coordinate(r, "lon", 180);
        double lat = coordinate(r, "lat", 90);
        synchronized (positions) {
            positions.computeIfAbsent(st, k -> new HashMap<>()).put(r.user.id, new double[]{lon, lat});
        }
        return StubServer.ok("上传成功", null);
    }

    /** The last position the user sent, {lon, lat}, or null. */
    public static double[] lastPosition(Store st, int userId) {
        synchronized (positions) {
            Map<Integer, double[]> byUser = positions.get(st);
            return byUser == null ? null : byUser.get(userId);
        }
    }

    /** A required coordinate within ±limit degrees. */
    private static double coordinate(Req r, String name, double limit) throws StubServer.Fail {
        double v;
        try {
            v = Double.parseDouble(r.need(name, "缺少" + name));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(name + "格式错误");
        }
        if (!(Math.abs(v) <= limit)) {
            throw new StubServer.Fail(name + "超出范围");
        }
        return v;
    }
}
