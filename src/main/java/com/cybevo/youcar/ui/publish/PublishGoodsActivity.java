/*
 * Runs a form that publishes a new goods source or edits an existing one, chosen by the "id"
 * intent extra, where 0 means new. initViews starts one concatenated load that first fills three
 * selector lists (car type, medium, unit) and then, when editing, copies the stored record into
 * the form and the location fields. Map-address picks come back through onActivityResult under
 * request code 1001 for the start and 1002 for the destination, and the three option pickers set
 * the matching ids. Submitting checks that both regions are set and sends every field as one
 * parameter map to either the publish call or the edit call.
 */
package com.cybevo.youcar.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.DialogModel;
import com.cybevo.youcar.model.GoodSourceEditBean;
import com.cybevo.youcar.model.PublishSelectorModel;
import com.cybevo.youcar.ui.auth.HuozhuActivity;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.CustomDialog;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布货源
 */
public class PublishGoodsActivity extends BaseActivity {

    //1. 发布新货源--id = 0
    //2. 编辑货源-- id = 货源id
    private int id;

    /**
     * The two layouts are tapped to open the map-address screen; the four labels below them show
     * the picked names and addresses.
     */
    @BindView(R.id.publish_goods_add_cl1)
    ConstraintLayout addrCl1;
    @BindView(R.id.publish_goods_add_cl2)
    ConstraintLayout addrCl2;
    @BindView(R.id.item_order_sname)
    TextView snameTv;
    @BindView(R.id.item_order_saddr)
    TextView sAddrTv;
    @BindView(R.id.item_order_ename)
    TextView enameTv;
    @BindView(R.id.item_order_eaddr)
    TextView eAddrTv;

    /**
     * Filled from the map result or from the stored record; doPublish sends them as "lon,lat", so
     * lon 116.4 with lat 39.9 becomes "116.4,39.9".
     */
    private double slat,slon;   //起点经纬度
    /**
     * Null until a start location is picked or loaded; doPublish stops with a toast while it is
     * empty.
     */
    private String sProvinces;  //出发地
    private double elat,elon;   //终点经纬度
    private String eProvinces;  //目的地

    @BindView(R.id.publish_goods_name)
    EditText unameEt;
    @BindView(R.id.publish_goods_phone)
    EditText phoneEt;
    @BindView(R.id.publish_goods_name_et)
    EditText gnameEt;
    @BindView(R.id.publish_goods_cartype)
    TextView cartypeTv;
    @BindView(R.id.publish_goods_jiezhi)
    TextView jiezhiTv;
    @BindView(R.id.publish_goods_jiliangdanwei)
    TextView jiliangdanweiTv;

    @BindView(R.id.publish_goods_weight)
    EditText weightEt;
    @BindView(R.id.publish_goods_price)
    EditText priceEt;
    @BindView(R.id.publish_goods_money)
    EditText moneyEt;
    @BindView(R.id.publish_goods_num)
    EditText numberEt;

    @BindView(R.id.publish_goods_btn)
    Button btm;

    /**
     * The ids sent with the form; each stays 0 until a picker choice or the stored record sets it.
     */
    private int mediumId,unitId,carTypeId;  //介质，单位，车辆类型
    /**
     * The bean lists hold ids and titles, and the String lists below hold only the titles in the
     * same order, because the pickers display plain strings.
     */
    private List<PublishSelectorModel.DataBean.CarTypeBean> carTypeList;
    private List<PublishSelectorModel.DataBean.MediumBean> mediumList;
    private List<PublishSelectorModel.DataBean.UnitBean> unitList;
    private List<String> mediumOptions = new ArrayList<>();
    private List<String> unitOptions = new ArrayList<>();
    private List<String> carTypeOptions = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_publish_goods;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        // Created before the load starts, because the subscribe callback appends to them.
        carTypeList = new ArrayList<>();
        mediumList = new ArrayList<>();
        unitList = new ArrayList<>();

        Intent intent = getIntent();
        // A missing extra gives 0, which is handled as a new goods source.
        id = intent.getIntExtra("id",0);
        getGoodSourseData();
    }

    //获取页面所需数据
    private void getGoodSourseData(){
        // The selector data comes first, then the record, so the record's ids find their titles
        // in the filled selector lists.
        Observable.concat(new MyLoader().getPublishSelector(),
                new MyLoader().getGoodSourseData(id))
                .compose(bindLifecycle())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(() -> hideLoading())
                .subscribe(o -> {
                    // Results of both requests arrive here in concat order and are told apart by
                    // their type.
                    if(o instanceof PublishSelectorModel){
                        PublishSelectorModel model = (PublishSelectorModel)o;
                        // A code of 1 counts as success, the same as in doPublish.
                        if(1 == model.getCode()){
                            if(model.getData() != null){
                                // A null list ends handling of this model early, so the later bean
                                // lists and all three option lists stay empty.
                                if(model.getData().getCar_type() == null) return;
                                carTypeList.addAll(model.getData().getCar_type());
                                if(model.getData().getMedium() == null) return;
                                mediumList.addAll(model.getData().getMedium());
                                if(model.getData().getUnit() == null) return;
                                unitList.addAll(model.getData().getUnit());
                                // Titles are added in bean order, so a picker position is also an
                                // index into the bean list.
                                for (PublishSelectorModel.DataBean.CarTypeBean carTypeBean : carTypeList) {
                                    carTypeOptions.add(carTypeBean.getTitle());
                                }
                                for (PublishSelectorModel.DataBean.MediumBean mediumBean : mediumList) {
                                    mediumOptions.add(mediumBean.getTitle());
                                }
                                for (PublishSelectorModel.DataBean.UnitBean unitBean : unitList) {
                                    unitOptions.add(unitBean.getTitle());
                                }
                            }
                        }
                    }else if(o instanceof GoodSourceEditBean){
                        // The record is still requested for a new source, but its result is
                        // dropped when id is 0.
                        if (id == 0) return;
                        GoodSourceEditBean model = (GoodSourceEditBean)o;
                        if(1 == model.getCode()){
                            if(model.getData() != null){
                                // Coordinates arrive as strings and are parsed to doubles; medium
                                // and car type arrive as lists, and only the first entry of each
                                // is taken as the id.
                                slon = Double.parseDouble(model.getData().getStart_lon());
                                slat = Double.parseDouble(model.getData().getStart_lat());
                                elon = Double.parseDouble(model.getData().getDestination_lon());
                                elat = Double.parseDouble(model.getData().getDestination_lat());
                                mediumId = Integer.parseInt(model.getData().getMedium().get(0));
                                unitId = model.getData().getUnit_id();
                                carTypeId = Integer.parseInt(model.getData().getCar_type().get(0));

                                // Joined as "province,city,area", for example "P,C,A", which is
                                // the form doPublish sends as start_provinces.
                                sProvinces = model.getData().getStart_province()+","+model.getData().getStart_city()+","+model.getData().getStart_area();
                                eProvinces = model.getData().getDestination_province()+","+model.getData().getDestination_city()+","+model.getData().getDestination_area();

                                snameTv.setText(model.getData().getStart_title());
                                sAddrTv.setText(model.getData().getStart_address());
                                enameTv.setText(model.getData().getDestination_title());
                                eAddrTv.setText(model.getData().getDestination_address());
                                gnameEt.setText(model.getData().getTitle());
                                weightEt.setText(model.getData().getWeight());
                                priceEt.setText(model.getData().getUnit_price());
                                // Appending "" turns the numeric order count into text for
                                // setText.
                                numberEt.setText(model.getData().getTotal_order_num()+"");
                                moneyEt.setText(model.getData().getTotal_price());
                                unameEt.setText(model.getData().getContacts());
                                phoneEt.setText(model.getData().getMobile());
                                // Titles are found by matching ids against the selector lists that
                                // concat filled first; when no id matches, the label keeps its
                                // earlier text.
                                for (PublishSelectorModel.DataBean.MediumBean mediumBean : mediumList) {
                                    if(mediumId == mediumBean.getId()){
                                        jiezhiTv.setText(mediumBean.getTitle());
                                    }
                                }
                                for (PublishSelectorModel.DataBean.UnitBean unitBean : unitList) {
                                    // Compares against getUnit_id directly, the same value that
                                    // was stored in unitId.
                                    if(model.getData().getUnit_id() == unitBean.getId()){
                                        jiliangdanweiTv.setText(unitBean.getTitle());
                                    }
                                }
                                for (PublishSelectorModel.DataBean.CarTypeBean carTypeBean : carTypeList) {
                                    if(carTypeId == carTypeBean.getId()){
                                        cartypeTv.setText(carTypeBean.getTitle());
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error from either request is mapped by ExceptionHandle and shown, and
                        // doFinally still hides the loading view.
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * One handler serves six ids: the two map-address layouts, the submit button and the three
     * picker labels.
     */
    @OnClick({R.id.publish_goods_add_cl1, R.id.publish_goods_add_cl2,R.id.publish_goods_btn,
            R.id.publish_goods_cartype,R.id.publish_goods_jiezhi, R.id.publish_goods_jiliangdanwei})
    public void onViewClicked(View view) {
        // The keyboard is hidden first so it does not cover the picker or the next screen.
        CustomUtils.getInstance().hideKeyboard(getCurrentFocus());
        switch (view.getId()) {
            case R.id.publish_goods_btn:
                // The fast-click check guards only submit, so a quick double tap sends the request
                // once.
                if(CustomUtils.isFastClick()) return;
                doPublish();
                break;
            case R.id.publish_goods_add_cl1:
                // The request code tells onActivityResult which set of fields to fill: 1001 for
                // the start, 1002 for the destination.
                Intent intent1 = new Intent(this,MapAddressActivity.class);
                startActivityForResult(intent1,1001);
                break;
            case R.id.publish_goods_add_cl2:
                Intent intent2 = new Intent(this,MapAddressActivity.class);
                startActivityForResult(intent2,1002);
                break;

            case R.id.publish_goods_cartype:
                // Flag 3 is car type, 1 is medium and 2 is unit; showPickerView uses the same
                // flags to choose a list.
                showPickerView(3);
                break;
            case R.id.publish_goods_jiezhi:
                showPickerView(1);
                break;
            case R.id.publish_goods_jiliangdanwei:
                showPickerView(2);
                break;
            default:
                break;
        }
    }

    /**
     * Only the two regions are checked before sending; every other field goes out as typed, even
     * when empty.
     */
    private void doPublish(){
        if(TextUtils.isEmpty(sProvinces)){
            ToastUtils.showToast("请选择发货地");
            return;
        }
        if(TextUtils.isEmpty(eProvinces)){
            ToastUtils.showToast("请选择到货地");
            return;
        }
        Map<String,Object> params = new HashMap<>();
        // Text fields are sent as strings, while the three selector ids are sent as ints.
        params.put("title",gnameEt.getText().toString());
        params.put("car_type",carTypeId);
        params.put("start_provinces",sProvinces);
        params.put("start_title",snameTv.getText().toString());
        params.put("start_address",sAddrTv.getText().toString());
        params.put("destination_provinces",eProvinces);
        params.put("destination_title",enameTv.getText().toString());
        params.put("destination_address",eAddrTv.getText().toString());
        // A location that was never picked or loaded sends "0.0,0.0", since the doubles default to
        // zero.
        params.put("start_lon_lat",slon + "," + slat);
        params.put("destination_lon_lat",elon + "," + elat);
        params.put("medium",mediumId);
        params.put("contacts",unameEt.getText().toString());
        params.put("mobile",phoneEt.getText().toString());
        params.put("unit_id",unitId);
        params.put("weight",weightEt.getText().toString());
        params.put("unit_price",priceEt.getText().toString());
        params.put("total_price",moneyEt.getText().toString());
        params.put("total_order_num",numberEt.getText().toString());

        Observable observable;
        // A positive id selects the edit call and adds goods_source_id to the map; 0 publishes a
        // new source.
        if(id > 0){
            params.put("goods_source_id",id);
            observable = new MyLoader().editPublishGoods(params);
        }else {
            observable = new MyLoader().publishGoods(params);
        }
        // Subscribed on the io scheduler and observed on the main thread, so the callbacks can
        // update views.
        observable
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject o) throws Exception {
                        // Each response is read for an int code and a string msg.
                        int code = o.get("code").getAsInt();
                        String msg = o.get("msg").getAsString();
                        // On success the goods-source list opens after a 1000 ms delay and this
                        // screen finishes, while the toast below is shown straight away.
                        if(1 == code){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(PublishGoodsActivity.this,MyGoodSourceActivity.class));
                                    finish();
                                }
                            },1000);
                        }else if(2002 == code){
                            DialogModel dialogModel = new DialogModel();
                            dialogModel.setContent(msg);
                            dialogModel.setSubmit("去认证");
                            CustomDialog.getInstance(PublishGoodsActivity.this).showAtCenter(dialogModel);
                            // The listener is set on the same instance that getInstance returned
                            // for showing the dialog.
                            CustomDialog.getInstance(PublishGoodsActivity.this).setOnDialogClickLinstener(new CustomDialog.OnDialogClickLinstener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(PublishGoodsActivity.this,HuozhuActivity.class));
                                }
                            });
                        }
                        // The server message is shown as a toast for every code, success included.
                        ToastUtils.showToast(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is logged with its message, then mapped and shown to the user.
                        TLog.error("throwable---"+throwable.getMessage());
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves all the location fields as they were.
        if(resultCode != Activity.RESULT_OK) return;
        switch (requestCode){
            case 1001:
                if(data == null) return;
                sProvinces = data.getStringExtra("provinces");
                String sName = data.getStringExtra("name");
                String sAddr = data.getStringExtra("address");
                // Missing coordinate extras default to 0.
                slon = data.getDoubleExtra("lng",0);
                slat = data.getDoubleExtra("lat",0);
                snameTv.setText(sName);
                sAddrTv.setText(sAddr);
                break;
            case 1002:
                // Same as the start case, but it fills the destination fields.
                eProvinces = data.getStringExtra("provinces");
                String eName = data.getStringExtra("name");
                String eAddr = data.getStringExtra("address");
                elon = data.getDoubleExtra("lng",0);
                elat = data.getDoubleExtra("lat",0);
                enameTv.setText(eName);
                eAddrTv.setText(eAddr);
                break;
        }
    }


    /**
     * Rebuilt on each showPickerView call, so it always holds the most recently shown picker.
     */
    OptionsPickerView pvOptions;
    /**
     * Builds a fresh single-column picker each time; the flag picks the list shown and which id
     * and label a confirmed choice updates.
     */
    private void showPickerView(int flag) {// 弹出选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The flag captured from the call decides which of the three branches runs.
                if(1 == flag && options1 < mediumOptions.size()){
                    // The option list and bean list were filled in the same order, so options1 is
                    // a valid index into both whenever it is within the option list.
                    mediumId = mediumList.get(options1).getId();
                    jiezhiTv.setText(mediumList.get(options1).getTitle());
                }else if(2 == flag && options1 < unitOptions.size()){
                    unitId = unitList.get(options1).getId();
                    jiliangdanweiTv.setText(unitList.get(options1).getTitle());
                }else if(3 == flag && options1 < carTypeOptions.size()){
                    carTypeId = carTypeList.get(options1).getId();
                    cartypeTv.setText(carTypeList.get(options1).getTitle());
                }
            }
        }).setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.gray_line))
                .setCancelColor(getResources().getColor(R.color.main_tv3))
                .setSubmitColor(getResources().getColor(R.color.themeTv))
                .setTextColorCenter(getResources().getColor(R.color.main_tv6)) //设置选中项文字颜色
                .build();

        // The titles collected during the load are set here; if that load did not fill them, the
        // picker opens empty.
        if(1 == flag){
            pvOptions.setPicker(mediumOptions);//一级选择器
        }else if(2 == flag){
            pvOptions.setPicker(unitOptions);//一级选择器
        }else if(3 == flag){
            pvOptions.setPicker(carTypeOptions);//一级选择器
        }
        // Selection is handled asynchronously by the listener above once the user confirms.
        pvOptions.show();
    }
}
