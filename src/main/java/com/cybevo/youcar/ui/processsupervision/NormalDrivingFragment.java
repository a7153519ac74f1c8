/*
 * Shows one status tab of driving records as a paged list, ten rows per request, with
 * pull-to-refresh and pull-up loading. getData drives every load: it fires the incomplete-count
 * request that sets the static canAdd flag, then requests page curPage and either replaces (page
 * 1) or appends to the shared list the adapter renders. Each row's buttons, chosen by the item's
 * button code, either call the start, close or complete endpoints or open other screens. A
 * finished action, onResume and an activity result of 110 each reset curPage to 1 and reload.
 * curPage is shared state: load-more raises it, and failed loads step it back.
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
import com.cybevo.youcar.ui.CusWebViewActivity;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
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

public class NormalDrivingFragment extends BaseFragment {
    @BindView(R.id.normal_driving_rv)
    RecyclerView recyclerView;
    @BindView(R.id.normal_driving_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Static, so every instance and any other class reading it see one value. Only a code-1 count
     * response writes it: true when the count is 0, false otherwise; it is left unchanged on other
     * codes or on errors.
     */
    public static boolean canAdd;
    /**
     * The same list object is handed to the adapter, so rows change only by mutating this list and
     * then calling notifyDataSetChanged; it is never reassigned.
     */
    private List<DrivingModel.Driving> list = new ArrayList<>();

    private DrivingAdapter adapter;
    /**
     * Read from the arguments under "status", 0 if absent. It is sent with each list request,
     * hides the remark line when 0, and is passed to the edit screen as "tag".
     */
    private int status;
    /**
     * One-based page index for the next list request; 1 means the response replaces the list
     * instead of extending it.
     */
    private int curPage;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_normal_driving;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        // getArguments() returns null when no bundle was set, so this fragment must be created
        // with arguments. No data is loaded here; the first load comes from onResume.
        status = getArguments().getInt("status", 0);
        curPage = 1;
        initRecyc();
        initRefresh();
    }

    @Override
    public void onRetry() {

    }

    private void initRecyc() {
        adapter = new DrivingAdapter(R.layout.item_driving, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divideritemdecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divideritemdecoration.setDrawable(getResources().getDrawable(R.drawable.divider_line_gray_12dp));
        recyclerView.addItemDecoration(divideritemdecoration);
        recyclerView.setAdapter(adapter);
        // Whole-row taps only pass the fast-click check; all row actions are on the buttons bound
        // in convert.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (CustomUtils.isFastClick()) {
                    return;
                }
            }
        });
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);//刷新时禁止操作内容
        smartRefreshLayout.setDisableContentWhenLoading(true);//加载时禁止操作内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false); //是否在列表不满一页时候开启上拉加载功能
        // Load-more is disabled again by getData once a later page comes back empty.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request. A failed or non-1 response
                // steps it back, so the next pull asks for the same page again.
                curPage++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header is closed before the request starts, so it does not wait for
                // data; getData's loading indicator covers the request instead.
                smartRefreshLayout.finishRefresh();
                // Back to page 1 so the response clears and replaces the list rather than
                // appending to it.
                curPage = 1;
                getData();
            }
        });
    }


    /**
     * An inner class, not static, so convert can read the fragment's status and call its request
     * methods and startActivity.
     */
    private class DrivingAdapter extends BaseQuickAdapter<DrivingModel.Driving, BaseViewHolder> {
        public DrivingAdapter(int layoutResId, List<DrivingModel.Driving> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DrivingModel.Driving item) {
            // Status 0 hides the remark line on every row; any other status shows it.
            if (status == 0) {
                helper.getView(R.id.content_item).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.content_item).setVisibility(View.VISIBLE);
            }

            // Integer.parseInt throws NumberFormatException on null or non-numeric text, so
            // real_status must be a number. Values other than 0 to 3 set no color, so a recycled
            // row keeps the color it had for its previous item.
            switch (Integer.parseInt(item.getReal_status())) {
                case 0:
                case 1:
                case 2:
                    helper.setTextColor(R.id.status_item, getResources().getColor(R.color.themeTv));
                    break;
                case 3:
                    helper.setTextColor(R.id.status_item, getResources().getColor(R.color.main_tv3));
                    break;
            }

            // Only statuses 20, 30 and 40 show the view and details buttons; every other value
            // hides both.
            if (Integer.parseInt(item.getStatus()) == 20 || Integer.parseInt(item.getStatus()) == 30 || Integer.parseInt(item.getStatus()) == 40) {
                helper.getView(R.id.btn_orderSee).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_orderDetails).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.btn_orderSee).setVisibility(View.GONE);
                helper.getView(R.id.btn_orderDetails).setVisibility(View.GONE);
            }

            // Each case sets all six action buttons. Code 0 shows start and edit; codes 1 to 4
            // show exactly one button (1 delivery, 2 end, 3 entry, 4 finish); 5 hides all. A code
            // outside 0 to 5 changes nothing, so a recycled row keeps its previous buttons.
            // Example: button "2" leaves only btn_orderEnd visible.
            switch (Integer.parseInt(item.getButton())) {
                case 0:
                    helper.getView(R.id.btn_orderStart).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_orderEnd).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEntry).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEdit).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_orderDelivery).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderFinish).setVisibility(View.GONE);
                    break;
                case 1:
                    helper.getView(R.id.btn_orderStart).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEnd).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEntry).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEdit).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderDelivery).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_orderFinish).setVisibility(View.GONE);
                    break;
                case 2:
                    helper.getView(R.id.btn_orderStart).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEnd).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_orderEntry).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEdit).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderDelivery).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderFinish).setVisibility(View.GONE);
                    break;
                case 3:
                    helper.getView(R.id.btn_orderStart).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEnd).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEntry).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_orderEdit).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderDelivery).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderFinish).setVisibility(View.GONE);
                    break;
                case 4:
                    helper.getView(R.id.btn_orderStart).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEnd).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEntry).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEdit).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderDelivery).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderFinish).setVisibility(View.VISIBLE);
                    break;
                case 5:
                    helper.getView(R.id.btn_orderStart).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEnd).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEntry).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderEdit).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderDelivery).setVisibility(View.GONE);
                    helper.getView(R.id.btn_orderFinish).setVisibility(View.GONE);
                    break;
            }

            // Text is rewritten on every bind, so recycled rows never show an earlier item's
            // values.
            helper.setText(R.id.status_item, "【" + item.getReal_status_text() + "】")
                    .setText(R.id.carNumber_item, item.getVehicle_no())
                    .setText(R.id.time_item, item.getCreatetime())
                    .setText(R.id.content_item, "非正常出车：" + item.getStopover_remark());


            // Listeners are set again on every bind, replacing the one from the previous item, so
            // each click acts on the item bound now. The ordersn value is passed as the web view's
            // "url".
            helper.getView(R.id.btn_orderSee).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick()) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), CusWebViewActivity.class)
                            .putExtra("title", "运单图")
                            .putExtra("url", item.getOrdersn()));
                }
            });

            helper.getView(R.id.btn_orderDetails).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick()) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), WaybillDetailsActivity.class)
                            .putExtra("id", item.getId()));
                }
            });

            helper.getView(R.id.btn_orderEdit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick()) {
                        return;
                    }
                    // is_danger is parsed at click time, so a non-numeric value throws only when
                    // the edit button is pressed.
                    startActivity(new Intent(getActivity(), EditWaybillActivity.class)
                            .putExtra("id", item.getId())
                            .putExtra("is_danger", Integer.parseInt(item.getIs_danger()))
                            .putExtra("tag", status));
                }
            });

            helper.getView(R.id.btn_orderStart).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick()) {
                        return;
                    }
                    // On a code-1 response startWaybill reloads the list. Any other code also
                    // reloads the list and shows a dialog that leads to the delivery check screen.
                    startWaybill(item.getId());
                }
            });

            helper.getView(R.id.btn_orderEnd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick()) {
                        return;
                    }
                    closeWaybill(item.getId());
                }
            });

            helper.getView(R.id.btn_orderDelivery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick()) {
                        return;
                    }
                    // Request code 110; onActivityResult reloads on result code 110 and ignores
                    // the request code.
                    startActivityForResult(new Intent(getActivity(), StartDeliveryCheckActivity.class)
                            .putExtra("id", item.getId())
                            .putExtra("type", 1), 110);
                }
            });

            helper.getView(R.id.btn_orderEntry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick()) {
                        return;
                    }
                    // The same check screen as the delivery button, but with type 2.
                    startActivityForResult(new Intent(getActivity(), StartDeliveryCheckActivity.class)
                            .putExtra("id", item.getId())
                            .putExtra("type", 2), 110);

                }
            });

            helper.getView(R.id.btn_orderFinish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick()) {
                        return;
                    }
                    completeWaybill(item.getId());
                }
            });
        }
    }

    /**
     * Fetches a count used only to set canAdd. It runs alongside the list request started by
     * getData, and each request shows and hides the loading indicator on its own.
     */
    private void getOrderNum(){
        new MyLoader().getIncompleteNum()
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
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Both fields are read before code is checked, so "data" must be present
                        // and numeric even on a non-1 code.
                        int code = jsonObject.get("code").getAsInt();
                        int data = jsonObject.get("data").getAsInt();
                        if(code==1){
                            // Example: data 0 gives canAdd true; data 3 gives false.
                            canAdd=data==0;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showErr(ExceptionHandle.handleException(e));
                    }
                });
    }

    private void getData() {
        // The count request is started first but not awaited; the two requests complete in either
        // order.
        getOrderNum();
        // Page size 10, with the tab's status as the filter.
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
                    public void accept(DrivingModel drivingModel) throws Exception {
                        // A non-1 code shows the message, closes a pending load-more footer and
                        // steps a later page number back.
                        if (1 == drivingModel.getCode()) {
                            // Both the header and the footer are finished, since a success can
                            // answer either a refresh or a load-more.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (drivingModel.getData() != null && drivingModel.getData().getList().size() > 0) {
                                // Page 1 clears stale rows first and turns load-more back on,
                                // because an earlier empty page may have disabled it.
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                                list.addAll(drivingModel.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page 1 leaves an empty list and the no-data view. An
                                // empty later page keeps its rows and stops further loading.
                                // Example: after two full pages, page 3 comes back empty; curPage
                                // stays 3 and load-more stays off until a non-empty page 1
                                // returns.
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
                            if (curPage > 1) {
                                curPage--;
                            }
                            smartRefreshLayout.finishLoadMore(false);
                            ToastUtils.showToast(drivingModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Example: load-more raises curPage from 2 to 3, and the request fails;
                        // curPage goes back to 2, so the next pull asks for page 3 again. A
                        // failure on page 1 leaves it at 1.
                        if (curPage > 1) {
                            curPage--;
                        }
                        // Closes the footer and marks the load as failed.
                        smartRefreshLayout.finishLoadMore(false);
                        showErr(ExceptionHandle.handleException(e));
                    }
                });
    }

    /**
     * Reloads from page 1 each time the fragment resumes, including the first time it is shown,
     * because initViews does not load anything. The reload is started before super.onResume.
     */
    @Override
    public void onResume() {
        curPage = 1;
        getData();
        super.onResume();
    }

    /**
     * The list is reloaded on every response, even when the code is not 1. A non-1 code also shows
     * the server's message in a dialog; confirming it opens the delivery check screen with type 1
     * for this id. The listener is attached after showAtCenter is called.
     */
    private void startWaybill(final int id) {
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
                    public void accept(DrivingModel drivingModel) throws Exception {
                        curPage = 1;
                        getData();
                        if (1 != drivingModel.getCode()) {
                            DialogModel dialogModel = new DialogModel();
                            dialogModel.setContent(drivingModel.getMsg());
                            dialogModel.setSubmit("确定");
                            CustomDialog.getInstance(getActivity()).showAtCenter(dialogModel);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View v) {
                                    if (CustomUtils.isFastClick()) {
                                        return;
                                    }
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
     * Works the same way as startWaybill, but its dialog opens the check screen with type 2.
     */
    private void closeWaybill(final int id) {
        new MyLoader().closeWaybill(id)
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
                    public void accept(DrivingModel drivingModel) throws Exception {
                        curPage = 1;
                        getData();
                        if (1 != drivingModel.getCode()) {
                            DialogModel dialogModel = new DialogModel();
                            dialogModel.setContent(drivingModel.getMsg());
                            dialogModel.setSubmit("确定");
                            CustomDialog.getInstance(getActivity()).showAtCenter(dialogModel);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View v) {
                                    if (CustomUtils.isFastClick()) {
                                        return;
                                    }
                                    startActivityForResult(new Intent(getActivity(), StartDeliveryCheckActivity.class)
                                            .putExtra("id", id)
                                            .putExtra("type", 2), 110);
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
     * Logs the whole response as JSON and reloads page 1 whatever the code; unlike start and
     * close, no message is shown for a non-1 code.
     */
    private void completeWaybill(final int id) {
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
                    public void accept(DrivingModel drivingModel) throws Exception {
                        Log.e("TAG", "完成运单accept: " + new Gson().toJson(drivingModel));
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

    /**
     * Android delivers results before onResume, and onResume reloads anyway, so a result of 110
     * starts two page-1 loads in a row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果码为 110 时刷新列表
        if (resultCode == 110) {
            curPage = 1;
            getData();
        }
    }
}
