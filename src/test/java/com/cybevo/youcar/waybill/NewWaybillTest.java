/*
 * Drives the whole publish flow of a normal waybill as a driver would. It goes from the Me page's
 * tile to the list, the release screen and the form, then through each chooser, the add-party
 * screen, the goods search with its confirm dialog, the date and address picker dialogs and the
 * typed fields. Each chooser returns its pick through back(), which hands its result intent to the
 * form. After publishing, the waybill is read back through the loader to check what the form sent.
 */
package com.cybevo.youcar.waybill;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.WayBillDetailsModel;
import com.cybevo.youcar.ui.processsupervision.AddTransportInfoActivity;
import com.cybevo.youcar.ui.processsupervision.ChooseCarTypeActivity;
import com.cybevo.youcar.ui.processsupervision.ChooseDangerousGoodsActivity;
import com.cybevo.youcar.ui.processsupervision.ChooseTransportInfoActivity;
import com.cybevo.youcar.ui.processsupervision.ChooseTwoLevelCarTypeActivity;
import com.cybevo.youcar.ui.processsupervision.NormalDrivingFragment;
import com.cybevo.youcar.ui.processsupervision.NormalWaybillActivity;
import com.cybevo.youcar.ui.processsupervision.ProcessSupervisionActivity;
import com.cybevo.youcar.ui.processsupervision.ReleaseWaybillActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import host.Device;

public class NewWaybillTest extends WaybillCase {

    @Test
    public void aNormalWaybillIsFilledThroughItsPickersAndPublished() {
        ProcessSupervisionActivity list = fromMe(R.id.fg_ucenter_company3);
        // The add button leads on only once the list has found no open waybill, so the test waits
        // for that flag first.
        Device.await(() -> NormalDrivingFragment.canAdd);
        tap(list, R.id.titlebar_right_tv);
        ReleaseWaybillActivity release = next(ReleaseWaybillActivity.class);
        tap(release, R.id.normalDriving_btn);
        NormalWaybillActivity form = next(NormalWaybillActivity.class);
        // Plate and escort are filled in from the logged-in driver's details before anything is
        // picked.
        assertEquals("鲁A12345", text(form, R.id.licensePlate));
        assertEquals("王强", text(form, R.id.escort));

        // The second-level type needs the first: tapping it first gives a toast and opens no
        // chooser.
        tap(form, R.id.truckType2);
        assertEquals("请先选择货车类型", toast());
        pick(form, R.id.truckType, ChooseCarTypeActivity.class, R.id.choose_car_recyler, 0);
        pick(form, R.id.truckType2, ChooseTwoLevelCarTypeActivity.class, R.id.choose_car_recyler, 0);
        // Changing the first-level type clears the second, so it is picked again below; row 4 and
        // then row 0 yield the tank-truck type checked at the end.
        pick(form, R.id.truckType, ChooseCarTypeActivity.class, R.id.choose_car_recyler, 4);
        assertEquals("", text(form, R.id.truckType2));
        pick(form, R.id.truckType2, ChooseTwoLevelCarTypeActivity.class, R.id.choose_car_recyler, 0);
        ChooseTransportInfoActivity parties = open(form, R.id.ConsignorInfo, ChooseTransportInfoActivity.class);
        tap(parties, R.id.titlebar_right_tv);
        AddTransportInfoActivity add = next(AddTransportInfoActivity.class);
        tap(add, R.id.submit_btn);
        assertEquals("请输入公司名称", toast());
        type(add, R.id.editCompanName, "滨海化工有限公司");
        type(add, R.id.editContacts, "钱主任");
        type(add, R.id.editPhone, "13911110009");
        type(add, R.id.editAddress, "天津市滨海新区临港路1号");
        tap(add, R.id.submit_btn);
        back(parties, add);
        RecyclerView rv = parties.findViewById(R.id.choose_transportinfo_recyler);
        // Three parties were there already; the new one makes four and is row 0, the shipper
        // checked at the end.
        Device.await(() -> rv.getAdapter().getItemCount() == 4);
        tapRow(rv, 0, View.NO_ID);
        back(form, parties);
        pick(form, R.id.loadingInfo, ChooseTransportInfoActivity.class, R.id.choose_transportinfo_recyler, 1);
        pick(form, R.id.dischargerInfo, ChooseTransportInfoActivity.class, R.id.choose_transportinfo_recyler, 2);
        ChooseDangerousGoodsActivity goods = open(form, R.id.dangerGoodsName, ChooseDangerousGoodsActivity.class);
        RecyclerView found = goods.findViewById(R.id.choose_dangerous_rv);
        // Waits for the full list before searching, so the filtered count of 1 below comes from
        // the search and not from the first load.
        Device.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 1);
        ((SearchView) goods.findViewById(R.id.cdg_searchview)).setQuery("甲醇", true);
        Device.await(() -> found.getAdapter().getItemCount() == 1);
        tapRow(found, 0, View.NO_ID);
        assertEquals("确定选择，并已认真阅读？", customDialog());
        tapInDialog("确定");
        back(form, goods);
        assertEquals("UN1230", text(form, R.id.dangerGoodsCode));

        // Each date picker is accepted with its default.
        for (int date : new int[]{R.id.startTransportTime, R.id.transportOut, R.id.transportInto, R.id.dispatchDate}) {
            tap(form, date);
            tapInDialog("确定");
        }
        tap(form, R.id.shipmentAddress);
        tapInDialog("确定");
        tap(form, R.id.destinationAddress);
        // The confirm button's bar sits beside a container whose first ListView is clicked at
        // position 1, so the destination differs from the default kept for the shipment address.
        View bar = (View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").getParent();
        ((ListView) ((ViewGroup) ((ViewGroup) bar.getParent()).getChildAt(1)).getChildAt(0)).performItemClick(null, 1, 1);
        tapInDialog("确定");
        tap(form, R.id.viaAddress);
        tapInDialog("确定");
        assertEquals("上海市/上海市/黄浦区", text(form, R.id.destinationAddress));
        type(form, R.id.editLoadingNum, "18");
        type(form, R.id.editMileage, "120");
        type(form, R.id.editTransportPrice, "2600");
        type(form, R.id.editDispatcher, "周调度");
        tap(form, R.id.publish_car_btn);
        Device.await(form::isFinishing);
        assertEquals("电子运单发布成功", toast());

        // The loader is asked for waybill 1, which the assertions below take to be the one just
        // published.
        WayBillDetailsModel.DataBean w = call(new MyLoader().getWaybillDetails(1)).getData();
        assertEquals("罐式危险品运输车", w.getSecond_type_name());
        assertEquals("滨海化工有限公司", w.getShipper_company_name());
        assertEquals("北方燃气有限公司", w.getLoading_company_name());
        // The unloading party is whichever name row 2 put into the form.
        assertEquals(text(form, R.id.dischargerInfo), w.getUnloading_company_name());
        assertEquals("甲醇", w.getHazardous_name());
        assertEquals("北京市/北京市/东城区", w.getStart_fullname());
        assertEquals("1", w.getIs_danger());
    }

    private static <T extends Activity> T open(Activity form, int field, Class<T> chooser) {
        tap(form, field);
        return next(chooser);
    }

    /** Opens a chooser from the form, taps one of its rows and hands the choice back. */
    private static void pick(Activity form, int field, Class<? extends Activity> chooser, int listId, int row) {
        Activity c = open(form, field, chooser);
        RecyclerView rv = c.findViewById(listId);
        // Waits until the chooser has loaded more rows than the index, so row() finds a laid-out
        // row to tap.
        Device.await(() -> rv.getAdapter().getItemCount() > row);
        tapRow(rv, row, View.NO_ID);
        back(form, c);
    }
}
