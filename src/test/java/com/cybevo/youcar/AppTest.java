package com.cybevo.youcar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Device;
import stubserver.StubServer;

/** Base of the tests: a fresh backend stand-in for each test, and what the tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void freshBackend() {
        server = Device.freshBackend();
        unguard();
        forgetStatics();
        MyApplication.lat = 0;
        MyApplication.lng = 0;
        MyApplication.city = null;
        MyApplication.address = "";
        MyApplication.aoiname = null;
    }

    /** The app's singletons and shared screens, which a new process would not have yet. */
    private static final Class<?>[] STATEFUL = {
            com.cybevo.youcar.utils.LocationUtil2.class, com.cybevo.youcar.utils.SharedPreferencesUtils.class,
            com.cybevo.youcar.utils.GlideCatchUtil.class, com.cybevo.youcar.utils.UpdateManager.class,
            com.cybevo.youcar.utils.UphotoUploadDialog.class, com.cybevo.youcar.callback.RxBus.class,
            com.cybevo.youcar.weight.CustomDialog.class, com.cybevo.youcar.weight.EducationDialog.class,
            com.cybevo.youcar.weight.EducationDialog1.class, com.cybevo.youcar.weight.AuthDialog.class,
            com.cybevo.youcar.weight.UpdateDialog.class, com.cybevo.youcar.weight.UpdateForceDialog.class,
            com.cybevo.youcar.weight.CustomPopUpWindow.class, com.cybevo.youcar.weight.FilterPopUpWindow.class,
            com.cybevo.youcar.weight.FilterTimePopUpWindow.class, com.cybevo.youcar.weight.GetOrderDialog.class,
            com.cybevo.youcar.weight.PopUpWindowJuBao.class, com.cybevo.youcar.weight.MyProgressDialog.class,
            com.cybevo.youcar.ui.fragment.HomeFragment.class, com.cybevo.youcar.ui.login.LoginByCodeActivity.class,
            com.cybevo.youcar.ui.setting.SettingMenuActivirty.class};

    private static void forgetStatics() {
        try {
            for (Class<?> c : STATEFUL) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (java.lang.reflect.Modifier.isStatic(m) && !java.lang.reflect.Modifier.isFinal(m) && !f.getType().isPrimitive()) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Forgets the last tap, as a new process would: CustomUtils.isFastClick and PictureSelector's
     * double-tap guard read the wall clock, and ButterKnife's click guard is let go by a message
     * that a test may end before.
     */
    protected static void unguard() {
        try {
            for (Class<?> c : new Class<?>[]{com.cybevo.youcar.utils.CustomUtils.class, com.luck.picture.lib.tools.DoubleUtils.class}) {
                java.lang.reflect.Field f = c.getDeclaredField("lastClickTime");
                f.setAccessible(true);
                f.setLong(null, 0);
            }
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what a last click posted (ButterKnife turns clicks back on that way, also after a
     * failure) and closes the screens, so no shared dialog outlives its test. */
    @After
    public void closeScreens() {
        Device.closeAll();
    }

    /** Logs in the seeded account the way LoginActivity does: loginByPwd, then saveUserInfo. */
    protected void loginAs(String mobile) {
        LoginBean[] bean = new LoginBean[1];
        new MyLoader().loginByPwd(mobile, "123456").subscribe(b -> bean[0] = b);
        Device.await(() -> bean[0] != null);
        MyApplication.getInstance().saveUserInfo(bean[0].getData().getUserinfo());
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return Device.start(new Intent(Device.app(), screen));
    }

    protected static <T extends Activity> T open(Intent intent) {
        return Device.start(intent);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A field of an object (a list a screen has loaded, a value it keeps), read as the object keeps it. */
    protected static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What pulling a list up does: the layout's load-more listener, as the layout calls it. */
    protected static void loadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout srl) {
        try {
            java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            f.setAccessible(true);
            ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(srl)).onLoadMore(srl);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen a dialog was built on. */
    protected static Activity owner(android.app.Dialog d) {
        android.content.Context c = d.getContext();
        while (!(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }

    /** The answer (or the error) of a call of the app's loader. */
    protected static <T> T call(io.reactivex.Observable<T> o) {
        Object[] out = new Object[1];
        o.subscribe(t -> out[0] = t, e -> out[0] = e);
        Device.await(() -> out[0] != null);
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }

    /** A request's fields, given as key, value, key, value... */
    protected static java.util.Map<String, Object> map(Object... kv) {
        java.util.Map<String, Object> m = new java.util.HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
