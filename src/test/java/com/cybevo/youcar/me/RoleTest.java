/*
 * Checks role routing. From the role selection screen, next leads to the driver check by default
 * and to the shipper check once the shipper option is tapped, while skip leads home. The Me page's
 * real-name entry then routes by the account's stored status code.
 */
package com.cybevo.youcar.me;

import static org.junit.Assert.assertEquals;

import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.auth.DriverActivity;
import com.cybevo.youcar.ui.auth.HuozhuActivity;
import com.cybevo.youcar.ui.auth.SelectActivity;

import org.junit.Test;

import host.Device;

public class RoleTest extends MeTest {

    @Test
    public void theChosenRoleOpensItsCheckAndSkipGoesHome() {
        loginAs("13800000003");
        SelectActivity select = open(SelectActivity.class);
        // With no role picked, next asks for the driver form.
        tap(select, R.id.next);
        assertEquals(DriverActivity.class.getName(), asked().getComponent().getClassName());
        tap(select, R.id.huozhu);
        tap(select, R.id.next);
        assertEquals(HuozhuActivity.class.getName(), asked().getComponent().getClassName());
        tap(select, R.id.tiaoguo);
        assertEquals(MainActivity.class.getName(), asked().getComponent().getClassName());
    }

    @Test
    public void theRealNameEntryFollowsTheCheckStatus() {
        loginAs("13800000003");
        // Each pair is a status written to the server's store and the screen the entry must ask
        // for. The Me page reloads for every pair, and the status is the assertion message.
        Object[][] routes = {{"0", SelectActivity.class}, {"13", HuozhuActivity.class}, {"14", HuozhuActivity.class},
                {"10", HuozhuActivity.class}, {"22", DriverActivity.class}, {"24", DriverActivity.class}};
        for (Object[] route : routes) {
            server.store.byMobile("13800000003").realname_status = (String) route[0];
            tap(mePage("13800000003"), R.id.fg_ucenter_mine1);
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), asked().getComponent().getClassName());
        }
    }
}
