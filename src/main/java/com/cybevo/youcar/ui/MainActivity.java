/*
 * Hosts the app's five bottom tabs. Each tab is a fragment created when it is first chosen, then
 * hidden or shown rather than replaced. Tab changes come from clicks on the five tab TextViews and
 * from MsgEvent posts on the RxBus. Both go through switchFragment, which first calls resetTheme
 * to grey every tab and hide every existing fragment. onResume registers the JPush alias for the
 * logged-in uid when it differs from the stored one, and starts a repeating location upload while
 * a user is logged in. onDestroy disposes the bus subscription, cancels the timer and drops
 * pending handler messages.
 */
package com.cybevo.youcar.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jzvd.Jzvd;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.ActivityCollector;
import com.cybevo.youcar.callback.MsgEvent;
import com.cybevo.youcar.callback.RxBus;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.ui.fragment.EducationFragment;
import com.cybevo.youcar.ui.fragment.FragmentOrderCenter;
import com.cybevo.youcar.ui.fragment.HomeFragment;
import com.cybevo.youcar.ui.fragment.PublishFragment;
import com.cybevo.youcar.ui.fragment.UcenterFragment;
import com.cybevo.youcar.utils.LocationUtil2;
import com.cybevo.youcar.utils.RxTimer;
import com.cybevo.youcar.utils.SharedPreferencesUtils;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.utils.UpdateManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Set;

public class MainActivity extends RxAppCompatActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate. The five TextViews double as tab buttons, and
     * their ids pick the fragment in switchFragment.
     */
    @BindView(R.id.main_tv1)
    TextView mainTv;
    @BindView(R.id.main_tv2)
    TextView goodTv;
    @BindView(R.id.main_tv3)
    TextView shopTv;
    @BindView(R.id.main_tv4)
    TextView newsTv;
    @BindView(R.id.main_tv5)
    TextView ucenterTv;

    private FragmentManager fm;
    /**
     * Reassigned by both resetTheme and switchFragment, each of which begins and commits its own
     * transaction, so it never holds an open transaction between calls.
     */
    private FragmentTransaction ft;

    /**
     * Each stays null until its tab is first chosen. The null check in switchFragment decides
     * between add and show, and resetTheme hides only the ones that are not null.
     */
    HomeFragment homeFragment;
    PublishFragment publishFragment;
    FragmentOrderCenter fragmentOrderCenter;
    EducationFragment educationFragment;
    UcenterFragment ucenterFragment;
    /**
     * Time of the last back press that showed the exit toast. With 0, the first press always shows
     * the toast, since the gap to the current time exceeds 2000 ms.
     */
    long firstTime = 0;
    /**
     * Created once in onCreate. It drives the periodic location upload started in onResume and is
     * cancelled on logout and in onDestroy.
     */
    private RxTimer timer;
    private long curTime;

    /**
     * Holds the RxBus subscription so onDestroy can dispose it.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * The what-code for handler messages whose obj is the alias string to register with JPush.
     */
    private static final int MSG_SET_ALIAS = 1001;
    //当前登录的ID
    private int uid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_main);
        // Must run before switchFragment below, which sets drawables and colours on the bound tab
        // views.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().autoStatusBarDarkModeEnable(true, 0.2f).statusBarColor(R.color.white).init();
        // Created before initRxBus, whose onSubscribe adds to it straight away.
        compositeDisposable = new CompositeDisposable();
        fm = getSupportFragmentManager();
        // Opens on the first tab; this needs fm and the bound views set above.
        switchFragment(mainTv);
        initRxBus();

        // The timer must exist before onResume, which follows onCreate and calls interval on it
        // without a null check.
        if (timer == null) {
            timer = new RxTimer();
        }

        // Paired with UpdateManager.clear() in onDestroy.
        UpdateManager.getInstance().setContext(this).start();

    }



    /**
     * Subscribes for the life of the activity to MsgEvent posts and maps three message strings to
     * tabs; any other string is ignored.
     */
    private void initRxBus() {
        RxBus.getInstance()
                .toObservable(MsgEvent.class)
                .subscribe(new Observer<MsgEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MsgEvent msgEvent) {
                        // Both "toOrderCenter0" and "toOrderCenter2" switch to the order center
                        // tab, whose own subscription picks the page. An order center made for
                        // this message isn't subscribed yet, so it is handed page 2 instead.
                        if ("toOrderCenter0".equals(msgEvent.getMsg())) {
                            switchFragment(goodTv);
                        } else if ("toOrderCenter2".equals(msgEvent.getMsg())) {
                            boolean first = fragmentOrderCenter == null;
                            switchFragment(goodTv);
                            if (first) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("page", 2);
                                fragmentOrderCenter.setArguments(bundle);
                            }
                        } else if ("toEducation".equals(msgEvent.getMsg())) {
                            switchFragment(newsTv);
                        }
                    }

                    // An error ends this subscription, after which no more tab switches come from
                    // the bus.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * All five tab views route here, and the clicked view's id picks the tab.
     */
    @OnClick({R.id.main_tv1, R.id.main_tv2, R.id.main_tv3, R.id.main_tv4, R.id.main_tv5})
    public void bottomOnClick(View v) {
        switchFragment(v);
    }

    /**
     * First calls resetTheme, which commits a transaction that greys every tab and hides every
     * fragment. Then, in a second transaction, it adds the chosen fragment on first use or shows
     * it, and highlights its tab with the selected drawable and themeTv colour.
     * commitAllowingStateLoss lets this run even after state has been saved, for example from a
     * bus event.
     */
    private void switchFragment(View v) {
        resetTheme();
        ft = fm.beginTransaction();
        // An id outside the five matches no case, so after resetTheme every fragment stays hidden
        // and no tab is highlighted.
        switch (v.getId()) {
            case R.id.main_tv1:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // Added once into main_contaion; later selections only show it, so its state
                    // survives tab changes.
                    ft.add(R.id.main_contaion, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                mainTv.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.tab1), null, null);
                mainTv.setTextColor(getResources().getColor(R.color.themeTv));
                break;
            case R.id.main_tv2:
                if (fragmentOrderCenter == null) {
                    fragmentOrderCenter = new FragmentOrderCenter();
                    ft.add(R.id.main_contaion, fragmentOrderCenter);
                } else {
                    ft.show(fragmentOrderCenter);
                }
                goodTv.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.tab2), null, null);
                goodTv.setTextColor(getResources().getColor(R.color.themeTv));
                break;
            case R.id.main_tv3:

                if (publishFragment == null) {
                    publishFragment = new PublishFragment();
                    ft.add(R.id.main_contaion, publishFragment);
                } else {
                    ft.show(publishFragment);
                }
                shopTv.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.tab3), null, null);
                shopTv.setTextColor(getResources().getColor(R.color.themeTv));
                break;
            case R.id.main_tv4:
                if (educationFragment == null) {
                    educationFragment = new EducationFragment();
                    ft.add(R.id.main_contaion, educationFragment);
                } else {
                    ft.show(educationFragment);
                }
                newsTv.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.tab4), null, null);
                newsTv.setTextColor(getResources().getColor(R.color.themeTv));
                break;
            case R.id.main_tv5:
                if (ucenterFragment == null) {
                    ucenterFragment = new UcenterFragment();
                    ft.add(R.id.main_contaion, ucenterFragment);
                } else {
                    ft.show(ucenterFragment);
                }
                ucenterTv.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.tab5), null, null);
                ucenterTv.setTextColor(getResources().getColor(R.color.themeTv));
                break;
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Sets every tab to its unselected drawable and grey_999, and hides every fragment created so
     * far, in its own committed transaction. switchFragment relies on this to leave only the
     * chosen fragment visible.
     */
    private void resetTheme() {
        ft = fm.beginTransaction();
        Drawable dra1 = getResources().getDrawable(R.drawable.tab11);
        Drawable dra2 = getResources().getDrawable(R.drawable.tab22);
        Drawable dra3 = getResources().getDrawable(R.drawable.tab33);
        Drawable dra4 = getResources().getDrawable(R.drawable.tab44);
        Drawable dra5 = getResources().getDrawable(R.drawable.tab55);

        mainTv.setCompoundDrawablesWithIntrinsicBounds(null, dra1, null, null);
        mainTv.setTextColor(getResources().getColor(R.color.grey_999));

        goodTv.setCompoundDrawablesWithIntrinsicBounds(null, dra2, null, null);
        goodTv.setTextColor(getResources().getColor(R.color.grey_999));

        shopTv.setCompoundDrawablesWithIntrinsicBounds(null, dra3, null, null);
        shopTv.setTextColor(getResources().getColor(R.color.grey_999));

        newsTv.setCompoundDrawablesWithIntrinsicBounds(null, dra4, null, null);
        newsTv.setTextColor(getResources().getColor(R.color.grey_999));

        ucenterTv.setCompoundDrawablesWithIntrinsicBounds(null, dra5, null, null);
        ucenterTv.setTextColor(getResources().getColor(R.color.grey_999));


        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (fragmentOrderCenter != null) {
            ft.hide(fragmentOrderCenter);
        }
        if (publishFragment != null) {
            ft.hide(publishFragment);
        }
        if (educationFragment != null) {
            ft.hide(educationFragment);
        }
        if (ucenterFragment != null) {
            ft.hide(ucenterFragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() is asked before the exit decision, so a fullscreen player takes the
        // press and neither the toast nor finish() runs.
        if (Jzvd.backPress()) {
            return;
        }
        // Example: with firstTime 0, a press at 10000 ms shows the toast and stores 10000. A press
        // at 11500 ms (gap 1500, not over 2000) finishes the activity, while one at 12500 ms would
        // show the toast again.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            ToastUtils.showToast("再按一次退出程序");
            firstTime = secondTime;// 更新firstTime
        } else {
            finish();
        }
    }

    /**
     * 上传经纬度
     */
    public void upMessage() {

        TLog.error("*********upMessage-main");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "location");
        jsonObject.addProperty("data", MyApplication.lng + "," + MyApplication.lat);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(jsonObject);
        // Sends MyApplication.lat and lng through MyLoader.upMessage. The response is ignored, and
        // an error only shows its message as a toast. bindLifecycle ends the request with the
        // activity's lifecycle.
        new MyLoader().upMessage(MyApplication.lat, MyApplication.lng).compose(this.<JsonObject>bindLifecycle()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject jsonObject) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Exposes RxLifecycle's bindToLifecycle, typed for use in compose(). The stream ends at the
     * lifecycle event opposite the one in which it was subscribed.
     */
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }


    /**
     * Handles the result of JPush alias registration. On 0 it stores the alias under "alias", so
     * onResume skips re-registering the same uid. On 6002, which the log reports as a timeout, it
     * reposts MSG_SET_ALIAS with the same alias 60 s later. Other codes are only logged, and since
     * nothing is stored, the next onResume tries again.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:

                    TLog.error("Set tag and alias success");
                    SharedPreferencesUtils.getInstance().addShared("alias",alias);
                    break;
                case 6002:

                    TLog.error("Failed to set alias and tags due to timeout. Try again after 60s.");

                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:

                    TLog.error("Failed with errorCode = " + code);
                    break;
            }
        }
    };


    /**
     * Created with the activity on the main thread, so it runs there. It makes the JPush call for
     * MSG_SET_ALIAS, using msg.obj as the alias, and onDestroy removes any pending retry.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:

                    TLog.error("Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                default:

                    TLog.error("Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // A uid of 0 means nobody is logged in, so no alias is set.
        if (MyApplication.getInstance().getLoginUid() != 0) {

            // Compares the uid as text with the alias stored after the last successful
            // registration. For example, uid 42 with stored "42" sends nothing.
            if (!String.valueOf(MyApplication.getInstance().getLoginUid()).equals(SharedPreferencesUtils.getInstance().getShared("alias"))) {
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, String.valueOf(MyApplication.getInstance().getLoginUid())));

            }
        }


        //上传经纬度
        if (MyApplication.getInstance().isLogin()) {
            // uid is the user the upload timer already runs for; it is set on the first tick, 3 s
            // after start. An equal value means the timer is running, so nothing is restarted.
            if (uid == MyApplication.getInstance().getLoginUid()) {
                return;
            } else {
                curTime = System.currentTimeMillis() / 1000;
                // The first upload comes after 3000 ms, then one every 300000 ms (5 min).
                timer.interval(3000, 1000 * 60 * 5, new RxTimer.RxAction() {
                    @Override
                    public void action(long number) {
                        //循环调接口
                        upMessage();
                        uid = MyApplication.getInstance().getLoginUid();
                    }
                });
            }

        } else {
            // Logged out: stop uploads and reset uid to 0, so a later login of any user restarts
            // the timer.
            if (timer != null) {
                timer.cancel();
            }
            uid = 0;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location updates that feed MyApplication.lat and lng.
        LocationUtil2.getInstance().stopLocation();
        if (null != compositeDisposable && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        if (timer != null) {
            timer.cancel();
            // Nulled after cancelling, so later code cannot reuse a cancelled timer.
            timer = null;
        }
        // Drops any delayed alias retry, so the handler does not call JPush after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);

        UpdateManager.getInstance().clear();

    }
}
