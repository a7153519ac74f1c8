/*
 * Shows a pull-to-refresh list of gas stations near the location held in MyApplication and opens a
 * detail screen for the tapped station. initViews sets page 1, sets up the list and the refresh
 * handlers, then calls getData. getData fetches stations, shows a loading view while the request
 * runs, and updates the shared list on the main thread. The adapter renders that same list
 * instance, so every change to list has to be followed by a notify call. curPage decides whether
 * an answer replaces the rows or ends load-more.
 */
package com.cybevo.youcar.ui.gasstation;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.GasStationModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GasStationActivity extends BaseActivity {

    /**
     * 1 for the first load and for a pull-down refresh, and raised by each load-more; getData only
     * adds rows while it is 1.
     */
    private int curPage;

    @BindView(R.id.good_source_rv)
    RecyclerView recyclerView;

    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    private GasStationAdapter adapter;

    /**
     * Shared with the adapter, which renders this instance; it is cleared and refilled in place,
     * never reassigned, so the adapter keeps seeing the current rows.
     */
    private List<GasStationModel.DataBean> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        // The layout must contain views with the ids refresh and good_source_rv, because the
        // binding looks both up as required.
        return R.layout.activity_car_source;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        // Must be set before getData, whose result handling branches on the page number.
        curPage = 1;
        setTitle("加油站");
        initRecyc();
        initRefresh();
        getData();
    }

    private void initRecyc() {
        adapter = new GasStationAdapter(R.layout.item_gas_station, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap that CustomUtils.isFastClick reports as too quick is ignored, so one burst of
            // taps does not start the detail screen twice.
            if (CustomUtils.isFastClick()) {
                return;
            }
            // GasStationDetails reads the station and its oil list back under the keys model and
            // oilList; the cast needs getOil to hold an ArrayList of Parcelable items at run time.
            startActivity(new Intent(GasStationActivity.this,GasStationDetails.class)
                    .putExtra("model",list.get(position))
                    .putParcelableArrayListExtra("oilList",(ArrayList<? extends Parcelable>) list.get(position).getOil()));
        });


    }

    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // With this false, load-more is not offered while the rows do not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page number is bumped before the request, but the request itself carries only
            // longitude and latitude: its answer is the first page again, which ends the list.
            curPage++;
            getData();
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator is closed at once rather than after the answer; the loading
            // view shown by getData covers the request instead.
            smartRefreshLayout.finishRefresh();
            // Resetting to page 1 makes the next answer replace the rows and turn load-more back
            // on.
            curPage = 1;
            getData();
        });
    }

    /**
     * Asks the server to delete entry catId. On code 1 it removes row pos from both the list and
     * the adapter, and an empty list on page 1 shows the no-data view; the server message is
     * toasted whatever the code.
     */
    private void delCarSource(int catId, int pos) {
        new MyLoader().delCarSource(catId)
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        int code = jsonObject.get("code").getAsInt();
                        String msg = jsonObject.get("msg").getAsString();
                        if (1 == code) {
                            list.remove(pos);
                            adapter.notifyItemRemoved(pos);
                            // Rebinds the rows from pos onward so their bound positions match the
                            // list after the removal.
                            adapter.notifyItemRangeChanged(pos, list.size());
                            if (curPage == 1) {
                                if (list.size()<1) {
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

    private void getData() {
        new MyLoader().getGasStation(MyApplication.lng, MyApplication.lat)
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
                .subscribe(new Consumer<GasStationModel>() {
                    @Override
                    public void accept(GasStationModel model) throws Exception {
                        // Any code other than 1 is treated as a failure: its message is toasted
                        // and only load-more is closed.
                        if (1 == model.getCode()) {
                            smartRefreshLayout.finishRefresh();
                            // Both indicators are closed because the answer may belong to either a
                            // refresh or a load-more.
                            smartRefreshLayout.finishLoadMore();
                            // Every answer holds all nearby stations, so only page 1 adds rows.
                            if (curPage == 1 && model.getData() != null && model.getData().size() > 0) {
                                if (curPage == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    // Turns load-more back on. For example, once page 2 came back
                                    // empty load-more is off; a pull-down refresh then sets page
                                    // 1, and this line enables it again.
                                    smartRefreshLayout.setEnableLoadMore(true);
                                }
                                list.addAll(model.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty or null first page shows the no-data view; a later
                                // page means the end was reached, so load-more is turned off.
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
                            smartRefreshLayout.finishLoadMore();
                            ToastUtils.showToast(model.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The refresh listener already closed its own indicator, so only load-more
                        // is closed on error.
                        smartRefreshLayout.finishLoadMore();
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * Binds one station row: the name, the address with the distance coloured at its end, and a
     * thumbnail loaded by Glide.
     */
    private class GasStationAdapter extends BaseQuickAdapter<GasStationModel.DataBean, BaseViewHolder> {
        public GasStationAdapter(int layoutId, List<GasStationModel.DataBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GasStationModel.DataBean item) {
            try {
                // Example: address A and distance 1.2km give "A | 1.2km", which is 9 characters,
                // so the colour span runs from 9-5=4 to 9 and covers only the distance.
                String str = item.getAddress() + " | " + item.getDistance();
                baseViewHolder
                        .setText(R.id.item_gas_station_name, item.getName())
                        .setText(R.id.item_gas_station_addr, CustomUtils.setColorSpan(str, getResources().getColor(R.color.yellow_tv), str.length() - item.getDistance().length(),str.length()));
                // The station's small image path is appended to a fixed host prefix.
                Glide.with(GasStationActivity.this).load("https://www.media-host.example/"+item.getSmall_image()).into(((ImageView) baseViewHolder.findView(R.id.item_gas_station_iv)));
            }catch (Exception e){
            }
        }
    }
}
