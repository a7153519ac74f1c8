/*
 * Shows one notice's HTML content in a WebView. initViews reads the notice id from the launching
 * intent, configures the WebView, then asks the ArticlePresenter for the details. The presenter
 * answers through the ArticleContract.View callback loadNoticeDetails, which renders the returned
 * content. Of the contract callbacks, only that one does anything on this screen.
 */
package com.cybevo.youcar.ui.article;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.model.ArticleDetailsModel;
import com.cybevo.youcar.model.NewsBean;
import com.cybevo.youcar.model.NewsCateBean;
import com.cybevo.youcar.model.ShareDataModel;
import com.cybevo.youcar.presenter.ArticlePresenter;
import com.cybevo.youcar.presenter.contract.ArticleContract;

/**
 * Description 消息通知详情
 */
public class NoticeDetailsActivity extends BaseActivity<ArticlePresenter> implements ArticleContract.View {
    @BindView(R.id.article_details_wv)
    WebView webView;

    /**
     * Notice id taken from the "id" intent extra, or 0 when the extra is absent, and passed
     * unchanged to the presenter.
     */
    private int id;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_article_details;
    }

    @Override
    protected void createPresenter() {
        // Fills the inherited mPresenter field, which initViews then uses to request the notice.
        mPresenter = new ArticlePresenter();
    }

    @Override
    protected void initViews() {
        id = getIntent().getIntExtra("id", 0);
        // The WebView is configured before the request is sent, so JavaScript and the link
        // handling are already in place when loadNoticeDetails renders the content.
        initWebView();
        mPresenter.getNoticeDetails(id);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // getSettings is fetched a second time, but both variables configure the same WebView.
        WebSettings settings = webView.getSettings();
        // Asks the parent views not to intercept touch events, so the page gets the gesture
        // itself.
        webView.requestDisallowInterceptTouchEvent(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Phone links are handed to the dialer, everything else stays in this WebView
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                } else {
                    webView.loadUrl(url);
                }
                // Returning true means the WebView does not load the URL itself. Non-tel links are
                // loaded explicitly with loadUrl above.
                return true;
            }
        });
    }

    @Override
    public void loadArticleList(NewsBean newsBean) {

    }

    @Override
    public void loadArticleCate(NewsCateBean newsCateBean) {

    }

    @Override
    public void loadArticleDetails(ArticleDetailsModel.DataBean dataBean) {

    }

    @Override
    public void loadNoticeDetails(ArticleDetailsModel.DataBean dataBean) {
        // The content is an HTML string, not a URL. The base URL lets relative links and resources
        // in it resolve against that origin, and the same value is used as the history URL.
        webView.loadDataWithBaseURL("https://www.notice-portal.example/", dataBean.getContent(), "text/html", "utf-8", "https://www.notice-portal.example/");
    }

    @Override
    public void loadShareData(ShareDataModel.DataBean createShare) {

    }
}
