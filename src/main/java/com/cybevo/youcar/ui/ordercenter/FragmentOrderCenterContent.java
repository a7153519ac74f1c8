/*
 * Shows a paged, filterable list of order-center entries loaded from the server: car sources when
 * the "cid" argument is 2, goods sources otherwise. One request map holds the page, the type and
 * every filter (departure, destination, dates, car type, medium, price flag). Each refresh,
 * load-more and filter handler updates that map, sets or advances curPage, then calls getData,
 * which picks the loader by cid and merges the response into the matching list and adapter. The
 * address filters use a three-level picker whose province, city and area lists are built from the
 * bundled province.json by initJsonData. Goods rows can also open a dialog that submits an order
 * through getGoodsOrder.
 */
package com.cybevo.youcar.ui.ordercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.JsonBean;
import com.cybevo.youcar.model.OrderCenterCar;
import com.cybevo.youcar.model.OrderCenterGoods;
import com.cybevo.youcar.model.PublishSelectorModel;
import com.cybevo.youcar.ui.publish.CarSourceDetails;
import com.cybevo.youcar.ui.publish.GoodSourceDetails;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.cybevo.youcar.weight.FilterPopUpWindow;
import com.cybevo.youcar.weight.FilterTimePopUpWindow;
import com.cybevo.youcar.weight.GetOrderDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Fragment for one order-center tab. The four labels open the departure picker, destination
 * picker, time filter and general filter, and the RecyclerView inside the refresh layout shows the
 * results.
 */
public class FragmentOrderCenterContent extends BaseFragment {

    @BindView(R.id.fg_order_cener_tv1)
    TextView fgOrderCenerTv1;
    @BindView(R.id.fg_order_cener_tv2)
    TextView fgOrderCenerTv2;
    @BindView(R.id.fg_order_cener_tv3)
    TextView fgOrderCenerTv3;
    @BindView(R.id.fg_order_cener_tv4)
    TextView fgOrderCenerTv4;
    @BindView(R.id.recyler)
    RecyclerView recyler;
    @BindView(R.id.fg_news_smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Read once from the arguments in initViews and sent as "type". A value of 2 routes getData to
     * the car-source request, and any other value routes it to the goods-source request.
     */
    private int cid;
    /**
     * One-based page number, mirrored into map under "page". Refresh and every filter reset it to
     * 1, load-more raises it, and a failed request lowers it again while it is above 1.
     */
    private int curPage;
    /**
     * Last time filter chosen in the time popup. It is passed back to the popup when it reopens
     * and sent to the server as "dates".
     */
    private int mDate;
    /**
     * Price flag returned by the filter popup. It is handed back when the popup reopens and sent
     * as "isPrice".
     */
    private int isPrice;
    /**
     * Backing lists given to the adapters. They are cleared and appended in place before
     * notifyDataSetChanged, so replacing them with new list objects would leave the adapters
     * showing the old ones.
     */
    private List<OrderCenterGoods.DataBean> goodsList;
    private List<OrderCenterCar.DataBean> carList;
    /**
     * Created lazily on the first non-empty response. Because cid never changes after initViews, a
     * given fragment only ever attaches one of the two adapters.
     */
    private GoodsAdapter goodsAdapter;
    private CarAdapter carAdapter;
    /**
     * Query parameters accumulate here: a filter stays in effect until it is overwritten. Refresh
     * clears only departure and destination, so dates, car type, medium and isPrice carry over.
     */
    private Map<String, Object> map;
    /**
     * Options for the filter popup. They are fetched on the first tap of the fourth label and
     * reused on later taps.
     */
    private PublishSelectorModel mModel;


    @Override
    protected void createPresenter() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order_center_content;
    }

    @Override
    protected void initViews() {
        // getArguments() must not be null here. A missing "cid" defaults to 0, which selects the
        // goods branch.
        cid = getArguments().getInt("cid", 0);
        curPage = 1;
        initRefresh();
        initRecyc();

        // Posting to a Handler defers parsing province.json until after initViews returns. The
        // parse still runs on the thread that created the Handler.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        });
        // The map is created after initRefresh. This order works because the refresh listeners
        // only read the map when the user triggers them later.
        map = new HashMap<>();
        map.put("page", curPage);
        map.put("type", cid);
        getData();
    }


    private void initRecyc() {
        goodsList = new ArrayList<>();
        carList = new ArrayList<>();
        recyler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keeps the RecyclerView out of nested scrolling with the refresh layout that wraps it.
        recyler.setNestedScrollingEnabled(false);
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // While a refresh or load-more is in progress the content ignores touches, so rows cannot
        // be tapped while the list is being replaced. Load-more is not offered when the list does
        // not fill the screen.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request and stepped back if the request
                // fails, so the next attempt asks for the same page again.
                curPage++;
                map.put("page", curPage);
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header is closed at once; the loading indicator shown by getData covers the
                // wait. The address labels and address parameters are reset, but the time and
                // popup filters stay in the map.
                smartRefreshLayout.finishRefresh();
                fgOrderCenerTv1.setText("出发地");
                fgOrderCenerTv2.setText("目的地");
                map.put("departure", "");
                map.put("destination", "");
                curPage = 1;
                map.put("page", curPage);
                getData();
            }
        });
    }


    /**
     * Sends map to either the car or the goods endpoint and applies the result. A page-1 response
     * replaces the list, a later page appends to it, and an empty later page ends paging. An error
     * code or a thrown error steps curPage back. showLoading runs on subscribe, and hideLoading
     * runs through doFinally after success, error or disposal.
     */
    private void getData() {

        // The car branch returns at its end, so the goods request below runs only when cid is not
        // 2.
        if (cid == 2) {
            new MyLoader().getCarSource(map).compose(bindLifecycle())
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
                    .subscribe(new Consumer<OrderCenterCar>() {
                        @Override
                        public void accept(final OrderCenterCar model) throws Exception {
                            // Like the goods branch, finishRefresh and finishLoadMore run before
                            // the code is checked.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (1 == model.getCode()) {
                                if (model.getData() != null && model.getData().size() > 0) {
                                    // The adapter and its click listener are set up only once, on
                                    // the first response that has data. Until then the
                                    // RecyclerView has no adapter.
                                    if (carAdapter == null) {
                                        carAdapter = new CarAdapter(R.layout.item_order_center_car, carList);
                                        recyler.setAdapter(carAdapter);
                                        carAdapter.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                                // position indexes carList, the adapter's own data
                                                // list, so the id sent to the detail screen belongs
                                                // to the tapped row.
                                                startActivity(new Intent(getActivity(), CarSourceDetails.class).putExtra("id", carList.get(position).getId()));
                                            }
                                        });
                                    }
                                    // A page-1 result replaces what was shown. Load-more is
                                    // enabled again because an earlier pass may have turned it off
                                    // after reaching the last page.
                                    if (curPage == 1) {
                                        carList.clear();
                                        carAdapter.notifyDataSetChanged();
                                        smartRefreshLayout.setEnableLoadMore(true);
                                    }
                                    // Pages after the first are appended after the rows already
                                    // loaded.
                                    carList.addAll(model.getData());
                                    carAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty page 1 clears stale rows and shows the no-data
                                    // view. An empty later page means the end was reached: a toast
                                    // is shown and load-more stays off until a non-empty page 1
                                    // arrives.
                                    if (curPage == 1) {
                                        if (carList.size() > 0) {
                                            carList.clear();
                                            carAdapter.notifyDataSetChanged();
                                        }
                                        showNoData();
                                    } else {
                                        ToastUtils.showToast("没有更多内容了");
                                        smartRefreshLayout.setEnableLoadMore(false);
                                    }
                                }
                            } else {
                                // For example, if load-more moved curPage from 2 to 3 and the
                                // server returns an error code, curPage goes back to 2. On page 1
                                // it stays at 1.
                                if (curPage > 1) {
                                    curPage--;
                                }
                                ToastUtils.showToast(model.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A network or conversion error takes the same page rollback as an
                            // error code, but the message comes from ExceptionHandle instead of
                            // the response.
                            TLog.error("throwable---" + throwable.getMessage());
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            if (curPage > 1) {
                                curPage--;
                            }
                            showErr(ExceptionHandle.handleException(throwable));
                        }
                    });
            return;
        }


        // The goods branch mirrors the car branch, using goodsList, goodsAdapter, the
        // item_order_center layout and GoodSourceDetails.
        new MyLoader().getGoodsSource(map).compose(bindLifecycle()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                hideLoading();
            }
        }).subscribe(new Consumer<OrderCenterGoods>() {
            @Override
            public void accept(final OrderCenterGoods model) throws Exception {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (1 == model.getCode()) {

                    if (model.getData() != null && model.getData().size() > 0) {
                        if (goodsAdapter == null) {
                            goodsAdapter = new GoodsAdapter(R.layout.item_order_center, goodsList);
                            recyler.setAdapter(goodsAdapter);
                            goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    // The tapped position indexes goodsList, the adapter's data,
                                    // to find the id for the detail screen.
                                    startActivity(new Intent(getActivity(), GoodSourceDetails.class).putExtra("id", goodsList.get(position).getId()));
                                }
                            });
                        }
                        if (curPage == 1) {
                            goodsList.clear();
                            goodsAdapter.notifyDataSetChanged();
                            smartRefreshLayout.setEnableLoadMore(true);
                        }
                        goodsList.addAll(model.getData());
                        goodsAdapter.notifyDataSetChanged();
                    } else {
                        if (curPage == 1) {
                            if (goodsList.size() > 0) {
                                goodsList.clear();
                                goodsAdapter.notifyDataSetChanged();
                            }
                            showNoData();
                        } else {
                            ToastUtils.showToast("没有更多内容了");
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                } else {
                    if (curPage > 1) {
                        curPage--;
                    }
                    ToastUtils.showToast(model.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                TLog.error("throwable---" + throwable.getMessage());
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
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
     * The first two labels open the address picker with 1 for departure and 2 for destination. The
     * third opens the time popup and the fourth the general filter popup.
     */
    @OnClick({R.id.fg_order_cener_tv1, R.id.fg_order_cener_tv2, R.id.fg_order_cener_tv3, R.id.fg_order_cener_tv4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fg_order_cener_tv1:
                showAddressPicker(1);
                break;
            case R.id.fg_order_cener_tv2:
                showAddressPicker(2);
                break;
            case R.id.fg_order_cener_tv3:

                // The popup is anchored to the refresh layout and preselects mDate. Its item
                // listener is registered again on every tap.
                FilterTimePopUpWindow.getInstance(getActivity()).show(smartRefreshLayout, mDate);
                FilterTimePopUpWindow.getInstance(getActivity()).set_OnItemOnClickListener(new FilterTimePopUpWindow.OnItemOnClickListener() {
                    @Override
                    public void onItemClick(int render) {
                        // A new time filter starts again at page 1, like the address pickers.
                        mDate = render;
                        // The chosen value goes into map as "dates" so it persists across later
                        // refreshes and pages.
                        map.put("dates", mDate);
                        curPage = 1;
                        map.put("page", curPage);
                        getData();
                    }
                });
                break;

            case R.id.fg_order_cener_tv4:
                // On the first tap mModel is still null, so getFilterData fetches the options and
                // opens the popup itself once they arrive.
                if (mModel != null) {
                    FilterPopUpWindow.getInstance(getActivity(), mModel).show(smartRefreshLayout, mModel, isPrice);
                    FilterPopUpWindow.getInstance(getActivity(), mModel).set_OnItemOnClickListener(new FilterPopUpWindow.OnItemOnClickListener() {
                        @Override
                        public void onItemClick(PublishSelectorModel model, String car_type, String medium, int isPrice) {
                            // The qualified name is needed because the callback parameter isPrice
                            // hides the field.
                            FragmentOrderCenterContent.this.isPrice = isPrice;
                            curPage = 1;
                            map.put("page", curPage);
                            map.put("car_type", car_type);
                            map.put("medium", medium);
                            map.put("isPrice", FragmentOrderCenterContent.this.isPrice);
                            getData();
                        }
                    });
                } else {
                    getFilterData();
                }

                break;
        }
    }

    /**
     * Fetches the filter options, caches them in mModel and opens the popup with the same
     * selection handling as the cached path. Errors are ignored, so the tap does nothing and the
     * next tap tries again.
     */
    private void getFilterData() {
        new MyLoader().getPublishSelector().compose(bindLifecycle()).subscribe(new Consumer<PublishSelectorModel>() {
            @Override
            public void accept(PublishSelectorModel model) throws Exception {
                mModel = model;
                FilterPopUpWindow.getInstance(getActivity(), mModel).show(smartRefreshLayout, mModel, isPrice);
                FilterPopUpWindow.getInstance(getActivity(), mModel).set_OnItemOnClickListener(new FilterPopUpWindow.OnItemOnClickListener() {
                    @Override
                    public void onItemClick(PublishSelectorModel model, String car_type, String medium, int isPrice) {
                        FragmentOrderCenterContent.this.isPrice = isPrice;
                        curPage = 1;
                        map.put("page", curPage);
                        map.put("car_type", car_type);
                        map.put("medium", medium);
                        map.put("isPrice", FragmentOrderCenterContent.this.isPrice);
                        getData();
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }


    /**
     * Binds goods rows. Tapping the contact name dials the row's mobile number. The order button
     * area appears only when is_operate is 1, and confirming its dialog calls getGoodsOrder with
     * the row id.
     */
    private class GoodsAdapter extends BaseQuickAdapter<OrderCenterGoods.DataBean, BaseViewHolder> {

        public GoodsAdapter(int layoutResId, List<OrderCenterGoods.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final OrderCenterGoods.DataBean model) {
            // The date line joins the create time, the weight and a freight label, and the price
            // follows in its own view.
            helper.setText(R.id.item_order_title, model.getTitle())
                    .setText(R.id.item_order_name, model.getContacts())
                    .setText(R.id.item_order_sname, model.getDeparture_title())
                    .setText(R.id.item_order_saddr, model.getDeparture_address())
                    .setText(R.id.item_order_ename, model.getDestination_title())
                    .setText(R.id.item_order_eaddr, model.getDestination_address())
                    .setText(R.id.item_order_date, model.getCreate_time() + "   共" + model.getWeight() + "   运费：")
                    .setText(R.id.item_order_price, model.getTotal_price())
            ;
            // Visibility is set in both cases because rows are recycled. Setting it only one way
            // would let a reused row keep the previous row's state.
            if (model.getIs_operate() == 1) {
                helper.findView(R.id.item_order_btn_ll).setVisibility(View.VISIBLE);
            } else {
                helper.findView(R.id.item_order_btn_ll).setVisibility(View.GONE);
            }
            // Listeners are attached on every bind so each one captures the model currently shown
            // in that row.
            helper.findView(R.id.item_order_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in; the user still has
                    // to place the call.
                    intent.setAction("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + model.getMobile()));
                    startActivity(intent);
                }
            });
            helper.findView(R.id.item_order_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is shown for this row's model, and its listener is replaced each
                    // time. Confirming therefore orders the row whose button was tapped last.
                    GetOrderDialog.getInstance(getActivity()).showAtCenter(model);
                    GetOrderDialog.getInstance(getActivity()).setOnDialogClickLinstener(new GetOrderDialog.OnDialogClickLinstener() {
                        @Override
                        public void onClick(View v) {
                            getGoodsOrder(model.getId());
                        }
                    });
                }
            });
        }
    }


    /**
     * Binds car rows the same way as goods rows, without an order button. Departure and
     * destination show only addresses, and the date line uses the end drive time and capacity.
     */
    private class CarAdapter extends BaseQuickAdapter<OrderCenterCar.DataBean, BaseViewHolder> {

        public CarAdapter(int layoutResId, List<OrderCenterCar.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final OrderCenterCar.DataBean model) {
            helper.setText(R.id.item_order_title, model.getTitle())
                    .setText(R.id.item_order_name, model.getContacts())
                    .setText(R.id.item_order_sname, model.getDeparture_address())
                    .setText(R.id.item_order_ename, model.getDestination_address())
                    .setText(R.id.item_order_date, model.getEnd_drive_time() + "  " + model.getCapacity() + "  运费：")
                    .setText(R.id.item_order_price, model.getFreight())
                    ;
            helper.findView(R.id.item_order_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + model.getMobile()));
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * The picker is rebuilt on each open from the three parallel option levels below.
     * options2Items.get(p) holds the cities of province p, and options3Items.get(p).get(c) holds
     * the areas of city c. The lists stay empty until initJsonData fills them.
     */
    OptionsPickerView pvOptions;
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Opens the address picker for departure when is_start is 1, otherwise for destination. A
     * selection of indexes (0, 1, 2) stores "province 0 name,city 1 of it,area 2 of that city" in
     * map, shows only the area name on the label, and reloads from page 1.
     */
    private void showAddressPicker(final int is_start) {
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                StringBuffer sb = new StringBuffer();
                sb.append(options1Items.get(options1).getPickerViewText()).append(",").append(options2Items.get(options1).get(option2)).append(",").
                        append(options3Items.get(options1).get(option2).get(options3));
                if (1 == is_start) {
                    fgOrderCenerTv1.setText(options3Items.get(options1).get(option2).get(options3));
                    map.put("departure", sb.toString());
                } else {
                    map.put("destination", sb.toString());
                    fgOrderCenerTv2.setText(options3Items.get(options1).get(option2).get(options3));
                }
                curPage = 1;
                map.put("page", curPage);
                getData();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
            }
        })
                .setLineSpacingMultiplier(2.5f)
                .setTitleText(1 == is_start ? "出发地" : "目的地")
                .setDividerColor(getResources().getColor(R.color.main_tv9))
                .setCancelColor(getResources().getColor(R.color.main_tv3))
                .setSubmitColor(getResources().getColor(R.color.themeTv))
                .setTextColorCenter(getResources().getColor(R.color.main_tv6))
                .setContentTextSize(18)
                .build();
        // The three lists must have matching shapes, or the picker will index past the end of a
        // city or area list.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private boolean isLoaded = false;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * the fragment. MSG_LOAD_DATA starts a single background parse, MSG_LOAD_SUCCESS sets
     * isLoaded, and MSG_LOAD_FAILED shows a toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check means repeated MSG_LOAD_DATA messages start at most one
                    // parser thread.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    ToastUtils.showToast("Parse Failed");
                    break;
            }
        }
    };

    /**
     * Background parser thread started by MSG_LOAD_DATA, kept so the handler can tell that one
     * already exists.
     */
    private Thread thread;

    /**
     * Submits an order for the goods entry with this id and reads the reply as a raw JsonObject.
     * Code 1 shows the result dialog, whose confirm button opens OrderCarsActivity; any other code
     * shows msg as a toast.
     */
    private void getGoodsOrder(int id) {
        new MyLoader().getGoodsSourceOrder(id).compose(bindLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Both "code" and "msg" are expected in the reply.
                        int code = jsonObject.get("code").getAsInt();
                        final String msg = jsonObject.get("msg").getAsString();
                        if (1 == code) {

                            CustomDialog.getInstance(getActivity()).showSubmitRes(msg);
                            CustomDialog.getInstance(getActivity()).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getActivity(), OrderCarsActivity.class));
                                }
                            });
                        } else {
                            ToastUtils.showToast(msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));

                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // destoryDialog is called on both dialog helpers each time the fragment pauses.
        GetOrderDialog.getInstance(getActivity()).destoryDialog();
        CustomDialog.getInstance(getActivity()).destoryDialog();
    }

    /**
     * Reads province.json from assets and flattens it into the picker's three levels. An empty
     * file skips everything, including the success message. For example, a province with two
     * cities holding three and one areas adds [c0, c1] to options2Items and [[a, b, c], [d]] to
     * options3Items.
     */
    private void initJsonData() {//解析数据
        String JsonData = CustomUtils.getInstance().getJson(getActivity(), "province.json");//获取assets目录下的json文件数据
        if (!TextUtils.isEmpty(JsonData)) {

            ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
            this.options1Items = jsonBean;
            for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                    String CityName = jsonBean.get(i).getCityList().get(c).getName();
                    CityList.add(CityName);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    // Each city's area list is copied into a new list, so the picker works with
                    // lists built here.
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());//添加该城市所有地区数据
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
                /**
                 * 添加城市数据
                 */
                options2Items.add(CityList);
                /**
                 * 添加地区数据
                 */
                options3Items.add(Province_AreaList);
            }

            // Sent only after every province has been added to both option lists.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }
    }

    /**
     * Parses the JSON array element by element with Gson. On any exception it posts
     * MSG_LOAD_FAILED and returns the entries parsed so far; for example, if the third element
     * fails, two entries are returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();

        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject gives null for a non-object element. Calling toString on it then
                // throws, which falls into the catch below.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }

        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

}
