/*
 * Shows one order's details for the order id passed in the intent. initViews builds a request map
 * once and asks OrderCarPresenter for the details, and loadOrderGoodsSourceDetails fills the text
 * views and rebuilds a horizontal row of action buttons from the keys the server returns. Tapping
 * a button opens the shared CustomDialog, and confirming it calls the matching presenter action
 * with the order id. Each action's load* callback shows the server message and requests the
 * details again with the same map, so the views and buttons always come from the server's latest
 * state.
 */
package com.cybevo.youcar.ui.ordercenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.model.OrderCarsModel;
import com.cybevo.youcar.model.OrderDetailsModel;
import com.cybevo.youcar.model.OrderHandleModel;
import com.cybevo.youcar.presenter.OrderCarPresenter;
import com.cybevo.youcar.presenter.contract.OrderCarContract;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.cybevo.youcar.weight.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车主订单 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderCarPresenter> implements OrderCarContract.View {

    @BindView(R.id.orders_car_details_no)
    TextView csNo;
    @BindView(R.id.orders_car_details_time)
    TextView csTime;
    @BindView(R.id.order_details_sname)
    TextView snameTv;
    @BindView(R.id.order_details_saddr)
    TextView saddrTv;
    @BindView(R.id.order_details_ename)
    TextView enameTv;
    @BindView(R.id.order_details_eaddr)
    TextView eaddrTv;
    @BindView(R.id.orders_car_details_title)
    TextView csTitle;
    @BindView(R.id.orders_car_details_medium)
    TextView csMedium;
    @BindView(R.id.orders_car_details_cartype)
    TextView csCartype;
    @BindView(R.id.orders_car_details_rongliang)
    TextView csRongliang;
    @BindView(R.id.orders_car_details_price)
    TextView priceTv;
    @BindView(R.id.orders_car_details_money)
    TextView csMoney;
    @BindView(R.id.orders_car_details_photo)
    RoundImageView csPhoto;
    @BindView(R.id.orders_car_details_uname)
    TextView csUname;
    @BindView(R.id.orders_car_details_phone)
    TextView csPhone;


    @BindView(R.id.orders_car_details_rv)
    RecyclerView recyclerView;
    /**
     * Created in initRecyc over the list field, so it is null when initViews returns early.
     */
    private BtnListAdapter adapter;


    /**
     * Order id from the "id" extra; 0 is treated as missing. Every presenter action sends this
     * value.
     */
    private int id;
    /**
     * Sent to the server under the key "mode", not "model".
     */
    private String model;
    /**
     * Built once in initViews and reused by every later reload, so all reloads send the same id,
     * mode and coordinates.
     */
    private Map<String, Object> map;

    /**
     * Owned by this activity and handed to the adapter by reference; it is refilled in place and
     * never replaced.
     */
    private List<OrderDetailsModel.DataBean.ButtonBean> list = new ArrayList<>();

    /**
     * Set from the last successful details load and shown in csPhone.
     */
    private String phone;


    @Override
    protected void createPresenter() {
        mPresenter=new OrderCarPresenter();
    }

    @Override
    protected void initViews() {
        // getIntExtra falls back to 0, so an absent extra and an explicit 0 are handled the same
        // way.
        id = getIntent().getIntExtra("id",0);
        model = getIntent().getStringExtra("model");
        // Returning here skips initRecyc and the map, so no request is made and the screen keeps
        // its empty layout with only a toast.
        if (id==0){
            ToastUtils.showToast("数据获取失败，请返回重试");
            return;
        }
        initRecyc();
        csPhone.setOnClickListener(v -> contactOrder());
        map = new HashMap<>();
        map.put("order_id",id);
        map.put("mode",model);
        // MyApplication's coordinates are read once here. Later reloads reuse the map and resend
        // these same values.
        map.put("lng",MyApplication.lng);
        map.put("lat",MyApplication.lat);
        // The result arrives in loadOrderGoodsSourceDetails.
        mPresenter.getOrderGoodsSourceDetails(map);
    }

    /**
     * Horizontal list of action buttons. Stacking from the end with no reversal keeps their order
     * but pushes a short row against the end edge. Nested scrolling is off so the row does not
     * scroll together with its parent.
     */
    private void initRecyc() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setStackFromEnd(true);//从列表末端开始排列
        manager.setReverseLayout(false);//不翻转列表
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BtnListAdapter(R.layout.item_order_cars_btns,list);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void loadOrderCarList(OrderCarsModel model) {

    }

    @Override
    public void loadOrderGoodsList(OrderCarsModel model) {

    }

    @Override
    public void loadOrderGoodsSourceDetails(OrderDetailsModel model) {
        // Only code 1 with non-null data updates the screen. On any other code the views keep what
        // they showed before, and no message is shown here.
        if (1==model.getCode()&&model.getData()!=null){
            phone = model.getData().getMobile();
            csNo.setText("订单编号: "+model.getData().getOrder_no());
            csTime.setText(model.getData().getLong_ago());
            snameTv.setText(model.getData().getDeparture_title());
            saddrTv.setText(model.getData().getDeparture_address());
            enameTv.setText(model.getData().getDestination_title());
            eaddrTv.setText(model.getData().getDestination_address());

            csTitle.setText(model.getData().getTitle());
            csMedium.setText(model.getData().getMedium());
            csCartype.setText(model.getData().getCar_type());
            csRongliang.setText(model.getData().getWeight());
            priceTv.setText(model.getData().getUnit_price());
            csMoney.setText(model.getData().getTotal_price());

            // The avatar URL is loaded into the round image view. Glide.with(this) ties the load
            // to this activity.
            Glide.with(this).load(model.getData().getAvatar()).into(csPhoto);//头像
            csUname.setText(model.getData().getContacts());//联系人
            csPhone.setText(phone);//电话

            // Clearing and adding to the same list the adapter holds, then notifying, replaces
            // every button. For example, if the server sends ["cancel","detail"] after
            // ["confirm"], the row becomes those two buttons.
            list.clear();
            list.addAll(model.getData().getButton());
            adapter.notifyDataSetChanged();

        }
    }

    private void contactOrder() {
        new MyLoader().contactOrder(id)
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        int code = object.get("code").getAsInt();
                        String msg = object.get("msg").getAsString();
                        if (1==code){
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:"+phone));
                            startActivity(intent);
                        }else {
                             ToastUtils.showToast(msg);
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
     * The cancel, deliver, service, arrive, confirm and receipt callbacks all follow this pattern.
     * They show the server's message and reload the full details with the saved map, which
     * rebuilds the button row. The position argument is not used here.
     */
    @Override
    public void loadOrderCarCancle(OrderHandleModel model, int position) {
        ToastUtils.showToast(model.getMsg());
        mPresenter.getOrderGoodsSourceDetails(map);
    }

    @Override
    public void loadOrderCarDeliver(OrderHandleModel model, int position) {
        ToastUtils.showToast(model.getMsg());
        mPresenter.getOrderGoodsSourceDetails(map);
    }

    @Override
    public void loadOrderCarService(OrderHandleModel model, int position) {
        ToastUtils.showToast(model.getMsg());
        mPresenter.getOrderGoodsSourceDetails(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy on the same CustomDialog.getInstance(this) object that the
        // button handlers showed.
        CustomDialog.getInstance(this).destoryDialog();
    }

    @Override
    public void loadOrderCarArrive(OrderHandleModel model, int position) {
        ToastUtils.showToast(model.getMsg());
        mPresenter.getOrderGoodsSourceDetails(map);
    }

    @Override
    public void loadOrderConfirm(OrderHandleModel model, int position) {
        ToastUtils.showToast(model.getMsg());
        mPresenter.getOrderGoodsSourceDetails(map);
    }

    @Override
    public void loadOrderReceipt(OrderHandleModel model, int position) {
        ToastUtils.showToast(model.getMsg());
        mPresenter.getOrderGoodsSourceDetails(map);
    }


    /**
     * Binds one ButtonBean per button. getValue is the visible label and getKey decides both the
     * click action and the style.
     */
    private class BtnListAdapter extends BaseQuickAdapter<OrderDetailsModel.DataBean.ButtonBean, BaseViewHolder> {

        public BtnListAdapter(int layoutResId, List<OrderDetailsModel.DataBean.ButtonBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailsModel.DataBean.ButtonBean item) {
            helper.setText(R.id.item_order_cars_btn,item.getValue());
            // Views are recycled, so each bind sets a new listener that captures the current item,
            // replacing the one from the earlier item.
            helper.findView(R.id.item_order_cars_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the content text is set. The dialog is shown before its confirm
                    // listener is set, and both calls go to the same getInstance object.
                    DialogModel model = new DialogModel();
                    switch (item.getKey()){
                        case "cancel"://取消订单
                            model.setContent("您确定要取消订单吗？");
                            CustomDialog.getInstance(OrderDetailsActivity.this).showAtCenter(model);
                            CustomDialog.getInstance(OrderDetailsActivity.this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    ToastUtils.showToast("取消订单");
                                    // Every action sends this screen's order id with position 0.
                                    // The callback reloads the whole screen anyway.
                                    mPresenter.orderCarCancle(id,0);
                                }
                            });
                            break;
                        case "confirm"://确认订单
                            model.setContent("是否确认订单？");
                            CustomDialog.getInstance(OrderDetailsActivity.this).showAtCenter(model);
                            CustomDialog.getInstance(OrderDetailsActivity.this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.orderConfirm(id,0);
                                }
                            });
                            break;
                        case "deliver"://立即发货
                            model.setContent("是否立即发货？");
                            CustomDialog.getInstance(OrderDetailsActivity.this).showAtCenter(model);
                            CustomDialog.getInstance(OrderDetailsActivity.this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.orderCarDeliver(id,0);
                                }
                            });
                            break;
                        case "arrive"://到达装货点
                            model.setContent("是否到达装货点？");
                            CustomDialog.getInstance(OrderDetailsActivity.this).showAtCenter(model);
                            CustomDialog.getInstance(OrderDetailsActivity.this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.orderCarArrive(id,0);
                                }
                            });
                            break;
                        case "receipt"://确认收货
                            model.setContent("是否确认收货？");
                            CustomDialog.getInstance(OrderDetailsActivity.this).showAtCenter(model);
                            CustomDialog.getInstance(OrderDetailsActivity.this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.orderCarReceipt(id,0);
                                }
                            });
                            break;
                        case "service"://确认送达
                            model.setContent("是否确认送达？");
                            CustomDialog.getInstance(OrderDetailsActivity.this).showAtCenter(model);
                            CustomDialog.getInstance(OrderDetailsActivity.this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.orderCarService(id,0);
                                }
                            });
                            // Keys without a case here, such as "detail", show no dialog and do
                            // nothing on click.
                            break;
                    }
                }
            });

            // Both branches set the background and the text colour. This way a recycled view never
            // keeps the style of its previous item. "detail" gets the green border and main_tv9
            // text, and every other key gets the red border and themeTv text.
            switch (item.getKey()){
                case "detail":
                    helper.findView(R.id.item_order_cars_btn).setBackground(getResources().getDrawable(R.drawable.shape_radio45_border_gree));
                    helper.setTextColor(R.id.item_order_cars_btn,getResources().getColor(R.color.main_tv9));
                    break;
                default:
                    helper.findView(R.id.item_order_cars_btn).setBackground(getResources().getDrawable(R.drawable.shape_radio45_border_red));
                    helper.setTextColor(R.id.item_order_cars_btn,getResources().getColor(R.color.themeTv));
                    break;
            }

        }
    }

    @Override
    protected int attachLayoutRes() {
        // Layout that holds every id bound by the @BindView fields above.
        return R.layout.activity_order_car_details;
    }
}
