/*
 * Lists the user's error records in a paged list with pull-to-refresh, and opens a tapped record's
 * page in KaoHeDaTiWebView. initViews sets up the refresh listeners and the adapter, then fetches
 * page 1. A pull resets curPage to 1 and a load-more raises it, and both call getData. getData's
 * success callback either replaces the list (page 1) or appends to it, and turns load-more off
 * once a later page comes back without data. list is also the adapter's data, so every change is
 * made in place and followed by notifyDataSetChanged.
 */
package com.cybevo.youcar.ui.education;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.ErrorRecordModel;
import com.cybevo.youcar.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ErrorRecordActivity extends BaseActivity {
    @BindView(R.id.error_record_rv)
    RecyclerView recyclerView;
    @BindView(R.id.error_record_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Handed to the adapter as its data, and item clicks read from it with list.get(i), so it must
     * be changed in place and never reassigned.
     */
    private List<ErrorRecordModel.DataBean> list = new ArrayList<>();
    private ErrorRecordAdapter adapter;
    private int limit = 20;
    /**
     * 1-based page sent to getErrorRecord; page 1 replaces the rows, any higher page appends to
     * them.
     */
    private int curPage = 1;

    @Override
    protected void initViews() {
        initRefresh();
        initRecyc();
        getData();
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Rows ignore touches while a refresh or load-more runs, so nothing can be tapped while
        // list is being replaced.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // Load-more stays off while the rows don't fill the screen, so a short first page cannot
        // trigger a page-2 request.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and rolled back on failure, so a failed
                // load-more asks for the same page on the next pull.
                curPage++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // getData then clears the list and turns load-more back on, undoing an earlier end
                // of list.
                curPage = 1;
                getData();
            }
        });
    }

    private void initRecyc() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ErrorRecordAdapter(R.layout.item_error_record, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // i is the adapter position and indexes the same list, so the tapped record's
                // title and error_url go out as the "title" and "url" extras.
                startActivity(new Intent(ErrorRecordActivity.this, KaoHeDaTiWebView.class)
                        .putExtra("title", list.get(i).getTitle())
                        .putExtra("url", list.get(i).getError_url())
                );
            }
        });
    }

    public void getData() {
        // Work runs on an io thread and results arrive on the main thread, because both callbacks
        // touch views.
        new MyLoader().getErrorRecord(curPage)
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ErrorRecordModel>() {
                    @Override
                    public void accept(ErrorRecordModel model) throws Exception {
                        // Both spinners are closed because the callback can't tell whether a pull
                        // or a load-more started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Success needs code 1 and non-null data; any other reply counts as no
                        // data, not as an error. For example, code 0 on page 1 shows the empty
                        // state, and code 0 on page 3 ends paging.
                        if (1 == model.getCode() && model.getData() != null) {
                            if (curPage == 1) {
                                list.clear();
                                adapter.notifyDataSetChanged();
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
                                ToastUtils.showToast("没有更多内容了");
                                // curPage stays at the empty page; with load-more off, only a
                                // pull, which resets it to 1, can request again.
                                smartRefreshLayout.setEnableLoadMore(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors close the refresh and load-more spinners and restore curPage.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Never drops below 1: a failed page 1 stays at 1, a failed page 3 goes
                        // back to 2.
                        if (curPage > 1) {
                            curPage--;
                        }
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind(Activity) looks views up in the window's decor view, so the layout must already be
        // set by super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_error_record;
    }

    @Override
    protected void createPresenter() {

    }

    private class ErrorRecordAdapter extends BaseQuickAdapter<ErrorRecordModel.DataBean, BaseViewHolder> {
        public ErrorRecordAdapter(int layoutResId, List<ErrorRecordModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ErrorRecordModel.DataBean item) {
            holder.setText(R.id.item_score_title, item.getTitle());
            holder.setText(R.id.item_score_date, item.getCreate_time());
            holder.setText(R.id.item_score_score, item.getScore());
        }
    }
}
