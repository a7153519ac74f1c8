/*
 * Checks, through the loader alone, how a waybill's state moves and what the server refuses along
 * the way. After each move, button() reads the code the driver's list gives the waybill's row,
 * which steps from 0 to 5 for a normal waybill.
 */
package com.cybevo.youcar.waybill;

import static org.junit.Assert.assertEquals;

import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DrivingModel;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Map;

/** The moves of a waybill, as the list's buttons and the refusals the app shows in its dialog. */
public class WaybillRulesTest extends WaybillCase {

    @Test
    public void normalWaybillMovesOnlyPastPassedInspections() {
        int id = newWaybill(form());
        MyLoader l = new MyLoader();
        assertEquals("0", button(0));
        assertEquals("请先进行出库检查", call(l.startWaybill(id)).getMsg());
        // All five outbound items failed, so the reply names each one and the row's code becomes
        // 1.
        assertEquals("检查已提交，车辆证件、轮胎及制动、灯光信号、安全设施、罐体及阀门不合格", msg(inspect(id, 1, false)));
        assertEquals("1", button(0));
        assertEquals("出库检查未通过（车辆证件、轮胎及制动、灯光信号、安全设施、罐体及阀门不合格），请重新检查", call(l.startWaybill(id)).getMsg());
        assertEquals("运单不在运输中，无需入库检查", msg(inspect(id, 2, true)));
        inspect(id, 1, true);
        // A later passing outbound check sets the code back to 0 and allows the start.
        assertEquals("0", button(0));
        assertEquals("运单尚未结束", call(l.completeWaybill(id)).getMsg());
        assertEquals(1, call(l.startWaybill(id)).getCode());
        assertEquals("2", button(0));
        assertEquals("运单已出车，不能修改", msg(call(l.updateWaybill(withId(id)))));
        assertEquals("运单已出车，无需出库检查", msg(inspect(id, 1, true)));
        assertEquals("请先进行入库检查", call(l.closeWaybill(id)).getMsg());
        // A failed inbound check gives code 3; the passing one after it lets the close go through.
        inspect(id, 2, false);
        assertEquals("3", button(0));
        inspect(id, 2, true);
        assertEquals(1, call(l.closeWaybill(id)).getCode());
        assertEquals("4", button(0));
        // A closed waybill is not yet complete: it still counts as incomplete and blocks a new
        // waybill until completed.
        assertEquals("您有运单未完成，请完成后再提交", msg(call(l.submitWaybill(form()))));
        assertEquals(1, call(l.getIncompleteNum()).get("data").getAsInt());
        assertEquals(1, call(l.completeWaybill(id)).getCode());
        assertEquals("5", button(0));
        assertEquals(0, call(l.getIncompleteNum()).get("data").getAsInt());
    }

    @Test
    public void abnormalWaybillStartsAfterItsOutboundCheckAndFinishesWithoutAnEnd() {
        Map<String, Object> m = new java.util.HashMap<>();
        m.put("driving_status", 1);
        m.put("remarks", "");
        MyLoader l = new MyLoader();
        // An abnormal waybill needs its reason; the plate comes from the driver's vehicle, not
        // from this map.
        assertEquals("请输入非正常原因", msg(call(l.submitWaybill(m))));
        m.put("remarks", "车辆故障，临时调度");
        int id = newWaybill(m);
        DrivingModel.Driving row = call(l.getDrivingList(1, 1, 10)).getData().getList().get(0);
        assertEquals("0", row.getButton());
        assertEquals("鲁A12345", row.getVehicle_no());
        assertEquals("请先进行出库检查", call(l.startWaybill(id)).getMsg());
        inspect(id, 1, true);
        assertEquals(1, call(l.startWaybill(id)).getCode());
        // A started abnormal waybill cannot be closed, yet it completes directly, moving its code
        // on the abnormal list from 1 to 2.
        assertEquals("运单不在运输中", call(l.closeWaybill(id)).getMsg());
        assertEquals("1", button(1));
        assertEquals(1, call(l.completeWaybill(id)).getCode());
        assertEquals("2", button(1));
        assertEquals(0, call(l.getDrivingList(1, 0, 10)).getData().getList().size());
    }

    @Test
    public void aWaybillIsOnlyItsDriversAndNamesWhatItRefersTo() {
        Map<String, Object> m = form();
        m.put("second_type", 101);
        MyLoader l = new MyLoader();
        // Each unknown or unpicked reference is refused with the message of the form field it
        // comes from.
        assertEquals("请选择货车类型", msg(call(l.submitWaybill(m))));
        m = form();
        m.put("loading_company", 99);
        assertEquals("请选择装货单位信息", msg(call(l.submitWaybill(m))));
        m = form();
        m.put("hazardous", 0);
        assertEquals("请选择危货编码", msg(call(l.submitWaybill(m))));
        int id = newWaybill(form());
        // Another driver cannot see the first driver's waybill and is told to finish certification
        // and bind a vehicle before getting waybill info.
        loginAs("13800000002");
        assertEquals("运单不存在", call(l.getWaybillDetails(id)).getMsg());
        assertEquals("请先完成司机认证并绑定车辆", call(l.getWaybillInfo()).getMsg());
    }

    /**
     * Returns the code of the first row on page 1 of the driver's list for that status, with a
     * page size of 10.
     */
    private static String button(int drivingStatus) {
        return call(new MyLoader().getDrivingList(1, drivingStatus, 10)).getData().getList().get(0).getButton();
    }

    private static Map<String, Object> withId(int id) {
        Map<String, Object> m = form();
        m.put("id", id);
        return m;
    }

    private static String msg(JsonObject o) {
        return o.get("msg").getAsString();
    }
}
