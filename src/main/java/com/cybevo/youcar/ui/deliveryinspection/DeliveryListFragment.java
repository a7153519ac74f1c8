/*
 * Paged list of inspection records for one status taken from the "status" argument. Rows for
 * status 1 are tagged as outbound checks and all others as inbound checks. curPage is the shared
 * cursor: pull-to-refresh and onResume reset it to 1, load-more increments it, and getData's
 * handler reads it to decide whether a response replaces or extends the list. Requests fetch pages
 * of 10 on an io thread with a loading indicator and deliver on the main thread through
 * bindLifecycle. Each row's details button opens DeliveryDetailsActivity for that record's id.
 */
package com.cybevo.youcar.ui.deliveryinspection;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class DeliveryListFragment extends BaseFragment {
    private int status;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_normal_driving;
    }

    @Override
    protected void createPresenter() {

    }

    @BindView(R.id.normal_driving_rv)
    RecyclerView recyclerView;

    @BindView(R.id.normal_driving_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private MyAdapter adapter;
    private int curPage;
    private List<CheckLogModel.DataBean> list = new ArrayList<>();

    @Override
    protected void initViews() {
        // The fragment must be created with an arguments bundle, since getInt is called on it
        // directly; a missing "status" key gives 0.
        status = getArguments().getInt("status", 0);
        // onResume also resets curPage and calls getData, so the list is filled from there rather
        // than here.
        curPage = 1;
        initRecyc();
        initRefresh();
    }

    private void initRecyc() {
        adapter = new MyAdapter(R.layout.item_checklog, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItem = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable headerDivider = getResources().getDrawable(R.drawable.divider_line_gray_12dp);
        dividerItem.setDrawable(headerDivider);
        recyclerView.addItemDecoration(dividerItem);
        recyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Blocking the content during refresh and load-more stops taps on rows while the list is
        // being replaced or extended.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // Load-more stays off while the rows don't fill the screen, so a short first page cannot
        // trigger page 2 by itself.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. If page 3 comes back empty
                // after pages 1 and 2 had data, curPage stays at 3 until the next refresh or
                // resume sets it back to 1.
                curPage++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh header closes at once instead of waiting for the response, and the
                // loading indicator from getData covers the wait.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                getData();
            }
        });
    }

    private void getData() {
        // The arguments are page, status and a fixed page size of 10.
        new MyLoader().getDeliveryList(curPage, status, 10).compose(bindLifecycle())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                hideLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CheckLogModel>() {
            @Override
            public void accept(CheckLogModel checkLogModel) throws Exception {
                if (1 == checkLogModel.getCode()) {
                    // Both indicators are finished on any success code, whichever gesture started
                    // the request. A non-1 code or a failed request finishes load-more below.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    if (checkLogModel.getData() != null && checkLogModel.getData().size() > 0) {
                        // Page 1 with data clears the old rows and turns load-more back on. For
                        // example, after an empty page 4 has disabled it, pulling to refresh
                        // restores it.
                        if (curPage == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.setEnableLoadMore(true);
                        }
                        list.addAll(checkLogModel.getData());
                        adapter.notifyDataSetChanged();
                    } else if (curPage == 1) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        showNoData();
                    } else {
                        ToastUtils.showToast("没有更多内容了");
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    smartRefreshLayout.finishLoadMore();
                    if (curPage > 1) {
                        curPage--;
                    }
                    ToastUtils.showToast(checkLogModel.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                smartRefreshLayout.finishLoadMore();
                if (curPage > 1) {
                    curPage--;
                }
                showErr(ExceptionHandle.handleException(throwable));
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads from page 1 every time the fragment resumes, such as on return from the details
        // screen. The old rows stay until the response clears them on the main thread.
        curPage = 1;
        getData();
        super.onResume();
    }


    /**
     * 开始运单，成功后从第一页重新加载列表
     * id:运单id
     */
    private void startWaybill(int id) {
        new MyLoader().startWaybill(id)
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                hideLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DrivingModel>() {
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
    public void onRetry() {

    }

    /**
     * Row adapter for inspection records, bound to the same list that getData clears and fills.
     */
    private class MyAdapter extends BaseQuickAdapter<CheckLogModel.DataBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<CheckLogModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckLogModel.DataBean item) {
            // The tag comes from the fragment's status, so every row in one fragment carries the
            // same label.
            String tag = status == 1 ? "出库检查" : "入库检查";
            // A null or empty remark hides the reason line. Its text is still set below but is not
            // visible.
            if (TextUtils.isEmpty(item.getVerify_remark())) {
                helper.getView(R.id.reason_item).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.reason_item).setVisibility(View.VISIBLE);
            }

            helper.setText(R.id.tag_item, tag)
                    .setText(R.id.carNumber_item, item.getVehicle_no())
                    .setText(R.id.time_item, item.getCheck_time_text())
                    .setText(R.id.reason_item, "未通过原因：" + item.getVerify_remark())
                    .setText(R.id.status_item, "审核状态：" + item.getStatus_text());

            // A new listener is set on each bind and captures this row's item, so a recycled row
            // opens the record it currently shows.
            helper.getView(R.id.btn_details).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When CustomUtils.isFastClick() returns true the tap is dropped and no
                    // activity starts.
                    if (CustomUtils.isFastClick()) {
                        return;
                    }
                    // Both "type" 1 and "id" are sent, but DeliveryDetailsActivity reads only
                    // "id".
                    startActivity(new Intent(getActivity(), DeliveryDetailsActivity.class)
                            .putExtra("type", 1)
                            .putExtra("id", item.getId()));
                }
            });


        }
    }


}
