/*
 * Shows a page named by the launching intent in a Tencent X5 WebView, keeping web links inside it
 * and handing other URL schemes to the system. initViews sets up the settings and the client
 * before loadUrl, so the first page already runs under them.
 */
package com.cybevo.youcar.ui.education;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Exam and wrong-answer pages in the X5 web view: extra "title" goes to the title bar, extra
 * "url" is loaded. Back steps back through the page history first.
 */
public class KaoHeDaTiWebView extends BaseActivity {
    @BindView(R.id.asking_webview)
    WebView webView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_kaohe_dati_webview;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        setTitle(getIntent().getStringExtra("title"));
        // JavaScript and DOM storage are on, and the wide viewport with overview mode fits pages
        // wider than the screen to its width.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https pages itself. Any other
                // scheme is sent to an app, and returning true keeps the WebView from trying to
                // load it.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    // tel: links open the dialer with the number filled in rather than placing a
                    // call. When no app handles the scheme, the exception is dropped and the
                    // current page stays.
                    startActivity(new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }
        });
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
