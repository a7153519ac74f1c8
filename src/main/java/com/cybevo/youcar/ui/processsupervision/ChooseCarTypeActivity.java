/*
 * Shows a list of car types fetched from the publish-selector endpoint and hands the tapped one
 * back to the caller. initViews sets up the adapter on the shared list before starting the fetch.
 * The fetch appends the server's car types to that list and refreshes the adapter. A tap
 * serialises the chosen bean to JSON, sets result 1001 and finishes.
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
import com.cybevo.youcar.model.PublishSelectorModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChooseCarTypeActivity extends BaseActivity {

    @BindView(R.id.choose_car_recyler)
    RecyclerView recyclerView;

    private CarTypeAdapter adapter;

    /**
     * The adapter holds this same list instance, so appending to it and then calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<PublishSelectorModel.DataBean.CarTypeBean> list=new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_choose_cartype;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        initRecyc();

        getData();
    }

    private void initRecyc() {
        adapter = new CarTypeAdapter(R.layout.item_choose_cartype, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps that isFastClick treats as too quick are ignored, so the result cannot be
                // set and finish called twice.
                if (CustomUtils.isFastClick()) return;
                // The chosen item goes back as a JSON string under the "bean" extra, so the caller
                // must parse it with Gson into the same bean type.
                setResult(1001,new Intent().putExtra("bean",new Gson().toJson(list.get(position))));
                finish();
            }
        });
    }

    private void getData() {
        new MyLoader().getPublishSelector()
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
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
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishSelectorModel>() {
                    @Override
                    public void accept(PublishSelectorModel model) throws Exception {
                        if (1 == model.getCode()) {
                            // A null data object or an empty car-type list both show the empty
                            // state. Otherwise the items are appended, so every successful fetch
                            // adds to the current list.
                            if (model.getData() == null || model.getData().getCar_type().size() <= 0) {
                                showNoData();
                            } else {
                                list.addAll(model.getData().getCar_type());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Any code other than 1 only shows the server message, and the list
                            // stays as it was.
                            ToastUtils.showToast(model.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showErr(ExceptionHandle.handleException(e));
                    }
                });

    }

    /**
     * Binds each car type's title into the row layout passed at construction.
     */
    private class CarTypeAdapter extends BaseQuickAdapter<PublishSelectorModel.DataBean.CarTypeBean, BaseViewHolder> {

        public CarTypeAdapter(int layoutResId, List<PublishSelectorModel.DataBean.CarTypeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PublishSelectorModel.DataBean.CarTypeBean item) {
            helper.setText(R.id.title_item,item.getTitle());
        }
    }
}
