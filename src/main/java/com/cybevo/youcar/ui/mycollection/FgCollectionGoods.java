/*
 * Shows the user's collected goods-source entries as a paged list, fetched through MyLoader with
 * the "goods_source" type and driven by a SmartRefreshLayout. Refresh and load-more only set
 * curPage and call getData, whose main-thread handlers replace the contents of list on page 1 or
 * append to it otherwise, then notify GoodsAdapter. Rows whose is_operate is 1 show an order
 * button: it opens GetOrderDialog, and confirming there calls getGoodsOrder, which reports the
 * result in a CustomDialog leading to OrderCarsActivity. Tapping a row opens the goods detail
 * screen, and tapping the contact name opens the dialer.
 */
package com.cybevo.youcar.ui.mycollection;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.CollectGoodsModel;
import com.cybevo.youcar.ui.ordercenter.OrderCarsActivity;
import com.cybevo.youcar.ui.publish.GoodSourceDetails;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.cybevo.youcar.weight.GetOrderDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

public class FgCollectionGoods extends BaseFragment {


    /**
     * Assigned by FgCollectionGoods_ViewBinding and reset to null on unbind, so it is only valid
     * while the view is bound.
     */
    @BindView(R.id.fg_shop_order_rv)
    RecyclerView recyclerView;
    @BindView(R.id.fg_shop_order_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private GoodsAdapter adapter;
    /**
     * The rows currently shown. Item clicks read it by position, so it changes only on the main
     * thread and is always followed by notifyDataSetChanged.
     */
    private List<CollectGoodsModel.DataBean> list;
    /**
     * 1-based page number of the latest request: set to 1 by refresh, raised by load-more, lowered
     * again after a failure while above 1.
     */
    private int curPage;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order_cars;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void initViews() {
        // Set before getData reads it, since the int default of 0 would request page 0.
        curPage = 1;
        // Creates list and adapter, which the response handler in getData writes to, so it must
        // come first.
        initRecyc();
        getData();
    }

    private void initRecyc() {
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止内容的一切手势操作（默认false）
        smartRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止内容的一切手势操作（默认false）
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Rolled back in getData when the request fails, so no page is skipped.
                curPage += 1;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the success handler drop the old rows and re-enable load-more that
                // an empty page may have disabled.
                curPage = 1;
                getData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        adapter = new GoodsAdapter(R.layout.item_order_center, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The list position is used directly as the index, and the row's id goes to
                // GoodSourceDetails as the "id" extra.
                startActivity(new Intent(getActivity(), GoodSourceDetails.class).putExtra("id",list.get(position).getId()));
            }
        });
    }

    /**
     * Requests page curPage and branches on the reply. Example: an empty page 1 clears the rows
     * and shows the empty view. An empty page 4 shows a toast and disables load-more while leaving
     * curPage at 4. A full page 2 is appended after page 1. A non-1 code on page 2 sets curPage
     * back to 1 and toasts the server message.
     */
    private void getData() {
        new MyLoader().getMyGoodsCollection(curPage, "goods_source")
                .compose(this.<CollectGoodsModel>bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CollectGoodsModel>() {
                    @Override
                    public void accept(CollectGoodsModel model) throws Exception {
                        // Both spinners stop whichever gesture started the request. The error path
                        // stops them too.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();


                        // Only code 1 is success; any other code rolls the page back like a
                        // network failure.
                        if (1 == model.getCode()) {
                            if (model.getData() == null || model.getData().size() <= 0) {
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    showNoData();
                                } else {
                                    ToastUtils.showToast("没有更多内容了");
                                    smartRefreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                // A non-empty page 1 replaces the old rows rather than adding to
                                // them, and turns load-more back on.
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                                list.addAll(model.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Keeps curPage at the last page that loaded, so the next load-more
                            // asks for the failed page again.
                            if (curPage > 1) {
                                curPage -= 1;
                            }
                            ToastUtils.showToast(model.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (curPage > 1) {
                            curPage -= 1;
                        }
                        // The throwable goes through ExceptionHandle.handleException, and the
                        // result is shown through BaseFragment's showErr.
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Submits an order for goods-source id and reads "code" and "msg" from the raw JSON reply.
     * Code 1 shows msg in the result dialog, whose click opens OrderCarsActivity; other codes show
     * msg as a toast.
     */
    private void getGoodsOrder(int id) {
        new MyLoader().getGoodsSourceOrder(id)
                .compose(this.<JsonObject>bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject model) throws Exception {
                        int code = model.get("code").getAsInt();
                        String msg = model.get("msg").getAsString();
                        if (1 == code) {

                            CustomDialog.getInstance(getActivity()).showSubmitRes(msg);
                            // The listener is attached to the instance that getInstance returns
                            // for this activity, right after it is shown.
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(getActivity(), OrderCarsActivity.class));
                                }
                            });
                        } else {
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

    @Override
    public void onPause() {
        super.onPause();
        // Called on every pause, so both dialogs from getInstance are torn down whenever the
        // fragment leaves the foreground.
        GetOrderDialog.getInstance(getActivity()).destoryDialog();
        CustomDialog.getInstance(getActivity()).destoryDialog();
    }

    /**
     * Inner, non-static class, so its listeners can reach the fragment's startActivity,
     * getActivity and getGoodsOrder.
     */
    private class GoodsAdapter extends BaseQuickAdapter<CollectGoodsModel.DataBean, BaseViewHolder> {


        public GoodsAdapter(int layoutResId, List<CollectGoodsModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CollectGoodsModel.DataBean model) {
            helper.setText(R.id.item_order_title, model.getTitle())
                    .setText(R.id.item_order_name, model.getContacts())
                    .setText(R.id.item_order_sname, model.getDeparture_title())
                    .setText(R.id.item_order_saddr, model.getDeparture_address())
                    .setText(R.id.item_order_ename, model.getDestination_title())
                    .setText(R.id.item_order_eaddr, model.getDestination_address())
                    .setText(R.id.item_order_date, model.getCreate_time() + "   共" + model.getWeight() + "   运费：")
                    .setText(R.id.item_order_price, model.getTotal_price());

            // Both branches are needed, because a recycled holder can still carry the visibility
            // set for a different row.
            if (model.getIs_operate() == 1) {
                helper.findView(R.id.item_order_btn_ll).setVisibility(View.VISIBLE);
            } else {
                helper.findView(R.id.item_order_btn_ll).setVisibility(View.GONE);
            }

            // Re-set on every bind, which replaces the recycled holder's old listener, so the tap
            // dials the number of the row shown now.
            helper.findView(R.id.item_order_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but
                    // does not place the call.
                    intent.setData(Uri.parse("tel:" + model.getMobile()));
                    startActivity(intent);
                }
            });

            helper.findView(R.id.item_order_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is filled from this row's model, and its confirm listener
                    // captures the same model, so the order is placed for the row that was tapped.
                    GetOrderDialog.getInstance(getActivity()).showAtCenter(model);
                    GetOrderDialog.getInstance(getActivity()).setOnDialogClickLinstener(new GetOrderDialog.OnDialogClickLinstener() {
                        @Override
                        public void onClick(View v) {
                            getGoodsOrder(model.getId());
                        }
                    });
                }
            });

        }
    }
}
