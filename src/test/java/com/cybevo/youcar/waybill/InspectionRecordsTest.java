/*
 * Builds a waybill whose outbound check first fails and then passes, starts it and passes its
 * inbound check, all through the app's loader, and then checks the inspection records screen. Its
 * pager holds outbound records on page 0 and inbound ones on page 1. A record's details screen
 * repeats what inspect() submitted.
 */
package com.cybevo.youcar.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.ui.deliveryinspection.DeliveryDetailsActivity;
import com.cybevo.youcar.ui.deliveryinspection.OutAndInInsoectionActivity;

import org.junit.Test;

import host.Device;

public class InspectionRecordsTest extends WaybillCase {

    @Test
    public void outboundAndInboundRecordsListWithTheirVerdictAndDetails() {
        int id = newWaybill(form());
        // Every outbound item is answered 0, so this record fails on all five items and is listed
        // below the later passing one.
        inspect(id, 1, false);
        inspect(id, 1, true);
        call(new MyLoader().startWaybill(id));
        inspect(id, 2, true);
        OutAndInInsoectionActivity a = fromMe(R.id.fg_ucenter_company4);
        ViewPager pages = a.findViewById(R.id.process_view_pager);
        RecyclerView out = ((ViewGroup) pages.getChildAt(0)).findViewById(R.id.normal_driving_rv);
        // The records load asynchronously; page 0 ends with two rows, the newest (passed) one
        // first.
        Device.await(() -> out.getAdapter().getItemCount() == 2);
        assertEquals("审核状态：已通过", label(out, 0, R.id.status_item));
        assertEquals(View.GONE, row(out, 0).findViewById(R.id.reason_item).getVisibility());
        assertEquals("审核状态：未通过", label(out, 1, R.id.status_item));
        assertEquals("未通过原因：车辆证件、轮胎及制动、灯光信号、安全设施、罐体及阀门不合格", label(out, 1, R.id.reason_item));
        assertEquals("津A12345", label(out, 1, R.id.carNumber_item));

        // Opens the failed record; its check_time and danger fields are the ones inspect() sends.
        tapRow(out, 1, R.id.btn_details);
        DeliveryDetailsActivity details = next(DeliveryDetailsActivity.class);
        Device.await(() -> text(details, R.id.checkedTime).equals("2024-05-01"));
        assertEquals("第3类", text(details, R.id.editClass));
        assertEquals("易燃液体", text(details, R.id.editNature));
        RecyclerView items = details.findViewById(R.id.checkedDetails_recyler);
        assertEquals("车辆证件", label(items, 0, R.id.title_item));
        assertTrue(((RadioButton) row(items, 0).findViewById(R.id.radioBtn_no)).isChecked());

        // The inbound page holds only the single type 2 check submitted after the start.
        pages.setCurrentItem(1);
        RecyclerView in = ((ViewGroup) pages.getChildAt(1)).findViewById(R.id.normal_driving_rv);
        Device.await(() -> in.getAdapter().getItemCount() == 1);
        assertEquals("入库检查", label(in, 0, R.id.tag_item));
    }
}
