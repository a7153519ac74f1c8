/*
 * Checks the bound-vehicle screen opened from the Me page's sixth company entry. A bound account
 * sees the plate, trailer, vehicle type and both contacts, while an account without a vehicle only
 * gets a toast. A waybill form opened afterwards is filled with the same vehicle data.
 */
package com.cybevo.youcar.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.carinfo.BindCarInfoActivity;
import com.cybevo.youcar.ui.processsupervision.NormalWaybillActivity;
import com.cybevo.youcar.ui.processsupervision.ReleaseWaybillActivity;

import org.junit.Test;

import host.Device;

public class BindCarTest extends MeTest {

    @Test
    public void theBoundVehicleIsShownAndNoneIsSaid() {
        loginAs("13800000001");
        tap(mePage("13800000001"), R.id.fg_ucenter_company6);
        BindCarInfoActivity car = Device.next();
        // The screen fills in after the server answers, so the test waits for the full plate line
        // before reading anything.
        Device.await(() -> text(car, R.id.carNumber).equals("车牌号：鲁A12345"));
        // The contains checks below rely on the visible texts being joined with " | ", in screen
        // order.
        String texts = Device.texts(car);
        assertTrue(texts, texts.contains("车辆归属：企业车辆 | 挂车车牌号：鲁A6789挂 | 车辆类型：重型半挂牵引车"));
        assertTrue(texts, texts.contains("姓名：张建国 | 电话：13800000001"));
        assertTrue(texts, texts.contains("姓名：王强 | 电话：13800000011"));

        // The second account has no bound vehicle, so the same tap ends in the no-vehicle toast.
        loginAs("13800000003");
        tap(mePage("13800000003"), R.id.fg_ucenter_company6);
        assertEquals("暂无绑定车辆", toast());
    }

    @Test
    public void theWaybillFormIsFilledWithTheVehicleBindingShows() {
        loginAs("13800000001");
        tap(mePage("13800000001"), R.id.fg_ucenter_company6);
        BindCarInfoActivity car = Device.next();
        // Waits until the plate text is longer than its bare label, meaning the data has loaded;
        // the comparisons below need it.
        Device.await(() -> text(car, R.id.carNumber).length() > "车牌号：".length());
        ReleaseWaybillActivity release = open(ReleaseWaybillActivity.class);
        tap(release, R.id.normalDriving_btn);
        NormalWaybillActivity form = Device.next();
        // The form fields hold bare values while the car screen shows label plus value, so each
        // label is prepended before comparing.
        assertEquals(text(car, R.id.carNumber), "车牌号：" + text(form, R.id.licensePlate));
        assertEquals(text(car, R.id.carNoNumber), "挂车车牌号：" + text(form, R.id.trailerLicensePlate));
        assertEquals(text(car, R.id.driverName), "姓名：" + text(form, R.id.driverName));
        assertEquals(text(car, R.id.supercargoName), "姓名：" + text(form, R.id.escort));
        assertEquals(text(car, R.id.supercargoPhone), "电话：" + text(form, R.id.escortPhone));
    }
}
