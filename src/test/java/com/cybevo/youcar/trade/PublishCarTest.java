/*
 * Drives the driver's car-source flow through its screens: publishing with every field and a
 * photo, editing the price, opening the details and deleting. An account without a driver check is
 * sent to the driver check instead. Each screen is taken with `next` after the previous one starts
 * it. Fields are filled with `type`, pickers are answered with `pick`, and list rows are counted
 * on the "my car sources" screen.
 */
package com.cybevo.youcar.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.auth.DriverActivity;
import com.cybevo.youcar.ui.publish.CarSourceDetails;
import com.cybevo.youcar.ui.publish.MyCarSourceActivity;
import com.cybevo.youcar.ui.publish.PublishCarActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import host.Device;

public class PublishCarTest extends TradeTest {

    @Test
    public void driverPublishesACarSourceWithAPhotoEditsAndDeletesIt() throws Exception {
        FragmentActivity main = main("13800000001");
        click(main, R.id.main_tv3);
        // Gives the publish tab 300 ms to show before its buttons are pressed.
        Device.run(Duration.ofMillis(300));
        press(main, R.id.fg_publish_car);
        press(main, R.id.fg_publish_btn);
        PublishCarActivity p = next();
        selectorsLoaded(p);
        type(p, R.id.publish_car_title, "杭州至上海 厢式车");
        type(p, R.id.publish_car_rongliang, "20");
        type(p, R.id.publish_car_no, "浙A88888");
        type(p, R.id.publish_car_money, "1500");
        type(p, R.id.publish_car_name, "张师傅");
        type(p, R.id.publish_car_phone, "13800000001");
        press(p, R.id.publish_car_saddr);
        pick("浙江省", "杭州市", "萧山区");
        press(p, R.id.publish_car_eaddr);
        pick("上海市", "上海市", "闵行区");
        press(p, R.id.publish_car_jiliangdanwei);
        pick("吨");
        press(p, R.id.publish_car_cartype);
        pick("厢式");
        press(p, R.id.publish_car_jiezhi);
        pick("普货");
        press(p, R.id.publish_car_stime);
        pick();

        // Tapping the first photo slot opens the picture selector. The test then hands the
        // selector's result listener a temporary file as if it had been picked.
        row(p.getWindow().getDecorView(), R.id.publish_car_rv, 0).performClick();
        File photo = File.createTempFile("car", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        picked.setSize(photo.length());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));

        press(p, R.id.publish_car_btn);
        until(() -> "发布成功".equals(toast()));
        Device.run(Duration.ofSeconds(1));
        MyCarSourceActivity mine = next();
        View list = mine.getWindow().getDecorView();
        // With the new source, the driver's list has 5 rows.
        until(() -> rows(list, R.id.good_source_rv) == 5);
        assertTrue(Device.texts(mine), Device.texts(mine).contains("杭州至上海 厢式车 | 浙江省杭州市萧山区 | → | 上海市闵行区"));

        pause();
        row(list, R.id.good_source_rv, 0).findViewById(R.id.item_cs_edit).performClick();
        PublishCarActivity edit = next();
        // The edit screen refills its fields from the saved source before the price is changed.
        until(() -> "1500".equals(text(edit, R.id.publish_car_money)) && "厢式".equals(text(edit, R.id.publish_car_cartype)));
        type(edit, R.id.publish_car_money, "1800");
        press(edit, R.id.publish_car_btn);
        until(() -> "修改成功".equals(toast()));
        Device.run(Duration.ofSeconds(1));
        MyCarSourceActivity again = next();
        until(() -> Device.texts(again).contains("1800元"));

        pause();
        row(again.getWindow().getDecorView(), R.id.good_source_rv, 0).performClick();
        CarSourceDetails d = next();
        until(() -> rows(d.getWindow().getDecorView(), R.id.cs_rv) == 1); // the photo stayed

        // Deletion goes through a confirm dialog and takes the list from 5 rows to 4.
        row(again.getWindow().getDecorView(), R.id.good_source_rv, 0).findViewById(R.id.item_cs_del).performClick();
        assertTrue(dialogTexts().contains("您确定要删除此车源吗？"));
        dialogClick(R.id.custom_dialog_submit);
        until(() -> "删除成功".equals(toast()));
        assertEquals(4, rows(again.getWindow().getDecorView(), R.id.good_source_rv));
    }

    @Test
    public void carSourceFromAnUncheckedDriverLeadsToTheDriverCheck() {
        // This account has not passed the driver check, so publishing opens a dialog whose submit
        // starts the driver check screen.
        loginAs("13800000002");
        PublishCarActivity p = open(PublishCarActivity.class);
        press(p, R.id.publish_car_btn);
        until(() -> dialogTexts().contains("您还未通过司机认证"));
        dialogClick(R.id.custom_dialog_submit);
        assertEquals(DriverActivity.class.getName(), started(null).getComponent().getClassName());
    }
}
