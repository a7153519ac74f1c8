/*
 * Lists car types of one "type" in pages of 10 with pull-to-refresh and load-more, and returns the
 * tapped entry to the caller as JSON with result code 1002. initViews reads the type, sets up the
 * adapter over the shared list and the refresh layout, and then loads page 1. Refresh sets curPage
 * back to 1 and load-more advances it, while getData replaces the list on page 1 and appends on
 * later pages. An empty later page turns load-more off, and the next non-empty page 1 turns it on
 * again.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.CarTypeModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.EmptyLayout;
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

/*
 * 选择二级车型*/
public class ChooseTwoLevelCarTypeActivity extends BaseActivity {
    @BindView(R.id.choose_car_recyler)
    RecyclerView recyclerView;
    @BindView(R.id.choose_dangerous_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;


    /**
     * Car type category taken from the "type" extra, -1 when absent, and passed unchanged to
     * getCarType.
     */
    private int type;
    private int curPage = 1; //当前页面

    private CarTypeAdapter adapter;


    /**
     * Backing list shared with the adapter; getData mutates it in place and then notifies the
     * adapter.
     */
    private List<CarTypeModel.Data> list=new ArrayList<>();

    @Override
    protected void initViews() {

        type=getIntent().getIntExtra("type",-1);


        initRecyc();
        initRefresh();

        getData();
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_choose_twolevel_cartype;
    }

    @Override
    protected void createPresenter() {

    }

    private void initRecyc() {

        adapter = new CarTypeAdapter(R.layout.item_choose_cartype,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap that CustomUtils.isFastClick() reports as too quick is ignored.
                if (CustomUtils.isFastClick()) {
                    return;
                }
                // Fixed result code 1002; the row is sent as Gson JSON under "bean" for the caller
                // to parse into CarTypeModel.Data.
                setResult(1002, new Intent().putExtra("bean", new Gson().toJson(list.get(position))));
                finish();
            }
        });
    }

    private void initRefresh() {
        /*true 刷新 false无刷新*/
        smartRefreshLayout.setEnableRefresh(true);
        /*true 开启加载 false无加载*/
        smartRefreshLayout.setEnableLoadMore(true);
        /*  数据刷新加载时，不能操作列表数据*/
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        /*内容不满一页时是否可以上拉加载*/
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);


        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request and rolled back if the request fails; an empty load
                // still leaves curPage moved on.
                curPage += 1;
                getData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header is closed at once, before the reload arrives; the success
                // branch calls finishRefresh again.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                getData();
            }
        });
    }

    /**
     * Loads 10 rows of car type "type" for curPage. Pull-to-refresh and load-more are finished
     * on every response; a non-1 code or an error finishes them as failed.
     */
    private void getData() {
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // where the callbacks below change the adapter and the refresh layout.
        new MyLoader().getCarType(type, curPage, 10).compose(this.bindLifecycle()).subscribeOn(Schedulers.io())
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
                .subscribe(new Consumer<CarTypeModel>() {
                    @Override
                    public void accept(CarTypeModel model) throws Exception {
                        if (1 == model.getCode()) {
                            // Both refresh and load-more are finished on any code-1 response,
                            // whether it holds rows or not.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (model.getData() != null && model.getData().size() > 0) {
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    // Turns load-more back on for a fresh first page: after page 3
                                    // comes back empty and disables it, a refresh that returns
                                    // rows on page 1 enables it again.
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                                list.addAll(model.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    showNoData();
                                } else {
                                    ToastUtils.showToast("\u6ca1\u6709\u66f4\u591a\u5185\u5bb9\u4e86");
                                    // An empty later page disables load-more, so no further page
                                    // is requested until a refresh brings back a non-empty first
                                    // page.
                                    smartRefreshLayout.setEnableLoadMore(false);
                                }
                            }
                        } else {
                            ToastUtils.showToast(model.getMsg());
                            // CustomUtils.finishFailedLoad closes the layout's refresh or load
                            // state, and its return value becomes the new curPage.
                            curPage = CustomUtils.finishFailedLoad(smartRefreshLayout, curPage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showErr(ExceptionHandle.handleException(e));
                        // Errors are handled like a non-1 code, after showErr shows the message
                        // built by ExceptionHandle.
                        curPage = CustomUtils.finishFailedLoad(smartRefreshLayout, curPage);
                    }
                });
    }


    /*适配器*/
    private class CarTypeAdapter extends BaseQuickAdapter<CarTypeModel.Data, BaseViewHolder> {

        public CarTypeAdapter(int layoutResId, List<CarTypeModel.Data> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CarTypeModel.Data data) {
            // Each row shows only the car type's name.
            holder.setText(R.id.title_item,data.getName());
        }
    }
}
