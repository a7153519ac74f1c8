/*
 * Tests of the gas station list and its details screen. The static MyApplication.lat and lng fix
 * the device's position before the list opens, so the test can check that the list is ordered by
 * distance. From the first station, it checks the fuel prices, then the map chooser popup opened
 * from the address. A point far from every station gives the empty state.
 */
package com.cybevo.youcar.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.gasstation.GasStationActivity;
import com.cybevo.youcar.ui.gasstation.GasStationDetails;
import com.cybevo.youcar.weight.CustomPopUpWindow;

import org.junit.Test;
import org.robolectric.Shadows;


import host.Device;

public class GasStationTest extends ContentTest {

    @Test
    public void nearestStationsFirstThenPricesAndTheMapChooser() throws Exception {
        loginAs("13800000001");
        // Both coordinates are set before open, so the screen starts from this point.
        MyApplication.lat = 39.9087;
        MyApplication.lng = 116.4605;
        GasStationActivity a = open(GasStationActivity.class);
        String texts = shows(a, "东四环");
        assertTrue(texts, texts.startsWith("加油站 | 中国石油北京东四环加油站 | 北京市朝阳区东四环中路35号 | 2.4km | "
                + "中国石化北京朝阳北路加油站 | 北京市朝阳区朝阳北路88号 | 4.6km"));
        // Six stations lie near this point.
        assertEquals(6, rows(a.getWindow().getDecorView(), R.id.good_source_rv));
        // one answer holds every nearby station: a pull for more adds none again
        loadMore(a.findViewById(R.id.refresh));
        Device.await(() -> "没有更多内容了".equals(toast()));
        assertEquals(6, rows(a.getWindow().getDecorView(), R.id.good_source_rv));
        tap(a.findViewById(R.id.good_source_rv), 0);
        GasStationDetails details = Device.next();
        assertTrue(Device.texts(details).contains("92#汽油 | ￥7.85/升 | 95#汽油 | ￥8.37/升 | 0#柴油 | ￥7.57/升"));

        // no map app here: each entry offers its download page
        tap(details.findViewById(R.id.gas_details_addr));
        // The popup is read through its private fields with field(), since the test needs the list
        // and listener it built.
        CustomPopUpWindow pop = CustomPopUpWindow.getInstance(details);
        ListView maps = (ListView) field(pop, "lv");
        assertEquals("腾讯地图（安装）", maps.getAdapter().getItem(0));
        // performItemClick bypasses the tap helpers, so the double-tap guard is cleared here by
        // hand.
        unguard();
        maps.performItemClick(null, 0, 0);
        Intent view = Shadows.shadowOf(Device.app()).getNextStartedActivity();
        assertEquals("https://mapdownload.map.qq.com/", view.getDataString());
        ((CustomPopUpWindow.OnItemOnClickListener) field(pop, "_OnItemOnClickListener")).onItemClick("other");
        assertEquals("未安装地图", toast());
    }

    @Test
    public void noStationNearAPlaceFarFromAll() {
        loginAs("13800000001");
        // Position (0, 0) is far from every seeded station, so the list stays at 0 rows and shows
        // "暂无数据".
        MyApplication.lat = 0;
        MyApplication.lng = 0;
        GasStationActivity a = open(GasStationActivity.class);
        Device.await(() -> Device.texts(a).contains("暂无数据"));
        assertEquals(0, rows(a.getWindow().getDecorView(), R.id.good_source_rv));
    }
}
