/*
 * Stand-in for WeChat's sign-in web service (OAuth2: the code of a granted SendAuth request is
 * exchanged for the user's openid and then for the user's profile), which can't be had here.
 * No WeChat account stands behind a code, so the profile is derived from the app id and the code:
 * the same code always gives the same openid, unionid and nickname. No network.
 */
package wxsignin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class WxSignIn {

    private WxSignIn() {
    }

    /**
     * The profile for an auth code, with the service's field names (openid, unionid, nickname,
     * sex 0 = unknown, headimgurl); null for an empty code, which the service refuses.
     */
    public static JsonObject userInfo(String appId, String code) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        String hash = sha256(appId + "|" + code);
        JsonObject o = new JsonObject();
        o.addProperty("openid", "o" + hash.substring(0, 27));
        o.addProperty("unionid", "u" + hash.substring(27, 54));
        o.addProperty("nickname", "微信用户" + hash.substring(54, 58).toUpperCase());
        o.addProperty("sex", 0);
        o.addProperty("headimgurl", "");
        return o;
    }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
