/*
 * Shows the details of one freight source picked by the "id" intent extra, and lets the user
 * collect it, dial the contact, share it, report it or navigate the route. initViews reads the id
 * and starts two independent requests. getData fills the views and caches the contact phone and
 * both coordinate beans, and getShareData caches shareModel. The click handlers then read that
 * cached state: sharing, dialing and navigation do nothing or show a toast until their response
 * has arrived. Every request is bound to the activity lifecycle through bindLifecycle, and every
 * error path reports through showErr with ExceptionHandle.
 */
package com.cybevo.youcar.ui.publish;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.GoodSourceDetailsBean;
import com.cybevo.youcar.model.JuBaoModel;
import com.cybevo.youcar.model.ShareDataModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.utils.WxShareUtil;
import com.cybevo.youcar.weight.CustomPopUpWindow;
import com.cybevo.youcar.weight.PopUpWindowJuBao;
import com.cybevo.youcar.weight.RoundImageView;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Views are bound by ButterKnife from the layout returned by attachLayoutRes, and clicks are
 * routed to onViewClicked by the OnClick annotation.
 */
public class GoodSourceDetails extends BaseActivity {
    @BindView(R.id.gs_btm_ll)
    LinearLayout btmLl;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.gs_scl)
    ConstraintLayout gsScl;
    @BindView(R.id.gs_ecl)
    ConstraintLayout gsEcl;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.gs_map)
    ImageView gsMap;
    @BindView(R.id.gs_sname)
    TextView gsSname;
    @BindView(R.id.gs_saddr)
    TextView gsSaddr;
    @BindView(R.id.gs_ename)
    TextView gsEname;
    @BindView(R.id.gs_eaddr)
    TextView gsEaddr;
    @BindView(R.id.gs_distance1)
    TextView gsDistance1;
    @BindView(R.id.gs_distance2)
    TextView gsDistance2;
    @BindView(R.id.gs_gname)
    TextView gsGname;
    @BindView(R.id.gs_medium)
    TextView gsMedium;
    @BindView(R.id.gs_cartype)
    TextView gsCartype;
    @BindView(R.id.gs_weight)
    TextView gsWeight;
    @BindView(R.id.gs_number)
    TextView gsNumber;
    @BindView(R.id.gs_price)
    TextView gsPrice;
    @BindView(R.id.gs_money)
    TextView gsMoney;
    @BindView(R.id.gs_no)
    TextView gsNo;
    @BindView(R.id.gs_time)
    TextView gsTime;
    @BindView(R.id.gs_photo)
    RoundImageView gsPhoto;
    @BindView(R.id.gs_uname)
    TextView gsUname;
    @BindView(R.id.gs_contact)
    TextView gsContact;
    @BindView(R.id.gs_phone)
    TextView gsPhone;
    /**
     * Shows whether the source is collected. The taps are caught by gs_collect_ll, and the state
     * only changes after the server confirms a collect or cancel request with code 1.
     */
    @BindView(R.id.gs_collect)
    CheckBox gsCollect;//收藏
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Source id from the intent. It is 0 when the extra is missing, and it is sent with every
     * request in this class, including as the reported target in doJuBao.
     */
    private int id;
    /**
     * Destination coordinates, null until getData succeeds. openMap refuses the installed-app
     * routes while this or the departure bean is null.
     */
    private GoodSourceDetailsBean.DataBean.DestinationLngAndLatBean eLngAndLatBean;
    private GoodSourceDetailsBean.DataBean.DepartureLngAndLatBean sLngAndLatBean;
    /**
     * Contact number cached from the details response. It stays null until then, and the dial
     * action checks it first.
     */
    private String phone;

    @Override
    protected void initViews() {
        // getIntExtra returns the default 0 when the extra is absent, so 0 is the marker for "no
        // id".
        id = getIntent().getIntExtra("id", 0);
        // With no id, no request is made. Phone, shareModel and the coordinates all stay null, so
        // dialing only toasts, and sharing and navigating do nothing.
        if (id == 0) {
            ToastUtils.showToast("数据获取失败，请退出重试");
            return;
        }
        // Both requests run at once with no order between them. Each one only fills its own
        // fields.
        getData();
        getShareData();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_gs_details;
    }

    @Override
    protected void createPresenter() {

    }

    /**
     * Sends the source id together with the current location held in MyApplication's static lng
     * and lat. The response carries the display strings, including both distance values, which are
     * shown as received.
     */
    private void getData() {

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("lng", MyApplication.lng);
        map.put("lat", MyApplication.lat);
        // The work runs on the io scheduler, and the results come back on the main thread, so the
        // consumer can touch views directly.
        new MyLoader().getGoodSourceDetails(map)
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoodSourceDetailsBean>() {
                    @Override
                    public void accept(GoodSourceDetailsBean bean) throws Exception {
                        // Only code 1 with non-null data fills the screen. Any other response
                        // leaves the views empty and shows no message.
                        if (1 == bean.getCode() && bean.getData() != null) {
                            // When the logged-in user published this source, the bottom bar is
                            // hidden.
                            if (getUId() == bean.getData().getUser_id()) {
                                btmLl.setVisibility(View.GONE);
                            }
                            // These coordinates and the phone are cached for later clicks on
                            // navigation and contact. Navigation also reads the place names from
                            // gsSname and gsEname, which are set just below.
                            sLngAndLatBean = bean.getData().getDepartureLngAndLat();
                            eLngAndLatBean = bean.getData().getDestinationLngAndLat();
                            phone = bean.getData().getMobile();
                            gsNo.setText("货源编号: " + bean.getData().getOrder_no());
                            gsTime.setText(bean.getData().getLong_ago());//发布时间
                            gsSname.setText(bean.getData().getDeparture_title());
                            gsSaddr.setText(bean.getData().getDeparture_address());
                            gsEname.setText(bean.getData().getDestination_title());
                            gsEaddr.setText(bean.getData().getDestination_address());
                            gsDistance1.setText(bean.getData().getGoods_distance());
                            gsDistance2.setText(bean.getData().getTransport_distance());
                            gsGname.setText(bean.getData().getTitle());
                            gsMedium.setText(bean.getData().getMedium());//介质类型
                            gsCartype.setText(bean.getData().getCar_type());//车辆类型
                            gsWeight.setText(bean.getData().getWeight());
                            // Concatenating with "" turns the order count into a String before it
                            // is shown.
                            gsNumber.setText(bean.getData().getTotal_order_num() + "");
                            gsPrice.setText(bean.getData().getUnit_price());
                            gsMoney.setText(bean.getData().getTotal_price());
                            Glide.with(GoodSourceDetails.this).load(bean.getData().getAvatar()).into(gsPhoto);
                            gsUname.setText(bean.getData().getContacts());
                            gsPhone.setText(phone);
                            // This only ever checks the box. Any value other than 1 leaves the
                            // checkbox in the state it already had.
                            if (1 == bean.getData().getIs_collection()) {
                                gsCollect.setChecked(true);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });

    }

    /**
     * Share payload, null until a share response with code 1 arrives. showBottomDialog returns
     * without opening anything while it is null.
     */
    private ShareDataModel.DataBean shareModel;
    private void getShareData() {

        // Asks for share data of type "GoodsSource" for this id.
        new MyLoader()
                .getShareData("GoodsSource", id)
                .compose(bindLifecycle())
                .subscribe(new Consumer<ShareDataModel>() {
                    @Override
                    public void accept(ShareDataModel shareDataModel) throws Exception {
                        // On success only the data part is kept. Otherwise the server's message is
                        // shown and shareModel stays null.
                        if (1 == shareDataModel.getCode()) {
                            shareModel = shareDataModel.getData();
                        } else {
                            showErrorMsg(shareDataModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });

    }

    @OnClick({R.id.gs_scl, R.id.gs_ecl, R.id.gs_map, R.id.gs_collect_ll, R.id.gs_contact,
            R.id.back, R.id.titlebar_right_jubao, R.id.titlebar_right_share})
    public void onViewClicked(View view) {
        // A tap that CustomUtils.isFastClick flags as too quick is dropped, so a double tap
        // cannot, for example, send two collect requests.
        if (CustomUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.titlebar_right_share://分享
                showBottomDialog();
                break;
            case R.id.titlebar_right_jubao:
                getJuBaoType();
                break;
            case R.id.gs_collect_ll://收藏
                // The current check state picks the request. Checked sends a cancel, unchecked
                // sends a collect. The box is then updated by that request's response, not by this
                // tap.
                if (gsCollect.isChecked()) {
                    goodSourceCancleCollected();
                } else {
                    goodSourceCollected();
                }
                break;
            case R.id.gs_map:// 导航
                openMap();
                break;
            case R.id.gs_contact://联系
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call. The phone comes from the details response; until it has
                // arrived, the dialer is not opened.
                if (phone == null) {
                    ToastUtils.showToast("数据获取失败，请退出重试");
                    break;
                }
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens a dialog pinned to the bottom of the screen with two share buttons and a cancel
     * button. Every button dismisses the dialog after its action.
     */
    private void showBottomDialog(){
        if (shareModel == null) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        View view = View.inflate(this, R.layout.dialog_bottom_share, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // The window's layout params are changed after setContentView so the dialog spans the full
        // width and is only as tall as its content.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        dialog.findViewById(R.id.share_wechat)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both share buttons make the same call. The only difference is the scene
                        // argument: 0 here and 1 for the second button. Both pass an empty
                        // description.
                        WxShareUtil.shareWebForUrl(GoodSourceDetails.this,
                                "WX_APP_ID_PLACEHOLDER", 0, shareModel.getUrl(),
                                shareModel.getTitle(), "", shareModel.getImage());
                        dialog.dismiss();
                    }
                });
        dialog.findViewById(R.id.share_moments)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WxShareUtil.shareWebForUrl(GoodSourceDetails.this,
                                "WX_APP_ID_PLACEHOLDER", 1, shareModel.getUrl(),
                                shareModel.getTitle(), "", shareModel.getImage());
                        dialog.dismiss();
                    }
                });
        dialog.findViewById(R.id.cancel_item)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Loads the list of report reasons. The popup opens only when the code is 1 and the list is
     * not empty. Otherwise nothing happens and no message is shown.
     */
    private void getJuBaoType() {
        new MyLoader()
                .getJuBaoType()
                .compose(bindLifecycle())
                .subscribe(new Consumer<JuBaoModel>() {
                    @Override
                    public void accept(JuBaoModel juBaoModel) throws Exception {
                        if (1 == juBaoModel.getCode() && juBaoModel.getData().size() > 0) {

                            // The popup is shown anchored to root, and its item listener is then
                            // set. The chosen reason's id and text are passed to doJuBao.
                            PopUpWindowJuBao.getInstance(GoodSourceDetails.this, juBaoModel).show(root);
                            PopUpWindowJuBao.getInstance(GoodSourceDetails.this, juBaoModel)
                                    .set_OnItemOnClickListener(new PopUpWindowJuBao.OnItemOnClickListener() {
                                        @Override
                                        public void onItemClick(String id, String content) {
                                            doJuBao(id, content);
                                        }
                                    });

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * The parameter id is the reason id, and it hides the field. this.id is the source being
     * reported.
     */
    private void doJuBao(String id, String reason) {

        new MyLoader()
                .doJuBaoGoods(this.id, id, reason)
                .compose(bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The server's msg is shown whatever the code is, so both success and
                        // refusal reach the user the same way.
                        ToastUtils.showToast(jsonObject.get("msg").getAsString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });

    }

    /**
     * Marks the source as collected. The checkbox turns on only on code 1. Otherwise the server's
     * msg is toasted and the box keeps its state.
     */
    private void goodSourceCollected() {
        new MyLoader().goodSourceCollected(id)
                .compose(bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if (1 == jsonObject.get("code").getAsInt()) {
                            gsCollect.setChecked(true);
                        } else {
                            ToastUtils.showToast(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Removes the source from the collection. It mirrors goodSourceCollected and unchecks the box
     * only on code 1.
     */
    private void goodSourceCancleCollected() {
        new MyLoader().goodSourceCancleCollected(id)
                .compose(bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if (1 == jsonObject.get("code").getAsInt()) {
                            gsCollect.setChecked(false);
                        } else {
                            ToastUtils.showToast(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Builds one menu entry for each of three map apps, detected by package name. An installed app
     * gets a plain key. A missing app gets the same key with "no" appended, and its label is
     * marked for installing. For example, a phone with only the first app installed lists
     * "tencent", "baiduno" and "autonavino".
     */
    private void openMap() {
        // LinkedHashMap keeps insertion order, so the popup always lists the apps in the same
        // order.
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        //判断是否安装了地图APP
        if (CustomUtils.isAvilible(this, "com.tencent.map")) {
            map.put("tencent", "腾讯地图");
        } else {
            map.put("tencentno", "腾讯地图（安装）");
        }
        if (CustomUtils.isAvilible(this, "com.baidu.BaiduMap")) {
            map.put("baidu", "百度地图");
        } else {
            map.put("baiduno", "百度地图（安装）");
        }
        if (CustomUtils.isAvilible(this, "com.autonavi.minimap")) {
            map.put("autonavi", "高德地图");
        } else {
            map.put("autonavino", "高德地图（安装）");
        }

        CustomPopUpWindow.getInstance(this).showListPopwindow("", map, root);
        // The listener receives the chosen key, not an index, and branches on it below.
        CustomPopUpWindow.getInstance(this).set_OnItemOnClickListener(new CustomPopUpWindow.OnItemOnClickListener() {
            @Override
            public void onItemClick(String position) {
                // The three route entries need both coordinate beans. Before the details response
                // arrives they return silently, while the "no" entries can still open their pages.
                if ((sLngAndLatBean == null || eLngAndLatBean == null) && ("tencent".equals(position)
                        || "baidu".equals(position) || "autonavi".equals(position))) {
                    return;
                }
                Uri uri;
                switch (position) {
                    case "tencent":
                        // Builds a driving route from the shown departure name and coordinates to
                        // the shown destination. The coordinates are written latitude first, then
                        // longitude. The names are appended without URI encoding.
                        StringBuffer stringBuffer = new StringBuffer("qqmap://map/")
                                .append("routeplan?").append("type=").append("drive")
                                .append("&from=").append(gsSname.getText().toString()).append("&fromcoord=")
                                .append(sLngAndLatBean.getLat() + "," + sLngAndLatBean.getLng())
                                .append("&to=").append(gsEname.getText().toString()).append("&tocoord=")
                                .append(eLngAndLatBean.getLat() + "," + eLngAndLatBean.getLng())
                                .append("&referer=").append("安全交通");
                        startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse(stringBuffer.toString())));
                        break;
                    // The app is not installed, so its download page is opened in the browser
                    // instead.
                    case "tencentno":
                        uri = Uri.parse("https://mapdownload.map.qq.com/");
                        GoodSourceDetails.this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        break;
                    case "baidu":
                        // This route also puts latitude before longitude and declares the
                        // coordinates as gcj02 through coord_type.
                        String add = "baidumap://map/direction?origin=name:"
                                + gsSname.getText().toString() + "|latlng:" + sLngAndLatBean.getLat() + "," + sLngAndLatBean.getLng()
                                + "&destination=name:" + gsEname.getText().toString() + "|latlng:" + eLngAndLatBean.getLat() + "," + eLngAndLatBean.getLng()
                                + "&coord_type=gcj02&mode=driving&sy=0&src=andr.baidu.openAPIdemo";
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(add)));
                        break;
                    case "baiduno":
                        uri = Uri.parse("https://map.baidu.com/zt/client/index/");
                        GoodSourceDetails.this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        break;
                    case "autonavi":
                        // This route passes latitude and longitude as separate slat/slon and
                        // dlat/dlon parameters rather than as one pair.
                        uri = Uri.parse("amapuri://route/plan/?sourceApplication=softname"
                                + "&sname=" + gsSname.getText().toString() + "&slat=" + sLngAndLatBean.getLat()
                                + "&slon=" + sLngAndLatBean.getLng()
                                + "&dlat=" + eLngAndLatBean.getLat()
                                + "&dlon=" + eLngAndLatBean.getLng()
                                + "&dname=" + gsEname.getText().toString()
                                + "&dev=0&t=0");
                        startActivity(new Intent("android.intent.action.VIEW", uri));
                        break;
                    case "autonavino":
                        uri = Uri.parse("http://wap.amap.com/");
                        GoodSourceDetails.this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        break;
                    // Any key other than the six added in openMap falls here and only shows a
                    // toast.
                    default:
                        ToastUtils.showToast("未安装地图");
                        break;
                }

            }
        });
    }
}
