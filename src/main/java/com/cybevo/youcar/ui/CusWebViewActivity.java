package com.cybevo.youcar.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;

/**
 * A web page in the app: extra "title" goes to the title bar, extra "url" is loaded. Back steps
 * back through the page history first.
 */
public class CusWebViewActivity extends BaseActivity {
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
        initWebView(this, webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Shared set-up of the app's web screens: JavaScript and DOM storage on, http(s) links stay in
     * the view, tel: opens the dialer and other schemes go to the app that handles them.
     */
    static void initWebView(final Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    activity.startActivity(new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }
        });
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
