/*
 * A fragment version of the notice list, parameterised by a type. newInstance stores the type in
 * the arguments, and initViews reads it. The type goes to systemNotice as the query's second
 * argument, picks each row's icon, and decides which screen a tap opens. Paging and refresh follow
 * the same pattern: curPage is reset to 1 or incremented, and getData replaces or extends list,
 * which the adapter renders by reference. The fragment reuses the activity's layout but hides its
 * title bar.
 */
package com.cybevo.youcar.ui.article;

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
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.SysNoticeModel;
import com.cybevo.youcar.ui.CusWebViewActivity;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.MyTitleBar;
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
public class SysNoticeFragment extends BaseFragment {
    /**
     * Bound from the shared layout only so it can be hidden in initViews.
     */
    @BindView(R.id.my_title_bar)
    protected MyTitleBar myTitleBar;
    @BindView(R.id.business_noticerv)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    private int curPage;
    /**
     * Notice type from the arguments, 1 when the key is missing. It is read by the request, the
     * click handler and the adapter.
     */
    private int type;
    private SysNoticeAdapter adapter;

    private List<SysNoticeModel.DataBean> list = new ArrayList<>();

    /**
     * Keeping the type in the arguments bundle means it is restored when the system recreates the
     * fragment.
     */
    public static SysNoticeFragment newInstance(int type) {
        SysNoticeFragment fragment = new SysNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_business_notice;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        // Needs an arguments bundle, as newInstance provides. The default of 1 applies only when
        // the bundle lacks the "type" key.
        type = getArguments().getInt("type", 1);
        curPage = 1;
        // The layout is shared with SysNoticeActivity. Here the title bar is hidden.
        myTitleBar.setVisibility(View.GONE);

        initRecyc();
        getData();

    }

    private void initRecyc() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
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
                // The refresh header closes right away. The request's loading indicator shows
                // progress instead.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                getData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new SysNoticeAdapter(R.layout.item_system_notice,list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Setting status to 1 makes the redraw hide the row's unread marker before the
                // detail screen opens.
                list.get(position).setStatus(1);
                adapter.notifyDataSetChanged();
                // Type 1 notices open as a web page, others in the native details screen
                if (type==1){
                    startActivity(new Intent(getActivity(), CusWebViewActivity.class).putExtra("title","消息通知详情").putExtra("url",list.get(position).getUrl()));
                } else {
                    // The item's id is sent under "id", the key SysNoticeDetailsActivity reads.
                    startActivity(new Intent(getActivity(), SysNoticeDetailsActivity.class).putExtra("id",list.get(position).getId()));
                }
            }
        });

    }


    private void getData() {
        // The same request as the activity's, but with this fragment's type as the second
        // argument. The loading indicator is shown on subscribe and hidden in doFinally after
        // success or error.
        new MyLoader().systemNotice(curPage,type).compose(bindLifecycle()).doOnSubscribe(disposable -> showLoading()).doFinally(() -> hideLoading()).subscribe(new Consumer<SysNoticeModel>() {
            @Override
            public void accept(SysNoticeModel sysNoticeModel) throws Exception {
                if (1 == sysNoticeModel.getCode()) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    if (sysNoticeModel.getData() != null && sysNoticeModel.getData().size() > 0) {
                        // The first page replaces the list and re-enables load-more, which an
                        // exhausted earlier paging may have turned off.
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
                showErr(ExceptionHandle.handleException(throwable));
            }
        });
    }

    @Override
    public void onRetry() {

    }


    /**
     * An inner class, so convert can read the fragment's type and activity.
     */
    private class SysNoticeAdapter extends BaseQuickAdapter<SysNoticeModel.DataBean,BaseViewHolder> {

        public SysNoticeAdapter(int layoutResId, @Nullable List<SysNoticeModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SysNoticeModel.DataBean item) {
            helper.setText(R.id.item_system_notice_title, item.getSupervision().getName()).setText(R.id.item_system_notice_content, item.getSupervision().getDescribe()).setText(R.id.item_system_notice_time, item.getCreate_time_text());
            if (1==item.getStatus()){
                helper.setVisible(R.id.read_status,false);
            } else {
                helper.setVisible(R.id.read_status,true);
            }
            ImageView imageView4 = helper.getView(R.id.imageView4);
            // Type 1 rows get the red notice icon, and every other type gets the plain one.
            // Glide.with(getActivity()) ties each image load to the hosting activity's lifecycle.
            if (type==1){
                Glide.with(getActivity()).load(R.mipmap.icon_notice_red).into(imageView4);
            } else {
                Glide.with(getActivity()).load(R.drawable.icon_notice).into(imageView4);
            }
        }
    }
}
