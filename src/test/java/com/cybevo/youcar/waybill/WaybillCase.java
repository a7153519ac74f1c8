package com.cybevo.youcar.waybill;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevo.youcar.AppTest;
import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.weight.CustomDialog;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import host.Device;

/** What the waybill tests share: the driver logged in, taps past the double-tap guard, waybills made through the app's loader. */
abstract class WaybillCase extends AppTest {

    @Before
    public void driver() {
        loginAs("13800000001");
    }

    /** Opens a tile of the Me page and the screen it starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T fromMe(int tile) {
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.main_tv5));
        tap(main.findViewById(tile));
        return (T) Device.start(shadowOf(Device.app()).getNextStartedActivity());
    }

    /** The next screen of this class the app asked for, started (other starts, such as the Me page's, are passed over). */
    static <T extends Activity> T next(Class<T> screen) {
        Intent[] intent = new Intent[1];
        Device.await(() -> (intent[0] = shadowOf(Device.app()).getNextStartedActivity()) != null
                && intent[0].getComponent() != null && intent[0].getComponent().getClassName().equals(screen.getName()));
        return open(intent[0]);
    }

    /** A tap that the screens' double-tap guard lets through (it drops taps within a second of the last, on the wall clock). */
    static void tap(View v) {
        unguard();
        v.performClick();
        Device.run(Duration.ZERO);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** A complete normal waybill form, as NormalWaybillActivity sends it. */
    static Map<String, Object> form() {
        Object[] kv = {"driving_status", 0, "vehicle_no", "津A12345", "driver_name", "张建国", "car_type", 5, "second_type", 501,
                "start_date", "2024-05-01", "start_fullname", "天津市/天津市/滨海新区", "destination_fullname", "北京市/北京市/大兴区",
                "via_fullname", "天津市/天津市/武清区", "shipper_company", 1, "loading_company", 2, "unloading_company", 3,
                "pullout_time", 1714478400, "pullin_time", 1714564800, "hazardous", 1, "loading_quantity", "20",
                "transportation_mileage", "150", "transportation_price", "3000", "dispatcher", "周调度", "dispatch_time", 1714478400,
                "is_repair", 1, "is_danger", 1};
        return map(kv);
    }

    static int newWaybill(Map<String, Object> form) {
        JsonObject o = call(new MyLoader().submitWaybill(form));
        return o.getAsJsonObject("data").get("id").getAsInt();
    }

    /** Submits an inspection of the waybill, every item answered alike. */
    static JsonObject inspect(int id, int type, boolean pass) {
        StringBuilder content = new StringBuilder("[");
        for (int item : type == 1 ? new int[]{1, 2, 3, 4, 5} : new int[]{11, 12, 13, 14}) {
            content.append(content.length() > 1 ? "," : "").append("{\"id\":").append(item).append(",\"result\":").append(pass ? 1 : 0).append("}");
        }
        Map<String, Object> m = new HashMap<>();
        m.put("type", type);
        m.put("order_id", id);
        m.put("content", content + "]");
        m.put("check_time", 1714564800);
        m.put("danger_info", "第3类");
        m.put("danger_type", "易燃液体");
        return call(new MyLoader().submitChecked(m));
    }

    /** The view of a list's row, laid out (and its change animations run). */
    static View row(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        Device.run(Duration.ofMillis(300));
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    static String label(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i).findViewById(id)).getText().toString();
    }

    /** Taps a view of a list's row, or the row itself for View.NO_ID. */
    static void tapRow(RecyclerView rv, int i, int id) {
        tap(id == View.NO_ID ? row(rv, i) : row(rv, i).findViewById(id));
    }

    static boolean shown(RecyclerView rv, int i, int id) {
        View row = row(rv, i);
        return row != null && row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** What pulling a list down (refresh) or up (load more) does: the layout's listener. */
    static void pull(SmartRefreshLayout refresh, boolean up) {
        if (up) {
            loadMore(refresh);
            return;
        }
        try {
            Field f = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
            f.setAccessible(true);
            ((OnRefreshListener) f.get(refresh)).onRefresh(refresh);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the app's CustomDialog and answers its text. */
    static String customDialog() {
        Device.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_content) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_content)).getText().toString();
    }

    /** Taps the view showing this text in the latest dialog. */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        tap(find(d.getWindow().getDecorView(), text));
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    static void back(Activity caller, Activity finished) {
        Device.await(() -> {
            Device.run(Duration.ofMillis(200));
            return finished.isFinishing();
        });
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
