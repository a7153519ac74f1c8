/*
 * Lists car sources page by page from MyLoader.getMyCarSource inside a SmartRefreshLayout, with
 * pull-to-refresh, load-more, and edit and delete buttons on each row. curPage and list are state
 * shared by all handlers. The refresh and load-more listeners set curPage before calling getData.
 * getData's reply then replaces list (page 1), appends to it, or rolls curPage back. The adapter
 * shows the rows of list, so each change to list is followed by a notify call. Delete goes through
 * a CustomDialog confirm into delCarSource, which removes the row at its adapter position once the
 * server answers code 1.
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
import com.cybevo.youcar.model.CarSourceModel;
import com.cybevo.youcar.model.DialogModel;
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

public class MyCarSourceActivity extends BaseActivity {
    @BindView(R.id.good_source_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Created in initRecyc with list as its data; the activity relies on list and the adapter
     * showing the same rows, notifying the adapter after each change to list.
     */
    private CarSourceAdapter adapter;
    private List<CarSourceModel.DataBean> list = new ArrayList<>();
    /**
     * 1-based number of the page last requested: set to 1 on start and refresh, raised on
     * load-more, lowered again when a later page comes back empty or fails.
     */
    private int curPage;

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_car_source;
    }

    @Override
    protected void initViews() {
        // Page 1 is set before the first getData so that its reply replaces list instead of
        // appending to it.
        curPage = 1;
        initRecyc();
        initRefresh();
        getData();
    }

    private void initRecyc() {
        adapter = new CarSourceAdapter(R.layout.item_car_source, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Returns early when CustomUtils.isFastClick reports true, so a rapid repeat tap
                // starts nothing.
                if (CustomUtils.isFastClick())
                    return;
                // position indexes list directly, which lines up with the adapter rows because
                // both show the same entries.
                startActivity(new Intent(MyCarSourceActivity.this, CarSourceDetails.class).
                        putExtra("id", list.get(position).getId()));
            }
        });
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Content is disabled while refreshing or loading, so rows cannot be tapped or deleted
        // while list is being rebuilt.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // Load-more stays off while the rows do not fill the screen, so a short first page does
        // not trigger a request for page 2.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the reply arrives; a failed or empty reply lowers it
                // again in getData, so the next load-more asks for the same page.
                curPage++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The pull indicator is closed before the request instead of waiting for its
                // reply; page 1 is then fetched and replaces list.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                getData();
            }
        });
    }

    /**
     * Deletes one car source on the server; on code 1 the row at postion leaves both list and the
     * adapter. postion is the adapter position read when the dialog was confirmed. The server's
     * msg is toasted whatever the code.
     */
    private void delCarSource(int id, int postion) {
        new MyLoader().delCarSource(id)
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        int code = jsonObject.get("code").getAsInt();
                        String msg = jsonObject.get("msg").getAsString();
                        if (1 == code) {
                            list.remove(postion);
                            adapter.notifyItemRemoved(postion);
                            // Rows after the removed one shift down an index, so they are rebound;
                            // e.g. removing index 2 of 5 rows leaves 4 and rebinds from index 2.
                            adapter.notifyItemRangeChanged(postion, list.size());
                            // The empty state is shown only while on page 1; after a load-more, an
                            // emptied list calls nothing.
                            if (curPage == 1 && list.size() < 1) {
                                showNoData();
                            }
                        }
                        ToastUtils.showToast(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed delete leaves list untouched and only passes the handled error
                        // to showErr.
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Fetches page curPage and merges it into list. showLoading runs on subscribe and hideLoading
     * in doFinally, so the loading view closes on success, on error, or when bindLifecycle
     * disposes the request.
     */
    private void getData() {
        new MyLoader().getMyCarSource(curPage)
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
                .subscribe(new Consumer<CarSourceModel>() {
                    @Override
                    public void accept(CarSourceModel goodSourceModel) throws Exception {
                        // Both indicators are closed on every reply; a thrown error closes them
                        // below.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (1 == goodSourceModel.getCode()) {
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
                                // An empty page 1 means there is nothing to show, so list is
                                // cleared and showNoData is called.
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    showNoData();
                                } else {
                                    // e.g. asking for page 4 and getting no rows leaves curPage at
                                    // 3 and turns load-more off until a page-1 reply with rows
                                    // turns it back on.
                                    curPage--;
                                    ToastUtils.showToast("没有更多内容了");
                                    smartRefreshLayout.setEnableLoadMore(false);
                                }
                            }
                        } else {
                            // A non-1 code rolls back a load-more, but page 1 is kept so curPage
                            // never drops to 0.
                            if (curPage > 1) {
                                curPage--;
                            }
                            ToastUtils.showToast(goodSourceModel.getMsg());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // A thrown error makes the same roll-back as a non-1 code, then reports
                        // the handled error.
                        if (curPage > 1) {
                            curPage--;
                        }
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Binds one car source row and wires its edit and delete buttons; the click listeners are set
     * again on each bind, replacing the ones left from the row's previous item.
     */
    private class CarSourceAdapter extends BaseQuickAdapter<CarSourceModel.DataBean, BaseViewHolder> {

        public CarSourceAdapter(int layoutResId, List<CarSourceModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CarSourceModel.DataBean bean) {
            holder.findView(R.id.item_cs_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick())
                        return;
                    // Edit opens PublishCarActivity with the row's id.
                    startActivity(new Intent(MyCarSourceActivity.this, PublishCarActivity.class).putExtra("id", bean.getId()));
                }
            });
            holder.findView(R.id.item_cs_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogModel dialogModel = new DialogModel();
                    dialogModel.setContent("您确定要删除此车源吗？");
                    // The dialog comes from CustomDialog.getInstance, and its confirm listener is
                    // set right after it is shown; confirming calls delCarSource.
                    CustomDialog.getInstance(MyCarSourceActivity.this).showAtCenter(dialogModel);
                    CustomDialog.getInstance(MyCarSourceActivity.this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                        @Override
                        public void onClick(View view) {
                            // getAdapterPosition is read at confirm time, not bind time, so it
                            // accounts for rows removed since this row was bound.
                            delCarSource(bean.getId(), holder.getAdapterPosition());
                        }
                    });
                }
            });
            // The date view joins the end drive time and capacity with the freight label, and the
            // price view shows getFreight.
            holder.setText(R.id.item_cs_title, bean.getTitle())
                    .setText(R.id.item_cs_title, bean.getTitle())
                    .setText(R.id.item_cs_saddr, bean.getDeparture_address())
                    .setText(R.id.item_cs_eaddr, bean.getDestination_address())
                    .setText(R.id.item_cs_eaddr, bean.getDestination_address())
                    .setText(R.id.item_cs_date, bean.getEnd_drive_time() + "  共" + bean.getCapacity() + "  运费：")
                    .setText(R.id.item_cs_price, bean.getFreight());


        }
    }
}
