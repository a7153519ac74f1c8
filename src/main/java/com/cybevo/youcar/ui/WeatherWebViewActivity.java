package com.cybevo.youcar.ui;

import android.webkit.WebView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;

/**
 * Weather page: extra "title" goes to the title bar, extra "url" is loaded. Back steps back
 * through the page history first.
 */
public class WeatherWebViewActivity extends BaseActivity {
    @BindView(R.id.cus_webview_wv)
    WebView webView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_cus_webview;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        setTitle(getIntent().getStringExtra("title"));
        CusWebViewActivity.initWebView(this, webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
