package com.cybevo.youcar.ui;

import android.webkit.WebView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;

/**
 * The "配套服务" (supporting services) page: extra "title" goes to the title bar, extra "url" is
 * loaded. Back steps back through the page history first.
 */
public class SupportingServicesWebView extends BaseActivity {
    private WebView webView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_cus_webview;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        webView = findViewById(R.id.cus_webview_wv);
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
            webView = null;
        }
        super.onDestroy();
    }
}
