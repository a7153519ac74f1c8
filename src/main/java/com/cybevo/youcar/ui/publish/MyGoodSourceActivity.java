/*
 * Lists goods sources page by page from MyLoader.getMyGoodSource inside a SmartRefreshLayout, with
 * pull-to-refresh, load-more, and edit and delete buttons on each row. curPage and list are shared
 * by every handler. Refresh and load-more set curPage, then call getData. A code-1 reply replaces
 * or extends list, and any other code or thrown error goes through onLoadFailed to close the
 * indicators and undo a load-more. Delete confirms through CustomDialog and calls doDel, which
 * removes the row by adapter position once the server answers code 1.
 */
package com.cybevo.youcar.ui.publish;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.model.GoodSourceModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.cybevo.youcar.weight.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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

public class MyGoodSourceActivity extends BaseActivity {
    @BindView(R.id.good_source_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    /**
     * Created in initRecyc with list as its data; each change to list below is followed by a
     * notify call on it.
     */
    private GoodSourceAdapter adapter;
    private List<GoodSourceModel.DataBean> list = new ArrayList<>();
    /**
     * 1-based number of the page last requested; onLoadFailed lowers it after a failed later page
     * but never below 1.
     */
    private int curPage;

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_good_source;
    }

    @Override
    protected void initViews() {
        // Page 1 is set before the first getData so its reply replaces list instead of appending.
        curPage = 1;
        initRecyc();
        initRefresh();
        getData();
    }


    private void initRecyc() {
        adapter = new GoodSourceAdapter(R.layout.item_good_source, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Returns early when CustomUtils.isFastClick reports true, so a rapid repeat tap
                // opens nothing.
                if (CustomUtils.isFastClick())
                    return;
                // position indexes list directly, matching the adapter rows because both show the
                // same entries.
                startActivity(new Intent(MyGoodSourceActivity.this, GoodSourceDetails.class)
                        .putExtra("id", list.get(position).getId()));
            }
        });
    }

    /**
     * Deletes one goods source on the server and, on code 1, removes the row at position from list
     * and the adapter. The server's msg is toasted whatever the code, and no empty state is shown
     * even when the last row goes.
     */
    private void doDel(int id, int position) {
        new MyLoader().delGoodsSource(id)
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        int code = jsonObject.get("code").getAsInt();
                        String msg = jsonObject.get("msg").getAsString();
                        if (1 == code) {
                            list.remove(position);
                            adapter.notifyItemRemoved(position);
                            // Later rows shift down one index, so they are rebound; e.g. removing
                            // index 0 of 3 rows rebinds the remaining 2.
                            adapter.notifyItemRangeChanged(position, list.size());
                        }
                        ToastUtils.showToast(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed delete leaves list as it was and only passes the handled error
                        // to showErr.
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Content is disabled while refreshing or loading, so rows cannot be tapped or deleted
        // while list changes.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // Load-more stays off while the rows do not fill the screen, so a short page 1 does not
        // trigger page 2.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the reply; a failed reply lowers it again, an empty one leaves it
                // raised.
                curPage++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator stays open until getData's reply, whose success and
                // failure paths both call finishRefresh.
                curPage = 1;
                getData();
            }
        });
    }

    /**
     * Fetches page curPage and merges it into list. showLoading runs on subscribe and hideLoading
     * in doFinally, so the loading view closes on success, on error, or when bindLifecycle
     * disposes the request.
     */
    private void getData() {
        new MyLoader().getMyGoodSource(curPage)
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
                .subscribe(new Consumer<GoodSourceModel>() {
                    @Override
                    public void accept(GoodSourceModel goodSourceModel) throws Exception {
                        if (1 == goodSourceModel.getCode()) {
                            // Indicators are closed here on code 1; other codes and thrown errors
                            // close them in onLoadFailed.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (goodSourceModel.getData() != null && goodSourceModel.getData().size() > 0) {
                                // Page 1 with rows drops the old rows and re-enables load-more,
                                // which an earlier empty page may have switched off.
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                                list.addAll(goodSourceModel.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page 1 clears list and calls showNoData.
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    showNoData();
                                } else {
                                    // Load-more is switched off, so the raised curPage is not
                                    // asked for again until a refresh resets it to 1.
                                    ToastUtils.showToast("没有更多内容了");
                                    smartRefreshLayout.setEnableLoadMore(false);
                                }
                            }
                        } else {
                            ToastUtils.showToast(goodSourceModel.getMsg());
                            onLoadFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                        onLoadFailed();
                    }
                });
    }

    /**
     * Shared failure path for a non-1 code and a thrown error. It closes both indicators and
     * undoes a load-more's page raise, e.g. curPage 3 becomes 2 while curPage 1 stays 1.
     */
    private void onLoadFailed() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (curPage > 1) {
            curPage--;
        }
    }

    /**
     * Binds one goods source row and wires its edit and delete buttons; listeners are set again on
     * each bind, replacing those of the row's previous item.
     */
    private class GoodSourceAdapter extends BaseQuickAdapter<GoodSourceModel.DataBean, BaseViewHolder> {
        public GoodSourceAdapter(int layoutResId, List<GoodSourceModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodSourceModel.DataBean item) {
            holder.findView(R.id.item_gs_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick())
                        return;
                    // Edit opens PublishGoodsActivity with the row's id.
                    startActivity(new Intent(MyGoodSourceActivity.this, PublishGoodsActivity.class).putExtra("id", item.getId()));
                }
            });
            holder.findView(R.id.item_gs_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogModel dialogModel = new DialogModel();
                    dialogModel.setContent("您确定要删除此货源吗？");
                    // The dialog comes from CustomDialog.getInstance, and its confirm listener is
                    // set right after it is shown; confirming calls doDel.
                    CustomDialog.getInstance(MyGoodSourceActivity.this).showAtCenter(dialogModel);
                    CustomDialog.getInstance(MyGoodSourceActivity.this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                        @Override
                        public void onClick(View view) {
                            // getAdapterPosition is read at confirm time, so it accounts for rows
                            // removed since this row was bound.
                            doDel(item.getId(), holder.getAdapterPosition());
                        }
                    });

                }
            });
            // The date view joins the create time and weight with the freight label, and the price
            // view shows getTotal_price.
            holder.setText(R.id.item_gs_title, item.getTitle())
                    .setText(R.id.item_gs_sname, item.getDeparture_title())
                    .setText(R.id.item_gs_saddr, item.getDeparture_address())
                    .setText(R.id.item_gs_ename, item.getDestination_title())
                    .setText(R.id.item_gs_eaddr, item.getDestination_address())
                    .setText(R.id.item_gs_date, item.getCreate_time() + "  共" + item.getWeight() + "  运费：")
                    .setText(R.id.item_gs_price, item.getTotal_price());


        }
    }
}
