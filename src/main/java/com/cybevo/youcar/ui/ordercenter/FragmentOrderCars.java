/*
 * Shows car-source orders for one status as a paged, pull-to-refresh list and lets the user act on
 * each order through that order's buttons. initViews reads the status argument, sets up the
 * refresh layout and list, then asks OrderCarPresenter for page 1. loadOrderCarList replaces or
 * appends rows depending on curPage. Each row nests a horizontal button list whose keys pick a
 * confirm dialog and presenter action. The matching callback then rewrites that row's status and
 * buttons in place. curPage and list are shared by the listeners, callbacks and both adapters.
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
import com.cybevo.youcar.http.MyLoader;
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
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrderCars extends BaseFragment<OrderCarPresenter> implements OrderCarContract.View {

    /**
     * Assigned by FragmentOrderCars_ViewBinding from R.id.fg_shop_order_smart_refresh and
     * R.id.fg_shop_order_rv.
     */
    @BindView(R.id.fg_shop_order_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;//刷新对象
    @BindView(R.id.fg_shop_order_rv)
    RecyclerView recyclerView;  //recyclerView对象

    /**
     * Wraps list itself, so rows change on screen only after one of the notify calls.
     */
    private OrderCarsAdapter adapter;

    /**
     * One-based page of the latest request: set to 1 on refresh, raised on load more, and
     * reassigned from CustomUtils.finishFailedLoad on errors; loadOrderCarList reads it to choose
     * between replacing and appending.
     */
    private int curPage = 1;
    /**
     * Status filter sent with every page request; read from the "status" argument, defaulting to
     * 1000 when the key is absent.
     */
    private int status;
    /**
     * Rows shown by the outer adapter; its indices are the pos values that the order-action
     * callbacks update.
     */
    private List<OrderCarsModel.DataBean> list = new ArrayList<>();

    /**
     * Puts status in the arguments Bundle, where Android keeps it across fragment recreation and
     * initViews can read it back.
     */
    public static FragmentOrderCars newInstance(int status) {
        FragmentOrderCars fg = new FragmentOrderCars();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fg.setArguments(bundle);

        return fg;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new OrderCarPresenter();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order_cars;
    }

    @Override
    protected void initViews() {
        // Relies on the arguments set by newInstance; 1000 is used only when they carry no
        // "status" key.
        status = getArguments().getInt("status", 1000);
        initRecyc();
        // First load; with curPage at 1 the reply in loadOrderCarList replaces any existing rows.
        mPresenter.getOrderCars(curPage, status);

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // Stops the refresh layout's spinner and takes the page number that finishFailedLoad
        // returns, so a failed load more does not leave curPage pointing at a page that never
        // arrived.
        curPage = CustomUtils.finishFailedLoad(smartRefreshLayout, curPage);
    }

    @Override
    public void showErr(ExceptionHandle.ResponeThrowable e) {
        super.showErr(e);
        // Same handling for wrapped exceptions, including those raised by contactOrder's request.
        curPage = CustomUtils.finishFailedLoad(smartRefreshLayout, curPage);
    }


    private void initRecyc() {
        //刷新
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // While a refresh or load is running the content is disabled, so row buttons can't be
        // tapped while list is being replaced or extended.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // Load more is unavailable until the rows fill the screen, so a short first page does not
        // pull page 2 on its own.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        //刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1; loadOrderCarList then clears list before adding the
                // fresh rows.
                curPage = 1;
                mPresenter.getOrderCars(curPage, status);
            }
        });

        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the response; finishFailedLoad steps it back when the
                // page fails.
                curPage++;
                mPresenter.getOrderCars(curPage, status);
            }
        });

        //recyc
        adapter = new OrderCarsAdapter(R.layout.item_orders, list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // After the adapter is set, change animations are switched off, so notifyItemChanged after
        // an order action redraws the row in place; the cast relies on the default animator being
        // a SimpleItemAnimator.
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
    }

    //拨号
    private void contactOrder(int orderId, String phone) {
        // Calls the contactOrder endpoint for this order on an io thread and handles the reply on
        // the main thread. Only code 1 opens the dialer; any other code shows the server's msg as
        // a toast.
        MyLoader loader = new MyLoader();
        loader.contactOrder(orderId).compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        int code = jsonObject.get("code").getAsInt();
                        String msg = jsonObject.get("msg").getAsString();
                        if (1 == code) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_DIAL);
                            // ACTION_DIAL only prefills the number in the dialer, and the user
                            // still places the call, so no call permission is needed.
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request or parse failures go through showErr, which also runs
                        // finishFailedLoad and reassigns curPage.
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void loadOrderCarList(OrderCarsModel orderCarsModel) {
        // Both finish calls run on every reply, so whichever of refresh or load more started the
        // request stops spinning.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        // If code is not 1, the server msg is toasted and list is left unchanged. Rows on page 1
        // replace list and re-enable load more. Rows on a later page are appended. An empty page 1
        // clears the list and shows the empty view. An empty later page toasts and turns load more
        // off. Example: page 3 returns no rows, so load more is disabled. A pull refresh then sets
        // curPage to 1, and a non-empty reply turns it back on.
        if (1 == orderCarsModel.getCode()) { //获取车源订单
            if (null != orderCarsModel.getData() && orderCarsModel.getData().size() > 0) {
                if (curPage == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.setEnableLoadMore(true);
                }
                list.addAll(orderCarsModel.getData());
                adapter.notifyDataSetChanged();
            } else if (curPage == 1) { //空布局
                list.clear();
                adapter.notifyDataSetChanged();
                showNoData();
            } else {
                ToastUtils.showToast("没有更多内容了");
                smartRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            ToastUtils.showToast(orderCarsModel.getMsg());
        }
    }


    /**
     * This fragment only ever calls getOrderCars, so the goods callbacks below have nothing to
     * update.
     */
    @Override
    public void loadOrderGoodsList(OrderCarsModel orderCarsModel) {

    }

    @Override
    public void loadOrderGoodsSourceDetails(OrderDetailsModel orderDetailsModel) {

    }


    /**
     * 取消订单
     */
    @Override
    public void loadOrderCarCancle(OrderHandleModel orderHandleModel, int pos) {
        // pos is the row index captured by the button adapter; the reply's data supplies the row's
        // new status text and button set, and notifyItemChanged rebinds only that row, rebuilding
        // its nested buttons.
        ToastUtils.showToast(orderHandleModel.getMsg());
        list.get(pos).setStatus_text(orderHandleModel.getData().getStatus_text());
        list.get(pos).setButton(orderHandleModel.getData().getButton());
        adapter.notifyItemChanged(pos);
    }

    /**
     * 到达
     */
    @Override
    public void loadOrderCarArrive(OrderHandleModel orderHandleModel, int pos) {
        // Same in-place update; the new button list decides which actions the row offers next.
        ToastUtils.showToast(orderHandleModel.getMsg());
        list.get(pos).setStatus_text(orderHandleModel.getData().getStatus_text());
        list.get(pos).setButton(orderHandleModel.getData().getButton());
        adapter.notifyItemChanged(pos);
    }

    /**
     * 发货
     */
    @Override
    public void loadOrderCarDeliver(OrderHandleModel orderHandleModel, int pos) {
        // Same in-place row update after the deliver action.
        ToastUtils.showToast(orderHandleModel.getMsg());
        list.get(pos).setStatus_text(orderHandleModel.getData().getStatus_text());
        list.get(pos).setButton(orderHandleModel.getData().getButton());
        adapter.notifyItemChanged(pos);
    }

    /**
     * 确认送达
     */
    @Override
    public void loadOrderCarService(OrderHandleModel orderHandleModel, int pos) {
        // Same in-place row update after the service action.
        ToastUtils.showToast(orderHandleModel.getMsg());
        list.get(pos).setStatus_text(orderHandleModel.getData().getStatus_text());
        list.get(pos).setButton(orderHandleModel.getData().getButton());
        adapter.notifyItemChanged(pos);
    }

    /**
     * 确认订单
     */
    @Override
    public void loadOrderConfirm(OrderHandleModel orderHandleModel, int pos) {
        // Same in-place row update after the confirm action.
        ToastUtils.showToast(orderHandleModel.getMsg());
        list.get(pos).setStatus_text(orderHandleModel.getData().getStatus_text());
        list.get(pos).setButton(orderHandleModel.getData().getButton());
        adapter.notifyItemChanged(pos);
    }

    /**
     * 确认收货
     */
    @Override
    public void loadOrderReceipt(OrderHandleModel orderHandleModel, int pos) {
        // Same in-place row update after the receipt action.
        ToastUtils.showToast(orderHandleModel.getMsg());
        list.get(pos).setStatus_text(orderHandleModel.getData().getStatus_text());
        list.get(pos).setButton(orderHandleModel.getData().getButton());
        adapter.notifyItemChanged(pos);

    }


    @Override
    public void onPause() {
        super.onPause();
        // Confirm dialogs from row buttons all use this activity's shared CustomDialog instance,
        // so it is torn down whenever the fragment pauses.
        CustomDialog.getInstance(getActivity()).destoryDialog();
    }

    //车源
    private class OrderCarsAdapter extends BaseQuickAdapter<OrderCarsModel.DataBean, BaseViewHolder> {
        /**
         * Passes list as the data, so the adapter and the fragment share one row list.
         */
        public OrderCarsAdapter(int layoutResId, @Nullable List<OrderCarsModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderCarsModel.DataBean bean) {
            // Fills each text view straight from the bean; for example taking time T and weight W
            // give the date line "T   共W   运费:", with the price in its own view.
            helper.setText(R.id.item_order_cars_no, "订单编号：" + bean.getOrder_no())
                    .setText(R.id.item_order_cars_status, bean.getStatus_text())
                    .setText(R.id.item_order_cars_title, bean.getTitle())
                    .setText(R.id.item_order_cars_name, bean.getContacts())
                    .setText(R.id.item_order_cars_sname, bean.getDeparture())
                    .setText(R.id.item_order_cars_saddr, bean.getDeparture_address())
                    .setText(R.id.item_order_cars_ename, bean.getDestination())
                    .setText(R.id.item_order_cars_eaddr, bean.getDestination_address())
                    .setText(R.id.item_order_cars_date, bean.getTaking_time() + "   共" + bean.getWeight() + "   运费:")
                    .setText(R.id.item_order_cars_price, bean.getTotal_price());

            //拨打电话
            helper.findView(R.id.item_order_cars_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set again on every bind with that bind's bean, so a recycled
                    // row calls contactOrder with its current order's id and mobile.
                    contactOrder(bean.getId(), bean.getMobile());
                }
            });


            //拿到recyview 设置
            RecyclerView view = helper.findView(R.id.item_order_cars_rv);
            // Each bind creates a new horizontal layout manager and button adapter; stackFromEnd
            // keeps the buttons against the far edge when they do not fill the row.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            manager.setStackFromEnd(true);
            manager.setReverseLayout(false);
            view.setLayoutManager(manager);
            List<OrderCarsModel.DataBean.ButtonBean> button = bean.getButton();
            // The holder's adapter position becomes poi, the index the buttons use to look up the
            // order id and to report back as pos.
            OrderCarsContentAdapter adapter = new OrderCarsContentAdapter(R.layout.item_order_cars_btns, button, helper.getAdapterPosition());
            view.setAdapter(adapter);

        }
    }

    //车源按钮
    private class OrderCarsContentAdapter extends BaseQuickAdapter<OrderCarsModel.DataBean.ButtonBean, BaseViewHolder> {
        /**
         * Index into the outer list, fixed when the outer convert creates this adapter.
         */
        private int poi; //position

        public OrderCarsContentAdapter(int layoutResId, @Nullable List<OrderCarsModel.DataBean.ButtonBean> data, int poi) {
            super(layoutResId, data);
            this.poi = poi;
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderCarsModel.DataBean.ButtonBean bean) {
            helper.setText(R.id.item_order_cars_btn, bean.getValue());
            helper.findView(R.id.item_order_cars_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps for which CustomUtils.isFastClick() returns true are dropped before any
                    // dialog opens.
                    if (CustomUtils.isFastClick()) {
                        return;
                    }
                    DialogModel d = new DialogModel();
                    // For cancel, deliver, arrive, service, confirm and receipt, a confirm dialog
                    // opens; its click calls the matching presenter method with list.get(poi)'s id
                    // and poi. Detail opens the details screen at once. Any other key does
                    // nothing.
                    switch (bean.getKey()) {
                        case "cancel": // 取消
                            d.setContent("您确定要取消订单吗？");
                            CustomDialog.getInstance(getActivity()).showAtCenter(d);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.orderCarCancle(list.get(poi).getId(), poi);
                                }
                            });
                            break;
                        case "deliver"://发货
                            d.setContent("是否立即发货？");
                            CustomDialog.getInstance(getActivity()).showAtCenter(d);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.orderCarDeliver(list.get(poi).getId(), poi);
                                }
                            });
                            break;
                        case "arrive": //到达
                            d.setContent("是否到达装货点？");
                            CustomDialog.getInstance(getActivity()).showAtCenter(d);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {

                                    mPresenter.orderCarArrive(list.get(poi).getId(), poi);
                                }
                            });
                            break;
                        case "detail"://订单详情
                            // Opens OrderDetailsActivity with this order's id and model "driver",
                            // without a confirm dialog.
                            startActivity(new Intent(getActivity(), OrderDetailsActivity.class).
                                    putExtra("id", list.get(poi).getId()).putExtra("model", "driver"));
                            break;
                        case "service": //确认送达
                            d.setContent("是否确认送达？");
                            CustomDialog.getInstance(getActivity()).showAtCenter(d);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {

                                    mPresenter.orderCarService(list.get(poi).getId(), poi);
                                }
                            });
                            break;
                        case "confirm": //确认订单
                            d.setContent("是否确认订单？");
                            CustomDialog.getInstance(getActivity()).showAtCenter(d);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {

                                    mPresenter.orderConfirm(list.get(poi).getId(), poi);
                                }
                            });
                            break;
                        case "receipt": //确认收货
                            d.setContent("是否确认收货？");
                            CustomDialog.getInstance(getActivity()).showAtCenter(d);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {

                                    mPresenter.orderCarReceipt(list.get(poi).getId(), poi);
                                }
                            });
                            break;
                    }
                }
            });

            // Styling is applied on every bind because holders are recycled: detail gets the green
            // border and main_tv9 text, every other key the red border and themeTv text.
            switch (bean.getKey()) {
                case "detail": //订单详情
                    helper.findView(R.id.item_order_cars_btn).setBackground(getResources().getDrawable(R.drawable.shape_radio45_border_gree));
                    helper.setTextColor(R.id.item_order_cars_btn, getResources().getColor(R.color.main_tv9));
                    break;
                default:
                    helper.findView(R.id.item_order_cars_btn).setBackground(getResources().getDrawable(R.drawable.shape_radio45_border_red));
                    helper.setTextColor(R.id.item_order_cars_btn, getResources().getColor(R.color.themeTv));
                    break;
            }
        }
    }
}
