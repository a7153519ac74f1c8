/*
 * Shows the user's membership status and a benefits page, and lets the user buy or renew
 * membership through WeChat or Alipay. getData merges a user-info request with a content request
 * and fills the header views or the WebView depending on which response arrives. The submit button
 * picks a channel from the radio group, and createOrder asks the server for an order. A WeChat
 * order goes to the WXAPI; an Alipay order runs PayTask on a worker thread, and the result returns
 * to the main thread through mHandler. Success, reported either by that handler or by a
 * "pay_success" MsgEvent on the RxBus, calls getData again so the status refreshes.
 */
package com.cybevo.youcar.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.base.BasePresenter;
import com.cybevo.youcar.callback.MsgEvent;
import com.cybevo.youcar.callback.RxBus;
import com.cybevo.youcar.constant.PayResult;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.ArgumentModel;
import com.cybevo.youcar.model.UserInfoModel;
import com.cybevo.youcar.model.VipOrderModel;
import com.cybevo.youcar.model.WxPayModel;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class VipActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.vip_name)
    TextView nameTv;
    @BindView(R.id.vip_photo)
    ImageView photo;
    @BindView(R.id.vip_status)
    ImageView statusIv;
    @BindView(R.id.vip_time)
    TextView timeTv;
    @BindView(R.id.vip_wv)
    WebView webView;
    @BindView(R.id.vip_submit)
    Button submit;
    @BindView(R.id.vip_rg)
    RadioGroup radioGroup;

    /**
     * Message.what tag that mHandler switches on, so the pay-thread result is told apart from any
     * other message reaching the handler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Collects the RxBus subscription made in initRxBus so it can be disposed as a group.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Created and registered in initViews; the "weixin" branch of createOrder sends its PayReq
     * through it, so initViews must have run before any submit click.
     */
    private IWXAPI api;

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void initViews() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        // Must exist before initRxBus runs, because that subscription's onSubscribe adds its
        // Disposable to this container.
        compositeDisposable = new CompositeDisposable();
        initWebView();
        initRxBus();
        // "vip_interest" is the key passed to getArguments; the HTML that comes back fills the
        // WebView.
        getData("vip_interest");

    }

    /**
     * JavaScript is on, zoom is off, and wide viewport plus overview mode make the page fit the
     * view's width.
     */
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);


        // Every link the page follows is loaded again into this same WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url){
                //使用WebView加载显示url
                webView.loadUrl(url);
                return false;
            }
        });

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_vip;
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }


    /**
     * Listens for MsgEvent posts on the app-wide RxBus. A "pay_success" message is treated like a
     * finished payment: it shows a toast and re-fetches, so the status icon, expiry time and
     * button text update. Any other message is ignored.
     */
    private void initRxBus() {
        RxBus.getInstance().toObservable(MsgEvent.class)
                .subscribe(new Observer<MsgEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MsgEvent msgEvent) {
                        if ("pay_success".equals(msgEvent.getMsg())) {
                            ToastUtils.showToast("支付成功");
                            getData("vip_interest");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Maps the checked radio button to the channel string that createOrder and the server expect:
     * vip_rbtn_wx gives "weixin" and vip_rbtn_ali gives "alipay". When neither is checked,
     * getCheckedRadioButtonId returns -1 and a prompt to choose a payment method is shown.
     */
    @OnClick(R.id.vip_submit)
    public void onViewClicked() {
        if (R.id.vip_rbtn_wx == radioGroup.getCheckedRadioButtonId()) {
            createOrder("weixin");
        } else if (R.id.vip_rbtn_ali == radioGroup.getCheckedRadioButtonId()) {
            createOrder("alipay");
        } else {
            ToastUtils.showToast("请选择支付方式");
        }
    }

    private void getData(String key) {
        // merge emits both responses in arrival order, so the subscriber tests each item's type
        // rather than its position. Loading shows on subscribe and hides in doFinally once both
        // requests finish or one fails. bindLifecycle ties the stream to the activity, and errors
        // are only logged.
        Observable.merge(new MyLoader().getUserInfo(), new MyLoader().getArguments(key))
                .compose(bindLifecycle())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> hideLoading())
                .subscribe(data -> {
                    if (data instanceof UserInfoModel) {
                        UserInfoModel vip = (UserInfoModel) data;
                        Glide.with(VipActivity.this)
                                .load(vip.getData().getUserinfo().getAvatar())
                                .into(photo);
                        nameTv.setText(getUname());
                        // An is_vip of 1 means a current member: the button shows the renew label
                        // with the yearly price, the true icon and the expiry time. Any other
                        // value shows the open-now label and the false icon and leaves timeTv
                        // untouched. Example: a price of 99 gives "续费  99/年".
                        if (1 == vip.getData().getUserinfo().getIs_vip()) {
                            submit.setText("续费" + "  " + vip.getData().getVip_price() + "/年");
                            Glide.with(VipActivity.this)
                                    .load(R.drawable.icon_vip_true)
                                    .into(statusIv);
                            timeTv.setText(vip.getData().getUserinfo().getVip_expired_time() + "到期");
                        } else {
                            submit.setText("立即开通" + "  " + vip.getData().getVip_price() + "/年");
                            Glide.with(VipActivity.this)
                                    .load(R.drawable.icon_vip_false)
                                    .into(statusIv);
                        }
                    } else if (data instanceof ArgumentModel) {
                        ArgumentModel model = (ArgumentModel) data;
                        // The HTML is loaded only for code 1 with a non-null data body. The base
                        // URL lets relative links and resources inside the content resolve.
                        if (1 == model.getCode() && null != model.getData()) {
                            webView.loadDataWithBaseURL("https://app.example/", model.getData().getContent(), "text/html", "utf-8", "https://app.example/");
                        } else {
                            showErrorMsg("获取失败");
                        }
                    }
                }, throwable -> TLog.error("Throwable---" + throwable.getMessage()));
    }


    /**
     * Posts the chosen channel to createVip. A response code of 1 means the order was made, and
     * the same JSON is then parsed into the channel's model: WxPayModel for "weixin",
     * VipOrderModel for any other flag. Any other code shows the server's msg, and request errors
     * are swallowed.
     */
    public void createOrder(String payFlag) {
        ToastUtils.showToast(payFlag + "*");
        new MyLoader().createVip(payFlag)
                .compose(bindLifecycle())
                .subscribe(object -> {
                    if (1 == object.get("code").getAsInt()) {
                        Gson gson = new Gson();
                        if ("weixin".equals(payFlag)) {
                            final WxPayModel model = gson.fromJson(object, WxPayModel.class);
                            /*构建微信支付请求*/
                            PayReq req = new PayReq();
                            // Copies the server-prepared pay fields into PayReq one to one, with
                            // the timestamp turned into a String for the request. The WeChat
                            // result does not come back to this method; the refresh relies on the
                            // "pay_success" RxBus event.
                            req.appId = model.getData().getPay_info().getAppid();
                            req.partnerId = model.getData().getPay_info().getPartnerid();
                            req.prepayId = model.getData().getPay_info().getPrepayid();
                            req.packageValue = model.getData().getPay_info().getPackageX();
                            req.nonceStr = model.getData().getPay_info().getNoncestr();
                            req.timeStamp = String.valueOf(model.getData().getPay_info().getTimestamp());
                            req.sign = model.getData().getPay_info().getSign();
                            /*发送请求*/
                            api.sendReq(req);
                        } else {
                            final VipOrderModel vipOrderModel = gson.fromJson(object, VipOrderModel.class);
                            // payV2 blocks until the payment UI closes, so it runs on a new
                            // thread. Its result map is posted as a Message so that the UI work
                            // happens on mHandler's thread. The true argument asks PayTask to show
                            // its loading indicator.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(VipActivity.this);
                                    Map<String, String> result = alipay.payV2(vipOrderModel.getData().getPay_info(), true);
                                    Log.i("msp", result.toString());

                                    // Setting what to SDK_PAY_FLAG routes this message into the
                                    // pay-result branch of handleMessage.
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 在子线程中调用支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                    } else {
                        ToastUtils.showToast(object.get("msg").getAsString());
                    }
                }, throwable -> {
                    TLog.error("Throwable---" + throwable.getMessage());
                    showErr(ExceptionHandle.handleException(throwable));
                });
    }

    /**
     * Built without a Looper argument, so it binds to the thread that constructs the activity,
     * which is the main thread; handleMessage can therefore touch views and toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                        getData("vip_interest");
                    } else {
                        ToastUtils.showToast("支付失败：" + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
