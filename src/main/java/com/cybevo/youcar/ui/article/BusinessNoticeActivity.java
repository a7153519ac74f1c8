/*
 * Shows a paged list of business notices with pull-to-refresh and load-more, and opens a tapped
 * notice's url in CusWebViewActivity. initViews only configures the views; the first request comes
 * from onResume. onResume resets curPage to 1 and reloads, so the list is rebuilt each time the
 * screen returns to the foreground. Refresh, load-more and onResume all go through getData.
 * getData replaces the list for page 1, appends for later pages, and steps curPage back when a
 * page fails.
 */
package com.cybevo.youcar.ui.article;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.BusinessNoticeModel;
import com.cybevo.youcar.ui.CusWebViewActivity;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BusinessNoticeActivity extends BaseActivity {

    @BindView(R.id.business_noticerv)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Starts at 0 and is set to 1 by onResume before that method's request.
     */
    private int curPage;
    /**
     * Handed to the adapter; getData clears or appends to it and then calls notifyDataSetChanged.
     */
    private List<BusinessNoticeModel.DataBean> list = new ArrayList<>();
    private BusinessNoticeAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_business_notice;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        initRecyc();
    }

    private void initRecyc() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // Load-more needs the list to overflow the screen, so a short first page does not request
        // page 2 at once.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                curPage++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes immediately; the loading shown during the request comes from
                // showLoading in getData.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                getData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BusinessNoticeAdapter(R.layout.item_business_notice, list);
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        // Requests page curPage. Loading is shown on subscribe and hidden in doFinally, which runs
        // after success, error or disposal.
        new MyLoader().businessNotice(curPage)
                .compose(bindLifecycle())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> hideLoading())
                .subscribe(new Consumer<BusinessNoticeModel>() {
                    @Override
                    public void accept(BusinessNoticeModel model) throws Exception {
                        if (1 == model.getCode()) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (model.getData() != null && model.getData().size() > 0) {
                                // Page 1 clears the old rows and re-enables load-more, which an
                                // empty later page may have turned off. For example, resuming
                                // after paging to 4 reloads from 1 and shows only that page.
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                                list.addAll(model.getData());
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
                            // On a non-1 code only the load-more footer is closed, marked as
                            // failed; a refresh header was already closed in onRefresh.
                            ToastUtils.showToast(model.getMsg());
                            smartRefreshLayout.finishLoadMore(false);
                            if (curPage > 1) {
                                curPage--;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is logged first, then shown; a failed load-more steps curPage
                        // back so the same page is requested again.
                        TLog.error("throwable---" + throwable.getMessage());
                        showErr(ExceptionHandle.handleException(throwable));
                        smartRefreshLayout.finishLoadMore(false);
                        if (curPage > 1) {
                            curPage--;
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts at page 1, replacing whatever pages were loaded before.
        curPage = 1;
        getData();
    }

    private class BusinessNoticeAdapter extends BaseQuickAdapter<BusinessNoticeModel.DataBean, BaseViewHolder> {

        public BusinessNoticeAdapter(int layoutResId, @Nullable List<BusinessNoticeModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BusinessNoticeModel.DataBean dataBean) {
            helper.setText(R.id.item_business_notice_title, dataBean.getTitle())
                    .setText(R.id.item_business_notice_time, dataBean.getCreatetime());
            // The status view is visible only when is_study is 1. The else branch matters because
            // rows are recycled and would otherwise keep an earlier item's visibility.
            if (1 == dataBean.getIs_study()) {
                helper.setVisible(R.id.item_business_notice_status, true);
            } else {
                helper.setVisible(R.id.item_business_notice_status, false);
            }
            // The listener captures this row's dataBean and is replaced on each bind, so a
            // recycled row opens the url of its current notice.
            helper.findView(R.id.item_business_notice_details).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(BusinessNoticeActivity.this, CusWebViewActivity.class)
                            .putExtra("title", "企业通知详情")
                            .putExtra("url", dataBean.getUrl()));
                }
            });
        }
    }

}
