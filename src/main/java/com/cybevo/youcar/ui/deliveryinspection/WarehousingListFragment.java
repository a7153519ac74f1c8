/*
 * Shows one paged list of check-log entries, filtered by the status the fragment gets in its
 * arguments. getData requests page curPage with a page size of 10 and merges the result into list,
 * which is the same list the adapter renders. Pull-to-refresh and onResume reset curPage to 1.
 * Load-more increments curPage before the request, and failures step it back. A page-1 result
 * replaces the rows, later pages append to them, and an empty later page turns load-more off until
 * a non-empty page 1 turns it back on.
 */
package com.cybevo.youcar.ui.deliveryinspection;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.CheckLogModel;
import com.cybevo.youcar.model.DrivingModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库 列表
 */
public class WarehousingListFragment extends BaseFragment {

    /**
     * Read from the arguments, with 0 when the key is absent. It is sent with every list request
     * and picks the tag label drawn on each row.
     */
    private int status;


    @BindView(R.id.normal_driving_rv)
    RecyclerView recyclerView;
    @BindView(R.id.normal_driving_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private MyAdapter adapter;

    /**
     * The adapter holds this same instance, so every change here must be followed by
     * notifyDataSetChanged to be drawn.
     */
    private List<CheckLogModel.DataBean> list = new ArrayList<>();
    /**
     * A 1-based page number shared by the refresh, load-more and response handlers.
     */
    private int curPage;


    @Override
    protected void initViews() {
        // getArguments() must not be null here; the hosting activity supplies a Bundle containing
        // "status".
        status = getArguments().getInt("status", 0);
        curPage = 1;
        initRecyc();
        initRefresh();
    }

    private void initRecyc() {
        adapter = new MyAdapter(R.layout.item_checklog, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_line_gray_12dp));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

    private class MyAdapter extends BaseQuickAdapter<CheckLogModel.DataBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<CheckLogModel.DataBean> data) {
            super(layoutResId, data);
        }

        /**
         * Status 1 labels the row with the first tag text, and any other status, including the 0
         * default, gets the second.
         */
        @Override
        protected void convert(BaseViewHolder helper, final CheckLogModel.DataBean item) {
            String tagName = "";
            if (status == 1) {
                tagName = "出库检查";
            } else {
                tagName = "入库检查";
            }
            // An empty or null remark hides the reason line, though its text is still set below.
            if (TextUtils.isEmpty(item.getVerify_remark())) {
                helper.getView(R.id.reason_item).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.reason_item).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tag_item, tagName)
                    .setText(R.id.carNumber_item, item.getVehicle_no()).setText(R.id.time_item, item.getCheck_time_text())
                    .setText(R.id.reason_item, "未通过原因：" + item.getVerify_remark()).setText(R.id.status_item, "审核状态：" + item.getStatus_text());

            helper.getView(R.id.btn_details).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastClick returns true for a tap that follows too soon after the previous
                    // one, and such taps are ignored so one tap opens a single details screen.
                    if (CustomUtils.isFastClick()) {
                        return;
                    }
                    // Opens the details screen with type 2 and this row's id.
                    startActivity(new Intent(getActivity(), DeliveryDetailsActivity.class).putExtra("type", 2).putExtra("id", item.getId()));
                }
            });
        }
    }


    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Touches on the list are blocked while a refresh or load-more is running.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // Load-more does not fire while the rows do not fill the screen, so a short first page
        // does not trigger page 2 at once.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, and the failure paths undo this
                // step.
                curPage++;
                getData();
            }

        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The pull header is closed at once, and showLoading covers the wait for the
                // reload.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                getData();
            }
        });
    }

    /**
     * doOnSubscribe sits below subscribeOn, so showLoading runs on the subscribing thread. Results
     * are delivered on the main thread because they touch views.
     */
    private void getData() {
        new MyLoader().getDeliveryList(curPage, status,10).compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckLogModel>() {
                    @Override
                    public void accept(CheckLogModel checkLogModel) throws Exception {
                        // On a non-1 code the load-more animation is finished as failed and the
                        // page step is undone before the message is shown.
                        if (1 == checkLogModel.getCode()) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            // For example, page 1 with 10 rows sets list to 10 rows, and page 2
                            // with 4 rows brings it to 14. If page 3 comes back empty, a toast is
                            // shown, load-more is turned off, and curPage stays at 3.
                            if (null != checkLogModel.getData() && checkLogModel.getData().size() > 0) {
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    // Turns load-more back on after an earlier empty page had
                                    // turned it off.
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                                list.addAll(checkLogModel.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    // With page 1 empty, the old rows are removed and the empty
                                    // state is shown.
                                    showNoData();
                                } else {
                                    ToastUtils.showToast("没有更多内容了");
                                    smartRefreshLayout.setEnableLoadMore(false);
                                }
                            }
                        } else {
                            smartRefreshLayout.finishLoadMore(false);
                            if (curPage > 1) {
                                curPage--;
                            }
                            ToastUtils.showToast(checkLogModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A load-more that fails steps curPage back, so the next attempt asks
                        // for that page again.
                        smartRefreshLayout.finishLoadMore(false);
                        if (curPage > 1) {
                            curPage--;
                        }
                        // ExceptionHandle turns the throwable into the error that showErr
                        // displays.
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    @Override
    public void onResume() {
        // Every resume reloads from the first page, so the list picks up changes made on the
        // details screen.
        curPage = 1;
        getData();
        super.onResume();
    }

    /**
     * Sends a start request for the given order id. On code 1 it clears the rows and reloads from
     * page 1; on any other code it only shows the server message.
     */
    private void startWaybill(int orderId) {
        new MyLoader().startWaybill(orderId).compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DrivingModel>() {
                    @Override
                    public void accept(DrivingModel drivingModel) throws Exception {
                        if (1 == drivingModel.getCode()) {
                            curPage = 1;
                            list.clear();
                            adapter.notifyDataSetChanged();
                            getData();
                        } else {
                            ToastUtils.showToast(drivingModel.getMsg());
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
    protected int attachLayoutRes() {
        return R.layout.fragment_normal_driving;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void onRetry() {

    }
}
