/*
 * Checks the membership screen: its price button, expiry text and benefits page, a WeChat payment
 * that succeeds, and Alipay or WeChat payments that fail without granting membership. openVip
 * waits for both the yearly price and the benefits HTML. wechatAnswers sends a PayResp through the
 * WeChat SDK's message channel to the app's WXPayEntryActivity and returns that screen. The
 * server's store decides what the screen shows afterwards, so the success test marks the user a
 * member there before WeChat answers.
 */
package com.cybevo.youcar.wallet;

import static com.cybevo.youcar.wallet.WalletTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;

import com.cybevo.youcar.AppTest;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.VipActivity;
import com.cybevo.youcar.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

import host.Device;
import stubserver.Store;

public class VipTest extends AppTest {

    /**
     * The price and the benefits HTML load separately, so the wait covers both the /年 text and
     * data loaded into the WebView.
     */
    private VipActivity openVip() {
        VipActivity vip = open(VipActivity.class);
        WebView page = vip.findViewById(R.id.vip_wv);
        Device.await(() -> text(vip, R.id.vip_submit).contains("/年") && shadowOf(page).getLastLoadDataWithBaseURL() != null);
        return vip;
    }

    /** What WeChat would send back to the app after a PayReq (only a test plays WeChat here). */
    private static WXPayEntryActivity wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = Device.app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = b;
        // Starts the named entry activity with the bundle; Device.next opens that started screen.
        MMessageActV2.send(Device.app(), args);
        return Device.next();
    }

    /**
     * With no method chosen, submit only toasts. With WeChat chosen, the store makes the user a
     * member before the OK answer, and the screen then reads back the renewal price and expiry.
     */
    @Test
    public void statusBenefitsAndWechatPaySuccess() {
        loginAs("13800000001");
        VipActivity vip = openVip();
        assertEquals("立即开通  198.00/年", text(vip, R.id.vip_submit));
        assertEquals("暂未开通会员", text(vip, R.id.vip_time));
        WebView page = vip.findViewById(R.id.vip_wv);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("会员权益"));
        assertEquals("请选择支付方式", tap(vip, R.id.vip_submit));

        click(vip, R.id.vip_rbtn_wx);
        tap(vip, R.id.vip_submit);
        // the billing service (played by the test) confirms the order, then WeChat calls back
        Store.User u = server.store.byMobile("13800000001");
        u.is_vip = 1;
        u.vip_expired_time = "2026-06-30";
        WXPayEntryActivity callback = wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(callback.isFinishing());
        assertEquals("支付成功", toast());
        Device.await(() -> text(vip, R.id.vip_submit).startsWith("续费"));
        assertEquals("续费  198.00/年", text(vip, R.id.vip_submit));
        assertEquals("2026-06-30到期", text(vip, R.id.vip_time));
    }

    /**
     * Alipay's failure toast carries 6001 and a WeChat cancel gives no success toast. A fresh
     * screen and the store both still show no membership.
     */
    @Test
    public void unpaidStaysUnpaid() {
        loginAs("13800000001");
        VipActivity vip = openVip();
        click(vip, R.id.vip_rbtn_ali);
        tap(vip, R.id.vip_submit);
        Device.await(() -> toast().startsWith("支付失败"));
        assertTrue(toast().contains("6001"));

        click(vip, R.id.vip_rbtn_wx);
        tap(vip, R.id.vip_submit);
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertNotEquals("支付成功", toast());

        VipActivity again = openVip();
        assertEquals("立即开通  198.00/年", text(again, R.id.vip_submit));
        assertEquals("暂未开通会员", text(again, R.id.vip_time));
        assertEquals(0, server.store.byMobile("13800000001").is_vip);
    }
}
