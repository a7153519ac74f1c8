/*
 * Searches news articles by keyword and shows the results in a paged list with pull-to-refresh and
 * load-more. Submitting a query, refreshing and loading more each set curPage and then call
 * getData. getData fetches that page for the stored keywords, then replaces the list for page 1 or
 * appends to it for later pages. The response handlers read curPage as it is when the response
 * arrives, not as it was when the request was sent. Tapping a row or its image opens
 * ArticleDetailsActivity with the article's id.
 */
package com.cybevo.youcar.ui.article;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.NewsBean;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ArticleSearchActivity extends BaseActivity {

    @BindView(R.id.article_searchview)
    SearchView searchView;
    @BindView(R.id.article_search_rv)
    RecyclerView recyclerView;
    @BindView(R.id.article_search_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter is built over this list. getData edits the list and then notifies the adapter,
     * and both click handlers look up ids in it by position.
     */
    private List<NewsBean.DataBean> list = new ArrayList<>();
    private NewsAdapter adapter;
    private int curPage;
    /**
     * Holds the last submitted query. It stays null until the first submit, and refreshes made
     * before then still send it.
     */
    private String keywords;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_article_search;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        curPage = 1;
        initRecyc();
        initRefresh();
    }

    private void initRecyc() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        list = new ArrayList<>();
        adapter = new NewsAdapter(R.layout.item_news, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps that isFastClick flags are ignored, so quick repeats do not open several
                // details screens.
                if (CustomUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(ArticleSearchActivity.this, ArticleDetailsActivity.class)
                        .putExtra("id", list.get(position).getId()));
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                keywords = query;
                // Resetting to page 1 makes getData clear the previous results, and re-enable
                // load-more once the new search returns items.
                curPage = 1;
                getData();

                // Returning false lets SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // Load-more fires only after the items overflow the screen, so a short first page does not
        // request page 2 at once.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // curPage is advanced before the request; it is rolled back if that page fails,
                // but not if it comes back empty.
                curPage++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes before the request starts; progress during the request comes
                // from showLoading in getData.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                getData();
            }
        });
    }

    private void getData() {
        // Loading is shown on subscribe and hidden in doFinally, which runs after success, error
        // or disposal, so every outcome hides it.
        new MyLoader().searchNews(keywords, -1, curPage, 10)
                .compose(bindLifecycle())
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
                .subscribe(new Consumer<NewsBean>() {
                    @Override
                    public void accept(NewsBean model) throws Exception {
                        // A code of 1 means success; any other code counts as a failed page, and
                        // its msg is shown.
                        if (1 == model.getCode()) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (model.getData() != null && model.getData().size() > 0) {
                                // Page 1 replaces the list. For example, after pages 1 to 3 were
                                // loaded, a new search sets curPage to 1. The old rows are then
                                // cleared before the new ones are added, and load-more is switched
                                // back on in case an empty page had turned it off.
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
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            // The next load-more then asks for the same page again. For example,
                            // if page 3 fails, curPage drops to 2 and the next load-more requests
                            // 3.
                            if (curPage > 1) {
                                curPage--;
                            }
                            ToastUtils.showToast(model.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors roll curPage back and stop the refresh or load-more indicator.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (curPage > 1) {
                            curPage--;
                        }
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Fills a row with the item's title, its creation time text and an image loaded through Glide.
     */
    public class NewsAdapter extends BaseQuickAdapter<NewsBean.DataBean, BaseViewHolder> {

        public NewsAdapter(int layoutResId, @Nullable List<NewsBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, NewsBean.DataBean item) {
            ImageView imageView = holder.getView(R.id.img);
            holder.setText(R.id.title, item.getTitle())
                    .setText(R.id.time, item.getCreatetime_text());
            Glide.with(ArticleSearchActivity.this).load(item.getImage()).into(imageView);
            // The image has its own listener, which opens the same details screen as a row tap.
            // The position is read at tap time, so a recycled row resolves to its current item.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CustomUtils.isFastClick()) {
                        return;
                    }
                    startActivity(new Intent(ArticleSearchActivity.this, ArticleDetailsActivity.class)
                            .putExtra("id", list.get(holder.getAdapterPosition()).getId()));
                }
            });
        }
    }
}
