/*
 * Induction-training screen built on CusWebViewActivity's web view. It sets a fixed title, applies
 * the shared web settings, then fetches the training data once and fills the view from it. The
 * request is bound to the screen's lifecycle. A loading indicator is shown on subscribe and hidden
 * when the request ends. A reply with code 1 and data loads its url if present, else it renders
 * content as HTML. Any other reply shows its msg, and a failure is passed through ExceptionHandle
 * to showErr.
 */
package com.cybevo.youcar.ui;

import android.text.TextUtils;

import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.TrainModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Induction training (入职培训): loads getTrainData() and shows its page, the url when the server
 * gives one, else its HTML content.
 */
public class TrainActivity extends CusWebViewActivity {

    /**
     * This replaces the parent's initViews, so the "title" and "url" extras are not read on this
     * screen.
     */
    @Override
    protected void initViews() {
        setTitle("入职培训");
        initWebView(this, webView);
        getData();
    }

    private void getData() {
        new MyLoader().getTrainData()
                .compose(this.<TrainModel>bindLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs on success, on error and on disposal by the lifecycle
                        // binding, so each of these paths hides the indicator.
                        hideLoading();
                    }
                })
                .subscribe(new Consumer<TrainModel>() {
                    @Override
                    public void accept(TrainModel model) throws Exception {
                        // webView is checked too, so a reply that arrives with no bound view falls
                        // to the else branch and shows msg instead.
                        if (1 == model.getCode() && model.getData() != null && webView != null) {
                            TrainModel.DataBean data = model.getData();
                            // The fixed title 入职培训 stays when the server sends an empty one.
                            if (!TextUtils.isEmpty(data.getTitle())) {
                                setTitle(data.getTitle());
                            }
                            if (!TextUtils.isEmpty(data.getUrl())) {
                                webView.loadUrl(data.getUrl());
                            } else {
                                // With a null base URL, the HTML is loaded with no base to resolve
                                // relative links against.
                                webView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
                            }
                        } else {
                            showErrorMsg(model.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }
}
