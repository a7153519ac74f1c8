/* Part of the backend stand-in (see StubServer): the state it keeps in memory, seeded from seed.json. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** An account. realname_status: 0 none, 10/13/14 shipper checked/under review/refused, 20/23/24 driver. */
    public static class User {
        public int id;
        public String mobile = "";
        public String password = "";
        public String username = "";
        public String nickname = "";
        public String avatar = "";
        public String bio = "";
        public String score = "0";
        public String bean = "0";
        public String realname_status = "0";
        public int is_vip;
        public String vip_expired_time = "";
        public String openid = "";
        public String unionid = "";
        public transient String token;
        /** Feedback: what the user sent, one parameter map each. */
        public transient List<Map<String, String>> feedbacks = new ArrayList<>();
        /** training (TrainingApi): "1" once the induction exam is passed, else "0" */
        public String induction = "0";
    }

    /** A goods-source order: taken by a driver (TradeApi), worked through by both sides (OrderApi). */
    public static class Order {
        public int id;
        public String order_no;
        public int goods_source_id;
        public int driver_id;
        public int shipper_id;
        /** 0 to confirm, 3 delivering, 4 to pay, 5 done, -1 cancelled (the app's tabs). */
        public int status;
        public long create_time;
        /** The goods source as it was when taken (GoodSourceDetailsBean's fields; total_price the figure as published). */
        public JsonObject goods;
    }

    /** Finds the title and image of a shared item by id (null: none), for /api/share/getShare. */
    public interface Shareable {
        String[] titleAndImage(int id);
    }

    static final long CODE_TTL_MS = 5 * 60 * 1000;

    private final SecureRandom random = new SecureRandom();
    public final List<User> users = new ArrayList<>();
    private final Map<String, String[]> codes = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    /** By share type ("Article", "Learning", "CarSource", "GoodsSource"), registered by each area. */
    public final Map<String, Shareable> shareables = new HashMap<>();
    public final JsonObject seed;
    final Path uploadDir;
    private final StubServer server;
    /** Added to the clock, so a test can let a code expire. */
    public long clockOffsetMs;

    Store(StubServer server) {
        this.server = server;
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.add(StubServer.GSON.fromJson(e, User.class));
        }
        try {
            uploadDir = Files.createTempDirectory("stub-uploads");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            return new JsonParser().parse(Files.readString(Paths.get("stubs/server/data/seed.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    /** A section of the seed: a list the app only reads. */
    public JsonArray seedList(String name) {
        return seed.getAsJsonArray(name).deepCopy();
    }

    public synchronized Order addOrder(JsonObject goods, int goodsSourceId, int driverId, int shipperId) {
        Order o = new Order();
        o.id = orders.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        o.order_no = String.format("YC%08d", o.id);
        o.goods_source_id = goodsSourceId;
        o.driver_id = driverId;
        o.shipper_id = shipperId;
        o.create_time = now() / 1000;
        o.goods = goods;
        orders.add(o);
        return o;
    }

    public long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    public synchronized User byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User byMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User byId(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public synchronized User addUser(String mobile, String password) {
        User u = new User();
        u.id = users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.mobile = mobile;
        u.password = password;
        u.username = mobile;
        u.nickname = mobile.length() > 4 ? "用户" + mobile.substring(mobile.length() - 4) : mobile;
        users.add(u);
        return u;
    }

    /** Starts a new session for the user: a fresh token, the old one stops working. */
    public synchronized String login(User u) {
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        return u.token;
    }

    /** SMS can't be had here: the code is kept and printed on the server's output. */
    public synchronized String sendCode(String mobile, String event) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile + "|" + event, new String[]{code, String.valueOf(now() + CODE_TTL_MS)});
        System.out.println("[sms] " + mobile + " " + event + " code " + code);
        return code;
    }

    /** Checks and uses up the code sent to mobile for event. */
    public synchronized void checkCode(String mobile, String event, String code) throws StubServer.Fail {
        String[] sent = codes.get(mobile + "|" + event);
        if (sent == null || !sent[0].equals(code)) {
            throw new StubServer.Fail("验证码不正确");
        }
        if (now() > Long.parseLong(sent[1])) {
            throw new StubServer.Fail("验证码已过期");
        }
        codes.remove(mobile + "|" + event);
    }

    /** Stores an uploaded file and answers the URL it is served at. */
    public String saveUpload(Req.Upload f) {
        String ext = f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.')) : "";
        String name = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + ext;
        try {
            Files.write(uploadDir.resolve(name), f.bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return server.url() + "uploads/" + name;
    }
}
