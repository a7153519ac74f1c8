/*
 * Shows HTML content in a WebView, either fetched from the server by id or taken from the intent.
 * initViews checks the network first; if it is available, it reads the id, title and content
 * extras, sets the title and configures the WebView. When an id is present, getData fetches the
 * article and loads its content; otherwise the content extra is rendered directly. Links starting
 * with tel: go to the system, other links load in the same WebView, and onDestroy destroys the
 * WebView.
 */
package com.cybevo.youcar.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.ArgumentModel;
import com.cybevo.youcar.utils.ToastUtils;
import com.vondear.rxtool.RxNetTool;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CusWebViewContentActivity extends BaseActivity {
    @BindView(R.id.cus_webview_wv)
    WebView webView;

    /**
     * All three are read from intent string extras, and a null id selects the content extra over a
     * server fetch.
     */
    private String id, title, content;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_cus_webview_content;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        // When offline, the method returns before reading the extras or setting up the WebView, so
        // the page stays empty and the title stays unset.
        if (!RxNetTool.isAvailable(this)) {
            ToastUtils.showToast("网络不可用，请返回重试！");
            return;
        }
        id=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");
        content=getIntent().getStringExtra("content");
        myTitleBar.setTitle(title);
        initWebView();
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = webView.getSettings();
        // This asks parent views not to intercept touch events, so gestures such as scrolling
        // reach the page.
        webView.requestDisallowInterceptTouchEvent(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: URLs are sent to ACTION_VIEW so the system can handle the number, and
                // returning true keeps the WebView from trying to load them itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Every other URL is loaded into this same WebView, and returning true means the
                // click is not passed to an external browser.
                webView.loadUrl(url);
                return true;
            }
        });
        if (id != null) {
            getData();
        } else {
            // A real base URL is needed so relative resource paths in the content resolve
            webView.loadDataWithBaseURL("https://www.appsite.example/", content, "text/html", "utf-8", "https://www.appsite.example/");
        }
    }

    private void getData() {
        // The explicit type argument on bindLifecycle lets compose keep the stream typed as
        // ArgumentModel.
        new MyLoader().getArguments(id)
                .compose(this.<ArgumentModel>bindLifecycle())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<ArgumentModel>() {
                    @Override
                    public void accept(ArgumentModel argumentModel) throws Exception {
                        // Only a code of 1 with non-null data is rendered, and it uses the same
                        // base URL as the content-extra path so that relative resources resolve
                        // the same way.
                        if (1 == argumentModel.getCode() && argumentModel.getData() != null) {
                            webView.loadDataWithBaseURL("https://www.appsite.example/", argumentModel.getData().getContent(), "text/html", "utf-8", "https://www.appsite.example/");
                        } else {
                            showErrorMsg(argumentModel.getMsg());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset afterwards mean any later code that checks the field skips
        // the destroyed WebView.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
