/*
 * Shows one gas station passed in the starting Intent: its large image, its name, its address with
 * the distance coloured, and a list of fuel prices. It also lets the user pick a map app to drive
 * there. initViews reads the extras and fills the views, and a tap on the address calls openMap.
 * openMap lists three map apps in a popup anchored on the image, marking those that are not
 * installed. The chosen key either opens a driving route from the location in MyApplication to the
 * station, or opens the download page of the missing app.
 */
package com.cybevo.youcar.ui.gasstation;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.model.GasStationModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomPopUpWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

public class GasStationDetails extends BaseActivity {
    @BindView(R.id.gas_details_name)
    TextView gasDetailsName;
    @BindView(R.id.gas_details_iv)
    ImageView gasDetailsIv;
    @BindView(R.id.gas_details_addr)
    TextView gasDetailsAddr;
    @BindView(R.id.gas_station_rv)
    RecyclerView recyclerView;

    private GasStationModel.DataBean model;
    /**
     * Fuel prices from the oilList extra; if that extra is absent this is null and is passed to
     * the adapter as it is.
     */
    private List<GasStationModel.DataBean.OilBean> list;
    private OilAdapter adapter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_gas_station;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        model = getIntent().getParcelableExtra("model");
        list = getIntent().getParcelableArrayListExtra("oilList");
        // Without the station, the method returns before any view or the adapter is set up.
        if (model == null) {
            ToastUtils.showToast("信息获取有误，请返回重试");
            return;
        }
        Glide.with(this).load("https://www.media-host.example/"+model.getBig_image()).into(gasDetailsIv);
        // For address A and distance 1.2km the text is "A | 1.2km", and the last 5 characters, the
        // distance, are coloured.
        String str = model.getAddress() + " | " + model.getDistance();
        gasDetailsName.setText(model.getName());
        gasDetailsAddr.setText(CustomUtils.setColorSpan(str, getResources().getColor(R.color.yellow_tv), str.length() - model.getDistance().length(),str.length()));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new OilAdapter(R.layout.item_oil,list);
        recyclerView.setAdapter(adapter);
    }


    @OnClick(R.id.gas_details_addr)
    public void onClick() {
        openMap();
    }

    private void openMap() {
        // A LinkedHashMap keeps insertion order, so the popup lists the three apps in the order
        // they are added below. Each app gets its plain key when it is installed, or that key with
        // "no" appended when it is not.
        LinkedHashMap<String, String> mapAllHashMap = new LinkedHashMap<>();
        if (CustomUtils.isAvilible(this, "com.tencent.map")) {
            mapAllHashMap.put("tencent", "腾讯地图");
        } else {
            mapAllHashMap.put("tencentno", "腾讯地图（安装）");
        }
        if (CustomUtils.isAvilible(this, "com.baidu.BaiduMap")) {
            mapAllHashMap.put("baidu", "百度地图");
        } else {
            mapAllHashMap.put("baiduno", "百度地图（安装）");
        }
        if (CustomUtils.isAvilible(this, "com.autonavi.minimap")) {
            mapAllHashMap.put("autonavi", "高德地图");
        } else {
            mapAllHashMap.put("autonavino", "高德地图（安装）");
        }
        // The popup has an empty title and is anchored on the image view.
        CustomPopUpWindow.getInstance(GasStationDetails.this).showListPopwindow("", mapAllHashMap, gasDetailsIv);
        // The item listener is registered after the popup is shown; the key of the chosen entry
        // selects the branch below.
        CustomPopUpWindow.getInstance(this).set_OnItemOnClickListener(keys -> {

            // Keys ending in "no" open the download page of a map app that is not installed
            switch (keys) {
                case "tencent":
                    // Driving route from the current address and coordinates to the station; both
                    // the start and the end coordinates are written latitude first, then
                    // longitude.
                    String url = "qqmap://map/" + "routeplan?"
                            + "type=" + "drive"
                            + "&from=" + MyApplication.address
                            + "&fromcoord=" + (MyApplication.lat + "," + MyApplication.lng )
                            + "&to=" + model.getName()
                            + "&tocoord=" + (model.getLat() + "," + model.getLon())
                            + "&referer=" + "示例应用";
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    break;
                case "baidu":
                    // The same trip in another URI format, with coord_type declaring both
                    // coordinate pairs as gcj02.
                    String baiuUrl = "baidumap://map/direction?" + "origin=name:" + MyApplication.address
                            + "|latlng:" + MyApplication.lat + "," + MyApplication.lng
                            + "&destination=name:" + model.getName()
                            + "|latlng:" + model.getLat() + "," + model.getLon()
                            + "&coord_type=gcj02&mode=driving&sy=0&src=andr.baidu.openAPIdemo";
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(baiuUrl)));
                    break;
                case "autonavi":
                    // Here latitude and longitude go in separate parameters for the start and for
                    // the end.
                    String autonaviUri = "amapuri://route/plan/?sourceApplication=softname&sname=" + MyApplication.address + "&slat="
                            + MyApplication.lat + "&slon="+ MyApplication.lng + "&dlat=" + model.getLat() + "&dlon=" + model.getLon() + "" +
                            "&dname=" + model.getName() + "&dev=0&t=0";
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(autonaviUri)));
                    break;
                case "tencentno":
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://mapdownload.map.qq.com/")));
                    break;
                case "baiduno":
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://map.baidu.com/zt/client/index/")));
                    break;
                case "autonavino":
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://wap.amap.com/")));
                    break;
                // Only a key other than the six added above can reach this branch.
                default:
                    ToastUtils.showToast("未安装地图");
                    break;
            }
        });
    }

    /**
     * Binds one fuel row with a size 15 span on the last two characters of the price. For example,
     * value 7.5 gives "￥7.5/升", which is 6 characters, so the span runs from 4 to 6 and covers
     * "/升".
     */
    private class OilAdapter extends BaseQuickAdapter<GasStationModel.DataBean.OilBean, BaseViewHolder> {
        public OilAdapter(int layoutId, List<GasStationModel.DataBean.OilBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GasStationModel.DataBean.OilBean item) {
            String str = "￥" + item.getValue() + "/升";
           baseViewHolder
                    .setText(R.id.item_oil_type,item.getName());
           baseViewHolder
                    .setText(R.id.item_oil_price,CustomUtils.setSizeSpan(str,15,str.length()-2,str.length()));
        }
    }
}
