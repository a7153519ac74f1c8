/*
 * Shows a searchable, paged list of dangerous goods fetched from the server and returns the one
 * the user confirms. curPage and keywords are the shared query state: a search submit or
 * pull-to-refresh resets to page 1, load-more moves on a page, and each change calls getData,
 * which asks for 10 items per page. Page 1 replaces the list while later pages append, and an
 * empty later page turns load-more off. Confirming a tapped item in a dialog sends it back as JSON
 * with result code 1007.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.base.BasePresenter;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DangerousGoodsModel;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.cybevo.youcar.weight.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class ChooseDangerousGoodsActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.cdg_searchview)
    SearchView searchView;
    @BindView(R.id.choose_dangerous_rv)
    RecyclerView recyclerView;
    @BindView(R.id.choose_dangerous_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    private List<DangerousGoodsModel.Data> list = new ArrayList<>();
    private DrivingAdapter adapter;
    /**
     * Page number starting at 1; getData always reads it, so it must be set before each call.
     */
    private int curPage;
    /**
     * Search text sent with each request; null until the first search is submitted.
     */
    private String keywords;

    @Override
    protected void initViews() {
        curPage = 1;
        initRecyc();
        initRefresh();
        getData();
    }

    private void initRecyc() {
        adapter = new DrivingAdapter(R.layout.item_dangerousgoods, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_line_gray_12dp));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A new search starts over from the first page, so its results replace the old
                // list.
                keywords = s;
                curPage = 1;
                getData();
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) ->
        {
            // Ignores rapid repeat taps so only one dialog is opened.
            if (CustomUtils.isFastClick()) {
                return;
            }
            DialogModel dialogModel = new DialogModel();
            dialogModel.setContent("确定选择，并已认真阅读？");
            dialogModel.setSubmit("确定");
            CustomDialog.getInstance(this).showAtCenter(dialogModel);
            CustomDialog.getInstance(this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                @Override
                public void onClick(View v) {
                    // Confirming returns the tapped item, serialized with Gson, under "bean" with
                    // result code 1007, and closes the screen.
                    setResult(1007, new Intent().putExtra("bean", new Gson().toJson(list.get(position))));
                    finish();
                }
            });
        });
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // Load-more is not offered while the list does not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request, so getData asks for the next page.
                curPage++;
                getData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes at once; the reload itself shows the loading view
                // through getData.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                getData();
            }
        });
    }

    private void getData() {
        // Requests page curPage of 10 items matching keywords. The loading view is shown on
        // subscribe and hidden in doFinally, whether the call succeeds or fails.
        new MyLoader().getDangerousGoodsList(curPage, keywords, 10)
                .compose(this.bindLifecycle())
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
                .subscribe(dangerousGoodsModel ->
                {
                    // Code 1 marks success; any other code shows the server message and leaves the
                    // list as it is.
                    if (1 == dangerousGoodsModel.getCode()) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (dangerousGoodsModel.getData() != null && dangerousGoodsModel.getData().size() > 0) {
                            // On page 1 the old items are dropped and load-more is turned back on,
                            // since an earlier query may have switched it off.
                            if (curPage == 1) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                                smartRefreshLayout.setEnableLoadMore(true);
                            }
                            list.addAll(dangerousGoodsModel.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            //判断是否是第一页
                            if (curPage == 1) {
                                // An empty first page clears the list and shows the no-data state.
                                // An empty later page, e.g. page 3 after two full pages, toasts
                                // that there is no more and turns load-more off.
                                list.clear();
                                adapter.notifyDataSetChanged();
                                showNoData();
                            } else {
                                ToastUtils.showToast("没有更多内容了");
                                smartRefreshLayout.setEnableLoadMore(false);
                            }
                        }
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        if (curPage > 1) {
                            curPage--;
                        }
                        ToastUtils.showToast(dangerousGoodsModel.getMsg());
                    }
                }, throwable ->
                {
                    // Network and parse errors are turned into a message by ExceptionHandle and
                    // shown through showErr.
                    smartRefreshLayout.finishLoadMore();
                    if (curPage > 1) {
                        curPage--;
                    }
                    showErr(ExceptionHandle.handleException(throwable));
                });
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_choose_dangerousgoods;
    }

    private class DrivingAdapter extends BaseQuickAdapter<DangerousGoodsModel.Data, BaseViewHolder> {

        public DrivingAdapter(int layoutResId, @Nullable List<DangerousGoodsModel.Data> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DangerousGoodsModel.Data item) {
            // The title shows the UN code in brackets right before the name, as "[code]name"; the
            // body shows the emergency response text.
            helper.setText(R.id.title_dg, "[" + item.getUncode() + "]" + item.getName())
                    .setText(R.id.content_dg, item.getEmergency_response());
        }
    }
}
