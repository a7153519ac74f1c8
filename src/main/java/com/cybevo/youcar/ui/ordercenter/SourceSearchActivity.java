/*
 * Searches goods sources by keyword and shows the results in a paged list with pull-to-refresh and
 * load-more. Submitting a query, pulling to refresh and loading more all set curPage and then call
 * getData, which replaces the rows when page 1 returns data and appends them for later pages.
 * Tapping a row opens GoodSourceDetails with that row's id. In each row, the contact name dials
 * the listed mobile number, and the order button opens GetOrderDialog, whose confirm click calls
 * getGoodsOrder. Each change to list is followed by a notify call on the adapter that was built
 * over it.
 */
package com.cybevo.youcar.ui.ordercenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.OrderCenterGoods;
import com.cybevo.youcar.ui.publish.GoodSourceDetails;
import com.cybevo.youcar.utils.CustomUtils;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SourceSearchActivity extends BaseActivity {

    @BindView(R.id.article_searchview)
    SearchView searchView;
    @BindView(R.id.article_search_rv)
    RecyclerView recyclerView;

    @BindView(R.id.article_search_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 1-based page index sent to getSourceSearch. It is set to 1 at start, on each query and on
     * each refresh, raised by load-more, and lowered again when a page after the first fails.
     */
    private int curPage;
    /**
     * Holds the last submitted query and stays null until the first submit, so a pull-to-refresh
     * before any search requests page 1 with null keywords.
     */
    private String keywords;
    /**
     * Rows shown by the adapter; the row click handler reads them by adapter position.
     */
    private List<OrderCenterGoods.DataBean> list = new ArrayList<>();
    private GoodsAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_education_search;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        // No request is made here; the list stays empty until a query is submitted or the user
        // pulls to refresh.
        curPage=1;
        initRecyc();
        initRefresh();
    }

    private void initRecyc() {
        adapter =new GoodsAdapter(R.layout.item_order_center,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_line_gray_12dp));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        //实现搜索框的点击事件
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener(){

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Each submit starts over at page 1, so the first non-empty or empty response
                // replaces the previous search's rows.
                keywords = query;
                curPage=1;
                getData();
                // Returning false leaves the submit unhandled, so SearchView still performs its
                // default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone sends nothing; only a submit triggers a search.
                return false;
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Drops the tap while CustomUtils.isFastClick() reports true, so one quick double
                // tap does not open two detail screens.
                if (CustomUtils.isFastClick()){
                    return;
                }
                // The position indexes list directly, so the row and the id match only while list
                // and the adapter stay in step.
                startActivity(new Intent(SourceSearchActivity.this, GoodSourceDetails.class)
                .putExtra("id",list.get(position).getId()));
            }
        });

    }
    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);//启用下拉刷新
        smartRefreshLayout.setEnableLoadMore(true);//启用上拉加载
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能

        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; both failure handlers in getData step it
                // back so the same page is asked for again.
                curPage++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header closes at once; while the request runs, progress shows only
                // through showLoading in getData.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                getData();
            }
        });
    }

    /**
     * Fetches page curPage for keywords. showLoading runs on subscribe, and hideLoading runs in
     * doFinally after either success or error. The stream is composed with bindLifecycle from
     * BaseActivity.
     */
    private void getData() {
        new MyLoader().getSourceSearch(curPage,keywords).compose(bindLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                hideLoading();
            }
        }).subscribe(new Consumer<OrderCenterGoods>() {
            @Override
            public void accept(OrderCenterGoods model) throws Exception {
                // Only code 1 counts as success. Any other code shows the server message, leaves
                // the list as it is, closes the load-more spinner and steps the page back.
                if (1==model.getCode()){
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    // Load-more is re-enabled on a non-empty page 1 because an earlier search may
                    // have switched it off. For example, search A runs dry at page 3, which turns
                    // load-more off; search B then returns rows on page 1 and turns it back on.
                    if (model.getData()!=null&&model.getData().size()>0){
                        if (curPage==1){
                            list.clear();
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.setEnableLoadMore(true);
                        }
                        list.addAll(model.getData());
                        adapter.notifyDataSetChanged();
                    }else {
                        // An empty page 1 clears the old rows and shows the no-data state. An
                        // empty later page keeps the rows, shows a no-more-content toast and
                        // disables load-more. curPage stays at the empty page until the next
                        // submit or refresh resets it.
                        if (curPage==1){
                            list.clear();
                            adapter.notifyDataSetChanged();
                            showNoData();
                        }else {
                            ToastUtils.showToast("没有更多内容了");
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                }else {
                    smartRefreshLayout.finishLoadMore(false);
                    // Steps back so the next load-more asks for the same page. For example, if
                    // page 3 fails, curPage returns to 2 and the next pull requests 3 again. The
                    // value never drops below 1.
                    if (curPage>1) curPage--;
                    ToastUtils.showToast(model.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Uses the same rollback as a failure code, then shows the message that
                // ExceptionHandle derives from the throwable.
                smartRefreshLayout.finishLoadMore(false);
                if (curPage>1) curPage--;
                showErr(ExceptionHandle.handleException(throwable));
            }
        });
    }

    /**
     * Places an order for the goods source with this id. It is called only from the GetOrderDialog
     * confirm click. The response is read as raw JSON with code and msg. Unlike getData, it sets
     * subscribeOn io and observeOn main explicitly.
     */
    private void getGoodsOrder(int id) {
        new MyLoader().getGoodsSourceOrder(id).compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject model) throws Exception {
                        int code=model.get("code").getAsInt();
                        String msg=model.get("msg").getAsString();
                        if (1==code){
                            CustomDialog.getInstance(SourceSearchActivity.this).showSubmitRes(msg);
                            // The listener is set on the same shared CustomDialog instance just
                            // shown; clicking it opens OrderCarsActivity.
                            CustomDialog.getInstance(SourceSearchActivity.this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(SourceSearchActivity.this,OrderCarsActivity.class));
                                }
                            });

                        }else {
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
    protected void onPause() {
        super.onPause();
        // The shared dialogs are let go on pause, as the order centre's pages do, so none keeps
        // this screen after it closes.
        GetOrderDialog.getInstance(this).destoryDialog();
        CustomDialog.getInstance(this).destoryDialog();
    }

    /**
     * Binds each DataBean to item_order_center and wires the row's dial and order buttons.
     */
    private class GoodsAdapter extends BaseQuickAdapter<OrderCenterGoods.DataBean, BaseViewHolder> {

        public GoodsAdapter(int layoutResId, List<OrderCenterGoods.DataBean> data ) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderCenterGoods.DataBean model) {
            holder.setText(R.id.item_order_title, model.getTitle())
                    .setText(R.id.item_order_name, model.getContacts())
                    .setText(R.id.item_order_sname, model.getDeparture_title())
                    .setText(R.id.item_order_saddr, model.getDeparture_address())
                    .setText(R.id.item_order_ename, model.getDestination_title())
                    .setText(R.id.item_order_eaddr, model.getDestination_address())
                    .setText(R.id.item_order_date, model.getCreate_time()+"   共"+model.getWeight()+"   运费：")
                    .setText(R.id.item_order_price,model.getTotal_price());
            // Both branches set visibility because row views are recycled; otherwise a row without
            // is_operate == 1 could keep a button row shown for an earlier item.
            if (1==model.getIs_operate()){
                holder.findView(R.id.item_order_btn_ll).setVisibility(View.VISIBLE);
            }else {
                holder.findView(R.id.item_order_btn_ll).setVisibility(View.GONE);
            }
            // Listeners are set again on every bind and capture this row's model, so a recycled
            // view always acts on its current row.
            holder.findView(R.id.item_order_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    intent.setData(Uri.parse("tel:" + model.getMobile()));
                    startActivity(intent);
                }
            });
            holder.findView(R.id.item_order_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm listener of the shared dialog is replaced each time it opens, so
                    // confirm orders the row whose button was last tapped.
                    GetOrderDialog.getInstance(SourceSearchActivity.this).showAtCenter(model);
                    GetOrderDialog.getInstance(SourceSearchActivity.this).setOnDialogClickLinstener(new GetOrderDialog.OnDialogClickLinstener() {
                        @Override
                        public void onClick(View view) {
                            getGoodsOrder(model.getId());
                        }
                    });
                }
            });
        }
    }
}
