/*
 * Drives the goods and car source detail screens as a logged-in user and checks the collect
 * endpoints directly against the stub server. The UI tests reach a detail screen by tapping the
 * first row of an order centre tab, start the screen the app asked for with next(), then wait for
 * the source number before asserting. Repeated taps on one screen go through press, which pauses
 * first, because screens drop taps that come within a second of the last one.
 */
package com.cybevo.youcar.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.cybevo.youcar.R;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.ui.publish.CarSourceDetails;
import com.cybevo.youcar.ui.publish.GoodSourceDetails;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;


import host.Device;

public class SourceDetailsTest extends TradeTest {

    @Test
    public void goodsDetailsCollectReportShareCallAndNavigate() {
        FragmentActivity main = main("13800000001");
        View tab = orderCentre(main, 0).getView();
        row(tab, R.id.recyler, 0).performClick();
        GoodSourceDetails d = next();
        // Details load asynchronously, so asserting on the texts before the source number shows up
        // would see an unfilled screen.
        until(() -> Device.texts(d).contains("HY00000001"));
        String shown = Device.texts(d);
        assertTrue(shown, shown.contains("螺纹钢") && shown.contains("普货") && shown.contains("100元/吨") && shown.contains("13800000002"));

        CheckBox collect = d.findViewById(R.id.gs_collect);
        // The first press collects and checks the box; the second press cancels, so the box must
        // end unchecked.
        press(d, R.id.gs_collect_ll);
        until(collect::isChecked);
        press(d, R.id.gs_collect_ll);
        until(() -> !collect.isChecked());

        press(d, R.id.titlebar_right_jubao);
        until(() -> popup() != null && popup().isShowing());
        View report = popup().getContentView();
        // An empty report is refused with a toast. Only after text is entered does the same submit
        // report successfully.
        report.findViewById(R.id.pop_submit).performClick();
        assertEquals("内容不能为空", toast());
        ((EditText) report.findViewById(R.id.pop_et)).setText("电话打不通");
        report.findViewById(R.id.pop_submit).performClick();
        until(() -> toast().startsWith("举报成功"));

        press(d, R.id.titlebar_right_share);
        // No WeChat package is installed on the test device, so sharing there ends in the
        // not-installed toast.
        dialogClick(R.id.share_wechat);
        assertEquals("您的设备未安装微信客户端", toast());

        press(d, R.id.gs_contact);
        assertEquals("tel:13800000002", started(Intent.ACTION_DIAL).getDataString());

        // Registering a package under this name in the shadow package manager makes the map popup
        // offer that app, which the next assertion expects at list position 1.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        Shadows.shadowOf(d.getPackageManager()).installPackage(baidu);
        press(d, R.id.gs_map);
        ListView maps = popup().getContentView().findViewById(R.id.pop_lv);
        assertEquals("百度地图", maps.getAdapter().getItem(1));
        // The popup item click is a tap like any other, so it needs the pause to avoid being
        // dropped.
        pause();
        maps.performItemClick(null, 1, 1);
        String route = started(Intent.ACTION_VIEW).getDataString();
        // The route intent must carry the goods' departure name and coordinates as its origin.
        assertTrue(route, route.startsWith("baidumap://map/direction?origin=name:杭州东站|latlng:30.2906,120.2128"));
    }

    @Test
    public void carDetailsShowTheSourceAndCollect() {
        FragmentActivity main = main("13800000002");
        View tab = orderCentre(main, 2).getView();
        row(tab, R.id.recyler, 0).performClick();
        CarSourceDetails d = next();
        until(() -> Device.texts(d).contains("CY00000001"));
        assertTrue(Device.texts(d).contains("浙A12345"));
        press(d, R.id.cs_collect_ll);
        until(((CheckBox) d.findViewById(R.id.cs_collect))::isChecked);
    }

    /**
     * Code 1 means accepted and 0 refused. Source 3 can be collected once, and a second collect is
     * refused with a message. A cancel succeeds once, then fails. Cancelling a car source that was
     * never collected fails. An unknown id 999 still answers with a non-empty message.
     */
    @Test
    public void collectingTwiceOrCancellingWhatIsNotCollectedIsRefused() {
        loginAs("13800000001");
        assertEquals(1, call(new MyLoader().goodSourceCollected(3)).get("code").getAsInt());
        JsonObject again = call(new MyLoader().goodSourceCollected(3));
        assertEquals(0, again.get("code").getAsInt());
        assertEquals("您已收藏过了", again.get("msg").getAsString());
        assertEquals(1, call(new MyLoader().goodSourceCancleCollected(3)).get("code").getAsInt());
        assertEquals(0, call(new MyLoader().goodSourceCancleCollected(3)).get("code").getAsInt());
        assertEquals(0, call(new MyLoader().carSourceCancleCollected(3)).get("code").getAsInt());
        assertFalse(call(new MyLoader().goodSourceCollected(999)).get("msg").getAsString().isEmpty());
    }
}
