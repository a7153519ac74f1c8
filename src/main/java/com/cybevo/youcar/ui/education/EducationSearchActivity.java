/*
 * Keyword search over education articles, with paging. Submitting a query stores the keywords,
 * resets curPage to 1 and calls getData. Pull-to-refresh resets to page 1 and load-more increments
 * curPage, and both use the same getData. getData fetches one page through MyLoader and either
 * replaces list on page 1 or appends to it. EducationAdapter renders that same list, and tapping a
 * row or its image opens EducationDetailsActivity with the article id.
 */
package com.cybevo.youcar.ui.education;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.EducationModel;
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

public class EducationSearchActivity extends BaseActivity {
    @BindView(R.id.article_searchview)
    SearchView searchView;
    @BindView(R.id.article_search_rv)
    RecyclerView recyclerView;
    @BindView(R.id.article_search_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The adapter is built on this same list instance, so changing it and then calling
     * notifyDataSetChanged is how the rows update.
     */
    private List<EducationModel.DataBean> list = new ArrayList<>();
    private EducationAdapter adapter;
    /**
     * One-based page number sent with each request. Page 1 replaces the list and any higher page
     * appends to it.
     */
    private int curPage;
    /**
     * Last submitted query. It is null until the first submit, and refresh and load-more reuse it.
     */
    private String keywords;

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
        adapter = new EducationAdapter(R.layout.item_education, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keywords = query;
                curPage = 1;
                getData();
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not search; only a submit starts a request.
                return false;
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ignores the tap when CustomUtils.isFastClick reports true.
                if (CustomUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(EducationSearchActivity.this, EducationDetailsActivity.class).putExtra("id", list.get(position).getId()));
            }
        });
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);//启用刷新
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // Load-more stays off while the rows do not fill the screen, so a short first page cannot
        // trigger page 2 by itself.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // curPage moves forward before the request. If page 3 comes back empty, curPage
                // stays 3 and load-more is turned off.
                curPage++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header is closed at once, and progress is then shown through
                // showLoading in getData.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                getData();
            }
        });
    }

    private void getData() {
        new MyLoader()
                .getArticleSearch(curPage, keywords)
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
                .subscribe(new Consumer<EducationModel>() {
                               @Override
                               public void accept(EducationModel educationModel) throws Exception {
                                   // A code of 1 means success. Any other code shows the
                                   // returned msg as a toast and ends the load.
                                   if (1 == educationModel.getCode()) {
                                       smartRefreshLayout.finishRefresh();
                                       smartRefreshLayout.finishLoadMore();
                                       if (educationModel.getData() != null && educationModel.getData().size() > 0) {
                                           // On page 1 the old results are cleared and load-more
                                           // is turned back on, since an earlier search may have
                                           // switched it off after running out of pages.
                                           if (curPage == 1) {
                                               list.clear();
                                               adapter.notifyDataSetChanged();
                                               smartRefreshLayout.setEnableLoadMore(true);
                                           }
                                           list.addAll(educationModel.getData());
                                           adapter.notifyDataSetChanged();
                                       } else {
                                           // An empty or null data list on page 1 empties the list
                                           // and calls showNoData. On a later page it means the
                                           // end was reached, so load-more stays off until a
                                           // page-1 load turns it back on.
                                           if (curPage == 1) {
                                               list.clear();
                                               adapter.notifyDataSetChanged();
                                               showNoData();
                                           } else {
                                               ToastUtils.showToast("没有更多内容了");
                                               smartRefreshLayout.setEnableLoadMore(false);
                                           }
                                       }
                                   } else {
                                       ToastUtils.showToast(educationModel.getMsg());
                                       smartRefreshLayout.finishLoadMore();
                                       if (curPage > 1) curPage--;
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request go through ExceptionHandle to showErr, and the
                        // list is left as it was.
                        showErr(ExceptionHandle.handleException(throwable));
                        smartRefreshLayout.finishLoadMore();
                        if (curPage > 1) curPage--;
                    }
                });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_education_search;
    }

    /**
     * Inner, non-static class so that convert can reach the activity's resources, Glide context
     * and list.
     */
    public class EducationAdapter extends BaseQuickAdapter<EducationModel.DataBean, BaseViewHolder> {

        public EducationAdapter(int layoutResId, List<EducationModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, EducationModel.DataBean item) {
            holder.setText(R.id.item_edu_title, item.getTitle());
            holder.setText(R.id.item_edu_tv1, item.getCategory_title());
            holder.setText(R.id.item_edu_tv2, item.getLook_text());
            holder.setText(R.id.item_edu_tv3, item.getMust_text());
            holder.setText(R.id.item_edu_tv4, item.getScore_text());
            // A look value of "0" colours the second and third labels grey_666. Any other value,
            // including null, uses grey_999.
            if ("0".equals(item.getLook())) {
                holder.setTextColor(R.id.item_edu_tv2, getResources().getColor(R.color.grey_666));
                holder.setTextColor(R.id.item_edu_tv3, getResources().getColor(R.color.grey_666));
            } else {
                holder.setTextColor(R.id.item_edu_tv2, getResources().getColor(R.color.grey_999));
                holder.setTextColor(R.id.item_edu_tv3, getResources().getColor(R.color.grey_999));
            }
            // The status view is hidden only for type 1 and shown for every other type.
            if (1 == item.getType()) {
                holder.setVisible(R.id.item_edu_status, false);
            } else {
                holder.setVisible(R.id.item_edu_status, true);
            }
            ImageView iv = holder.getView(R.id.item_edu_iv);
            Glide.with(EducationSearchActivity.this)
                    .load(item.getImage())
                    .into(iv);
            // A new listener is set on each bind because views are recycled. It reads the position
            // at click time through getAdapterPosition, so the id matches the row now shown. This
            // path does not check isFastClick.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(EducationSearchActivity.this, EducationDetailsActivity.class).putExtra("id", list.get(holder.getAdapterPosition()).getId()));
                }
            });
        }
    }
}
