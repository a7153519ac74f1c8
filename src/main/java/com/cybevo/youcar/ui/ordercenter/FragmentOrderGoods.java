/*
 * Shows one status-filtered page of goods orders as a paged list and lets the user act on each
 * order through buttons in its row. newInstance stores the status in the arguments, and initViews
 * reads it, wires the refresh layout and the list, then asks the presenter for page 1. The
 * presenter answers through the OrderCarContract.View callbacks: loadOrderGoodsList fills or
 * extends the shared list, and the action callbacks patch one row in place by its position.
 * curPage, status and list are shared by the listeners, the callbacks and both inner adapters, so
 * list positions must stay in step with what the adapter shows.
 */
package com.cybevo.youcar.ui.ordercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.model.OrderCarsModel;
import com.cybevo.youcar.model.OrderDetailsModel;
import com.cybevo.youcar.model.OrderHandleModel;
import com.cybevo.youcar.presenter.OrderCarPresenter;
import com.cybevo.youcar.presenter.contract.OrderCarContract;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of OrderCarPresenter; only the goods-list callback and the order-action
 * callbacks do work, and the other contract methods are left empty.
 */
public class FragmentOrderGoods extends BaseFragment<OrderCarPresenter> implements OrderCarContract.View {

    @BindView(R.id.fg_shop_order_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fg_shop_order_rv)
    RecyclerView recyclerView;

    /**
     * Page to request next; a value of 1 makes loadOrderGoodsList replace the list instead of
     * appending to it.
     */
    private int curPage = 1;
    /**
     * Backing list passed to OrderCarsAdapter; the adapter reads rows straight from it, so every
     * change here is followed by a notify call.
     */
    private List<OrderCarsModel.DataBean> list = new ArrayList<>();
    private OrderCarsAdapter adapter;


    /**
     * Status filter sent with every page request; set from the arguments in initViews.
     */
    private int status;

    /**
     * 此处可以进行参数传递，对指定请求进行分发服务器处理
     */
    public static FragmentOrderGoods newInstance(int status) {
        // The status travels in the arguments bundle, so it is still there when the system
        // recreates the fragment.
        FragmentOrderGoods fragmentDynamic = new FragmentOrderGoods();
        Bundle bundle = new Bundle();
        bundle.putInt("status",status);
        fragmentDynamic.setArguments(bundle);
        return fragmentDynamic;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        curPage = CustomUtils.finishFailedLoad(smartRefreshLayout, curPage);
    }

    @Override
    public void showErr(ExceptionHandle.ResponeThrowable e) {
        super.showErr(e);
        curPage = CustomUtils.finishFailedLoad(smartRefreshLayout, curPage);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new OrderCarPresenter();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order_cars;
    }


    /**
     * Content页面业务逻辑需要接收参数，故而将方法覆盖
     * */
    @Override
    protected void initViews() {
        // Falls back to 1000 when the arguments hold no "status" key; getArguments() needs the
        // fragment to have been made through newInstance.
        status = getArguments().getInt("status",1000);
        // Views are wired before the first request so the list callback finds the adapter and
        // refresh layout ready.
        initRecyc();
        mPresenter.getOrdeGoods(curPage,status);

    }

    private void initRecyc() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // While a refresh or load-more runs, touches on the list are blocked, so row buttons can't
        // act on rows that are about to be replaced.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // With fewer rows than fill the screen, pulling up does not start a load-more.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which makes loadOrderGoodsList clear the old rows
                // before adding the new ones.
                curPage = 1;
                mPresenter.getOrdeGoods(curPage,status);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; after pages 1 and 2 have loaded, the
                // next pull asks for page 3.
                curPage++;
                mPresenter.getOrdeGoods(curPage,status);
            }
        });

        // Adapter and fragment share the same list instance, so adding to list changes what the
        // adapter shows.
        adapter = new OrderCarsAdapter(R.layout.item_orders,list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Row changes don't resize the RecyclerView itself; the next line turns off change
        // animations so notifyItemChanged redraws a row without a cross-fade, and the cast relies
        // on the default animator being a SimpleItemAnimator.
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void loadOrderCarList(OrderCarsModel model) {

    }

    @Override
    public void loadOrderGoodsList(OrderCarsModel model) {

        // A code of 1 counts as success; any other code only shows the server message.
        if (1==model.getCode()){

            // Both finish calls are made every time, because the code doesn't track whether a
            // refresh or a load-more started this request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

            // Traced cases: page 1 with rows clears and refills the list; page 3 with rows appends
            // to it; page 1 with no rows clears it and shows the empty state; page 3 with no rows
            // shows a toast and turns load-more off.
            if (null!=model.getData()&&model.getData().size()>0){
                if (curPage==1){
                    list.clear();
                    adapter.notifyDataSetChanged();
                    // Turns load-more back on, since an earlier empty page may have switched it
                    // off.
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                list.addAll(model.getData());
                adapter.notifyDataSetChanged();
            } else {
                if (curPage==1){
                    list.clear();
                    adapter.notifyDataSetChanged();
                    showNoData();
                }else {
                    ToastUtils.showToast("没有更多内容了");
                    // Stops further load-more; only the page-1 branch with rows turns it on again.
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }
        }else {
            ToastUtils.showToast(model.getMsg());
        }
    }

    @Override
    public void loadOrderGoodsSourceDetails(OrderDetailsModel model) {

    }

    @Override
    public void loadOrderCarCancle(OrderHandleModel model, int position) {
        // Each action callback gets back the position captured when the row's buttons were bound,
        // rewrites that row's status text and buttons from the response, then rebinds just that
        // row, which rebuilds its button strip.
        ToastUtils.showToast(model.getMsg());
        // position must still be a valid index into list, and model.getData() must be non-null, or
        // this line throws.
        list.get(position).setStatus_text(model.getData().getStatus_text());
        list.get(position).setButton(model.getData().getButton());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void loadOrderCarArrive(OrderHandleModel model, int position) {
        ToastUtils.showToast(model.getMsg());
        list.get(position).setStatus_text(model.getData().getStatus_text());
        list.get(position).setButton(model.getData().getButton());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void loadOrderCarDeliver(OrderHandleModel model, int position) {
        ToastUtils.showToast(model.getMsg());
        // Only the buttons are updated here; the row keeps its old status text.
        list.get(position).setButton(model.getData().getButton());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void loadOrderCarService(OrderHandleModel model, int position) {
        ToastUtils.showToast(model.getMsg());
        list.get(position).setStatus_text(model.getData().getStatus_text());
        list.get(position).setButton(model.getData().getButton());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void loadOrderConfirm(OrderHandleModel model, int position) {
        ToastUtils.showToast(model.getMsg());
        list.get(position).setStatus_text(model.getData().getStatus_text());
        list.get(position).setButton(model.getData().getButton());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void loadOrderReceipt(OrderHandleModel model, int position) {
        ToastUtils.showToast(model.getMsg());
        list.get(position).setStatus_text(model.getData().getStatus_text());
        list.get(position).setButton(model.getData().getButton());
        adapter.notifyItemChanged(position);
    }

    /**
     * 页面暂停时销毁弹窗
     * */
    @Override
    public void onPause() {
        super.onPause();
        // A dialog left open would otherwise outlive the page; the next button tap builds and
        // shows it again through showAtCenter.
        CustomDialog.getInstance(getActivity()).destoryDialog();
    }


    /**
     * Adapter for one order's strip of action buttons; poi is that order's index in list, used to
     * look up the order id when a button is tapped.
     */
    private class OrderCarsContentAdapter extends BaseQuickAdapter<OrderCarsModel.DataBean.ButtonBean,BaseViewHolder> {

        private int poi;
        public OrderCarsContentAdapter(int layoutResId, @Nullable List<OrderCarsModel.DataBean.ButtonBean> data,int poi) {
            super(layoutResId, data);
            this.poi = poi;
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderCarsModel.DataBean.ButtonBean item) {

            // The label comes from the button's value and the action from its key.
            helper.setText(R.id.item_order_cars_btn,item.getValue());
            View button = helper.findView(R.id.item_order_cars_btn);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that CustomUtils.isFastClick flags are ignored.
                    if (CustomUtils.isFastClick()){
                        return;
                    }
                    // A fresh DialogModel per tap carries the question text for the confirm
                    // dialog.
                    DialogModel model = new DialogModel();
                    // Keys come from the button data on each order; a key with no matching case
                    // does nothing.
                    switch (item.getKey()){
                        case "cancel":
                            //取消订单
                            model.setContent("您确定要取消订单吗？");
                            // Each confirm case shows the dialog and then sets its listener; the
                            // request is sent from that listener, and the order id is read from
                            // list.get(poi) only at that moment.
                            CustomDialog.getInstance(getActivity()).showAtCenter(model);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.orderCarCancle(list.get(poi).getId(),poi);
                                }
                            });
                            break;
                        case "deliver":
                            //发货
                            break;
                            // Opens the detail screen straight away with the order id and the
                            // "shipper" mode value, with no dialog.
                            case "detail":
                        //订单详情,传递订单id
                                startActivity(new Intent(getActivity(),OrderDetailsActivity.class)
                                        .putExtra("id",list.get(poi).getId())
                                        .putExtra("model","shipper"));
                            break;
                        case "arrive":
                            //确认到达装货点
                            model.setContent("是否确认到达装货点？");
                            CustomDialog.getInstance(getActivity()).showAtCenter(model);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.orderCarArrive(list.get(poi).getId(),poi);
                                }
                            });
                            break;
                        case "confirm":
                            //确认订单
                            model.setContent("是否确认订单？");
                            CustomDialog.getInstance(getActivity()).showAtCenter(model);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.orderConfirm(list.get(poi).getId(),poi);
                                }
                            });

                            break;
                        case "receipt":
                            //确认收货
                            model.setContent("是否确认收货？");
                            CustomDialog.getInstance(getActivity()).showAtCenter(model);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.orderCarReceipt(list.get(poi).getId(),poi);
                                }
                            });
                            break;
                        case "service":
                            //确认送达
                            model.setContent("是否确认送达？");
                            CustomDialog.getInstance(getActivity()).showAtCenter(model);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.orderCarService(list.get(poi).getId(),poi);
                                }
                            });
                            break;
                    }
                }
            });

            // "detail" buttons get the green border and grey text; every other key gets the red
            // border and the theme text colour.
            switch (item.getKey()){
                case "detail":
                    button.setBackground(getResources().getDrawable(R.drawable.shape_radio45_border_gree));
                    helper.setTextColor(R.id.item_order_cars_btn,getResources().getColor(R.color.main_tv9));
                    break;
                default:
                    button.setBackground(getResources().getDrawable(R.drawable.shape_radio45_border_red));
                    helper.setTextColor(R.id.item_order_cars_btn,getResources().getColor(R.color.themeTv));
            }

        }
    }

    /**
     * Adapter for the order rows; each row shows the order fields and hosts a nested horizontal
     * list of that order's action buttons.
     */
    private class OrderCarsAdapter extends BaseQuickAdapter<OrderCarsModel.DataBean,BaseViewHolder> {


        public OrderCarsAdapter(int layoutResId, @Nullable List<OrderCarsModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderCarsModel.DataBean item) {
            // Status text is read from the item, so a status change written by an action callback
            // shows up once that row is rebound.
            helper.setText(R.id.item_order_cars_no,"订单编号："+item.getOrder_no())
                    .setText(R.id.item_order_cars_status,item.getStatus_text())
                    .setText(R.id.item_order_cars_title,item.getTitle())
                    .setText(R.id.item_order_cars_name,item.getContacts())
                    .setText(R.id.item_order_cars_sname,item.getDeparture())
                    .setText(R.id.item_order_cars_saddr,item.getDeparture_address())
                    .setText(R.id.item_order_cars_ename,item.getDestination())
                    .setText(R.id.item_order_cars_eaddr,item.getDestination_address())
                    .setText(R.id.item_order_cars_date,item.getTaking_time()+"   共"+item.getWeight())
                    .setText(R.id.item_order_cars_price,"   运费:"+item.getTotal_price());

            // Tapping the contact name opens the dialer with the order's mobile number filled in;
            // ACTION_DIAL does not place the call itself.
            helper.findView(R.id.item_order_cars_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + item.getMobile()));
                    startActivity(intent);
                }
            });

            // A new layout manager and button adapter are made on every bind, so a recycled row
            // never keeps another order's buttons.
            RecyclerView recyclerView = helper.findView(R.id.item_order_cars_rv);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // stackFromEnd packs the buttons toward the end of the horizontal strip.
            manager.setStackFromEnd(true);
            manager.setReverseLayout(false);
            recyclerView.setLayoutManager(manager);

            List<OrderCarsModel.DataBean.ButtonBean>blist = item.getButton();
            // getAdapterPosition() is the row's index in list at bind time, and it is what the
            // action callbacks later receive as position.
            OrderCarsContentAdapter adapter = new OrderCarsContentAdapter(R.layout.item_order_cars_btns,blist,helper.getAdapterPosition());
            recyclerView.setAdapter(adapter);
        }
    }
}
