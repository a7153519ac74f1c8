/*
 * Publishes an abnormal waybill from the process-supervision list, then finds it on the list's
 * second page with its reason and pending status and opens its details. The form refuses an empty
 * reason before it accepts one.
 */
package com.cybevo.youcar.waybill;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.processsupervision.AbnormalWaybillActivity;
import com.cybevo.youcar.ui.processsupervision.AbnormalWaybillDetailsActivity;
import com.cybevo.youcar.ui.processsupervision.NormalDrivingFragment;
import com.cybevo.youcar.ui.processsupervision.ProcessSupervisionActivity;
import com.cybevo.youcar.ui.processsupervision.ReleaseWaybillActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import host.Device;

public class AbnormalWaybillTest extends WaybillCase {

    @Test
    public void anAbnormalWaybillIsPublishedWithItsReasonAndShown() {
        ProcessSupervisionActivity list = fromMe(R.id.fg_ucenter_company3);
        // Waits for NormalDrivingFragment's static canAdd flag before the add tap in the title
        // bar.
        Device.await(() -> NormalDrivingFragment.canAdd);
        tap(list, R.id.titlebar_right_tv);
        ReleaseWaybillActivity release = next(ReleaseWaybillActivity.class);
        tap(release, R.id.abnormalDriving_btn);
        AbnormalWaybillActivity form = next(AbnormalWaybillActivity.class);
        assertEquals("非正常电子运单", text(form, R.id.titlebar_title));
        assertEquals("确定发布", text(form, R.id.publish_car_btn));
        tap(form, R.id.publish_car_btn);
        assertEquals("请输入非正常原因", toast());
        type(form, R.id.editRemarks, "车辆故障，临时调度");
        tap(form, R.id.publish_car_btn);
        Device.await(form::isFinishing);
        assertEquals("电子运单发布成功", toast());

        ViewPager pages = list.findViewById(R.id.process_view_pager);
        // The abnormal waybill shows on the second page, whose list loaded before the waybill
        // existed, so it is pulled to refresh.
        pages.setCurrentItem(1);
        RecyclerView rv = ((ViewGroup) pages.getChildAt(1)).findViewById(R.id.normal_driving_rv);
        pull((SmartRefreshLayout) rv.getParent(), false);
        Device.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("非正常出车：车辆故障，临时调度", label(rv, 0, R.id.content_item));
        assertEquals("【待出车】", label(rv, 0, R.id.status_item));
        tapRow(rv, 0, R.id.btn_orderDetails);
        AbnormalWaybillDetailsActivity details = next(AbnormalWaybillDetailsActivity.class);
        Device.await(() -> text(details, R.id.txtOrderNumber).equals("YD00000001"));
        assertEquals("车辆故障，临时调度", text(details, R.id.txtRemarks));
    }
}
