/* Part of the backend stand-in (see StubServer): accounts, SMS codes, profile and uploads. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class AccountApi {

    private final StubServer s;

    AccountApi(StubServer s) {
        this.s = s;
    }

    /** The user object the app keeps after login (password left out, token added). */
    static JsonObject userinfo(Store.User u) {
        JsonObject o = StubServer.GSON.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.addProperty("token", u.token);
        return o;
    }

    static Map<String, Object> withUser(String msg, Store.User u) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userinfo", userinfo(u));
        return StubServer.ok(msg, data);
    }

    private static String mobile(Req r, String name) throws StubServer.Fail {
        String m = r.need(name, "手机号不能为空");
        if (!m.matches("1\\d{10}")) {
            throw new StubServer.Fail("手机号格式不正确");
        }
        return m;
    }

    void register() {
        Store st = s.store;
        s.open("/api/sms/send", r -> {
            String mobile = mobile(r, "mobile");
            String event = r.need("event", "事件不能为空");
            boolean known = st.byMobile(mobile) != null;
            // a WeChat binding ("bind") registers a new account too
            if (("register".equals(event) || "changemobile".equals(event) || "bind".equals(event)) && known) {
                throw new StubServer.Fail("手机号已被注册");
            }
            if ("resetpwd".equals(event) && !known) {
                throw new StubServer.Fail("手机号未注册");
            }
            st.sendCode(mobile, event);
            return StubServer.ok("发送成功", null);
        });
        s.open("/api/sms/check", r -> {
            st.checkCode(mobile(r, "mobile"), r.get("event"), r.get("captcha"));
            return StubServer.ok("验证通过", null);
        });
        s.open("/api/user/login", r -> {
            Store.User u = st.byMobile(r.need("account", "账号不能为空"));
            // an account made by code login has no password until one is set (resetpwd)
            if (u == null || !u.password.equals(r.need("password", "密码不能为空"))) {
                throw new StubServer.Fail("账号或密码错误");
            }
            st.login(u);
            return withUser("登录成功", u);
        });
        s.open("/api/user/mobilelogin", r -> {
            String mobile = mobile(r, "mobile");
            st.checkCode(mobile, "mobilelogin", r.need("captcha", "验证码不能为空"));
            Store.User u = st.byMobile(mobile);
            if (u == null) {
                u = st.addUser(mobile, "");
            }
            st.login(u);
            return withUser("登录成功", u);
        });
        s.open("/api/user/register", r -> {
            String mobile = mobile(r, "mobile");
            String password = r.need("password", "密码不能为空");
            boolean bind = r.has("openid");
            if (st.byMobile(mobile) != null) {
                throw new StubServer.Fail("手机号已被注册");
            }
            st.checkCode(mobile, bind ? "bind" : "register", r.need("captcha", "验证码不能为空"));
            Store.User u = st.addUser(mobile, password);
            if (bind) {
                u.openid = r.get("openid");
                u.unionid = r.get("unionid");
                u.nickname = r.has("nickname") ? r.get("nickname") : u.nickname;
                u.avatar = r.get("avatar");
            }
            st.login(u);
            return withUser("注册成功", u);
        });
        s.open("/api/user/resetpwd", r -> {
            String mobile = mobile(r, "mobile");
            String password = r.need("newpassword", "密码不能为空");
            Store.User u = st.byMobile(mobile);
            if (u == null) {
                throw new StubServer.Fail("手机号未注册");
            }
            st.checkCode(mobile, "resetpwd", r.need("captcha", "验证码不能为空"));
            u.password = password;
            return StubServer.ok("重置密码成功", null);
        });
        s.user("/api/user/changemobile", r -> {
            String mobile = mobile(r, "mobile");
            if (st.byMobile(mobile) != null) {
                throw new StubServer.Fail("手机号已被注册");
            }
            st.checkCode(mobile, "changemobile", r.need("captcha", "验证码不能为空"));
            r.user.mobile = mobile;
            return StubServer.ok("修改成功", null);
        });
        s.user("/api/user/profile", r -> {
            for (String k : new String[]{"avatar", "nickname", "username", "bio"}) {
                if (r.has(k)) {
                    switch (k) {
                        case "avatar": r.user.avatar = r.get(k); break;
                        case "nickname": r.user.nickname = r.get(k); break;
                        case "username": r.user.username = r.get(k); break;
                        default: r.user.bio = r.get(k);
                    }
                }
            }
            return withUser("修改成功", r.user);
        });
        s.user("/api/Common/upload", r -> {
            if (r.files.isEmpty()) {
                throw new StubServer.Fail("请选择文件");
            }
            JsonArray urls = new JsonArray();
            for (Req.Upload f : r.files) {
                JsonObject o = new JsonObject();
                o.addProperty("url", st.saveUpload(f));
                urls.add(o);
            }
            return StubServer.ok("上传成功", urls);
        });
        s.user("/api/common/uploadBak", r -> {
            if (r.files.isEmpty()) {
                throw new StubServer.Fail("请选择文件");
            }
            String url = st.saveUpload(r.files.get(0));
            JsonObject o = new JsonObject();
            o.addProperty("url", url);
            o.addProperty("fullurl", url);
            return StubServer.ok("上传成功", o);
        });
    }
}
