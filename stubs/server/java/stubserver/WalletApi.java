/* Part of the backend stand-in (see StubServer): wallet, VIP, feedback. Billing is a service that
 * isn't rebuilt here: buyVip keeps an order and answers the pay parameters the app hands to WeChat
 * or Alipay, but nothing here ever marks an order paid, so the membership does not change. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WalletApi {

    /** A user's wallet: the bound Alipay account ("" = none), the holder's name, the balance in yuan. */
    public static class Wallet {
        String alipay = "";
        String name = "";
        public String money = "0.00";
    }

    /** A membership order; paid stays false (no payment service answers here). */
    static class VipOrder {
        String order_no;
        int user_id;
        String mode;
        String amount;
        boolean paid;
    }

    private final StubServer s;
    private final Map<Integer, Wallet> wallets = new HashMap<>();
    private final List<VipOrder> vipOrders = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    WalletApi(StubServer s) {
        this.s = s;
    }

    public synchronized Wallet wallet(Store.User u) {
        return wallets.computeIfAbsent(u.id, id -> {
            Wallet w = new Wallet();
            w.name = u.nickname;
            for (JsonElement e : s.store.seedList("wallets")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").getAsInt() == id) {
                    w.alipay = o.get("alipay").getAsString();
                    w.name = o.get("name").getAsString();
                    w.money = o.get("money").getAsString();
                }
            }
            return w;
        });
    }

    private String vip(String key) {
        return s.store.seed.getAsJsonObject("vip").get(key).getAsString();
    }

    void register() {
        Store st = s.store;
        s.user("/api/draw/ready", r -> {
            Wallet w = wallet(r.user);
            JsonObject o = new JsonObject();
            o.addProperty("alipay", w.alipay);
            o.addProperty("name", w.name);
            o.addProperty("money", w.money);
            o.addProperty("note", st.seed.get("draw_note").getAsString());
            return StubServer.ok(o);
        });
        s.user("/api/alipay/bind", r -> {
            String account = r.need("alipay", "支付宝账号不能为空");
            if (!account.matches("1\\d{10}") && !account.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                throw new StubServer.Fail("支付宝账号格式错误");
            }
            wallet(r.user).alipay = account;
            return AccountApi.withUser("绑定成功", r.user);
        });
        s.user("/api/user/index", r -> {
            JsonObject o = new JsonObject();
            o.add("userinfo", AccountApi.userinfo(r.user));
            o.addProperty("vip_price", vip("price"));
            return StubServer.ok(o);
        });
        s.open("/api/common/getVipMoney", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("vip_price", vip("price"));
            return StubServer.ok(o);
        });
        s.user("/api/user/buyVip", r -> {
            String mode = r.get("mode");
            if (!"weixin".equals(mode) && !"alipay".equals(mode)) {
                throw new StubServer.Fail("请选择支付方式");
            }
            VipOrder order = new VipOrder();
            order.user_id = r.user.id;
            order.mode = mode;
            order.amount = vip("price");
            synchronized (this) {
                order.order_no = String.format("VIP%08d", vipOrders.size() + 1);
                vipOrders.add(order);
            }
            JsonObject data = new JsonObject();
            data.addProperty("order_no", order.order_no);
            long now = st.now() / 1000;
            if ("weixin".equals(mode)) {
                Map<String, String> p = new TreeMap<>();
                p.put("appid", vip("wx_appid"));
                p.put("partnerid", vip("wx_partnerid"));
                // The prepayid is made up here from the time and order number, but WeChat Pay only
                // issues a prepayid from its own unified-order call, so the app's pay request
                // carries an id that WeChat never gave out.
                p.put("prepayid", "wx" + now + order.order_no);
                p.put("package", "Sign=WXPay");
                p.put("noncestr", Long.toHexString(random.nextLong()));
                p.put("timestamp", String.valueOf(now));
                JsonObject info = new JsonObject();
                p.forEach(info::addProperty);
                info.addProperty("sign", sign(p));
                data.add("pay_info", info);
            } else {
                Map<String, String> p = new TreeMap<>();
                p.put("app_id", vip("alipay_appid"));
                p.put("method", "alipay.trade.app.pay");
                p.put("charset", "utf-8");
                p.put("timestamp", String.valueOf(now));
                p.put("biz_content", "{\"out_trade_no\":\"" + order.order_no + "\",\"total_amount\":\""
                        + order.amount + "\",\"subject\":\"会员开通\"}");
                StringBuilder info = new StringBuilder();
                p.forEach((k, v) -> info.append(k).append('=').append(v).append('&'));
                // Alipay's alipay.trade.app.pay expects an RSA signature, named by a sign_type
                // parameter, and URL-encoded values; this string has unencoded values, no
                // sign_type, and the MD5 hex from sign() as its sign.
                data.addProperty("pay_info", info.append("sign=").append(sign(p)).toString());
            }
            return StubServer.ok("下单成功", data);
        });
        s.open("/api/system/getFeedbackType", r -> StubServer.ok(st.seedList("feedback_type")));
        s.user("/api/Feedback/feedback", r -> {
            boolean known = false;
            for (JsonElement e : st.seedList("feedback_type")) {
                known |= e.getAsJsonObject().get("id").getAsInt() == r.num("feedback_type", -1);
            }
            if (!known) {
                throw new StubServer.Fail("请选择反馈问题的类型");
            }
            Map<String, String> f = new HashMap<>(r.params);
            synchronized (this) {
                r.user.feedbacks.add(f);
            }
            return StubServer.ok("提交成功", null);
        });
    }

    /** MD5 over the sorted parameters and the merchant key, upper-case hex. */
    private String sign(Map<String, String> sorted) {
        StringBuilder b = new StringBuilder();
        sorted.forEach((k, v) -> b.append(k).append('=').append(v).append('&'));
        b.append("key=").append(vip("merchant_key"));
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(b.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
