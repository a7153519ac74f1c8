package com.cybevo.youcar;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cybevo.youcar.ui.SplashActivity;
import com.cybevo.youcar.ui.login.LoginByCodeActivity;

import org.junit.Test;

import java.time.Duration;

import host.Device;

public class StartTest extends AppTest {

    @Test
    public void splashLeadsToCodeLoginWhenLoggedOut() {
        Activity splash = Device.launch();
        assertTrue(splash instanceof SplashActivity);
        Device.run(Duration.ofMillis(1200));
        assertTrue(Device.next() instanceof LoginByCodeActivity);
        assertTrue(splash.isFinishing());
    }
}
