/*
 * Shows the user's collected car-source entries as a paged list, fetched through MyLoader with the
 * "car_source" type inside a SmartRefreshLayout. Pull-to-refresh and load-more only change curPage
 * and then call getData. getData's main-thread handlers either replace the contents of list (page
 * 1) or append to it, and then notify CarAdapter. The list, the adapter and curPage are the state
 * that the gestures, the handlers and the item click all share. initViews must build the list and
 * adapter in initRecyc before the first request. Tapping a row opens the car-source detail screen,
 * and tapping the contact name opens the phone dialer.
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
import com.cybevo.youcar.model.CollectCarsModel;
import com.cybevo.youcar.ui.ordercenter.OrderCarsActivity;
import com.cybevo.youcar.ui.publish.CarSourceDetails;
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

public class FgCollectionCars extends BaseFragment {


    /**
     * Assigned by FgCollectionCars_ViewBinding from the layout and set back to null when that
     * binding is unbound, so it is only usable between those two points.
     */
    @BindView(R.id.fg_shop_order_rv)
    RecyclerView recyclerView;
    @BindView(R.id.fg_shop_order_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private CarAdapter adapter;
    /**
     * Backs the rows on screen. The item click reads it by adapter position, so it is changed only
     * on the main thread, and each change is followed by notifyDataSetChanged.
     */
    private List<CollectCarsModel.DataBean> list;
    /**
     * 1-based number of the page most recently requested. Refresh resets it to 1, load-more raises
     * it by one, and a failed request lowers it again while it is above 1.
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
        // Must be set before getData reads it; left at the int default it would request page 0.
        curPage = 1;
        // Must run before getData, because the response handler writes into list and adapter,
        // which are created here.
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
                // The page is advanced before the request and rolled back on failure, but not on
                // an empty page, which turns load-more off instead.
                curPage += 1;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success handler clear the old rows and turn
                // load-more back on if an earlier empty page had turned it off.
                curPage = 1;
                getData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        adapter = new CarAdapter(R.layout.item_order_center_car, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes list directly, so list must match what the adapter shows;
                // the row's id is passed as the "id" extra.
                startActivity(new Intent(getActivity(), CarSourceDetails.class).putExtra("id", list.get(position).getId()));
            }
        });
    }

    /**
     * Requests page curPage and handles the reply by case. Example: page 1 returning nothing
     * clears the list and shows the empty view. Page 3 returning nothing shows a toast and
     * disables load-more, and curPage stays 3. Page 2 with ten rows appends them after page 1. A
     * non-1 code on page 2 sets curPage back to 1 and shows the server message.
     */
    private void getData() {
        new MyLoader().getMyCarsCollection(curPage, "car_source")
                .compose(this.<CollectCarsModel>bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CollectCarsModel>() {
                    @Override
                    public void accept(CollectCarsModel model) throws Exception {
                        // Both spinners are stopped on every success, because this handler does
                        // not know which gesture started the request. The error handler stops them
                        // too.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();


                        // Only code 1 counts as success; any other code is handled like a failed
                        // request.
                        if (1 == model.getCode()) {
                            // A null data list is treated the same as an empty one.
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
                                // On page 1 the new rows replace the old ones instead of being
                                // appended, and load-more is enabled again.
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                                list.addAll(model.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Rolling back lets the next load-more request the same page again;
                            // page 1 is never lowered below 1.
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
                        // The throwable is converted by ExceptionHandle.handleException, and the
                        // result is handed to showErr from BaseFragment.
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Submits an order for the given source id and reads "code" and "msg" straight from the raw
     * JSON reply. Code 1 shows msg in the result dialog, whose click opens OrderCarsActivity; any
     * other code shows msg as a toast.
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
                            // The listener is attached after the dialog is shown, to the same
                            // instance that getInstance returns for this activity.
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
        // Runs on every pause, so the dialogs obtained through getInstance are torn down whenever
        // the fragment leaves the foreground.
        GetOrderDialog.getInstance(getActivity()).destoryDialog();
        CustomDialog.getInstance(getActivity()).destoryDialog();
    }

    /**
     * It is an inner, non-static class so its click listeners can call the fragment's
     * startActivity and getActivity.
     */
    private class CarAdapter extends BaseQuickAdapter<CollectCarsModel.DataBean, BaseViewHolder> {


        public CarAdapter(int layoutResId, List<CollectCarsModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CollectCarsModel.DataBean model) {
            // The date line joins end_drive_time and capacity with two-space gaps and ends with
            // the freight label; the amount itself goes into its own view.
            helper.setText(R.id.item_order_title, model.getTitle())
                    .setText(R.id.item_order_name, model.getContacts())
                    .setText(R.id.item_order_sname, model.getDeparture_address())
                    .setText(R.id.item_order_ename, model.getDestination_address())
                    .setText(R.id.item_order_date, model.getEnd_drive_time() + "  " + model.getCapacity() + "  运费：")
                    .setText(R.id.item_order_price, model.getFreight());

            // Set again on every bind, so a recycled holder's previous listener is replaced and
            // the tap dials the number of the row currently shown.
            helper.findView(R.id.item_order_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in;
                    // the user still has to place the call.
                    intent.setData(Uri.parse("tel:" + model.getMobile()));
                    startActivity(intent);
                }
            });

        }
    }
}
