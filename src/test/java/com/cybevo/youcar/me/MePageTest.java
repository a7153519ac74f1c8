/*
 * Exercises the Me tab of the main screen. The first test seeds three orders, checks the driver
 * and shipper count rows, and taps every entry in a table of view ids to see which screen each
 * asks for. It also checks the supporting-services page its web view loads. Other tests cover the
 * company notice dot clearing once the notice page is fetched, and the service-call dialog with
 * its empty-number case. They also cover an ended session sending the user to login, and the
 * company and training gates on company services.
 */
package com.cybevo.youcar.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.CusWebViewActivity;
import com.cybevo.youcar.ui.FeedBackActivity;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.SupportingServicesWebView;
import com.cybevo.youcar.ui.TrainActivity;
import com.cybevo.youcar.ui.VipActivity;
import com.cybevo.youcar.ui.article.BusinessNoticeActivity;
import com.cybevo.youcar.ui.article.NoticeActivity;
import com.cybevo.youcar.ui.auth.DriverActivity;
import com.cybevo.youcar.ui.carinfo.BindCarInfoActivity;
import com.cybevo.youcar.ui.deliveryinspection.OutAndInInsoectionActivity;
import com.cybevo.youcar.ui.face.FaceRecognitionActivity;
import com.cybevo.youcar.ui.login.LoginActivity;
import com.cybevo.youcar.ui.mycollection.MyCollectionActivity;
import com.cybevo.youcar.ui.ordercenter.OrderCarsActivity;
import com.cybevo.youcar.ui.ordercenter.OrderGoodsActivity;
import com.cybevo.youcar.ui.personaltransport.PersonalTransport;
import com.cybevo.youcar.ui.processsupervision.ProcessSupervisionActivity;
import com.cybevo.youcar.ui.publish.MyCarSourceActivity;
import com.cybevo.youcar.ui.publish.MyGoodSourceActivity;
import com.cybevo.youcar.ui.setting.SettingActivity;
import com.cybevo.youcar.ui.upload.UploadListActivity;
import com.cybevo.youcar.ui.wallet.WalletActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;

import host.Device;

public class MePageTest extends MeTest {

    @Test
    public void driverSeesOrderCountsAndEveryEntryOpensItsScreen() {
        loginAs("13800000001");
        // Orders are cleared so the counts come only from the three added here.
        server.store.orders.clear();
        server.store.addOrder(null, 1, 1, 2).status = 3;
        server.store.addOrder(null, 2, 1, 2).status = 3;
        server.store.addOrder(null, 3, 2, 1).status = 5;
        MainActivity main = mePage("13800000001");
        String texts = Device.texts(main);
        assertTrue(texts, texts.contains("(鲁运物流有限公司) | 余额(元)："));
        // Each count follows the label it belongs to. The three seeded orders produce a 2 in the
        // driver row and a 1 in the shipper row, and every other label shows no number.
        assertTrue(texts, texts.contains("全部订单 | 2 | 发货中 | 待确认"));
        assertTrue(texts, texts.contains("货主订单 | 全部订单 | 发货中 | 待确认 | 待支付 | 1 | 已完成 | 已取消"));
        ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.fg_center_rv_driver))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        // The driver row's first cell asks for OrderCarsActivity with tag 3.
        Intent grid = asked();
        assertEquals(OrderCarsActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals(3, grid.getIntExtra("tag", 0));

        // Camera permission is granted before the loop because the face entry is among those
        // tapped.
        Shadows.shadowOf(Device.app()).grantPermissions(Manifest.permission.CAMERA);
        // Pairs each view id with the screen its tap must ask for. asked() takes the last intent
        // without starting it, so the main screen stays in front for every tap.
        Object[][] entries = {
                {R.id.fg_center_photo, SettingActivity.class}, {R.id.fg_center_setting, SettingActivity.class},
                {R.id.fg_center_wallet, WalletActivity.class}, {R.id.fg_center_message, NoticeActivity.class},
                {R.id.fg_center_vip, VipActivity.class}, {R.id.fg_center_order_driver, OrderCarsActivity.class},
                {R.id.fg_center_order_shipper, OrderGoodsActivity.class},
                {R.id.fg_ucenter_company1, BusinessNoticeActivity.class}, {R.id.fg_ucenter_company2, TrainActivity.class},
                {R.id.fg_ucenter_company3, ProcessSupervisionActivity.class},
                {R.id.fg_ucenter_company4, OutAndInInsoectionActivity.class},
                {R.id.fg_ucenter_company5, PersonalTransport.class}, {R.id.fg_ucenter_company6, BindCarInfoActivity.class},
                {R.id.fg_ucenter_company7, FaceRecognitionActivity.class}, {R.id.fg_ucenter_company8, UploadListActivity.class},
                {R.id.fg_ucenter_company9, FeedBackActivity.class}, {R.id.fg_ucenter_mine1, DriverActivity.class},
                {R.id.fg_ucenter_mine2, MyCollectionActivity.class}, {R.id.fg_ucenter_mine6, SupportingServicesWebView.class},
                {R.id.fg_ucenter_mine7, MyCarSourceActivity.class}, {R.id.fg_ucenter_mine8, MyGoodSourceActivity.class}};
        for (Object[] e : entries) {
            tap(main, (Integer) e[0]);
            Intent i = asked();
            assertEquals(((Class<?>) e[1]).getName(), i.getComponent().getClassName());
            // Only the web entry is opened, to check that its web view loads the page under the
            // server's base URL.
            if (e[1] == SupportingServicesWebView.class) {
                SupportingServicesWebView web = open(i);
                assertEquals(server.url() + "pages/supporting_services",
                        Shadows.shadowOf((WebView) web.findViewById(R.id.cus_webview_wv)).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void theCompanyNoticeDotShowsWhileANoticeIsNotStudied() throws Exception {
        JsonArray notices = server.store.seed.getAsJsonArray("company_notices");
        // Trims the seed to the first notice so the list shows exactly one row, which the wait
        // below counts on.
        while (notices.size() > 1) {
            notices.remove(1); // 本周安全例会纪要 stays, not studied yet
        }
        loginAs("13800000001");
        MainActivity main = mePage("13800000001");
        assertEquals(View.VISIBLE, main.findViewById(R.id.fg_ucenter_company1_status).getVisibility());
        tap(main, R.id.fg_ucenter_company1);
        BusinessNoticeActivity list = open(asked());
        RecyclerView rv = list.findViewById(R.id.business_noticerv);
        Device.await(() -> rv.getChildCount() == 1);
        // The row is clicked with performClick rather than tap, so the double-click guards are
        // cleared by hand first.
        unguard();
        rv.getChildAt(0).findViewById(R.id.item_business_notice_details).performClick();
        WebView page = Device.<CusWebViewActivity>next().findViewById(R.id.cus_webview_wv);
        new URL(Shadows.shadowOf(page).getLastLoadedUrl()).openStream().readAllBytes(); // the web view opens the page
        MainActivity again = mePage("13800000001");
        assertEquals(View.INVISIBLE, again.findViewById(R.id.fg_ucenter_company1_status).getVisibility());
    }

    @Test
    public void servicePhoneIsCalledAfterThePermissionAndMissingOneIsBusy() {
        loginAs("13800000002");
        MainActivity main = mePage("13800000002");
        // The permission is granted before the tap, so confirming the dialog asks straight for
        // ACTION_CALL.
        Shadows.shadowOf(Device.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(main, R.id.fg_ucenter_mine4);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.custom_dialog_submit).performClick();
        Intent call = asked();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-600-8866", call.getDataString());

        // Blanking service_phone in the seed gives the next Me page load an empty number. The tap
        // then shows the busy toast instead of the dialog.
        server.store.seed.getAsJsonObject("ucenter").addProperty("service_phone", "");
        MainActivity again = mePage("13800000002");
        tap(again, R.id.fg_ucenter_mine4);
        assertEquals("客服正忙，请稍后重试！", toast());
    }

    @Test
    public void anEndedSessionLeadsToLogin() {
        loginAs("13800000003");
        // A new server-side login for the same account stands in for the session ending. The Me
        // tab tap then asks for LoginActivity and leaves the app logged out.
        server.store.login(server.store.byMobile("13800000003"));
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.main_tv5);
        assertEquals(LoginActivity.class.getName(), asked().getComponent().getClassName());
        assertEquals("请登录后操作", toast());
        assertTrue(!MyApplication.getInstance().isLogin());
    }

    @Test
    public void companyServicesNeedACompanyAndItsTraining() {
        loginAs("13800000003");
        tap(mePage("13800000003"), R.id.fg_ucenter_company1);
        // This account has no company. The expected toast is read from the seed, so the check
        // follows the data rather than a fixed text.
        assertEquals(server.store.seed.getAsJsonObject("ucenter").get("no_shop_id_text").getAsString(), toast());

        loginAs("13800000001");
        // Setting induction to "0" on the store makes the process supervision entry show the
        // training dialog. Confirming it asks for TrainActivity.
        server.store.byMobile("13800000001").induction = "0";
        tap(mePage("13800000001"), R.id.fg_ucenter_company3);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("请您先完成入职培训", ((TextView) d.findViewById(R.id.custom_dialog_content)).getText().toString());
        d.findViewById(R.id.custom_dialog_submit).performClick();
        assertEquals(TrainActivity.class.getName(), asked().getComponent().getClassName());
    }
}
