package com.cybevo.youcar.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cybevo.youcar.R;
import com.cybevo.youcar.model.WXLoginBean;
import com.cybevo.youcar.ui.auth.SelectActivity;
import com.cybevo.youcar.ui.login.BindPhoneActivity;
import com.cybevo.youcar.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Shadows;

import host.Device;
import stubserver.Store;

/**
 * Covers WeChat sign-in by opening WXEntryActivity directly and handing it a SendAuth response as
 * the OpenSDK would. An accepted code leads to BindPhoneActivity, which carries the backend's
 * WeChat profile; binding a new mobile must create an account holding that profile and the chosen
 * password. A refused sign-in finishes the entry screen and opens nothing.
 */
public class WeChatTest extends AccountTest {

    /** WeChat's answer to the sign-in request, as the OpenSDK hands it to WXEntryActivity. */
    private static WXEntryActivity answer(int errCode, String code) {
        WXEntryActivity entry = open(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // onResp is the OpenSDK's callback, called here with the prepared response.
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void weChatSignInBindsAPhoneToANewAccount() {
        Activity login = codeLoginScreen();
        // The device has no WeChat client, so the button only toasts and the response is supplied
        // by answer below.
        assertEquals("您的设备未安装微信客户端", clickForToast(login, R.id.login_wechat));

        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "auth-code-1");
        assertTrue(entry.isFinishing());
        BindPhoneActivity bind = Device.next();
        // The profile the backend returned for the code; its openid, unionid and nickname are
        // checked on the new account.
        WXLoginBean.DataBean bean = (WXLoginBean.DataBean) bind.getIntent().getSerializableExtra("bean");
        type(bind, R.id.register_et_phone, "13800000003");
        // Binding refuses an already registered mobile, as registration does.
        assertEquals("手机号已被注册", clickForToast(bind, R.id.get_code));
        type(bind, R.id.register_et_phone, "13900000005");
        assertEquals("发送成功", clickForToast(bind, R.id.get_code));
        type(bind, R.id.edt_code, sms("13900000005", "bind"));
        type(bind, R.id.register_et_pwd, "wxpass");
        type(bind, R.id.register_et_repwd, "wxpass");
        // On this screen the agreement is tested last, after all fields are filled.
        assertEquals("请同意用户协议跟隐私政策", clickForToast(bind, R.id.bind_btn));
        check(bind, R.id.checkbox);
        click(bind, R.id.bind_btn);
        assertEquals(SelectActivity.class.getName(), nextIntent().getComponent().getClassName());

        Store.User u = server.store.byMobile("13900000005");
        assertEquals(bean.getOpenid(), u.openid);
        assertEquals(bean.getUnionid(), u.unionid);
        assertEquals(bean.getNickname(), u.nickname);
        assertEquals("wxpass", u.password);
    }

    @Test
    public void aRefusedSignInOpensNothing() {
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertTrue(entry.isFinishing());
        // Gives any work the refusal may have posted 100 ms to run before asserting no screen was
        // asked for.
        Device.run(java.time.Duration.ofMillis(100));
        assertNull(Shadows.shadowOf(Device.app()).getNextStartedActivity());
    }
}
