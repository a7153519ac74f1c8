/*
 * Shows one category's education items in a paged list with pull-to-refresh, loading pages through
 * EducationPresenter. The category is the "cid" argument. A refresh or a load-more sets curPage
 * and calls getEducations with a page size of 10. The presenter answers through loadEducations,
 * which replaces or appends rows, or through the error callbacks, which pass curPage to
 * CustomUtils.finishFailedLoad. A row tap opens EducationDetailsActivity unless
 * EducationFragment.step is 1; then a dialog leads to SelectActivity instead.
 */
package com.cybevo.youcar.ui.education;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.model.EducationCateModel;
import com.cybevo.youcar.model.EducationDetailsModel;
import com.cybevo.youcar.model.EducationModel;
import com.cybevo.youcar.model.ShareDataModel;
import com.cybevo.youcar.presenter.EducationPresenter;
import com.cybevo.youcar.presenter.contract.EducationContract;
import com.cybevo.youcar.ui.auth.SelectActivity;
import com.cybevo.youcar.ui.fragment.EducationFragment;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentEducationNews extends BaseFragment<EducationPresenter> implements EducationContract.View {
    @BindView(R.id.fg_news_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyler)
    RecyclerView recyler;
    EducationAdapter adapter;
    private int curPage = 1;
    /**
     * Page size sent with every request; curPage counts from 1.
     */
    private int limit = 10;
    private int cid;
    /**
     * Created in initRecyc and shared with the adapter, so the rows and the click handler's
     * list.get(i) refer to the same items.
     */
    List<EducationModel.DataBean> list;

    @Override
    protected void createPresenter() {
        mPresenter = new EducationPresenter();
    }

    @Override
    protected void initViews() {
        // Needs fragment arguments to be set; a missing "cid" key falls back to 0.
        cid = getArguments().getInt("cid", 0);
        initRefresh();
        initRecyc();
        // list and the adapter are created first because loadEducations writes to both.
        mPresenter.getEducations(cid, curPage, limit);
    }

    private void initRecyc() {
        list = new ArrayList<>();
        recyler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyler.setNestedScrollingEnabled(false);
        adapter = new EducationAdapter(R.layout.item_education, list);
        recyler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int i) {
                // Taps that CustomUtils.isFastClick reports are dropped before any dialog or
                // screen opens.
                if (CustomUtils.isFastClick()) {
                    return;
                }
                // step is a static field of EducationFragment; when it is 1, no details page opens
                // and the dialog's button goes to SelectActivity instead.
                if (1 == EducationFragment.step) {
                    DialogModel model = new DialogModel();
                    model.setContent("请先完成实名认证");
                    model.setSubmit("去完成");
                    CustomDialog.getInstance(getActivity()).showAtCenter(model);
                    CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), SelectActivity.class));
                        }
                    });
                } else {
                    //教育详情页,
                    startActivity(new Intent(getActivity(), EducationDetailsActivity.class)
                            .putExtra("id", list.get(i).getId())
                    );
                }
            }
        });
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; if the request fails, the error callbacks hand it to
                // finishFailedLoad, and the result becomes curPage.
                curPage++;
                mPresenter.getEducations(cid, curPage, limit);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 1;
                mPresenter.getEducations(cid, curPage, limit);
            }
        });
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_news;
    }


    @Override
    public void onRetry() {
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // The return value of finishFailedLoad replaces curPage, so any rollback of the page
        // number happens there.
        curPage = CustomUtils.finishFailedLoad(smartRefreshLayout, curPage);
    }

    @Override
    public void showErr(ExceptionHandle.ResponeThrowable e) {
        super.showErr(e);
        // Exception-based failures get the same spinner and page handling as message failures.
        curPage = CustomUtils.finishFailedLoad(smartRefreshLayout, curPage);
    }

    @Override
    public void loadEducations(EducationModel model) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // An empty page counts as no data here. With limit 10, if page 3 returns 0 items,
        // load-more is turned off and curPage stays 3; if page 1 returns 0 items, the empty state
        // is shown.
        if (model.getData() != null && model.getData().size() > 0) {
            if (curPage == 1) {
                list.clear();
                adapter.notifyDataSetChanged();
                // Turns load-more back on after a pull, in case an earlier end of list had
                // switched it off.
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
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * This view uses only loadEducations; the other contract callbacks are left empty.
     */
    @Override
    public void loadEducationsCate(EducationCateModel model) {

    }

    @Override
    public void loadEducationDetails(EducationDetailsModel.DataBean bean) {

    }

    @Override
    public void loadShareData(ShareDataModel.DataBean bean) {

    }

    @Override
    public void loadJieZhiTips(JsonObject jsonObject) {

    }


    public class EducationAdapter extends BaseQuickAdapter<EducationModel.DataBean, BaseViewHolder> {

        public EducationAdapter(int layoutResId, List<EducationModel.DataBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(final BaseViewHolder holder, EducationModel.DataBean item) {
            holder.setText(R.id.item_edu_title, item.getTitle());
            holder.setText(R.id.item_edu_tv1, item.getCategory_title());
            holder.setText(R.id.item_edu_tv2, item.getLook_text());
            holder.setText(R.id.item_edu_tv3, item.getMust_text());
            holder.setText(R.id.item_edu_tv4, item.getScore_text());
            // Both branches set the colors because rows are recycled; otherwise a rebound row
            // would keep the colors of its previous item.
            if ("0".equals(item.getLook())) {
                holder.setTextColor(R.id.item_edu_tv2, getResources().getColor(R.color.grey_666));
                holder.setTextColor(R.id.item_edu_tv3, getResources().getColor(R.color.grey_666));
            } else {
                holder.setTextColor(R.id.item_edu_tv2, getResources().getColor(R.color.grey_999));
                holder.setTextColor(R.id.item_edu_tv3, getResources().getColor(R.color.grey_999));
            }
            // Visibility is also set in both branches so a recycled row does not keep the old
            // status view state.
            if (1 == item.getType()) {
                //已完成
                holder.setVisible(R.id.item_edu_status, false);
            } else {
                holder.setVisible(R.id.item_edu_status, true);
            }
            ImageView imageView = holder.getView(R.id.item_edu_iv);
            // Glide is tied to the hosting activity, so the load follows that activity's
            // lifecycle.
            Glide.with(getActivity()).load(item.getImage()).into(imageView);
            // The image has its own click listener, which passes the tap on to the row so the
            // verification check and the fast-click guard apply.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row listener reads the holder's current position on click.
                    holder.itemView.performClick();
                }
            });
        }
    }
}
