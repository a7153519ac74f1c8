/*
 * Drives the report screens against the test server: the list (UploadListActivity), a row's
 * details (UploadDetails) and the new-report form (AddUploadActivity). It checks what they show
 * and, through direct MyLoader calls or a raw HTTP request, what the server stored. Helpers open
 * the list once rows have arrived, open a row's details once its name is filled, and work a picker
 * dialog column by column. Every test first logs in as DRIVER, because the list, the form and the
 * details act for the logged-in user.
 */
package com.cybevo.youcar.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevo.youcar.AppTest;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.upload.AddUploadActivity;
import com.cybevo.youcar.ui.upload.UploadDetails;
import com.cybevo.youcar.ui.upload.UploadListActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.cybevo.youcar.http.MyLoader;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.Device;

public class ReportsTest extends AppTest {

    /**
     * The account whose reports the list shows; three exist before any test adds one.
     */
    private static final String DRIVER = "13800000001";

    private static RecyclerView rv(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Counts the BaseQuickAdapter's data list, so a header or load-more row the adapter may add is
     * not counted; any other adapter type fails the cast.
     */
    private static int rows(Activity a, int id) {
        return ((BaseQuickAdapter<?, ?>) rv(a, id).getAdapter()).getData().size();
    }

    /**
     * Returns only after the first page has arrived, so callers can assert on rows straight away.
     */
    private static UploadListActivity list() {
        UploadListActivity a = open(UploadListActivity.class);
        Device.await(() -> rows(a, R.id.upload_list_rv) > 0);
        return a;
    }

    /**
     * Clicks the row's laid-out child view, so row is a child index and matches the adapter
     * position only while the list sits at its top. The details load after the screen starts,
     * hence the wait for a filled name.
     */
    private static UploadDetails details(Activity list, int row) {
        rv(list, R.id.upload_list_rv).getChildAt(row).performClick();
        UploadDetails d = Device.next();
        Device.await(() -> text(d, R.id.upload_details_name).length() > 0);
        return d;
    }

    /**
     * Collects depth first, in layout order and including v itself, every view that is an instance
     * of type; pick relies on that order to match columns to rows.
     */
    private static List<View> views(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            views(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    /** Taps a form row and, in the picker it opens, the given row of each column, then 确定. */
    private static void pick(Activity a, int id, int... rows) {
        Device.run(Duration.ofMillis(100));
        click(a, id);
        // Takes the latest dialog, so the picker must be the one the click just opened.
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // rows[i] is clicked in the i-th ListView; for example, the area call passes 4, 0, 5 and
        // gets 浙江省,杭州市,余杭区 across three columns.
        List<View> columns = views(panel, ListView.class, new ArrayList<>());
        for (int i = 0; i < rows.length; i++) {
            ((ListView) columns.get(i)).performItemClick(null, rows[i], rows[i]);
        }
        for (View t : views(panel, TextView.class, new ArrayList<>())) {
            if ("确定".contentEquals(((TextView) t).getText())) {
                t.performClick();
            }
        }
    }

    /**
     * DRIVER's starting reports come back newest first, each row with its name, status and
     * address; row 1, a refused report, opens details with every field filled.
     */
    @Test
    public void listShowsOwnReportsNewestFirstAndARowOpensItsDetails() {
        loginAs(DRIVER);
        UploadListActivity a = list();
        assertEquals(3, rows(a, R.id.upload_list_rv));
        assertTrue(Device.texts(a).startsWith("突发上报 | 山体落石 | 审核中 | G213国道K45 | 货物受潮 | 已驳回 | 江宁物流园3号库 | "
                + "高速爆胎 | 已通过 | 沪昆高速杭州段K152 | "));
        UploadDetails d = details(a, 1);
        assertEquals("上报详情 | 处理状态 | 已驳回 | 事件名称 | 货物受潮 | 事件类型 | 货物异常 | 所在地区 | 江苏省,南京市,江宁区 | "
                + "详细地址 | 江宁物流园3号库 | 发生时间 | 2024-06-11 14:00 | 发现时间 | 2024-06-11 16:30 | "
                + "事件描述 | 卸货时发现两件纸箱受潮 | 现场图片 |", Device.texts(d));
        // The status text colour the details screen uses for 已驳回.
        assertEquals(0xFFF04244, ((TextView) d.findViewById(R.id.upload_details_status)).getCurrentTextColor());
    }

    /**
     * A report filled in through the form, with two gallery images and the current location, is
     * accepted and closes the form. It then heads the reloaded list and shows both images from the
     * server's uploads path, and the stored report carries the location.
     */
    @Test
    public void newReportThroughTheFormIsSentWithImagesAndLocationAndHeadsTheReloadedList() throws Exception {
        loginAs(DRIVER);
        // The form sends the location from these static fields, so they are set before it opens;
        // the final check reads them back from the server.
        MyApplication.lng = 120.15;
        MyApplication.lat = 30.28;
        UploadListActivity a = list();
        click(a, R.id.upload_list_btn);
        AddUploadActivity f = Device.next();
        type(f, R.id.add_load_name, "追尾事故");
        // Reads the form's private typeOptions, which fill from the server; row 0 of the type
        // column has to exist before it is picked.
        Device.await(() -> !((List<?>) field(f, "typeOptions")).isEmpty());
        pick(f, R.id.add_load_type, 0);
        pick(f, R.id.add_load_area, 4, 0, 5);
        type(f, R.id.add_load_address, "文一西路88号");
        // Five columns: year, month, day, hour, minute. The assertion below shows month row 6 as
        // 07 and day row 19 as 20, while hour 17 and minute 40 show as given.
        pick(f, R.id.add_load_time1, 124, 6, 19, 17, 40);
        pick(f, R.id.add_load_time2, 124, 6, 19, 18, 5);
        type(f, R.id.add_load_info, "前车急刹，轻微追尾");
        // replaceAll keeps only the span from 事件类型 through 18:05, so the name and description
        // around it stay out of the comparison.
        assertEquals("事件类型 | 交通事故 | 所在地区 | 浙江省,杭州市,余杭区 | 详细地址 | 文一西路88号 | 发生时间 | 2024-07-20 17:40 | "
                + "发现时间 | 2024-07-20 18:05", Device.texts(f).replaceAll(".*(事件类型.*18:05).*", "$1"));

        // the gallery opens; it hands its picks back to the listener the app gave it
        rv(f, R.id.add_load_rv).getChildAt(0).performClick();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity",
                Shadows.shadowOf(Device.app()).getNextStartedActivity().getComponent().getClassName());
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            // Real temp files with a few bytes, so the upload has content and a size; each name
            // rides in the file suffix.
            File file = File.createTempFile("pick", name);
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            LocalMedia m = new LocalMedia();
            m.setPath(file.getPath());
            m.setSize(file.length());
            m.setMimeType("image/png");
            picked.add(m);
        }
        // The form registered this static callback when it started the gallery; calling it plays
        // the user's choice without running the selector screen.
        PictureSelectionConfig.listener.onResult(picked);

        Device.run(Duration.ofSeconds(2));
        click(f, R.id.add_load_btn);
        Device.await(() -> "上报成功，请等待审核".equals(toast()));
        // The form finishes a second after its success toast. Robolectric does not hand its result
        // to the list by itself, so receiveResult passes the form's result code and intent to the
        // list, which then reloads.
        Device.run(Duration.ofSeconds(1));
        assertTrue(f.isFinishing());
        Shadows.shadowOf(a).receiveResult(f.getIntent(), Shadows.shadowOf(f).getResultCode(), Shadows.shadowOf(f).getResultIntent());
        Device.await(() -> rows(a, R.id.upload_list_rv) == 4);
        assertTrue(Device.texts(a).startsWith("突发上报 | 追尾事故 | 审核中 | 文一西路88号 | 山体落石 |"));

        UploadDetails d = details(a, 0);
        assertTrue(Device.texts(d).contains("| 交通事故 | 所在地区 | 浙江省,杭州市,余杭区 | "));
        assertEquals(2, rows(d, R.id.upload_details_rv));
        // The image rows hold URL strings into the server's uploads path, which shows the files
        // went up rather than staying as local paths.
        String url = (String) ((BaseQuickAdapter<?, ?>) rv(d, R.id.upload_details_rv).getAdapter()).getData().get(0);
        assertTrue(url.startsWith(server.url() + "uploads/"));
        Device.run(Duration.ofSeconds(1));
        unguard();
        rv(d, R.id.upload_details_rv).getChildAt(1).performClick();
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity",
                Shadows.shadowOf(Device.app()).getNextStartedActivity().getComponent().getClassName());

        // the location went with it (the details answer carries it, the screen shows none)
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/emergency/get?id=5").openConnection();
        c.setRequestProperty("token", MyApplication.getInstance().getProperty("user.token"));
        JsonObject data = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        // JsonElement.toString prints the numbers, so lon and lat must come back as exactly 120.15
        // and 30.28.
        assertEquals("追尾事故 120.15 30.28", data.get("name").getAsString() + " " + data.get("lon") + " " + data.get("lat"));
    }

    /**
     * Builds addUpload parameters directly, bypassing the form: the area, address, times and
     * description are fixed, images are empty, and only name and type vary. Types 1 and 6 pass the
     * type check; 0 and 7 fail it.
     */
    private static Map<String, Object> form(String name, int type) {
        Map<String, Object> p = new HashMap<>();
        p.put("name", name);
        p.put("types", type);
        p.put("area", "北京市,北京市,朝阳区");
        p.put("address", "东三环中路1号");
        p.put("fasheng_time", "2024-08-01 10:00");
        p.put("faxian_time", "2024-08-01 10:10");
        p.put("describe", "说明");
        p.put("images", "");
        return p;
    }

    /**
     * Nine added reports make twelve in all. The list shows ten per page, the first load-more
     * brings the remaining two, and the second toasts that there are no more and keeps twelve.
     */
    @Test
    public void listPagesTenAtATimeUntilNoMore() throws Exception {
        loginAs(DRIVER);
        for (int i = 1; i <= 9; i++) {
            assertEquals(1, call(new MyLoader().addUpload(form("事件" + i, 6))).get("code").getAsInt());
        }
        UploadListActivity a = list();
        assertEquals(10, rows(a, R.id.upload_list_rv));
        assertTrue(Device.texts(a).startsWith("突发上报 | 事件9 | 审核中 | 东三环中路1号 | 事件8 |"));
        SmartRefreshLayout srl = a.findViewById(R.id.refresh);
        loadMore(srl);
        Device.await(() -> rows(a, R.id.upload_list_rv) == 12);
        loadMore(srl);
        Device.await(() -> "没有更多内容了".equals(toast()));
        assertEquals(12, rows(a, R.id.upload_list_rv));
    }

    /**
     * An empty submit is refused locally with a toast and the form stays open; the server, called
     * directly, refuses type 0 or 7 and a blank discovery time.
     */
    @Test
    public void aReportIsRefusedWithoutItsFieldsOrWithAnUnknownType() {
        loginAs(DRIVER);
        AddUploadActivity f = open(AddUploadActivity.class);
        Device.run(Duration.ofSeconds(2));
        click(f, R.id.add_load_btn);
        Device.await(() -> "请输入事件名称".equals(toast()));
        Device.run(Duration.ofSeconds(2));
        assertTrue(!f.isFinishing());
        assertEquals("0 请选择事件类型", msg(call(new MyLoader().addUpload(form("事件", 0)))));
        assertEquals("0 请选择事件类型", msg(call(new MyLoader().addUpload(form("事件", 7)))));
        Map<String, Object> p = form("事件", 1);
        // Only faxian_time is blank, so the refusal names the discovery time and no other field.
        p.put("faxian_time", "");
        assertEquals("0 请选择发现时间", msg(call(new MyLoader().addUpload(p))));
    }

    /**
     * Joins code and msg, for example "0 请选择事件类型", so one assertEquals checks both.
     */
    private static String msg(JsonObject o) {
        return o.get("code").getAsInt() + " " + o.get("msg").getAsString();
    }

    /**
     * Details with no id toast at once. Id 3 is refused as not the user's and id 99 as missing,
     * each answer coming from the server.
     */
    @Test
    public void detailsRefuseAMissingOrAnotherUsersReport() {
        loginAs(DRIVER);
        open(UploadDetails.class);
        // No wait is needed here: the missing id is caught as the screen opens, before any
        // request.
        assertEquals("获取信息有误，请返回重试", toast());
        open(new Intent(Device.app(), UploadDetails.class).putExtra("id", 3));
        Device.await(() -> "无权查看该上报信息".equals(toast()));
        open(new Intent(Device.app(), UploadDetails.class).putExtra("id", 99));
        Device.await(() -> "上报信息不存在".equals(toast()));
    }
}
