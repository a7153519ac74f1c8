/*
 * Displays one education article and lets the user share it to WeChat. initViews reads the article
 * id, sets up the WebView and asks EducationPresenter for both the article body and its share
 * data. The presenter answers through the EducationContract.View callbacks: loadEducationDetails
 * renders the HTML and loadShareData stores the share model. The title bar's share icon opens a
 * bottom dialog whose two buttons pass that stored model to WxShareUtil, so sharing relies on
 * loadShareData having arrived first.
 */
package com.cybevo.youcar.ui.education;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.model.EducationCateModel;
import com.cybevo.youcar.model.EducationDetailsModel;
import com.cybevo.youcar.model.EducationModel;
import com.cybevo.youcar.model.ShareDataModel;
import com.cybevo.youcar.presenter.EducationPresenter;
import com.cybevo.youcar.presenter.contract.EducationContract;
import com.cybevo.youcar.utils.WxShareUtil;
import com.cybevo.youcar.weight.MyTitleBar;
import com.google.gson.JsonObject;

public class EducationDetailsActivity extends BaseActivity<EducationPresenter> implements EducationContract.View {

    @BindView(R.id.my_title_bar)
    MyTitleBar myTitleBar;
    @BindView(R.id.article_details_wv)
    WebView webView;
    /**
     * Article id from the "id" extra. It is 0 when the extra is missing, and that 0 is still sent
     * in both presenter requests.
     */
    private int id;
    /**
     * Set only by loadShareData and read by the share dialog's buttons.
     */
    private ShareDataModel.DataBean shareModel;

    @Override
    protected void createPresenter() {
        mPresenter = new EducationPresenter();
    }

    @Override
    protected void initViews() {
        // The WebView is configured before either request is issued.
        id = getIntent().getIntExtra("id", 0);
        initWebView();
        mPresenter.getEducationDetails(id);
        // Asks for share data for this same article under the "Learning" type.
        mPresenter.getShareData("Learning", id);

        myTitleBar.setRightImg(R.drawable.icon_share);
        myTitleBar.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog();
            }
        });
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true); //设置支持javascript
        WebSettings webViewSettings = this.webView.getSettings();
        webView.requestDisallowInterceptTouchEvent(true);//禁止父布局拦截触摸事件
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webViewSettings.setBlockNetworkImage(false); //允许加载网络图片
        // Intercepts every navigation. tel: links go to the system through ACTION_VIEW, and any
        // other URL loads inside this same WebView. Returning true tells the WebView the app has
        // handled the load.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_article_details;
    }

    @Override
    public void loadEducations(EducationModel educationModel) {

    }

    @Override
    public void loadEducationsCate(EducationCateModel educationCateModel) {

    }

    @Override
    public void loadEducationDetails(EducationDetailsModel.DataBean model) {
        // The content is an HTML string, not a URL. The base URL given here resolves relative
        // links and images inside that HTML and also serves as the history URL.
        webView.loadDataWithBaseURL("https://www.learning-site.example/", model.getContent(), "text/html", "utf-8", "https://www.learning-site.example/");
    }

    @Override
    public void loadShareData(ShareDataModel.DataBean model) {
        shareModel = model;
    }

    @Override
    public void loadJieZhiTips(JsonObject object) {
        
    }

    /**
     * Builds a dialog pinned to the bottom of the screen at full width. The width and height are
     * set on the window attributes after setContentView, then the gravity, then the dialog is
     * shown.
     */
    private void showBottomDialog() {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(View.inflate(this, R.layout.dialog_bottom_share, null));

        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();

        // The share buttons are looked up in the dialog's own content after show. Each one
        // dismisses the dialog once the share call returns.
        dialog.findViewById(R.id.share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0: share to a WeChat chat
                if (shareModel != null)
                    WxShareUtil.shareWebForUrl(EducationDetailsActivity.this, "YOUR_WECHAT_APP_ID", 0, shareModel.getUrl(), shareModel.getTitle(), "", shareModel.getImage());
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.share_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1: share to WeChat Moments
                if (shareModel != null)
                    WxShareUtil.shareWebForUrl(EducationDetailsActivity.this, "YOUR_WECHAT_APP_ID", 1, shareModel.getUrl(), shareModel.getTitle(), "", shareModel.getImage());
                dialog.dismiss();
            }
        });
        // Cancel only dismisses the dialog and shares nothing.
        dialog.findViewById(R.id.cancel_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
