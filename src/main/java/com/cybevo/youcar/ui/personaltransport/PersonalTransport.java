/*
 * Lists the user's personal transport entries in a paged list with refresh and load-more, and lets
 * each entry be added, edited or deleted. initViews sets page 1 with a page size of 10 and loads
 * at once. Adding and editing both open PersonalTransportAdd with request code 1, and any
 * RESULT_OK return reloads page 1. Deleting asks for confirmation in the shared CustomDialog;
 * delPersonalTransport then removes the row locally once the server returns code 1.
 */
package com.cybevo.youcar.ui.personaltransport;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.model.PersonalTransportModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PersonalTransport extends BaseActivity {

    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.personal_transport_rv)
    RecyclerView recyclerView;
    private int curPage;
    /**
     * Page size sent with every request, fixed at 10 in initViews.
     */
    private int limit;
    private PersonalTransportAdapter adapter;
    private List<PersonalTransportModel.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_personal_transport;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        // Opening the add screen passes no id extra; this is the only difference from the edit
        // path in the adapter.
        myTitleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新建personal
                startActivityForResult(new Intent(PersonalTransport.this, PersonalTransportAdd.class), 1);
            }
        });
        curPage = 1;
        limit = 10;
        initRecyc();
        // Unlike the search screen, the first page loads as soon as the views are set up.
        getData();

    }

    private void initRecyc() {
        smartRefreshLayout.setEnableRefresh(true);//启用下拉刷新
        smartRefreshLayout.setEnableLoadMore(true);//启用上拉加载
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能

        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                curPage++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes immediately; while the request runs, progress shows only
                // through showLoading.
                smartRefreshLayout.finishRefresh();
                curPage = 1;
                getData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PersonalTransportAdapter(R.layout.item_personal_transport, list);
        recyclerView.setAdapter(adapter);
    }

    private void getData() {
        new MyLoader().getPersonalTransportList(curPage, limit)
                .compose(bindLifecycle())
                .doOnSubscribe(throwable -> {
                    showLoading();
                }).doFinally(() -> {
                    hideLoading();
                })
                .subscribe(new Consumer<PersonalTransportModel>() {
                    @Override
                    public void accept(PersonalTransportModel model) throws Exception {
                        // Both spinners are closed before the code is checked, so they also close
                        // when the server reports a failure.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (1 == model.getCode()) {
                            // Page 1 with rows replaces the list and re-enables load-more. Later
                            // pages append. An empty later page disables load-more, and an empty
                            // page 1 shows the no-data state.
                            if (model.getData() != null && model.getData().getList().size() > 0) {
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                                list.addAll(model.getData().getList());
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
                        } else {
                            // Steps back so the next load-more requests the same page again. The
                            // spinner was already closed above.
                            if (curPage > 1) {
                                curPage--;
                            }
                            ToastUtils.showToast(model.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Closes both spinners and marks the load as failed before rolling the
                        // page back.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore(false);
                        if (curPage > 1) {
                            curPage--;
                        }
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Deletes the entry on the server, then removes the row at postion from list.
     * notifyItemRangeChanged from postion over list.size() rebinds the rows after it at their new
     * positions. The server message is shown whether or not the delete succeeded.
     */
    private void delPersonalTransport(int id, int postion) {
        new MyLoader().delPersonalTransport(id).compose(bindLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                hideLoading();
            }
        }).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject object) throws Exception {
                int code = object.get("code").getAsInt();
                String msg = object.get("msg").getAsString();
                if (1 == code) {
                    list.remove(postion);
                    adapter.notifyItemRemoved(postion);
                    adapter.notifyItemRangeChanged(postion, list.size());
                    // The placeholder appears only if the last row is removed while just page 1 is
                    // loaded. For example, deleting one of one row leaves size 0 and shows
                    // no-data. If later pages are loaded, curPage is above 1 and no placeholder is
                    // shown.
                    if (curPage == 1) {
                        if (list.size() < 1) {
                            showNoData();
                        }
                    }
                }
                ToastUtils.showToast(msg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showErr(ExceptionHandle.handleException(throwable));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code returning RESULT_OK reloads from page 1, and getData replaces the rows
        // with that page.
        if (resultCode == Activity.RESULT_OK) {
            curPage = 1;
            getData();
        }
    }

    private class PersonalTransportAdapter extends BaseQuickAdapter<PersonalTransportModel.DataBean.ListBean, BaseViewHolder> {
        public PersonalTransportAdapter(int layoutResId, List<PersonalTransportModel.DataBean.ListBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, PersonalTransportModel.DataBean.ListBean model) {
            holder.findView(R.id.item_pt_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //修改personal
                    if (CustomUtils.isFastClick()) {
                        return;
                    }
                    // Passes the entry's id so PersonalTransportAdd opens it for editing rather
                    // than creating a new one.
                    startActivityForResult(new Intent(PersonalTransport.this, PersonalTransportAdd.class).putExtra("id", model.getId()), 1);
                }
            });
            holder.findView(R.id.item_pt_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogModel dialogModel = new DialogModel();
                    dialogModel.setContent("您确定要删除此信息吗？");
                    CustomDialog.getInstance(PersonalTransport.this).showAtCenter(dialogModel);
                    CustomDialog.getInstance(PersonalTransport.this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read when confirm is clicked, not at bind time, so
                            // it reflects rows removed since this view was bound.
                            delPersonalTransport(model.getId(), holder.getAdapterPosition());
                        }
                    });
                }
            });
            holder.setText(R.id.item_pt_cname, model.getName()).setText(R.id.item_pt_uname, model.getUser_name())
                    .setText(R.id.item_pt_phone, model.getUser_mobile()).setText(R.id.item_pt_addr, model.getAddress());
        }
    }

}
