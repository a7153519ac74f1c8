/*
 * Walks a waybill through its steps from the list. Start first demands an outbound inspection and
 * end an inbound one, and once both are done the waybill can be finished. inspectOnScreen fills
 * the screen a dialog opens: every item yes, the header fields, a date and, for the outbound
 * check, photos added and one removed. It then submits, returns to the list and waits for a
 * reload. The row's buttons change with each step, so each tap waits for the next button to show.
 */
package com.cybevo.youcar.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.processsupervision.ProcessSupervisionActivity;
import com.cybevo.youcar.ui.processsupervision.StartDeliveryCheckActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.Device;

public class DriveWaybillTest extends WaybillCase {

    @Test
    public void startAndEndAskForTheirInspectionsThenTheWaybillCompletes() throws Exception {
        newWaybill(form());
        ProcessSupervisionActivity list = fromMe(R.id.fg_ucenter_company3);
        RecyclerView rv = list.findViewById(R.id.normal_driving_rv);
        Device.await(() -> rv.getAdapter().getItemCount() == 1);

        tapRow(rv, 0, R.id.btn_orderStart);
        assertEquals("请先进行出库检查", customDialog());
        tapInDialog("确定");
        inspectOnScreen(list, "出库检查", true);

        // After the inspection, start is tapped again and now goes through.
        Device.await(() -> shown(rv, 0, R.id.btn_orderStart));
        tapRow(rv, 0, R.id.btn_orderStart);
        Device.await(() -> shown(rv, 0, R.id.btn_orderEnd));
        tapRow(rv, 0, R.id.btn_orderEnd);
        assertEquals("请先进行入库检查", customDialog());
        tapInDialog("确定");
        inspectOnScreen(list, "入库检查", false);

        tapRow(rv, 0, R.id.btn_orderEnd);
        Device.await(() -> shown(rv, 0, R.id.btn_orderFinish));
        tapRow(rv, 0, R.id.btn_orderFinish);
        Device.await(() -> label(rv, 0, R.id.status_item).equals("【已完成】"));
        // A completed waybill shows none of the action buttons.
        for (int b : new int[]{R.id.btn_orderStart, R.id.btn_orderEnd, R.id.btn_orderDelivery, R.id.btn_orderEntry, R.id.btn_orderFinish}) {
            assertFalse(shown(rv, 0, b));
        }
    }

    /** Fills the inspection the dialog opened: every item yes, the header, a date, a photo if asked; back to the list. */
    private void inspectOnScreen(Activity list, String title, boolean photo) throws Exception {
        StartDeliveryCheckActivity check = next(StartDeliveryCheckActivity.class);
        assertEquals(title, text(check, R.id.titlebar_title));
        RecyclerView items = check.findViewById(R.id.checked_recyler);
        Device.await(() -> items.getAdapter().getItemCount() > 0);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            tapRow(items, i, R.id.radioBtn_yes);
        }
        type(check, R.id.editClass, "第3类 易燃液体");
        type(check, R.id.editNature, "易燃");
        // The date field opens a picker dialog; its 确定 takes the date it opened on.
        tap(check, R.id.checkedTime);
        tapInDialog("确定");
        if (photo) {
            // two picks, then the second photo taken out again: one photo and the add tile
            for (int n = 0; n < 2; n++) {
                // Tile n is always the add tile: on pass 0 the list holds only that tile, and
                // after one pick it sits at index 1, behind the photo.
                tap(row(row(items, 0).findViewById(R.id.recyclerView_img), n));
                tapInDialog("从相册选择");
                File jpg = File.createTempFile("tire", ".jpg");
                Files.write(jpg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
                LocalMedia m = new LocalMedia();
                m.setPath(jpg.getPath());
                m.setCompressPath(jpg.getPath());
                List<LocalMedia> picked = new ArrayList<>();
                picked.add(m);
                // The app asked for the gallery with a result request; the test answers it with
                // the pick packed by PictureSelector.putIntentResult.
                shadowOf(check).receiveResult(shadowOf(check).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                        PictureSelector.putIntentResult(picked));
                // n + 2: the photos picked so far plus the add tile, for example 2 after the first
                // pick.
                assertEquals(n + 2, ((RecyclerView) row(items, 0).findViewById(R.id.recyclerView_img)).getAdapter().getItemCount());
            }
            // Deleting the second photo leaves one photo and the add tile, two items.
            tap(row(row(items, 0).findViewById(R.id.recyclerView_img), 1).findViewById(R.id.delete_item));
            assertEquals(2, ((RecyclerView) row(items, 0).findViewById(R.id.recyclerView_img)).getAdapter().getItemCount());
        }
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.normal_driving_rv)).getAdapter();
        // Keeps the list's current first item, so the wait below can tell when the reload has
        // replaced it.
        Object row = rows.getItem(0);
        tap(check, R.id.publish_btn);
        back(list, check);
        assertEquals("检查已提交，审核通过", toast());
        // the list reloads on the result; an answer that came after a tap's own reload would undo it
        Device.await(() -> rows.getItem(0) != row);
    }
}
