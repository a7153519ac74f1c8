package com.cybevo.youcar.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cybevo.youcar.model.WXLoginBean;
import com.cybevo.youcar.ui.login.BindPhoneActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import wxsignin.WxSignIn;

/**
 * WeChat's callback screen: the OpenSDK hands it the answer to the SendAuth request of the login
 * screens. A granted sign-in's code is turned into the WeChat profile through WeChat's sign-in
 * service, and BindPhoneActivity binds a phone to it ("bean").
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            JsonObject info = WxSignIn.userInfo(APP_ID, ((SendAuth.Resp) resp).code);
            if (info != null) {
                info.add("avatar", info.get("headimgurl"));
                WXLoginBean.DataBean bean = new Gson().fromJson(info, WXLoginBean.DataBean.class);
                startActivity(new Intent(this, BindPhoneActivity.class).putExtra("bean", bean));
            }
        }
        finish();
    }
}
