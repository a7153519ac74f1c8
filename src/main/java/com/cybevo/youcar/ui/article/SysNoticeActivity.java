/*
 * Shows a paged, pull-to-refresh list of system notices and marks the unread ones. getData fetches
 * page curPage and either replaces or extends list. The adapter renders that same list object, so
 * changing it and calling notifyDataSetChanged updates the screen. Refresh resets curPage to 1 and
 * load-more increments it. Tapping a row marks it read and opens its url in CusWebViewActivity.
 * Leaving through the title bar or the back key returns a result that flags whether any notice is
 * still unread.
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
import com.cybevo.youcar.model.SysNoticeModel;
import com.cybevo.youcar.ui.CusWebViewActivity;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统 消息通知
 */
public class SysNoticeActivity extends BaseActivity {
    @BindView(R.id.business_noticerv)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * 1-based page number that getData requests. It is set to 1 in initViews before the first
     * fetch.
     */
    private int curPage;
    private SysNoticeAdapter adapter;

    /**
     * Shared with the adapter by reference, so it is changed in place and never reassigned.
     */
    private List<SysNoticeModel.DataBean> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_business_notice;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        // Must be set before getData runs, because the first request reads it.
        curPage = 1;
        myTitleBar.setTitle("消息通知");

        initRecyc();
        getData();
        myTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report back whether any notice is still unread
                Intent intent = new Intent();
                // The loop stops at the first item with status 0. For statuses [1,0,1] it stops at
                // index 1 and adds count=1. For [1,1] the intent carries no "count" extra at all.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getStatus() == 0) {
                        intent.putExtra("count", 1);
                        break;
                    }
                }
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same result as the title bar's back button, so both ways out report the unread state
        // identically.
        Intent intent = new Intent();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus() == 0) {
                intent.putExtra("count", 1);
                break;
            }
        }
        setResult(RESULT_OK,intent);
        finish();
        super.onBackPressed();
    }

    private void initRecyc() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Rows cannot be tapped while a refresh or load-more is replacing or extending the list
        // underneath them.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // Load-more fires only once the rows fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before fetching, because getData reads curPage.
                curPage++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh header closes right away. The request's own showLoading and
                // hideLoading show progress instead.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                getData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(SysNoticeActivity.this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new SysNoticeAdapter(R.layout.item_system_notice,list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Setting status to 1 makes the redraw hide the row's unread marker. It also
                // counts as read in the result returned on back.
                list.get(position).setStatus(1);
                adapter.notifyDataSetChanged();
                startActivity(new Intent(SysNoticeActivity.this, CusWebViewActivity.class).putExtra("title","消息通知详情").putExtra("url",list.get(position).getUrl()));
            }
        });

    }


    private void getData() {
        // bindLifecycle ties the subscription to this screen's lifecycle. The loading indicator
        // appears on subscribe, and doFinally hides it after either success or error. The second
        // argument to systemNotice is fixed at 1 here; SysNoticeFragment passes its type in that
        // position.
        new MyLoader().systemNotice(curPage,1).compose(bindLifecycle()).doOnSubscribe(disposable -> showLoading()).doFinally(() -> hideLoading()).subscribe(new Consumer<SysNoticeModel>() {
            @Override
            public void accept(SysNoticeModel sysNoticeModel) throws Exception {
                // A code of 1 counts as success. Any other code only shows the server's message.
                if (1 == sysNoticeModel.getCode()) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    if (sysNoticeModel.getData() != null && sysNoticeModel.getData().size() > 0) {
                        // On the first page the old rows are dropped before the new ones are
                        // added. Load-more is re-enabled because an earlier exhausted paging may
                        // have turned it off. Example: the list reaches its end on page 3, a
                        // pull-refresh sets curPage to 1, page 1 returns rows, and load-more works
                        // again.
                        if (curPage == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.setEnableLoadMore(true);
                        }
                        list.addAll(sysNoticeModel.getData());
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
                    smartRefreshLayout.finishLoadMore(false);
                    if (curPage > 1) {
                        curPage--;
                    }
                    ToastUtils.showToast(sysNoticeModel.getMsg());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                TLog.error("throwable---" + throwable.getMessage());
                smartRefreshLayout.finishLoadMore(false);
                if (curPage > 1) {
                    curPage--;
                }
                // Network and parse failures are mapped by ExceptionHandle into the error shown by
                // showErr.
                showErr(ExceptionHandle.handleException(throwable));
            }
        });
    }




    /**
     * Binds each notice's supervision name and describe text plus its creation time into one row.
     */
    private class SysNoticeAdapter extends BaseQuickAdapter<SysNoticeModel.DataBean,BaseViewHolder> {

        public SysNoticeAdapter(int layoutResId, @Nullable List<SysNoticeModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SysNoticeModel.DataBean item) {
            helper.setText(R.id.item_system_notice_title, item.getSupervision().getName()).setText(R.id.item_system_notice_content, item.getSupervision().getDescribe()).setText(R.id.item_system_notice_time, item.getCreate_time_text());
            // Only status 1 hides the read_status marker. Every other value shows it.
            if (1==item.getStatus()){
                helper.setVisible(R.id.read_status,false);
            } else {
                helper.setVisible(R.id.read_status,true);
            }

        }
    }
}
