/*
 * Lets the user pick a place through a Baidu POI keyword search and returns it to the caller. On
 * start it searches for MyApplication.aoiname within MyApplication.city; later searches run when a
 * query is submitted in the search view. Results arrive asynchronously in onGetPoiResult and
 * replace the contents of poiItems, the one list that both the adapter and the row click handler
 * read. Tapping a row returns that place's region, name, address and coordinates with RESULT_OK
 * and closes the screen. The title bar's left button closes it with RESULT_CANCELED. A progress
 * dialog is shown for each search and dismissed when the result comes back.
 */
package com.cybevo.youcar.ui.publish;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.MyProgressDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MapAddressActivity extends BaseActivity implements OnGetPoiSearchResultListener {


    @BindView(R.id.map_searchview)
    SearchView searchView;
    @BindView(R.id.map_rv)
    RecyclerView recyclerView;


    /**
     * Reset to 0 before every search, so only the first page of results is ever requested.
     */
    private int currentPage = 0;
    private PoiSearch mPoiSearch;
    private PoiAdapter adapter;
    /**
     * The same list object is handed to the adapter, so changing it in place and then calling
     * notifyDataSetChanged is what refreshes the rows; row positions index straight into it.
     */
    private List<PoiInfo> poiItems;

    private MyProgressDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_map_address;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        // Must run before doSearchQuery below, because every search calls dialog.show.
        dialog = MyProgressDialog.getInstance(this);
        myTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving with the title bar button returns no place.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // The list and adapter must exist before the first search, since onGetPoiResult writes
        // into them.
        initRecyc();
        doSearchQuery(MyApplication.aoiname);

    }

    private void initRecyc() {
        poiItems = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new PoiAdapter(R.layout.item_poi, poiItems);
        recyclerView.setAdapter(adapter);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                doSearchQuery(s);
                // Returning false leaves the SearchView free to perform its default submit action
                // after the search is started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone never searches; only a submitted query does.
                return false;
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                TLog.error("poiItems--" + poiItems.get(i).toString());
                // The three parts are joined as "province,city,area"; by Java string
                // concatenation, a null part shows up as the text null.
                String province = poiItems.get(i).getProvince();
                String city = poiItems.get(i).getCity();
                String area = poiItems.get(i).getArea();
                Intent intent = new Intent();
                intent.putExtra("provinces", province + "," + city + "," + area);
                intent.putExtra("name", poiItems.get(i).getName());
                intent.putExtra("address", poiItems.get(i).getAddress());
                // Longitude and latitude are stored as doubles taken from the place's location, so
                // the caller must read them as double extras.
                intent.putExtra("lng", poiItems.get(i).getLocation().longitude);
                intent.putExtra("lat", poiItems.get(i).getLocation().latitude);
                // The caller reads the place from the "provinces", "name", "address", "lng" and
                // "lat" extras.
                setResult(RESULT_OK, intent);
                finish();

            }
        });

    }


    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String string) {
        TLog.error("keyword-------" + string);
        TLog.error("lat-------" + MyApplication.lat);
        TLog.error("lng-------" + MyApplication.lng);
        dialog.show("");
        // Each new query starts again from the first page.
        currentPage = 0;
        // One PoiSearch is made on the first query, reused for later ones, and destroyed in
        // onDestroy.
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(this);
        }
        // With cityLimit(false), places outside the given city may also be returned; at most 20
        // places come back per page.
        PoiCitySearchOption option = new PoiCitySearchOption()
                .city(MyApplication.city)
                .keyword(string)
                .cityLimit(false)
                .pageNum(currentPage)
                .pageCapacity(20)
                .scope(1);
        // Asynchronous; the answer comes back through this activity's onGetPoiResult because of
        // the listener set above.
        mPoiSearch.searchInCity(option);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Dismissed before any checks so that the dialog closes on every outcome, including no
        // results.
        dialog.dismiss();
        // When nothing is found, the previous results stay in the list unchanged.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtils.showToast("未找到结果");
            return;
        }
        // Also covers error codes other than not-found that come with no places.
        if (poiResult.getAllPoi() == null || poiResult.getAllPoi().size() <= 0) {
            ToastUtils.showToast("未找到结果");
            return;
        }
        TLog.error("onGetPoiResult---" + poiResult.getAllPoi().toString());
        // New results replace the old ones rather than being appended.
        poiItems.clear();
        poiItems.addAll(poiResult.getAllPoi());
        adapter.notifyDataSetChanged();
    }

    /**
     * Only city searches are issued here, so the detail and indoor callbacks have nothing to
     * handle.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Each row shows a place's name and its address.
     */
    private class PoiAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

        public PoiAdapter(int layoutResId, List<PoiInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiInfo item) {
            TLog.error("poiInfo---------" + item.toString());
            helper.setText(R.id.item_poi_tv1, item.getName());
            helper.setText(R.id.item_poi_tv2, item.getAddress());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPoiSearch != null) {
            // The null check covers the case where no search object was ever created.
            mPoiSearch.destroy();
        }
        // Dismissing the dialog only hides it; this call is the last step of onDestroy.
        dialog.destoryDialog();
    }
}
