/*
 * Tests the main screen's background work: location fixes written to MyApplication's position and
 * place, weather requests on a change of city, periodic position uploads, push alias registration,
 * back-to-exit and tab switches driven by RxBus messages. Geocoder is shadowed by PlaceNames so
 * each test chooses the place every fix resolves to. Each test records RxBus messages in bus,
 * opens MainActivity through the controller kept in main, and closeMain destroys it if still alive
 * and clears the static location fields. Tests needing timers route RxJava's computation scheduler
 * to a TestScheduler, which RxJavaPlugins.reset in closeMain undoes.
 */
package com.cybevo.youcar.background;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.cybevo.youcar.AppTest;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.callback.MsgEvent;
import com.cybevo.youcar.callback.RxBus;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.TagAliasCallback;
import host.Device;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.BackgroundApi;

@Config(shadows = BackgroundTest.PlaceNames.class)
public class BackgroundTest extends AppTest {

    /** Geocoder's answer: the place set here, for any position. */
    @Implements(Geocoder.class)
    public static class PlaceNames {
        /**
         * Static because the test sets it before any shadow instance exists; null makes every
         * lookup return no address.
         */
        static Address place;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Returns at most one address, whatever max asks for.
            return place == null ? Collections.emptyList() : Collections.singletonList(place);
        }
    }

    /**
     * Messages posted on RxBus during the test, in order; filled by the subscription made in
     * nothingLocatedYet.
     */
    private final List<String> bus = new ArrayList<>();
    private Disposable listening;
    private ActivityController<MainActivity> main;

    /** Located nowhere, before and after each test (the fields are the process's). */
    private static void nowhere() {
        MyApplication.lat = MyApplication.lng = 0;
        MyApplication.city = MyApplication.aoiname = null;
        MyApplication.address = "";
    }

    @Before
    public void nothingLocatedYet() {
        nowhere();
        PlaceNames.place = null;
        // Clears any saved alias so the alias test sees only what this run saves.
        SharedPreferencesUtils.getInstance().addShared("alias", null);
        listening = RxBus.getInstance().toObservable(MsgEvent.class).subscribe(e -> bus.add(e.getMsg()));
    }

    @After
    public void closeMain() {
        listening.dispose();
        RxJavaPlugins.reset();
        // A test may already have destroyed the screen itself, as the location test does, and a
        // second destroy is skipped.
        if (main != null && !main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
        nowhere();
    }

    private static Address place(String city, String line, String feature) {
        Address a = new Address(Locale.CHINA);
        a.setLocality(city);
        a.setAddressLine(0, line);
        a.setFeatureName(feature);
        return a;
    }

    private static Location fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        // Setting both wall and elapsed-realtime time makes the fix complete and current, as a
        // provider's fix would be.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    private static LocationManager locationManager() {
        return (LocationManager) Device.app().getSystemService(Context.LOCATION_SERVICE);
    }

    private static long logged(String msg) {
        // Counts log lines under the "youcar" tag whose message equals msg exactly.
        return ShadowLog.getLogsForTag("youcar").stream().filter(l -> l.msg.equals(msg)).count();
    }

    private MainActivity openMain() {
        // setup takes the screen through create, start, resume and visible, so its resume-time
        // work starts.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    @Test
    public void locationFixFillsTheAppTellsTheHomePageAndAsksForWeatherWhenTheCityChanges() {
        // Granting before opening lets the screen read the location without a permission prompt.
        shadowOf(Device.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(30.28, 120.15));
        PlaceNames.place = place("杭州市", "浙江省杭州市西湖区文三路90号", "东部软件园");
        openMain();
        Device.await(() -> MyApplication.city != null);
        // All five fields in one string, so a mismatch shows every value at once.
        assertEquals("30.28 120.15 杭州市 浙江省杭州市西湖区文三路90号 东部软件园", MyApplication.lat + " "
                + MyApplication.lng + " " + MyApplication.city + " " + MyApplication.address + " " + MyApplication.aoiname);
        assertEquals(1, logged("onLocationChanged***杭州市"));
        // The first city known triggers exactly one "weather" message.
        assertEquals(Collections.singletonList("weather"), bus);

        // a move within the city: new position and address, no new weather
        PlaceNames.place = place("杭州市", "浙江省杭州市上城区延安路1号", "湖滨");
        shadowOf(locationManager()).simulateLocation(fix(30.25, 120.16));
        Device.await(() -> MyApplication.address.contains("延安路"));
        assertEquals(30.25, MyApplication.lat, 0);
        // Same city as before, so no second weather message.
        assertEquals(1, bus.size());

        // into another city a minute later (updates come at most once a minute): told, weather again
        Device.run(Duration.ofSeconds(61));
        PlaceNames.place = place("嘉兴市", "浙江省嘉兴市南湖区", "南湖");
        shadowOf(locationManager()).simulateLocation(fix(30.75, 120.76));
        Device.await(() -> "嘉兴市".equals(MyApplication.city));
        assertEquals(1, logged("onLocationChanged***嘉兴市"));
        assertEquals(2, bus.size());

        // closing the main screen stops the updates
        main.pause().stop().destroy();
        // Destroying the screen must unregister its location listener.
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void deniedLocationPermissionIsToldAndNothingIsLocated() {
        // No permissions are granted here, so opening the screen asks for them.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(30.28, 120.15));
        MainActivity m = openMain();
        Device.run(Duration.ZERO);
        PermissionsRequest asked = shadowOf(m).getLastRequestedPermission();
        int[] no = new int[asked.requestedPermissions.length];
        Arrays.fill(no, PackageManager.PERMISSION_DENIED);
        // Answers every requested permission with denied, passed back as the system would.
        m.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, no);
        Device.run(Duration.ZERO);
        assertEquals("已拒绝权限申请", toast());
        // Although a last known fix exists, nothing is read after the denial.
        assertEquals(0, MyApplication.lat, 0);
    }

    @Test
    public void positionIsUploadedAsLonAndLatAfter3sThenEvery5MinutesWhileLoggedIn() {
        TestScheduler clock = new TestScheduler();
        // The screen's delay and interval timers run on this clock and advance only when the test
        // moves it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        loginAs("13800000001");
        MyApplication.lat = 30.28;
        MyApplication.lng = 120.15;
        openMain();
        // At 2999 ms the first upload, due at 3 s, has not run, so nothing is logged yet.
        clock.advanceTimeBy(2999, TimeUnit.MILLISECONDS);
        Device.run(Duration.ZERO);
        assertEquals(0, logged("*********upMessage-main"));
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        Device.await(() -> BackgroundApi.lastPosition(server.store, 1) != null);
        // The backend keeps the position for user 1 as longitude first: {120.15, 30.28}.
        assertArrayEquals(new double[]{120.15, 30.28}, BackgroundApi.lastPosition(server.store, 1), 0);

        MyApplication.lat = 30.75;
        MyApplication.lng = 120.76;
        clock.advanceTimeBy(5, TimeUnit.MINUTES);
        // The upload five minutes later reads the position at that moment, so it carries the new
        // values.
        Device.await(() -> BackgroundApi.lastPosition(server.store, 1)[0] == 120.76);
        assertEquals(30.75, BackgroundApi.lastPosition(server.store, 1)[1], 0);

        // logged out, the next resume stops the uploads
        MyApplication.getInstance().Logout();
        // The login check happens on resume, so pause and resume let the screen see the logout.
        main.pause().resume();
        clock.advanceTimeBy(30, TimeUnit.MINUTES);
        Device.run(Duration.ZERO);
        // Two uploads in all, at 3 s and at 5 min 3 s; the 30 minutes after logout add none.
        assertEquals(2, logged("*********upMessage-main"));
    }

    @Test
    public void pushAliasIsTheUidSavedOnSuccessAndRetriedAfter60sOnTimeout() throws Exception {
        loginAs("13800000001");
        MainActivity m = openMain();
        Device.run(Duration.ZERO);
        // On success the alias is the uid "1" and is saved.
        assertEquals("1", SharedPreferencesUtils.getInstance().getShared("alias"));

        // JPush answers 6002 (timeout): nothing saved, the same alias again after 60 s
        SharedPreferencesUtils.getInstance().addShared("alias", null);
        // The callback is private, so reflection takes it to deliver JPush's answer by hand.
        Field f = MainActivity.class.getDeclaredField("mAliasCallback");
        f.setAccessible(true);
        ((TagAliasCallback) f.get(m)).gotResult(6002, "1", null);
        // At 59 s no retry has run; at 60 s the retry succeeds and saves "1" again.
        Device.run(Duration.ofSeconds(59));
        assertNull(SharedPreferencesUtils.getInstance().getShared("alias"));
        Device.run(Duration.ofSeconds(1));
        assertEquals("1", SharedPreferencesUtils.getInstance().getShared("alias"));
    }

    @Test
    public void secondBackPressWithin2sExits() throws InterruptedException {
        MainActivity m = openMain();
        m.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        // Sleeping past 2 s makes the next press count as a first press again.
        Thread.sleep(2100); // the screen reads the wall clock
        // Clears the toasts so the assertion below can only see a toast from the next press.
        ShadowToast.reset();
        m.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(m.isFinishing());
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    private static Fragment shown(MainActivity m) {
        Fragment visible = null;
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getId() == R.id.main_contaion) {
                // Fails if more than one fragment in the container is visible.
                assertNull("one tab at a time", visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void busMessagesOpenTheOrderCentreAndTrainingTabs() {
        MainActivity m = openMain();
        for (String[] step : new String[][]{{"toOrderCenter2", "FragmentOrderCenter"}, {"toEducation", "EducationFragment"},
                {"weather", "EducationFragment"}, {"toOrderCenter0", "FragmentOrderCenter"}}) {
            RxBus.getInstance().post(new MsgEvent(1, step[0]));
            Device.run(Duration.ZERO);
            assertEquals(step[0], step[1], shown(m).getClass().getSimpleName());
        }
    }
}
