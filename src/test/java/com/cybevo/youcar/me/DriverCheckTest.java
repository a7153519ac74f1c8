/*
 * Covers the driver real-name check. choose drives the selection list the driver form opens for a
 * result, and fill types the identity fields and uploads the four card photos through
 * MeTest.upload. The tests submit a check from the Me page and pass it with the reviewer call,
 * then step through the missing-item toasts in the order commit reports them. The last test saves
 * a draft, has it refused with a reason and resubmits. Status is read from the app's stored
 * properties and from the server's store.
 */
package com.cybevo.youcar.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.auth.DriverActivity;
import com.cybevo.youcar.ui.auth.SelectActivity;
import com.cybevo.youcar.ui.auth.SelectCompanyActivity;
import com.cybevo.youcar.ui.carinfo.BindCarInfoActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.time.Duration;

import host.Device;

public class DriverCheckTest extends MeTest {

    /** Picks in SelectCompanyActivity (driver types or companies) the one entry the search leaves. */
    static void choose(DriverActivity d, int row, String search) {
        // Robolectric records the started list instead of launching it, so the list is opened from
        // that intent. The wait covers the list view and its adapter appearing after loading.
        tap(d, row);
        Intent picker = Shadows.shadowOf(d).getNextStartedActivityForResult().intent;
        SelectCompanyActivity list = open(picker);
        Device.await(() -> list.findViewById(R.id.recyler) != null
                && ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.recyler)).getAdapter() != null);
        type(list, R.id.search, search);
        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(R.id.recyler);
        // Measuring and laying out in a 1000 by 1000 area makes the RecyclerView bind its rows.
        // Without a layout pass, findViewHolderForAdapterPosition has no holder to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        // The search text must narrow the list to exactly one entry, so that position 0 is the
        // intended one.
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity result = Shadows.shadowOf(list);
        // Hands the list's result code and intent back to the form by hand, completing the
        // for-result round trip.
        Shadows.shadowOf(d).receiveResult(picker, result.getResultCode(), result.getResultIntent());
    }

    /**
     * The names passed to upload are the form fields that upload polls until they hold a new,
     * non-empty value.
     */
    static void fill(DriverActivity d) throws IOException {
        type(d, R.id.name_edt, "王小明");
        type(d, R.id.id_edt, "370102199001011234");
        type(d, R.id.qc_edt, "370100202000456");
        upload(d, R.id.front, "frontCard");
        upload(d, R.id.back, "backCard");
        upload(d, R.id.jiashizheng, "driverCard");
        upload(d, R.id.congyezheng, "congyeCard");
    }

    @Test
    public void newDriverIsCheckedFromTheMePageAndPassed() throws IOException {
        loginAs("13800000003");
        MainActivity main = mePage("13800000003");
        tap(main, R.id.fg_ucenter_mine1);
        SelectActivity select = Device.next();
        tap(select, R.id.next);
        DriverActivity d = Device.next();
        fill(d);
        choose(d, R.id.nature, "受雇");
        assertEquals("受雇驾驶员", text(d, R.id.nature));
        type(d, R.id.chepai_edt, "鲁B54321");
        upload(d, R.id.xingshizheng, "xszCard");
        upload(d, R.id.cheliangzhao, "carCard");
        tap(d, R.id.commit);
        Device.await(() -> "提交成功，请等待审核".equals(toast()));
        // Advances one second so the screen can move on to the main screen, which the next line
        // expects.
        Device.run(Duration.ofSeconds(1));
        assertTrue(Device.next() instanceof MainActivity);
        mePage("13800000003");
        // After submitting, the app's stored status reads "23". After a passed review and a Me
        // page reload it reads "20".
        assertEquals("23", MyApplication.getInstance().getProperty("user.realname_status"));

        review("13800000003", true, "");
        MainActivity me = mePage("13800000003");
        assertEquals("20", MyApplication.getInstance().getProperty("user.realname_status"));
        tap(me, R.id.fg_ucenter_mine1);
        DriverActivity passed = Device.next();
        Device.await(() -> "鲁B54321".equals(text(passed, R.id.chepai_edt)));
        // Once passed, the bottom buttons are gone and the name field is disabled, so the form is
        // shown read-only.
        assertEquals(View.GONE, passed.findViewById(R.id.driver_ll_btm).getVisibility());
        assertTrue(!passed.findViewById(R.id.name_edt).isEnabled());
        tap(me, R.id.fg_ucenter_company6);
        BindCarInfoActivity car = Device.next();
        Device.await(() -> text(car, R.id.carNumber).equals("车牌号：鲁B54321"));
        assertEquals("姓名：王小明", text(car, R.id.driverName));
    }

    @Test
    public void commitNeedsThePhotosAndACompanyDriverNoVehicle() throws IOException {
        loginAs("13800000003");
        DriverActivity d = open(DriverActivity.class);
        type(d, R.id.name_edt, "王小明");
        type(d, R.id.id_edt, "370102199001011234");
        type(d, R.id.qc_edt, "370100202000456");
        // With only the text fields filled, the first item commit reports missing is the ID card
        // front photo.
        tap(d, R.id.commit);
        assertEquals("请上传身份证正面照", toast());
        fill(d);
        // With this nature chosen, commit asks first for a plate and then for the vehicle licence
        // photo. Each toast is awaited in turn.
        choose(d, R.id.nature, "自有");
        tap(d, R.id.commit);
        Device.await(() -> "请输入车牌号".equals(toast()));
        type(d, R.id.chepai_edt, "鲁B54321");
        tap(d, R.id.commit);
        Device.await(() -> "请上传行驶证".equals(toast()));
        // Choosing a company hides the plate frame and the vehicle licence slot, and commit then
        // succeeds without them.
        choose(d, R.id.company, "顺达");
        assertEquals(View.GONE, d.findViewById(R.id.chepai_fl).getVisibility());
        assertEquals(View.INVISIBLE, d.findViewById(R.id.xingshizheng).getVisibility());
        tap(d, R.id.commit);
        Device.await(() -> "提交成功，请等待审核".equals(toast()));
        // The status is checked in the server's store, not in the app.
        assertEquals("23", server.store.byMobile("13800000003").realname_status);
    }

    @Test
    public void aDraftIsKeptAndARefusalShowsItsReason() throws IOException {
        loginAs("13800000003");
        DriverActivity d = open(DriverActivity.class);
        type(d, R.id.name_edt, "王小明");
        // Save keeps a draft, and reopening from the Me page shows the saved name.
        tap(d, R.id.save);
        Device.await(() -> "保存成功".equals(toast()));
        MainActivity me = mePage("13800000003");
        tap(me, R.id.fg_ucenter_mine1);
        DriverActivity draft = Device.next();
        Device.await(() -> "王小明".equals(text(draft, R.id.name_edt)));
        fill(draft);
        choose(draft, R.id.company, "鲁运");
        tap(draft, R.id.commit);
        Device.await(() -> "提交成功，请等待审核".equals(toast()));

        // The remarks sent with the refusal appear in the point text. The company chosen before is
        // kept, so commit works again without re-entry.
        review("13800000003", false, "驾驶证照片不清晰");
        tap(mePage("13800000003"), R.id.fg_ucenter_mine1);
        DriverActivity refused = Device.next();
        Device.await(() -> refused.findViewById(R.id.point_txt).getVisibility() == View.VISIBLE);
        assertEquals("*很抱歉，驾驶证照片不清晰，请重新上传!", text(refused, R.id.point_txt));
        assertEquals("认证失败", toast());
        assertEquals("鲁运物流有限公司", text(refused, R.id.company));
        tap(refused, R.id.commit);
        Device.await(() -> "提交成功，请等待审核".equals(toast()));
    }
}
