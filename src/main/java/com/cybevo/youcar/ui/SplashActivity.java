/*
 * Shows the splash image full screen, playing it only once if it is a GIF. It fades the image from
 * 0.8 to 1.0 alpha over one second. When the fade ends normally, it opens MainActivity for a
 * logged-in user or LoginByCodeActivity otherwise, then finishes. animCancelled links the
 * lifecycle methods: onStop cancels the fade and sets the flag, the end listener then skips the
 * jump, and onResume restarts the fade from the start.
 */
package com.cybevo.youcar.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivityForNoStatusBar;
import com.cybevo.youcar.ui.login.LoginByCodeActivity;
import com.gyf.immersionbar.ImmersionBar;

public class SplashActivity extends BaseActivityForNoStatusBar {
    @BindView(R.id.splash_img)
    ImageView img;

    private static final int ANIMATOR_DURATION = 1000;
    private static final float ANIMATOR_VALUE_END = 1.0f;
    private static final float ANIMATOR_VALUE_START = 0.8f;
    private static final String ANIMATOR_STYLE = "alpha";
    private String adImg;

    private ObjectAnimator alphaAnimIn;
    private boolean animCancelled;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_splash;
    }

    /**
     * The presenter and the loading, error and refresh callbacks below do nothing on this screen.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showNoData() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initViews() {
        //设置全屏状态下显示图片
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImmersionBar.with(this).transparentStatusBar().init();

        //设置循环播放次数
        Glide.with(this).load(R.drawable.icon_splash).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                if (resource instanceof GifDrawable) {
                    GifDrawable gif = (GifDrawable) resource;
                    //播放1次后自动终止
                    gif.setLoopCount(1);
                }
                return false;
            }
        }).into(img);


        // The jump to the next screen waits for this fade, so ANIMATOR_DURATION sets how long the
        // splash is shown.
        alphaAnimIn = ObjectAnimator.ofFloat(img, ANIMATOR_STYLE, ANIMATOR_VALUE_START, ANIMATOR_VALUE_END);
        alphaAnimIn.setDuration(ANIMATOR_DURATION);
        alphaAnimIn.start();
        // The listener is added right after start(), yet it still catches the end, which arrives
        // on a later frame.
        alphaAnimIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animCancelled) {
                    return;
                }
                setJumpToMain();
            }
        });
    }



    /**
     * finish() removes the splash, so pressing back from the next screen does not return here.
     */
    private void setJumpToMain() {
        if (MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginByCodeActivity.class));
        }
        finish();
    }


    /**
     * Cancelling in onStop also raises onAnimationEnd, but a cancelled run does not jump on; the
     * fade starts again in onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (alphaAnimIn != null) {
            alphaAnimIn.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alphaAnimIn != null) {
            // Cancelling first sets animCancelled through the listener, so the end callback does
            // not jump. Removing the listeners and nulling the field then releases the animator's
            // references to this activity.
            alphaAnimIn.cancel();
            alphaAnimIn.removeAllListeners();
            alphaAnimIn = null;
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Only a fade cancelled by onStop is restarted. On the first resume right after initViews,
        // animCancelled is false, so the running fade is left alone.
        if (alphaAnimIn != null && animCancelled) {
            animCancelled = false;
            alphaAnimIn.start();
        }
    }
}
