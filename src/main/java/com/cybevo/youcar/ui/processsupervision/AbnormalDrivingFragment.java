/*
 * Paged list of driving records for one status value, loaded 10 per page from getDrivingList and
 * shown through a SmartRefreshLayout with pull-to-refresh and load-more. curPage is the shared
 * page cursor: onResume and refresh reset it to 1, load-more increments it before requesting, and
 * failed loads step it back. Row buttons open detail or edit screens, or start or complete a
 * waybill, and each of these two calls reloads from page 1. The adapter reads the same list
 * instance that getData clears and appends to.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.model.DrivingModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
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

public class AbnormalDrivingFragment extends BaseFragment {

    @BindView(R.id.normal_driving_rv)
    RecyclerView recyclerView;
    @BindView(R.id.normal_driving_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private DrivingAdapter adapter;
    /**
     * Backing list shared by reference with the adapter, so each clear or addAll followed by
     * notifyDataSetChanged is what the screen shows.
     */
    private List<DrivingModel.Driving> list = new ArrayList<>();
    /**
     * 1-based page number of the last page requested; it is also the page the next load-more will
     * move past.
     */
    private int curPage;
    /**
     * Status filter taken from the fragment arguments; it is sent with every list request and,
     * when 0, hides each row's remark line.
     */
    private int status;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_normal_driving;
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void initViews() {
        // getArguments() is null when no bundle was set, so the fragment must be created with an
        // arguments bundle.
        status = getArguments().getInt("status", 0);
        // No request is made here; the first page loads in onResume.
        curPage = 1;
        initRecyc();
        initRefresh();
    }

    private void initRecyc() {
        adapter = new DrivingAdapter(R.layout.item_driving, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_line_gray_12dp));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (CustomUtils.isFastClick()) return;
            }
        });
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // While a refresh or load-more runs, the list content stays disabled so rows cannot be
        // tapped mid-update.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // Load-more cannot fire while the rows do not fill the screen, so a short first page does
        // not start a second request on its own.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; getData steps it back if the load
                // fails, so the same page is asked for again next time.
                curPage++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header is closed at once rather than when data arrives; progress is
                // then shown by showLoading in getData.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                getData();
            }
        });
    }

    /**
     * Requests page curPage with a page size of 10. Loading is shown on subscribe and hidden in
     * doFinally, so it closes on success, error or disposal.
     */
    private void getData() {
        new MyLoader().getDrivingList(curPage, status, 10)
                .compose(bindLifecycle())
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
                    public void accept(DrivingModel bean) throws Exception {
                        if (1 == bean.getCode()) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            // A non-empty page is appended. For page 1 the list is cleared first
                            // and load-more is turned back on, since an earlier empty page may
                            // have switched it off.
                            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                                list.addAll(bean.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page 1 clears the list and shows the no-data state. An
                                // empty later page shows a toast and disables load-more. In that
                                // case curPage stays on the empty page: after pages 1 to 3, an
                                // empty page 4 leaves curPage at 4 until a refresh or resume
                                // resets it to 1.
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    showNoData();
                                } else {
                                    ToastUtils.showToast("没有更多内容了");
                                    smartRefreshLayout.setEnableLoadMore(false);
                                }
                            }
                        } else {
                            // Code other than 1: only the load-more footer is closed. The page is
                            // rolled back unless already on 1, so a failed move from page 2 to 3
                            // returns curPage to 2, and the next load-more asks for 3 again.
                            smartRefreshLayout.finishLoadMore();
                            if (curPage > 1) {
                                curPage--;
                            }
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Same rollback as for a non-1 code, applied to network or parsing errors.
                        smartRefreshLayout.finishLoadMore();
                        if (curPage > 1) {
                            curPage--;
                        }
                        showErr(ExceptionHandle.handleException(e));
                    }
                });
    }

    /**
     * Starts the waybill with the given id, then always reloads page 1 whatever the result code.
     */
    private void startWaybill(int id) {
        new MyLoader().startWaybill(id)
                .compose(bindLifecycle())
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
                    public void accept(DrivingModel bean) throws Exception {
                        curPage = 1;
                        getData();
                        // On a code other than 1, a dialog shows the server's msg; its button
                        // opens StartDeliveryCheckActivity for the same id with type 1 and request
                        // code 110.
                        if (1 != bean.getCode()) {
                            DialogModel model = new DialogModel();
                            model.setContent(bean.getMsg());
                            model.setSubmit("确定");
                            CustomDialog.getInstance(getActivity()).showAtCenter(model);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View v) {
                                    if (CustomUtils.isFastClick()) return;
                                    startActivityForResult(new Intent(getActivity(), StartDeliveryCheckActivity.class)
                                            .putExtra("id", id)
                                            .putExtra("type", 1), 110);
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showErr(ExceptionHandle.handleException(e));
                    }
                });
    }

    /**
     * Completes the waybill with the given id, logs the raw response as JSON, and reloads page 1.
     * The result code is not checked and no message is shown to the user.
     */
    private void completeWaybill(int id) {
        new MyLoader().completeWaybill(id)
                .compose(bindLifecycle())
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
                    public void accept(DrivingModel bean) throws Exception {
                        Log.e("TAG", "完成运单accept: " + new Gson().toJson(bean));
                        curPage = 1;
                        getData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showErr(ExceptionHandle.handleException(e));
                    }
                });
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onResume() {
        // Reloading page 1 on every resume refreshes the list after returning from the detail,
        // edit or check screens opened from the rows.
        curPage = 1;
        getData();
        super.onResume();
    }

    /**
     * Binds one driving record per row. Its visibility choices depend on the fragment's status
     * field and on each record's button value.
     */
    private class DrivingAdapter extends BaseQuickAdapter<DrivingModel.Driving, BaseViewHolder> {
        public DrivingAdapter(int layoutResId, List<DrivingModel.Driving> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DrivingModel.Driving bean) {
            // Visibility is set in both branches because row views are recycled and may carry a
            // previous row's state.
            if (status == 0) {
                helper.getView(R.id.content_item).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.content_item).setVisibility(View.VISIBLE);
            }
            // The button field arrives as a string and is parsed as an int; a non-numeric value
            // throws NumberFormatException. A value other than 0, 1 or 2 matches no case and
            // leaves the button visibility as the recycled row last had it.
            switch (Integer.parseInt(bean.getButton())) {
                // 0 shows only the start button, 1 shows only the finish button, and 2 hides all
                // seven action buttons. The details button is not touched here, so it keeps its
                // layout visibility.
                case 0:
                    helper.getView(R.id.btn_orderStart).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_orderEnd).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEntry).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEdit).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderSee).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderDelivery).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderFinish).setVisibility(View.GONE);
                    break;
                case 1:
                    helper.getView(R.id.btn_orderStart).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEnd).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEntry).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEdit).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderSee).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderDelivery).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderFinish).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    helper.getView(R.id.btn_orderStart).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEnd).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEntry).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEdit).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderSee).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderDelivery).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderFinish).setVisibility(View.GONE);
                    break;
            }
            // The status text is wrapped in 【】 brackets, and the remark line is prefixed with a
            // fixed label.
            helper.setText(R.id.status_item, "【" + bean.getReal_status_text() + "】")
                    .setText(R.id.carNumber_item, bean.getVehicle_no())
                    .setText(R.id.time_item, bean.getCreatetime())
                    .setText(R.id.content_item, "非正常出车：" + bean.getRemarks());
            // Listeners are set again on every bind so each one captures the current row's record
            // rather than a recycled one.
            helper.getView(R.id.btn_orderDetails).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick()) return;
                    startActivity(new Intent(getActivity(), AbnormalWaybillDetailsActivity.class)
                            .putExtra("id", bean.getId()));
                }
            });
            // Opens AbnormalWaybillActivity for this record with type 0 and tag 1. None of the
            // switch cases above make this button visible.
            helper.getView(R.id.btn_orderEdit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick()) return;
                    startActivity(new Intent(getActivity(), AbnormalWaybillActivity.class)
                            .putExtra("id", bean.getId())
                            .putExtra("type", 0)
                            .putExtra("tag", 1));
                }
            });
            // Starting and completing go through this fragment's network calls rather than a new
            // screen; each reloads the list when its result arrives.
            helper.getView(R.id.btn_orderStart).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick()) return;
                    startWaybill(bean.getId());
                }
            });
            helper.getView(R.id.btn_orderFinish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick()) return;
                    completeWaybill(bean.getId());
                }
            });
        }
    }
}
