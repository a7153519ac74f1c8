/*
 * Shows the user's transport entries in a list and returns the tapped one to the caller. initViews
 * reads the "tag" extra, builds the adapter over the shared list, and loads page 1 through
 * getData. getData either replaces or appends rows in that list and then refreshes the adapter.
 * The title bar's right button opens AddTransportInfoActivity, and when that screen finishes with
 * result code 101, page 1 is loaded again.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.PersonalTransportModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ChooseTransportInfoActivity extends BaseActivity {
    @BindView(R.id.my_title_bar)
    MyTitleBar myTitleBar;
    @BindView(R.id.choose_transportinfo_recyler)
    RecyclerView recyclerView;
    /**
     * Read from the "tag" intent extra, or 0 when it is absent, and used as the result code when
     * an entry is picked.
     */
    private int tag; //页面标志

    private int curPage = 1; //当前页面


    /**
     * Backing list shared with the adapter; getData changes it in place before
     * notifyDataSetChanged, so the list object itself must not be replaced.
     */
    private List<PersonalTransportModel.DataBean.ListBean> list=new ArrayList<>();
    private PersonalTransportAdapter adapter;

    @Override
    protected void initViews() {

        tag=getIntent().getIntExtra("tag",0);

        initRecyc();
        // curPage starts at 1, so the first request asks for page 1 and the page-1 clearing
        // branches in getData run for it.
        getData();

    myTitleBar.setRightBtnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Request code 101; onActivityResult tests only the result code, not this request
            // code.
            startActivityForResult(new Intent(ChooseTransportInfoActivity.this, AddTransportInfoActivity.class),101);
        }
    });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_choose_transportinfo;
    }


    @Override
    protected void createPresenter() {

    }

    private void initRecyc() {
        // Reuses the item_choose_cartype row layout; convert fills only title_item.
        adapter = new PersonalTransportAdapter(R.layout.item_choose_cartype,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // When CustomUtils.isFastClick() reports a rapid repeat tap, the tap is dropped
                // before any result is set.
                if (CustomUtils.isFastClick()) {
                    return;
                }
                // The chosen row goes to the caller as Gson JSON under "bean", to be parsed back
                // into PersonalTransportModel.DataBean.ListBean; with tag 3 the caller receives
                // resultCode 3.
                setResult(tag, new Intent().putExtra("bean", new Gson().toJson(list.get(position))));
                finish();
            }
        });
    }


    private void getData() {
        // Asks for page curPage with 10 rows per page; showLoading runs on subscribe and
        // hideLoading runs after success or error alike.
        new MyLoader().getPersonalTransportList(curPage, 10).compose(this.bindLifecycle())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> hideLoading())
                .subscribe(new Consumer<PersonalTransportModel>() {
                    @Override
                    public void accept(PersonalTransportModel model) throws Exception {
                        // Only code 1 counts as success; any other code shows the server's msg and
                        // leaves list as it was.
                        if (1 == model.getCode()) {
                            if (model.getData() != null && model.getData().getList().size() > 0) {
                                // On page 1 a non-empty response replaces the rows; on a later
                                // page it is appended, so 10 existing rows plus a 10-row page give
                                // 20.
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                list.addAll(model.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                // Empty response: page 1 clears the list and shows the no-data
                                // view, while a later page keeps its rows and only shows a fixed
                                // toast.
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    showNoData();
                                } else {
                                    ToastUtils.showToast("\u6ca1\u6709\u66f4\u591a\u5185\u5bb9\u4e86");
                                }
                            }
                        } else {
                            ToastUtils.showToast(model.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Request or parsing failures are turned into a message by ExceptionHandle
                        // and shown with showErr; list is not touched.
                        showErr(ExceptionHandle.handleException(e));
                    }
                });
    }


    /*页面返回数据监听*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is tested, so any child activity finishing with 101 triggers the reload,
        // whatever its request code.
        if (resultCode==101){
            /*添加运输信息成功，重新加载第一页*/
            curPage=1;
            getData();
        }
    }

    /*适配器*/
    private class PersonalTransportAdapter extends BaseQuickAdapter<PersonalTransportModel.DataBean.ListBean, BaseViewHolder> {

        public PersonalTransportAdapter(int layoutResId, List<PersonalTransportModel.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder,  PersonalTransportModel.DataBean.ListBean bean) {
            // Each row shows only the entry's name.
            holder.setText(R.id.title_item,bean.getName());
        }
    }

    }
