/*
 * Runs the driver's saved transport parties through add, edit and delete on the list screen opened
 * from the Me page, waiting on the asynchronously loaded list after each step. The add screen also
 * serves for editing, prefilled from the tapped row.
 */
package com.cybevo.youcar.waybill;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.personaltransport.PersonalTransport;
import com.cybevo.youcar.ui.personaltransport.PersonalTransportAdd;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import host.Device;

public class TransportPartiesTest extends WaybillCase {

    @Test
    public void partiesAreAddedEditedAndDeleted() {
        PersonalTransport list = fromMe(R.id.fg_ucenter_company5);
        RecyclerView rv = list.findViewById(R.id.personal_transport_rv);
        Device.await(() -> rv.getAdapter().getItemCount() == 3);

        tap(list, R.id.titlebar_right_tv);
        PersonalTransportAdd add = next(PersonalTransportAdd.class);
        tap(add, R.id.submit);
        // An empty submit is refused with the company-name toast.
        Device.await(() -> "请输入公司名称".equals(toast()));
        type(add, R.id.cname, "滨海化工有限公司");
        type(add, R.id.name, "钱主任");
        type(add, R.id.phone, "13911110009");
        type(add, R.id.addr, "天津市滨海新区临港路1号");
        tap(add, R.id.submit);
        back(list, add);
        // The new party joins the three that were there before and is listed first.
        Device.await(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("滨海化工有限公司", label(rv, 0, R.id.item_pt_cname));

        tapRow(rv, 0, R.id.item_pt_edit);
        PersonalTransportAdd edit = next(PersonalTransportAdd.class);
        Device.await(() -> text(edit, R.id.cname).equals("滨海化工有限公司"));
        type(edit, R.id.phone, "13911110010");
        tap(edit, R.id.submit);
        back(list, edit);
        Device.await(() -> label(rv, 0, R.id.item_pt_phone).equals("13911110010"));

        // Deleting row 1 asks for confirmation in the app's dialog; after it, the row below moves
        // up.
        tapRow(rv, 1, R.id.item_pt_del);
        assertEquals("您确定要删除此信息吗？", customDialog());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_submit));
        Device.await(() -> "删除成功".equals(toast()));
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("津港油品储运公司", label(rv, 1, R.id.item_pt_cname));
    }
}
