/*
 * Opens a waybill's edit screen from the list and checks it comes filled from the stored waybill.
 * A save that fails while the server is down leaves the button enabled for a retry. A later save
 * changes the mileage and leaves the accident, repair and danger flags as stored.
 */
package com.cybevo.youcar.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.WayBillDetailsModel;
import com.cybevo.youcar.ui.processsupervision.EditWaybillActivity;
import com.cybevo.youcar.ui.processsupervision.ProcessSupervisionActivity;

import org.junit.Test;

import host.Device;

public class EditWaybillTest extends WaybillCase {

    @Test
    public void editOpensFilledAndSavesKeepingRepairAndDanger() throws Exception {
        int id = newWaybill(form());
        ProcessSupervisionActivity list = fromMe(R.id.fg_ucenter_company3);
        RecyclerView rv = list.findViewById(R.id.normal_driving_rv);
        Device.await(() -> rv.getAdapter().getItemCount() == 1);
        tapRow(rv, 0, R.id.btn_orderEdit);
        EditWaybillActivity edit = next(EditWaybillActivity.class);
        Device.await(() -> text(edit, R.id.truckType2).equals("罐式危险品运输车"));
        assertEquals("津港油品储运公司", text(edit, R.id.loadingInfo));
        assertEquals("2024-05-01", text(edit, R.id.transportInto));
        assertTrue(((RadioButton) edit.findViewById(R.id.radioBtn_noHappen)).isChecked());
        assertTrue(((RadioButton) edit.findViewById(R.id.radioBtn_checked)).isChecked());

        // a save that fails on the way can be tried again
        int port = server.port();
        server.stop();
        tap(edit, R.id.publish_car_btn);
        Device.await(() -> "1002-连接失败".equals(toast()));
        // The button is enabled again after the failure, so the user can resubmit.
        assertTrue(edit.findViewById(R.id.publish_car_btn).isEnabled());
        server.start(port);

        type(edit, R.id.editMileage, "180");
        tap(edit, R.id.publish_car_btn);
        Device.await(edit::isFinishing);
        assertEquals("电子运单修改成功", toast());
        // Reads the stored waybill directly, because the form has closed; the flags must come back
        // as the edit screen showed them.
        WayBillDetailsModel.DataBean w = call(new MyLoader().getWaybillDetails(id)).getData();
        assertEquals("180", w.getTransportation_mileage());
        assertEquals("0", w.getIs_accident());
        assertEquals("1", w.getIs_repair());
        assertEquals("1", w.getIs_danger());
    }
}
