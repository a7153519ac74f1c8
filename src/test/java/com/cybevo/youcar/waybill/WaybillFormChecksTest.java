/*
 * Checks the field validation of the new and edit waybill forms by tapping publish with the fields
 * filled one at a time. ORDER pairs each field with the toast expected while it is the first empty
 * one, and walk() relies on that order.
 */
package com.cybevo.youcar.waybill;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.ui.processsupervision.EditWaybillActivity;
import com.cybevo.youcar.ui.processsupervision.NormalWaybillActivity;

import org.junit.Test;

import host.Device;

/** Both waybill forms check their fields in the screen's order and name the first one missing. */
public class WaybillFormChecksTest extends WaybillCase {

    /**
     * Each row holds a field id and its expected toast; both truck type levels share one message.
     */
    private static final Object[][] ORDER = {{R.id.truckType, "请选择货车类型"}, {R.id.truckType2, "请选择货车类型"},
            {R.id.startTransportTime, "请选择起运日期"}, {R.id.shipmentAddress, "请选择起运地"}, {R.id.destinationAddress, "请选择到达地"},
            {R.id.viaAddress, "请选择途径地"}, {R.id.ConsignorInfo, "请选择托运单位信息"}, {R.id.loadingInfo, "请选择装货单位信息"},
            {R.id.dischargerInfo, "请选择卸货单位信息"}, {R.id.transportOut, "请选择运输出场时间"}, {R.id.transportInto, "请选择运输回场时间"}, {R.id.dangerGoodsCode, "请选择危货编码"},
            {R.id.dangerGoodsName, "请选择危货名称"}, {R.id.dangerGoodsDescribe, "请选择危货描述"}, {R.id.editLoadingNum, "请输入装载数量"},
            {R.id.editMileage, "请输入运输里程"}, {R.id.editTransportPrice, "请输入运输价格"}, {R.id.editDispatcher, "请输入调度人"},
            {R.id.dispatchDate, "请选择调度日期"}};

    @Test
    public void theNewWaybillFormChecksInOrderAndTheServerRefusesTypesNotPicked() {
        // The form is given the driver's waybill info, as the app passes it, with tag 0.
        NormalWaybillActivity form = open(new Intent(Device.app(), NormalWaybillActivity.class)
                .putExtra("waybillModel", call(new MyLoader().getWaybillInfo())).putExtra("tag", 0));
        walk(form);
        // Every field now holds text, but 1 is not a type picked from the chooser, so the server
        // refuses the publish with the truck-type message and the button is enabled again.
        Device.await(() -> "请选择货车类型".equals(toast()) && form.findViewById(R.id.publish_car_btn).isEnabled());
    }

    @Test
    public void theEditFormChecksInOrderThenSaves() {
        int id = newWaybill(form());
        EditWaybillActivity form = open(new Intent(Device.app(), EditWaybillActivity.class).putExtra("id", id).putExtra("is_danger", 1));
        // Waits for the saved waybill to load into the form before blanking every field.
        Device.await(() -> text(form, R.id.truckType).equals("危险品"));
        for (Object[] check : ORDER) {
            type(form, (int) check[0], "");
        }
        walk(form);
        Device.await(form::isFinishing);
        assertEquals("电子运单修改成功", toast());
    }

    /** Taps publish with the fields filled one by one, in order: each tap names the next one. */
    private static void walk(Activity form) {
        for (Object[] check : ORDER) {
            tap(form, R.id.publish_car_btn);
            assertEquals(check[1], toast());
            int id = (int) check[0];
            // Date fields get a date string, and every other field gets the text 1.
            boolean date = id == R.id.startTransportTime || id == R.id.transportOut || id == R.id.transportInto || id == R.id.dispatchDate;
            type(form, id, date ? "2024-05-01" : "1");
        }
        tap(form, R.id.publish_car_btn);
    }
}
