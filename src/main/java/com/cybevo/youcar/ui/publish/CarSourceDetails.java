/*
 * Shows one car-source listing, chosen by the "id" intent extra, and lets the user call the
 * contact, collect or uncollect the listing, report it and share it. initViews reads the id. When
 * the id is nonzero it sets up the image list and starts two independent requests: getData fills
 * the views, phone, collect checkbox and images, and getShareData stores the share payload.
 * onViewClicked depends on state that those requests leave behind. Dialing needs phone and the
 * share dialog needs shareModel, and each is checked for null in case loading has not finished or
 * has failed. Every server response treats code 1 as success, and every request is composed with
 * bindLifecycle().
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.CarSourceDetailsBean;
import com.cybevo.youcar.model.JuBaoModel;
import com.cybevo.youcar.model.ShareDataModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.utils.WxShareUtil;
import com.cybevo.youcar.weight.PopUpWindowJuBao;
import com.cybevo.youcar.weight.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarSourceDetails extends BaseActivity {

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.cs_no)
    TextView csNo;
    @BindView(R.id.cs_time)
    TextView csTime;
    @BindView(R.id.cs_saddr)
    TextView csSaddr;
    @BindView(R.id.cs_eaddr)
    TextView csEaddr;
    @BindView(R.id.cs_title)
    TextView csTitle;
    @BindView(R.id.cs_medium)
    TextView csMedium;
    @BindView(R.id.cs_cartype)
    TextView csCartype;
    @BindView(R.id.cs_rongliang)
    TextView csRongliang;
    @BindView(R.id.cs_carno)
    TextView csCarno;
    @BindView(R.id.cs_money)
    TextView csMoney;
    @BindView(R.id.cs_stime)
    TextView csStime;
    @BindView(R.id.cs_etime)
    TextView csEtime;
    @BindView(R.id.cs_photo)
    RoundImageView csPhoto;
    @BindView(R.id.cs_uname)
    TextView csUname;
    @BindView(R.id.cs_phone)
    TextView csPhone;
    @BindView(R.id.cs_info)
    TextView csInfo;
    @BindView(R.id.cs_collect)
    CheckBox csCollect;
    @BindView(R.id.tip_ll)
    LinearLayout tipLl;
    @BindView(R.id.cs_rv)
    RecyclerView recyclerView;


    /**
     * Listing id taken from the intent. 0 means the extra was absent. Every request in this class
     * sends this value.
     */
    private int id;
    /**
     * Contact mobile number, set only by a successful getData. It stays null until then, so the
     * cs_contact click checks it before dialing.
     */
    private String phone;
    /**
     * The same list instance is handed to the adapter, so getData can append URLs here and call
     * notifyDataSetChanged to show them. Replacing this reference would cut the adapter off from
     * new images.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Share payload, null until getShareData receives code 1. The share click checks it, and the
     * dialog buttons read its url, title and image.
     */
    private ShareDataModel.DataBean shareModel;
    private CarImageAdapter adapter;


    @Override
    protected void initViews() {
        // getIntExtra returns 0 when the extra is missing. In that case the method shows a toast
        // and returns, so no requests are made and no lists are set up.
        id = getIntent().getIntExtra("id", 0);
        if (id == 0) {
            ToastUtils.showToast("数据获取失败，请返回重试");
            return;
        }
        initRecyc();
        getData();
        getShareData();

    }

    private void initRecyc() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置NestedScrollView嵌套RecyclerView引起的问题
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is built around the shared list field, so it starts empty and fills when
        // getData appends images.
        adapter = new CarImageAdapter(R.layout.item_cs_image, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_cs_details;
    }

    @Override
    protected void createPresenter() {

    }


    private void getData() {
        // Request parameters are the listing id plus the coordinates held in MyApplication's
        // static lng and lat fields.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("lng", MyApplication.lng);
        map.put("lat", MyApplication.lat);

        // The request runs on the io scheduler and the result is observed on the main thread,
        // because the success handler writes to views.
        new MyLoader().getCarSourceDetails(map)
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CarSourceDetailsBean>() {
                    @Override
                    public void accept(CarSourceDetailsBean bean) throws Exception {
                        // Views are filled only when the code is 1 and data is non-null. Otherwise
                        // the page keeps its layout defaults and phone stays null, so contact
                        // clicks only show the toast.
                        if (1 == bean.getCode() && bean.getData() != null) {
                            phone = bean.getData().getMobile();
                            csNo.setText("车源编号: " + bean.getData().getOrder_no());
                            csTime.setText(bean.getData().getLong_ago());
                            csSaddr.setText(bean.getData().getDeparture());
                            csEaddr.setText(bean.getData().getDestination());
                            csTitle.setText(bean.getData().getTitle());
                            csMedium.setText(bean.getData().getMedium());
                            csCartype.setText(bean.getData().getCar_type());
                            csRongliang.setText(bean.getData().getCapacity());
                            csCarno.setText(bean.getData().getCar_number());
                            csMoney.setText(bean.getData().getFreight());
                            csStime.setText(bean.getData().getEnd_drive_time());
                            csEtime.setText(bean.getData().getEnd_arrive_time());
                            Glide.with(CarSourceDetails.this).load(bean.getData().getAvatar()).into(csPhoto);
                            csUname.setText(bean.getData().getContacts());
                            csPhone.setText(phone);
                            csInfo.setText(bean.getData().getIntro());
                            // The checkbox is only ever set to true here. When is_collection is
                            // not 1, it keeps whatever state the layout gave it.
                            if (1 == bean.getData().getIs_collection()) {
                                csCollect.setChecked(true);
                            }

                            // Images are appended, not replaced, and only when the server sends a
                            // non-null, non-empty car_image list.
                            if (bean.getData().getCar_image() != null && bean.getData().getCar_image().size() >= 1) {
                                list.addAll(bean.getData().getCar_image());
                                adapter.notifyDataSetChanged();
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


    private void getShareData() {
        // Asks for share data of type "CarSource" for this id. A code other than 1 shows the
        // server's msg, and shareModel stays null.
        new MyLoader().getShareData("CarSource", id)
                .compose(bindLifecycle())
                .subscribe(new Consumer<ShareDataModel>() {
                    @Override
                    public void accept(ShareDataModel shareDataModel) throws Exception {
                        if (1 == shareDataModel.getCode()) {
                            shareModel = shareDataModel.getData();
                        } else showErrorMsg(shareDataModel.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }


    /**
     * These ids are the clickable views wired in the view binding. isFastClick drops rapid repeat
     * taps before the switch dispatches on the view id.
     */
    @OnClick({R.id.back, R.id.titlebar_right_share, R.id.titlebar_right_jubao, R.id.cs_contact,R.id.tip_close,R.id.cs_collect_ll})
    public void onViewClicked(View view) {
        if (CustomUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cs_collect_ll://收藏

                // Branches on the checkbox's current state: checked sends a cancel request,
                // unchecked sends a collect request. The checkbox changes only when the server
                // answers with code 1.
                if (csCollect.isChecked()) {
                    carSourceCancleCollected();
                } else {
                    carSourceCollected();
                }


                break;
            case R.id.titlebar_right_jubao://投诉
                getJuBaoType();
                break;
            case R.id.titlebar_right_share://分享
                // The share dialog needs shareModel's url, title and image, so sharing is refused
                // until getShareData has succeeded.
                if (shareModel == null) {
                    ToastUtils.showToast("数据获取失败，请返回重试");
                    break;
                }
                showBottomDialog();
                break;
            case R.id.cs_contact://联系货主
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // If the details have not loaded, phone is null and the dialer is not opened.
                if (phone == null) {
                    ToastUtils.showToast("数据获取失败，请返回重试");
                    break;
                }
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; it does
                // not place the call itself.
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
                break;

            case R.id.tip_close://关闭提示
                tipLl.setVisibility(View.GONE);
                break;
        }
    }


    //分享
    private void showBottomDialog() {
        // A dialog with the MyDialog style whose window is set to full width, content height and
        // bottom gravity, so it sits along the bottom edge of the screen.
        final Dialog bottomDialog = new Dialog(this, R.style.MyDialog);
        View contentView = View.inflate(this, R.layout.dialog_bottom_share, null);
        bottomDialog.setContentView(contentView);
        Window dialogWindow = bottomDialog.getWindow();//获取dialog对应的window
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);//设置dialog在屏幕底部
        bottomDialog.show();

        // Both share buttons call shareWebForUrl with shareModel's url, title and image and an
        // empty string in the fifth position. They differ only in the third argument: 0 from
        // share_wechat and 1 from share_moments. Each button dismisses the dialog after the call.
        bottomDialog.findViewById(R.id.share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WxShareUtil.shareWebForUrl(CarSourceDetails.this, "YOUR_WECHAT_APP_ID",
                        0, shareModel.getUrl(), shareModel.getTitle(), "", shareModel.getImage());
                bottomDialog.dismiss();
            }
        });
        bottomDialog.findViewById(R.id.share_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WxShareUtil.shareWebForUrl(CarSourceDetails.this, "YOUR_WECHAT_APP_ID",
                        1, shareModel.getUrl(), shareModel.getTitle(), "", shareModel.getImage());
                bottomDialog.dismiss();
            }
        });
        bottomDialog.findViewById(R.id.cancel_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    //举报相关类型
    private void getJuBaoType() {
        // Loads the report types first. The popup, anchored at root, appears only for code 1 with
        // a non-empty data list, and the type and content chosen in it are passed to doJuBao.
        new MyLoader().getJuBaoType()
                .compose(bindLifecycle())
                .subscribe(new Consumer<JuBaoModel>() {
                    @Override
                    public void accept(JuBaoModel juBaoModel) throws Exception {
                        if (1 == juBaoModel.getCode()) {
                            if (juBaoModel.getData().size() > 0) {
                                PopUpWindowJuBao.getInstance(CarSourceDetails.this, juBaoModel).show(root);
                                PopUpWindowJuBao.getInstance(CarSourceDetails.this, juBaoModel)
                                        .set_OnItemOnClickListener(new PopUpWindowJuBao.OnItemOnClickListener() {
                                            @Override
                                            public void onItemClick(String type, String con) {
                                                doJuBao(type, con);
                                            }
                                        });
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

//    提交举报
    private void doJuBao(String type, String con) {
        // Submits the report for this listing and shows the server's msg as a toast, whatever the
        // returned code.
        new MyLoader().doJuBaoCar(id, type, con)
                .compose(bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        ToastUtils.showToast(jsonObject.get("msg").getAsString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }
//收藏
    private void carSourceCollected() {
        // On code 1 the checkbox is checked to match the server. Any other code leaves it
        // unchanged and shows the server's msg.
        new MyLoader().carSourceCollected(id)
                .compose(bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if (1 == jsonObject.get("code").getAsInt()) {
                            csCollect.setChecked(true);
                        } else ToastUtils.showToast(jsonObject.get("msg").getAsString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }
//取消收藏
    private void carSourceCancleCollected() {
        // The counterpart of carSourceCollected: on code 1 the checkbox is unchecked, otherwise
        // the server's msg is shown.
        new MyLoader().carSourceCancleCollected(id)
                .compose(bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        if (1 == jsonObject.get("code").getAsInt()) {
                            csCollect.setChecked(false);

                        } else ToastUtils.showToast(jsonObject.get("msg").getAsString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Binds each image URL string into item_car_iv, sets the corner radius to 0 and loads the
     * image with Glide using the activity as context.
     */
    private class CarImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public CarImageAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String s) {
            TLog.error("s*************" + s);
            RoundImageView imageView = helper.findView(R.id.item_car_iv);
            imageView.setBorderRadius(0);
            Glide.with(CarSourceDetails.this).load(s).into(imageView);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


}
