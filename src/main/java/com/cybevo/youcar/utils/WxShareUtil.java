/*
 * Builds a WeChat web-page message on the calling thread, then fetches a thumbnail and sends the
 * request on a new thread. A missing WeChat client stops the share with a toast. A failed
 * thumbnail download still sends the share, just without an image.
 */
package com.cybevo.youcar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to WeChat.
 */
public class WxShareUtil {

    private static final int THUMB_SIZE = 150;

    /**
     * @param scene 0 好友会话，1 朋友圈
     */
    public static void shareWebForUrl(Context context, String appId, int scene, String url, String title, String desc, String imageUrl) {
        // registerApp runs only after the install check, so nothing is registered when WeChat is
        // absent.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("您的设备未安装微信客户端");
            return;
        }
        api.registerApp(appId);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // The thread keeps the application context, so Glide does not tie the load to an activity
        // that might close in the meantime.
        final Context appContext = context.getApplicationContext();
        // The thumbnail is downloaded off the main thread; without it the page is shared bare.
        new Thread(new Runnable() {
            @Override
            public void run() {
                msg.thumbData = loadThumb(appContext, imageUrl);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp makes each share's transaction string different.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                // Any scene other than 1 goes to a chat session.
                req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        }).start();
    }

    private static byte[] loadThumb(Context context, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        try {
            // submit().get() blocks until the image is ready, which is why this runs on the worker
            // thread. The bitmap is requested at 150x150 and compressed to JPEG at quality 80.
            Bitmap bitmap = Glide.with(context).asBitmap().load(imageUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return out.toByteArray();
        } catch (Exception e) {
            TLog.error("share thumb: " + e.getMessage());
            return null;
        }
    }
}
