/*
 * Shows a paged list of news articles for the category id passed in the arguments, requesting
 * pages of ten from ArticlePresenter and rendering each reply through NewsAdapter. initViews reads
 * the arguments, sets up the refresh layout and the list, then requests page 1. Pull-to-refresh
 * resets curPage to 1 and load-more increments it before each request. loadArticleList either
 * replaces the list on page 1 or appends later pages, and the error callbacks let
 * CustomUtils.finishFailedLoad decide the next curPage. A flag of 0 keeps both gestures off, so
 * the request in initViews is the only one made.
 */
package com.cybevo.youcar.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.model.ArticleDetailsModel;
import com.cybevo.youcar.model.NewsBean;
import com.cybevo.youcar.model.NewsCateBean;
import com.cybevo.youcar.model.ShareDataModel;
import com.cybevo.youcar.presenter.ArticlePresenter;
import com.cybevo.youcar.presenter.contract.ArticleContract;
import com.cybevo.youcar.ui.article.ArticleDetailsActivity;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentHomeNews extends BaseFragment<ArticlePresenter> implements ArticleContract.View {

    @BindView(R.id.fg_news_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyler)
    RecyclerView recyler;
    /**
     * curPage is the 1-based page last requested and is shared by both listeners and the reply and
     * error callbacks; limit is the page size sent with every request.
     */
    private int curPage, limit = 10;
    private int cid;
    private int flag;//0:首页调用，1:文章列表调用，有加载更多
    NewsAdapter adapter;
    /**
     * Rows are mutated in place here before notifyDataSetChanged, and both click handlers read ids
     * from this list by position, so it must stay in step with what the adapter shows.
     */
    List<NewsBean.DataBean> list;
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_news;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ArticlePresenter();
    }

    @Override
    protected void initViews() {
        curPage = 1;
        Bundle bundle = getArguments();
        // getArguments() must be non-null here; a missing key gives cid or flag the value 0.
        cid = bundle.getInt("cid", 0);
        flag = bundle.getInt("flag",0);
        // Both setups run before the first request, because loadArticleList uses
        // smartRefreshLayout, list and adapter.
        initRefresh();
        initRecyc();
        mPresenter.getArticleList(cid, curPage, limit);
    }


    private void initRecyc() { //业务逻辑-内容
        recyler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyler.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        //初始化adapter
        adapter = new NewsAdapter(R.layout.item_news, list);
        recyler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) { //点击事件
                // The tap is dropped whenever CustomUtils.isFastClick returns true; otherwise the
                // article id at the tapped position goes to the details screen as the "id" extra.
                if (CustomUtils.isFastClick())
                    return;
                startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                        .putExtra("id", list.get(position).getId()));
            }
        });
    }

    private void initRefresh() {
        // Any non-zero flag enables both gestures, and 0 disables both.
        if(flag != 0) {
            smartRefreshLayout.setEnableRefresh(true);
            smartRefreshLayout.setEnableLoadMore(true);
        }else {
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setEnableLoadMore(false);
        }
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        //监听加载到底部事件
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so a failed request hands the
                // already-advanced value to CustomUtils.finishFailedLoad in the error callbacks.
                // Example: after page 2 has loaded, load-more sets curPage to 3 and requests page
                // 3 with limit 10.
                curPage += 1;
                mPresenter.getArticleList(cid, curPage, limit);
            }
        });
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes loadArticleList clear the old rows instead of
                // appending to them.
                curPage = 1;
                mPresenter.getArticleList(cid, curPage, limit);
            }
        });
    }


    @Override
    public void onRetry() {

    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // The refresh layout and the current page go to CustomUtils.finishFailedLoad, and curPage
        // takes its return value; showErr below does the same.
        curPage = CustomUtils.finishFailedLoad(smartRefreshLayout, curPage);
    }

    @Override
    public void showErr(ExceptionHandle.ResponeThrowable e) {
        super.showErr(e);
        curPage = CustomUtils.finishFailedLoad(smartRefreshLayout, curPage);
    }

    @Override
    public void loadArticleCate(NewsCateBean list) {

    }

    @Override
    public void loadArticleList(NewsBean bean) {
        // Both finish calls run on every reply, so the spinner stops whichever gesture started the
        // request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // A null or empty data list counts as no results.
        if (bean.getData() != null && bean.getData().size() > 0) {
            // Page 1 replaces the list and turns load-more back on, because an earlier empty page
            // may have turned it off. With flag 0 load-more stays off.
            if (curPage == 1) {
                list.clear();
                adapter.notifyDataSetChanged();
                smartRefreshLayout.setEnableLoadMore(flag != 0);
            }
            // Example: a 10-item page 2 arriving after a 10-item page 1 leaves 20 rows.
            list.addAll(bean.getData());
            adapter.notifyDataSetChanged();
        } else {
            // An empty page 1 clears stale rows and shows the no-data view. An empty later page
            // means the end was reached, so a toast appears and load-more stays off until a
            // non-empty page 1 turns it back on.
            if (curPage == 1) {
                list.clear();
                adapter.notifyDataSetChanged();
                showNoData();
            } else {
                ToastUtils.showToast( "没有更多内容了");
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void loadArticleDetails(ArticleDetailsModel.DataBean article) {

    }

    @Override
    public void loadShareData(ShareDataModel.DataBean bean) {

    }

    @Override
    public void loadNoticeDetails(ArticleDetailsModel.DataBean article) {

    }

    /**
     * Inner class, so it can use the fragment's getActivity, startActivity and list while binding
     * each NewsBean.DataBean to item_news.
     */
    public class NewsAdapter extends BaseQuickAdapter<NewsBean.DataBean, BaseViewHolder>{

        public NewsAdapter(int layoutResId, @Nullable List<NewsBean.DataBean> data){
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, NewsBean.DataBean bean){
            ImageView img = holder.getView(R.id.img);
            holder.setText(R.id.title, bean.getTitle());
            holder.setText(R.id.time, bean.getCreatetime_text());
            // Glide loads getImage into the row's ImageView, tied to the host activity's
            // lifecycle.
            Glide.with(getActivity())
                    .load(bean.getImage())
                    .into(img);
            // The listener is set again on every bind and opens the same details screen as a row
            // tap. It looks up the row by holder.getAdapterPosition at click time instead of using
            // the bean bound here.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CustomUtils.isFastClick())
                        return;
                    startActivity(new Intent(getActivity(), ArticleDetailsActivity.class)
                            .putExtra("id", list.get(holder.getAdapterPosition()).getId()));
                }
            });
        }
    }
}
