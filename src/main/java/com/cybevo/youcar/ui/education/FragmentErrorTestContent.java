/*
 * Fragment that lists one course type's wrong-answer records page by page in a pull-to-refresh
 * list. The course type comes from the arguments set by newInstance. curPage is the shared cursor:
 * pull-down resets it to 1, load-more increments it and retry resets it, and each of these then
 * calls getData. getData changes list, which the adapter holds by reference, so clearing or
 * appending list followed by notifyDataSetChanged is how the rows update. Tapping a row opens
 * KaoHeDaTiWebView with that record's title and error_url.
 */
package com.cybevo.youcar.ui.education;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.ErrorTestModel;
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
 * Paged wrong-answer records of one course type (argument "type": 2 入职考试, 3 介质培训, 1 在线考核);
 * a row opens its wrong-answer page in KaoHeDaTiWebView.
 */
public class FragmentErrorTestContent extends BaseFragment {
    @BindView(R.id.fg_news_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyler)
    RecyclerView recyler;

    /**
     * The adapter is given this same instance, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<ErrorTestModel.DataBean> list = new ArrayList<>();
    private ErrorTestAdapter adapter;
    private int courseType;
    /**
     * Page of the last request, starting at 1. The error path steps it back so that the next
     * load-more asks for the same page again.
     */
    private int curPage = 1;

    /**
     * Stores the course type under "type", which initViews reads back. A fragment created without
     * this factory has no arguments bundle, and initViews then fails on it.
     */
    public static FragmentErrorTestContent newInstance(int courseType) {
        FragmentErrorTestContent fragment = new FragmentErrorTestContent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_news;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        courseType = getArguments().getInt("type");
        initRefresh();
        recyler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ErrorTestAdapter(R.layout.item_error_record, list);
        recyler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // i indexes the adapter's data, which is list itself, so list.get(i) is the tapped
                // record.
                startActivity(new Intent(getActivity(), KaoHeDaTiWebView.class)
                        .putExtra("title", list.get(i).getTitle())
                        .putExtra("url", list.get(i).getError_url()));
            }
        });
        getData();
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Load-more stays off while the rows do not fill the screen, so a short first page does
        // not trigger page 2 by itself.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request. The error path undoes the increment,
                // and an empty reply turns load-more off instead.
                curPage++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list and turn load-more back on.
                curPage = 1;
                getData();
            }
        });
    }

    /**
     * Page 1 replaces the list, later pages append; an empty page 1 shows the no-data state and an
     * empty later page ends loading more.
     */
    private void getData() {
        new MyLoader().errorTest(courseType, curPage)
                .compose(bindLifecycle())
                .subscribe(new Consumer<ErrorTestModel>() {
                    @Override
                    public void accept(ErrorTestModel model) throws Exception {
                        // Both spinners are finished whichever gesture started the request, since
                        // getData does not know which one is running.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (1 == model.getCode() && model.getData() != null && model.getData().size() > 0) {
                            // For example, with pages 1 and 2 shown, pulling down sets curPage to
                            // 1, and the reply clears list and refills it with page 1 only.
                            if (curPage == 1) {
                                list.clear();
                                // Turned back on because an earlier empty later page may have
                                // switched load-more off.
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
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // Page 1 stays at 1. For example, a failed page 3 sets curPage back to 2,
                        // so the next load-more asks for 3 again.
                        if (curPage > 1) {
                            curPage--;
                        }
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    @Override
    public void onRetry() {
        // Retry always starts again from page 1, so the reply replaces whatever rows are present.
        curPage = 1;
        getData();
    }

    private class ErrorTestAdapter extends BaseQuickAdapter<ErrorTestModel.DataBean, BaseViewHolder> {
        ErrorTestAdapter(int layoutResId, List<ErrorTestModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ErrorTestModel.DataBean item) {
            // Binds each record's title, create_time and score to the row's three text views.
            holder.setText(R.id.item_score_title, item.getTitle());
            holder.setText(R.id.item_score_date, item.getCreate_time());
            holder.setText(R.id.item_score_score, item.getScore());
        }
    }
}
