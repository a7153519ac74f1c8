/*
 * Shows one article, chosen by id, as HTML in a WebView, and offers sharing it to WeChat chat or
 * moments from a bottom dialog. initViews reads the id and asks the presenter for both the article
 * and its share data. The presenter answers through loadArticleDetails and loadShareData; the
 * other ArticleContract callbacks do nothing here. The share buttons read shareModel, which is set
 * only once loadShareData has run.
 */
package com.cybevo.youcar.ui.article;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.cybevo.youcar.utils.WxShareUtil;
import com.cybevo.youcar.weight.MyTitleBar;

public class ArticleDetailsActivity extends BaseActivity<ArticlePresenter> implements ArticleContract.View{

    @BindView(R.id.article_details_wv)
    WebView webView;
    @BindView(R.id.my_title_bar)
    MyTitleBar myTitleBar;

    /**
     * Article id from the "id" extra, or 0 if the extra is absent; both presenter requests use it.
     */
    private int id;
    /**
     * Share url, title and image stored by loadShareData and read when a share target is tapped.
     */
    private ShareDataModel.DataBean shareModel;

    @Override
    protected void createPresenter() {
        mPresenter = new ArticlePresenter();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_article_details;
    }

    @Override
    protected void initViews() {
        id = getIntent().getIntExtra("id", 0);
        initWebView();
        mPresenter.getArticleDetails(id);
        mPresenter.getShareData("Article", id);
        myTitleBar.setRightImg(R.drawable.icon_share);
        myTitleBar.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomDialog();
            }
        });
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        // Asks the parent views not to intercept touch events, so the WebView receives the scroll
        // gestures.
        webView.requestDisallowInterceptTouchEvent (true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically (true);

        /*网络图片*/
        webSettings.setBlockNetworkImage(false);
        webView.setWebViewClient(new WebViewClient() {

            // tel: links go to an ACTION_VIEW intent so the system dialer opens. Any other URL
            // loads in this WebView, and returning true stops the default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //电话链接交给系统处理
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                //使用WebView加载显示url
                webView.loadUrl(url);
                //返回true
                return true;
            }
        });
    }

    @Override
    public void loadArticleDetails(ArticleDetailsModel.DataBean dataBean) {
        // The content is an HTML fragment; the base URL lets relative paths inside it resolve
        // against the site.
        webView.loadDataWithBaseURL("https://app.example/", dataBean.getContent(), "text/html", "utf-8", "https://app.example/");
    }

    @Override
    public void loadNoticeDetails(ArticleDetailsModel.DataBean dataBean) {

    }

    @Override
    public void loadArticleList(NewsBean newsBean) {

    }

    @Override
    public void loadArticleCate(NewsCateBean newsCateBean) {

    }

    @Override
    public void loadShareData(ShareDataModel.DataBean dataBean) {
        shareModel = dataBean;
    }

    /**
     * Builds a dialog from dialog_bottom_share whose window is as wide as the screen, only as tall
     * as its content, and anchored to the bottom edge.
     */
    private void showBottomDialog() {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        //填充对话框的布局
        View inflate = View.inflate(this, R.layout.dialog_bottom_share, null);
        dialog.setContentView(inflate);
        //获取window对象,设置对话框的底部显示
        Window window = dialog.getWindow();
        //调整底部弹出div
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        dialog.findViewById(R.id.share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The integer argument picks the share target: 0 for this chat button and 1 for
                // the moments button below. The description is passed empty, and each tap
                // dismisses the dialog.
                if (shareModel != null)
                WxShareUtil.shareWebForUrl(ArticleDetailsActivity.this, "YOUR_WX_APP_ID", 0, shareModel.getUrl(), shareModel.getTitle(), "", shareModel.getImage());
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.share_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareModel != null)
                WxShareUtil.shareWebForUrl(ArticleDetailsActivity.this, "YOUR_WX_APP_ID", 1, shareModel.getUrl(), shareModel.getTitle(), "", shareModel.getImage());
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.cancel_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
