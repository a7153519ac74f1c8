/*
 * Checks the waybill list screen: a row's status and buttons, the screens its buttons open, the QR
 * code on the details screen, paging of the abnormal tab, and when the add button leads on.
 * Waybills are made and moved through the loader before the screens open, and
 * NormalDrivingFragment.canAdd is awaited before each tap on add.
 */
package com.cybevo.youcar.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.ui.processsupervision.NormalDrivingFragment;
import com.cybevo.youcar.ui.processsupervision.ProcessSupervisionActivity;
import com.cybevo.youcar.ui.processsupervision.ReleaseWaybillActivity;
import com.cybevo.youcar.ui.processsupervision.WaybillDetailsActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import host.Device;

public class WaybillListTest extends WaybillCase {

    @Test
    public void rowsShowTheirButtonsAndPagesAndNewWaitsForTheOpenWaybill() {
        newWaybill(form());
        ProcessSupervisionActivity list = fromMe(R.id.fg_ucenter_company3);
        RecyclerView rv = list.findViewById(R.id.normal_driving_rv);
        Device.await(() -> rv.getAdapter().getItemCount() == 1);
        // A waybill just made from form() has not started, so start is offered and end is not.
        assertEquals("【待出车】", label(rv, 0, R.id.status_item));
        for (int b : new int[]{R.id.btn_orderSee, R.id.btn_orderDetails, R.id.btn_orderEdit, R.id.btn_orderStart}) {
            assertTrue(shown(rv, 0, b));
        }
        assertFalse(shown(rv, 0, R.id.btn_orderEnd));

        tapRow(rv, 0, R.id.btn_orderSee);
        // The view button opens a web view whose texts begin with the expected title.
        assertTrue(Device.texts(next(com.cybevo.youcar.ui.CusWebViewActivity.class)).startsWith("运单图"));
        tapRow(rv, 0, R.id.btn_orderDetails);
        WaybillDetailsActivity details = next(WaybillDetailsActivity.class);
        // Details load asynchronously; the order number is the first one issued, and the names
        // come from the ids in form().
        Device.await(() -> text(details, R.id.editOrderNumber).equals("YD00000001"));
        assertEquals("罐式危险品运输车", text(details, R.id.truckType2));
        assertEquals("华北石化销售有限公司", text(details, R.id.ConsignorInfo));
        assertEquals("汽油", text(details, R.id.dangerGoodsName));
        assertEquals("是", text(details, R.id.editCarOverhaul));

        // With an unfinished waybill, the add button shows a refusal dialog instead of the release
        // screen.
        Device.await(() -> !NormalDrivingFragment.canAdd);
        tap(list, R.id.titlebar_right_tv);
        assertEquals("检测到您有运单未完成，请完成后再去提交下一单",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_force_content)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDetailsShowAQrCodeOfTheWaybillsNumber() throws Exception {
        Glide.tearDown(); // an earlier test's Glide still points at that test's context
        int id = newWaybill(form());
        WaybillDetailsActivity details = open(new Intent(Device.app(), WaybillDetailsActivity.class).putExtra("id", id));
        ImageView qr = details.findViewById(R.id.imgQRcode);
        Device.await(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Copies the ARGB pixels row by row, as RGBLuminanceSource expects, and decodes them as a
        // QR code.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource shown = new RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
        assertEquals("YD00000001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(shown))).getText());
    }

    @Test
    public void theAbnormalTabPagesTenAtATimeAndNewOpensOnceAllAreDone() {
        MyLoader l = new MyLoader();
        // Makes eleven abnormal waybills, each taken through a passed outbound check, a start and
        // a completion, so none is left open.
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> m = new HashMap<>();
            m.put("driving_status", 1);
            m.put("remarks", "临时调度" + i);
            int id = newWaybill(m);
            inspect(id, 1, true);
            call(l.startWaybill(id));
            call(l.completeWaybill(id));
        }
        ProcessSupervisionActivity list = open(ProcessSupervisionActivity.class);
        ((ViewPager) list.findViewById(R.id.process_view_pager)).setCurrentItem(1);
        RecyclerView abnormal = ((ViewPager) list.findViewById(R.id.process_view_pager)).getChildAt(1)
                .findViewById(R.id.normal_driving_rv);
        // The first page holds ten rows, newest first, so the eleventh waybill is row 0.
        Device.await(() -> abnormal.getAdapter().getItemCount() == 10);
        assertEquals("非正常出车：临时调度11", label(abnormal, 0, R.id.content_item));
        // Finished rows offer no start button.
        assertFalse(shown(abnormal, 0, R.id.btn_orderStart));
        // The list's parent is its SmartRefreshLayout; pulling up calls its load-more listener for
        // the second page.
        pull((SmartRefreshLayout) abnormal.getParent(), true);
        Device.await(() -> abnormal.getAdapter().getItemCount() == 11);
        pull((SmartRefreshLayout) abnormal.getParent(), true);
        // A third page is empty, which the list reports with a toast.
        Device.await(() -> "没有更多内容了".equals(toast()));
        // All eleven are complete, so add now opens the release screen.
        Device.await(() -> NormalDrivingFragment.canAdd);
        tap(list, R.id.titlebar_right_tv);
        next(ReleaseWaybillActivity.class);
    }
}
