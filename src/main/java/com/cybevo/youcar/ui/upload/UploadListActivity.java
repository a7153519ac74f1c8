/*
 * Shows the user's reports as a paged list with pull-to-refresh and load-more, opens a report's
 * details on tap, and opens the add-report screen from the button. curPage is the one-based page
 * that getData requests. Refreshing and returning from a successful add reset it to 1, and
 * load-more advances it. getData's callbacks decide whether the page replaces or extends list,
 * which backs the adapter. Load-more is switched off once a later page comes back empty, and
 * switched on again when page 1 returns data.
 */
package com.cybevo.youcar.ui.upload;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.UploadModel;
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
 * Description: 上报列表
 * **/
public class UploadListActivity extends BaseActivity {
    @BindView(R.id.upload_list_rv)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.upload_list_btn)
    Button btn;

    private UploadAdapter adapter;
    /**
     * Rows shown by the adapter; cleared only when page 1 is answered, otherwise appended to.
     */
    private List<UploadModel.DataBean> list = new ArrayList<>();

    /**
     * Page last requested, starting at 1. After an empty later page it stays advanced, and
     * load-more remains off until a reload resets it.
     */
    private int curPage;//分页

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_upload_list;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        curPage = 1;
        initRecyc();
        getData();
    }

    private void initRecyc() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Content input is disabled while refreshing or loading more, and load-more is not offered
        // when the rows don't fill the screen.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and rolled back if the request
                // fails or returns an error code.
                curPage++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull indicator closes at once; the loading dialog from getData shows
                // progress instead.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                getData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new UploadAdapter(R.layout.item_upload, list);
        recyclerView.setAdapter(adapter);
        // A tap passes the row's id as the "id" extra, which UploadDetails rejects when it is 0.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //获取详情
                startActivity(new Intent(UploadListActivity.this,UploadDetails.class).putExtra("id",list.get(position).getId()));
            }
        });
    }

    /*
     * @ Describe 上报列表
     */
    public void getData() {
        // showLoading runs when the request is subscribed and hideLoading runs in doFinally, so
        // the dialog closes after success, after an error, or on disposal through bindLifecycle.
        new MyLoader().uploadList(curPage)
                .compose(bindLifecycle())
                .doOnSubscribe(disposable -> {
                    showLoading();
                })
                .doFinally(() -> {
                    hideLoading();
                })
                .subscribe(new Consumer<UploadModel>() {
                    @Override
                    public void accept(UploadModel model) throws Exception {
                        // Both indicators are finished, whichever one started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (1 == model.getCode()) {
                            if (model.getData() != null && model.getData().size() > 0) {
                                // Page 1 replaces the list, and load-more is switched on again
                                // because an earlier empty page may have turned it off.
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                                list.addAll(model.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page 1 means there are no reports at all. An empty
                                // later page means the end was reached: with pages 1 and 2 loaded
                                // and page 3 empty, curPage stays at 3 and load-more is off.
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
                            ToastUtils.showToast(model.getMsg());
                            // Example: from page 2, load-more asks for page 3; an error code sets
                            // curPage back to 2, so the next pull asks for page 3 again.
                            if (curPage > 1) {
                                curPage--;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the refresh and load indicators are finished here.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (curPage > 1) {
                            curPage--;
                        }
                        TLog.error("throwable---" + throwable.getMessage());
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Request code 1 is matched in onActivityResult to reload the list after an add.
     */
    @OnClick(R.id.upload_list_btn)
    public void onClick() {
        //跳转上报
        startActivityForResult(new Intent(UploadListActivity.this,AddUploadActivity.class),1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads from page 1 only when the add screen returns RESULT_OK with a non-null
        // result intent; a result without an intent leaves the list as it is.
        if(resultCode == RESULT_OK && requestCode == 1){
            if(data != null){
                curPage = 1;
                getData();
            }
        }
    }

    /**
     * Row adapter; the status text is coloured by the same three status codes as on the details
     * screen.
     */
    private class UploadAdapter extends BaseQuickAdapter<UploadModel.DataBean, BaseViewHolder> {
        public UploadAdapter(int layoutResId, @Nullable List<UploadModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, UploadModel.DataBean bean) {
            helper.setText(R.id.item_upload_title,bean.getName());
            helper.setText(R.id.item_upload_status,bean.getStatus_text());
            helper.setText(R.id.item_upload_address,bean.getAddress());
            // Status values other than "0", "-1" and "1" get no setTextColor call here.
            if("0".equals(bean.getStatus())){
                helper.setTextColor(R.id.item_upload_status, Color.parseColor("#F97335"));
            }else if("-1".equals(bean.getStatus())){
                helper.setTextColor(R.id.item_upload_status, Color.parseColor("#F04244"));
            }else if("1".equals(bean.getStatus())){
                helper.setTextColor(R.id.item_upload_status, Color.parseColor("#419F08"));
            }
        }
    }
}
