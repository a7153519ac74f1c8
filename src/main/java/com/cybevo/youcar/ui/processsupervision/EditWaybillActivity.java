/*
 * Loads one electronic waybill by id, shows its fields in an edit form, and sends the edited form
 * back to the server. Server data flows into views in setData, while the related ids are kept in
 * int fields. Picker screens started with startActivityForResult update both a view's text and its
 * matching id in onActivityResult. Local province/city/area pickers and date pickers write
 * straight into their TextViews. On submit, the click handler checks required fields in a fixed
 * order, locks the button, and pushWaybill turns the views and stored ids into one parameter map
 * for the update call.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.base.BasePresenter;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.CarTypeModel;
import com.cybevo.youcar.model.DangerousGoodsModel;
import com.cybevo.youcar.model.JsonBean;
import com.cybevo.youcar.model.PersonalTransportModel;
import com.cybevo.youcar.model.PublishSelectorModel;
import com.cybevo.youcar.model.WayBillDetailsModel;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.MyTitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 修改运单
 */
public class EditWaybillActivity extends BaseActivity<BasePresenter> {

    /**
     * ButterKnife binds each of the following fields by view id. The clickable TextViews act as
     * buttons that open pickers, while the EditTexts take free text.
     */
    @BindView(R.id.my_title_bar)
    MyTitleBar myTitleBar;
    @BindView(R.id.licensePlate)
    TextView licensePlate;
    @BindView(R.id.trailerLicensePlate)
    TextView trailerLicensePlate;
    @BindView(R.id.driverName)
    TextView driverName;
    @BindView(R.id.driverPhone)
    TextView driverPhone;
    @BindView(R.id.driverQCCCode)
    TextView driverQCCCode;
    @BindView(R.id.escort)
    TextView escort;
    @BindView(R.id.escortPhone)
    TextView escortPhone;
    @BindView(R.id.escortQCCCode)
    TextView escortQCCCode;
    @BindView(R.id.truckType)
    TextView truckType;
    @BindView(R.id.truckType2)
    TextView truckType2;
    @BindView(R.id.startTransportTime)
    TextView startTransportTime;
    @BindView(R.id.shipmentAddress)
    TextView shipmentAddress;
    @BindView(R.id.destinationAddress)
    TextView destinationAddress;
    @BindView(R.id.viaAddress)
    TextView viaAddress;
    @BindView(R.id.ConsignorInfo)
    TextView ConsignorInfo;
    @BindView(R.id.loadingInfo)
    TextView loadingInfo;
    @BindView(R.id.dischargerInfo)
    TextView dischargerInfo;
    @BindView(R.id.transportOut)
    TextView transportOut;
    @BindView(R.id.transportInto)
    TextView transportInto;
    @BindView(R.id.radioBtn_yes)
    RadioButton radioBtnYes;
    @BindView(R.id.radioBtn_no)
    RadioButton radioBtnNo;
    @BindView(R.id.dangerGoodsCode)
    TextView dangerGoodsCode;
    @BindView(R.id.dangerGoodsName)
    TextView dangerGoodsName;
    @BindView(R.id.dangerGoodsDescribe)
    TextView dangerGoodsDescribe;
    @BindView(R.id.editLoadingNum)
    EditText editLoadingNum;
    @BindView(R.id.editMileage)
    EditText editMileage;
    @BindView(R.id.editTransportPrice)
    EditText editTransportPrice;
    @BindView(R.id.editDispatcher)
    EditText editDispatcher;
    @BindView(R.id.dispatchDate)
    TextView dispatchDate;
    @BindView(R.id.radioBtn_nos)
    RadioButton radioBtnNos;
    @BindView(R.id.radioBtn_has)
    RadioButton radioBtnHas;
    @BindView(R.id.stoppingAddress)
    TextView stoppingAddress;
    @BindView(R.id.stoppingTime)
    TextView stoppingTime;
    @BindView(R.id.editStoppingReason)
    EditText editStoppingReason;
    @BindView(R.id.radioBtn_unqualified)
    RadioButton radioBtnUnqualified;
    @BindView(R.id.radioBtn_qualified)
    RadioButton radioBtnQualified;
    @BindView(R.id.radioBtn_noHappen)
    RadioButton radioBtnNoHappen;
    @BindView(R.id.radioBtn_happen)
    RadioButton radioBtnHappen;
    @BindView(R.id.editRoadConditions)
    EditText editRoadConditions;
    @BindView(R.id.radioBtn_noChecked)
    RadioButton radioBtnNoChecked;
    @BindView(R.id.radioBtn_checked)
    RadioButton radioBtnChecked;
    @BindView(R.id.overhaulTime)
    TextView overhaulTime;
    @BindView(R.id.editRemarks)
    EditText editRemarks;
    @BindView(R.id.publish_car_btn)
    Button publishCarBtn;

    /**
     * Waybill id from the launching Intent. It selects the record to load and is sent back as "id"
     * so the update targets the same record.
     */
    private int id;
    /**
     * Comes in as the "tag" extra and goes out unchanged as "driving_status"; this screen never
     * reads or changes it.
     */
    private int tag;
    /**
     * Comes in as the "is_danger" extra and is sent back unchanged in the update.
     */
    private int is_danger;
    /**
     * Filled from the cities asset by initCityJsonData.
     */
    private List<CityBean> mCities = new ArrayList<>();
    OptionsPickerView pvOptions;
    /**
     * Province level of the three-level address picker. Entry i here matches entry i in
     * options2Items and options3Items.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * City names per province: options2Items.get(p) lists the cities of province p.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names per city: options3Items.get(p).get(c) lists the areas of city c in province p.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    TimePickerView pvTime;
    /**
     * -1 means no first-level truck type is known yet. The second-level picker will not open while
     * it is -1.
     */
    private int type = -1;
    /**
     * -1 means no second-level truck type is chosen. It is reset whenever a different first-level
     * type is picked.
     */
    private int second_type = -1;
    /**
     * Server ids of the loading, unloading and shipper companies and of the hazardous good. They
     * are filled by setData and replaced in onActivityResult, so each always matches the name
     * shown in its TextView.
     */
    private int loading_company;
    private int unloading_company;
    private int shipper_company;
    private int hazardous;

    @Override
    protected int attachLayoutRes() {
        // Layout that holds every view bound above.
        return R.layout.activity_edit_waybill;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        // Each extra defaults to 0 when it is missing, so an Intent without "id" asks for waybill
        // 0.
        tag = getIntent().getIntExtra("tag", 0);
        id = getIntent().getIntExtra("id", 0);
        is_danger = getIntent().getIntExtra("is_danger", 0);
        // Starts the detail request first so the network wait overlaps with the asset parsing
        // below.
        getWaybillDetails();
        // Posting to a Handler delays the asset JSON parsing until after initViews returns, so the
        // first layout pass is not held up. The parsing still runs on the main thread. The address
        // picker reads lists that stay empty until this runnable has run.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initJsonData();
                initCityJsonData();
            }
        });
    }

    /**
     * 获取电子运单详情
     */
    private void getWaybillDetails() {
        // Fetches the record for id. bindLifecycle ties the subscription to the activity so the
        // callback is dropped once the screen goes away.
        MyLoader myLoader = new MyLoader();
        myLoader.getWaybillDetails(id)
                .compose(bindLifecycle())
                .subscribe(new Consumer<WayBillDetailsModel>() {
                    @Override
                    public void accept(WayBillDetailsModel model) throws Exception {
                        Log.e("TAG", "编辑运单accept: " + new Gson().toJson(model));
                        // A code of 1 means success. Any other code shows the server message and
                        // closes the screen, because without data there is nothing to edit.
                        if (1 == model.getCode()) {
                            // runOnUiThread makes sure the views are touched on the main thread,
                            // whatever thread the loader delivers on.
                            runOnUiThread(() -> setData(model));
                        } else {
                            ToastUtils.showToast(model.getMsg());
                            finish();
                        }
                    }
                }, throwable -> {
                    TLog.error("throwable---" + throwable.getMessage());
                    // On a network or parse failure, the error is shown and the screen stays open
                    // with empty fields.
                    showErr(ExceptionHandle.handleException(throwable));
                });
    }

    /**
     * Copies every field of the loaded record into the form, and keeps the ids behind the picked
     * names in fields so pushWaybill can send ids instead of names.
     */
    private void setData(WayBillDetailsModel model) {
        licensePlate.setText(model.getData().getVehicle_no());
        trailerLicensePlate.setText(model.getData().getTrailer_no());
        driverName.setText(model.getData().getDriver_name());
        driverPhone.setText(model.getData().getDriver_phone());
        driverQCCCode.setText(model.getData().getDriver_certificate());
        escort.setText(model.getData().getEscort_name());
        escortPhone.setText(model.getData().getEscort_phone());
        escortQCCCode.setText(model.getData().getEscort_certificate());
        truckType.setText(model.getData().getCar_type_name());
        truckType2.setText(model.getData().getSecond_type_name());
        startTransportTime.setText(model.getData().getStart_date());
        shipmentAddress.setText(model.getData().getStart_fullname());
        destinationAddress.setText(model.getData().getDestination_fullname());
        viaAddress.setText(model.getData().getVia_fullname());
        ConsignorInfo.setText(model.getData().getShipper_company_name());
        loadingInfo.setText(model.getData().getLoading_company_name());
        dischargerInfo.setText(model.getData().getUnloading_company_name());
        // Times come as Unix seconds and are shown as yyyy-MM-dd. A value of 0 becomes an empty
        // field.
        transportOut.setText(longTimeToString(model.getData().getPullout_time()));
        transportInto.setText(longTimeToString(model.getData().getPullin_time()));
        dangerGoodsCode.setText(model.getData().getHazardous_code());
        dangerGoodsName.setText(model.getData().getHazardous_name());
        dangerGoodsDescribe.setText(model.getData().getHazardous_info());
        editLoadingNum.setText(model.getData().getLoading_quantity());
        editMileage.setText(model.getData().getTransportation_mileage());
        editTransportPrice.setText(model.getData().getTransportation_price());
        editDispatcher.setText(model.getData().getDispatcher());
        dispatchDate.setText(longTimeToString(model.getData().getDispatch_time()));
        stoppingAddress.setText(model.getData().getStopover_address());
        stoppingTime.setText(longTimeToString(model.getData().getStopover_time()));
        editStoppingReason.setText(model.getData().getStopover_remark());
        editRoadConditions.setText(model.getData().getRoad_conditions());
        overhaulTime.setText(longTimeToString(model.getData().getRepair_time()));
        editRemarks.setText(model.getData().getRemarks());

        type = model.getData().getCar_type();
        second_type = model.getData().getSecond_type();
        // These three company ids arrive as strings. Integer.parseInt needs plain decimal digits,
        // so "12" gives 12, and anything else throws before the radio buttons below are set.
        shipper_company = Integer.parseInt(model.getData().getShipper_company());
        loading_company = Integer.parseInt(model.getData().getLoading_company());
        unloading_company = Integer.parseInt(model.getData().getUnloading_company());
        hazardous = model.getData().getHazardous();


        // is_heavy
        if (model.getData().getIs_heavy().equals("0")) {
            radioBtnNo.setChecked(true);
        } else {
            radioBtnYes.setChecked(true);
        }
        // 配送单
        if (model.getData().getIs_distribution().equals("0")) {
            radioBtnNos.setChecked(true);
        } else {
            radioBtnHas.setChecked(true);
        }
        // 外包装 是否合格
        if (model.getData().getIs_qualified().equals("0")) {
            radioBtnUnqualified.setChecked(true);
        } else {
            radioBtnQualified.setChecked(true);
        }
        // 运输中 是否发生异常
        if (model.getData().getIs_accident().equals("0")) {
            radioBtnNoHappen.setChecked(true);
        } else {
            radioBtnHappen.setChecked(true);
        }
        // 检修单选按钮
        if (model.getData().getIs_repair().equals("0")) {
            radioBtnNoChecked.setChecked(true);
        } else {
            radioBtnChecked.setChecked(true);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode, not requestCode. Each picker screen must therefore
        // finish with its own code from 1001 to 1007, and a cancelled picker matches no case and
        // changes nothing. Every case reads the chosen item as JSON from the "bean" extra.
        switch (resultCode) {
            case 1001:// 选择车辆类型
                PublishSelectorModel.DataBean.CarTypeBean bean = new Gson().fromJson(data.getStringExtra("bean"),
                        PublishSelectorModel.DataBean.CarTypeBean.class);
                truckType.setText(bean.getTitle());
                // A second-level type belongs to its first-level type. Picking a different
                // first-level type clears the old second-level choice, so a stale pair is never
                // submitted. Picking the same type keeps it.
                if (type != bean.getId()) {
                    second_type = -1;
                    truckType2.setText("");
                }
                type = bean.getId();
                break;
            case 1002:// 选择二级车辆类型
                CarTypeModel.Data data1 = new Gson().fromJson(data.getStringExtra("bean"), CarTypeModel.Data.class);
                truckType2.setText(data1.getName());
                second_type = data1.getId();
                break;
            case 1003:// 选择经过地址
                // Joins the chosen places with commas and no spaces: ["A","B","C"] becomes
                // "A,B,C", a single item stays as it is, and an empty list gives "".
                List<String> list = new Gson().fromJson(data.getStringExtra("bean"),
                        new TypeToken<List<String>>() {
                        }.getType());
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    if (i != list.size() - 1) {
                        buffer.append(list.get(i) + ",");
                    } else {
                        buffer.append(list.get(i));
                    }
                }
                viaAddress.setText(buffer.toString());
                break;
            case 1004:// 选择托运人
                PersonalTransportModel.DataBean.ListBean bean1 = new Gson().fromJson(data.getStringExtra("bean"),
                        PersonalTransportModel.DataBean.ListBean.class);
                // The shipper, loading and unloading cases work the same way: the name goes to the
                // TextView and the id goes to the field that pushWaybill sends.
                ConsignorInfo.setText(bean1.getName());
                shipper_company = bean1.getId();
                break;
            case 1005:// 选择装货人
                PersonalTransportModel.DataBean.ListBean bean2 = new Gson().fromJson(data.getStringExtra("bean"),
                        PersonalTransportModel.DataBean.ListBean.class);
                loadingInfo.setText(bean2.getName());
                loading_company = bean2.getId();
                break;
            case 1006:// 选择卸货人
                PersonalTransportModel.DataBean.ListBean bean3 = new Gson().fromJson(data.getStringExtra("bean"),
                        PersonalTransportModel.DataBean.ListBean.class);
                dischargerInfo.setText(bean3.getName());
                unloading_company = bean3.getId();
                break;
            case 1007:// 选择危险货物
                DangerousGoodsModel.Data bean4 = new Gson().fromJson(data.getStringExtra("bean"),
                        DangerousGoodsModel.Data.class);
                // Fills code, name and description from one chosen item and keeps its id, so all
                // three danger-goods views change together.
                dangerGoodsCode.setText(bean4.getUncode());
                dangerGoodsName.setText(bean4.getName());
                dangerGoodsDescribe.setText(bean4.getEmergency_response());
                hazardous = bean4.getId();
                break;
        }
    }

    /**
     * 弹出地址选择器
     *
     * @param textView
     */
    private void showAddressPicker(TextView textView) {
        // Builds a new picker on each call over the lists from initJsonData, and writes the choice
        // into the given TextView. One method serves origin, destination, via and stop addresses.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                StringBuffer buffer = new StringBuffer()
                        .append(options1Items.get(options1).getPickerViewText())
                        .append("/")
                        .append(options2Items.get(options1).get(options2))
                        .append("/")
                        .append(options3Items.get(options1).get(options2).get(options3));

                textView.setText(buffer.toString());
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.main_tv9))
                .setCancelColor(getResources().getColor(R.color.main_tv3))
                .setSubmitColor(getResources().getColor(R.color.themeTv))
                .setTextColorCenter(getResources().getColor(R.color.main_tv6)) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();
        // setPicker links the three levels, so the city and area columns follow the selected
        // province and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * 弹出时间选择器，只选年月日
     *
     * @param textView
     */
    private void showTimePickerView(TextView textView) {
        // Builds a new date picker on each call. The chosen Date is formatted by
        // CustomUtils.getTime with mode 1 and written into the given TextView.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(CustomUtils.getTime(date, 1));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//控制显示的内容
                .setCancelColor(getResources().getColor(R.color.main_tv3))
                .setSubmitColor(getResources().getColor(R.color.themeTv))
                .setOutSideCancelable(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间的label文字
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }


    @OnClick({R.id.truckType, R.id.truckType2, R.id.shipmentAddress,
            R.id.destinationAddress, R.id.viaAddress, R.id.ConsignorInfo, R.id.loadingInfo,
            R.id.dischargerInfo, R.id.transportOut, R.id.transportInto, R.id.dangerGoodsName,
            R.id.dangerGoodsCode, R.id.dangerGoodsDescribe, R.id.dispatchDate, R.id.stoppingAddress,
            R.id.stoppingTime, R.id.overhaulTime, R.id.publish_car_btn})
    public void onViewClicked(View view) {
        // Every picker target in the annotation goes to a screen for result, an address picker or
        // a date picker. Only publish_car_btn submits.
        switch (view.getId()) {
            case R.id.truckType:// 选择车辆类型
                startActivityForResult(new Intent(this, ChooseCarTypeActivity.class), 1001);
                break;
            case R.id.truckType2:// 选择二级车辆类型
                // The second-level list is loaded for the current first-level type, so it cannot
                // open until type holds a real id.
                if (type == -1) {
                    ToastUtils.showToast("请先选择货车类型");
                    return;
                }
                startActivityForResult(new Intent(this, ChooseTwoLevelCarTypeActivity.class)
                        .putExtra("type", type), 1002);
                break;
            case R.id.shipmentAddress:// 始发地地址
                showAddressPicker(shipmentAddress);
                break;
            case R.id.destinationAddress:// 目的地地址
                showAddressPicker(destinationAddress);
                break;
            case R.id.viaAddress:// 途径地址
                showAddressPicker(viaAddress);
                break;
            case R.id.ConsignorInfo:// 托运人信息
                // All three party pickers open the same screen. The "tag" extra tells it which
                // role is being chosen, and the matching request code lets the reply reach the
                // right case in onActivityResult.
                startActivityForResult(new Intent(this, ChooseTransportInfoActivity.class)
                        .putExtra("tag", 1004), 1004);
                break;
            case R.id.loadingInfo:// 装货人信息
                startActivityForResult(new Intent(this, ChooseTransportInfoActivity.class)
                        .putExtra("tag", 1005), 1005);
                break;
            case R.id.dischargerInfo:// 卸货人信息
                startActivityForResult(new Intent(this, ChooseTransportInfoActivity.class)
                        .putExtra("tag", 1006), 1006);
                break;
            case R.id.transportOut:// 运输出场时间
                showTimePickerView(transportOut);
                break;
            case R.id.transportInto:// 运输回场时间
                showTimePickerView(transportInto);
                break;
            // Tapping any of the three danger-goods views opens the same picker, because one
            // choice fills all three.
            case R.id.dangerGoodsCode:
            case R.id.dangerGoodsName:
            case R.id.dangerGoodsDescribe:// 选择危险货物
                startActivityForResult(new Intent(this, ChooseDangerousGoodsActivity.class),
                        1007);
                break;
            case R.id.dispatchDate:// 调度日期
                showTimePickerView(dispatchDate);
                break;
            case R.id.stoppingAddress:// 停运地址
                showAddressPicker(stoppingAddress);
                break;
            case R.id.stoppingTime:// 停运日期
                showTimePickerView(stoppingTime);
                break;
            case R.id.overhaulTime:// 检修时间
                showTimePickerView(overhaulTime);
                break;
            case R.id.publish_car_btn:// 提交修改
                // Taps that CustomUtils.isFastClick reports as too fast are ignored before any
                // checks run.
                if (CustomUtils.isFastClick()) {
                    return;
                }
                // Required fields are checked top to bottom. The first empty one shows its own
                // message and stops, so one tap reports at most one missing field. The stop
                // address, stop time, reasons, road conditions, overhaul time and remarks are
                // optional and not checked.
                if (TextUtils.isEmpty(truckType.getText())) {
                    ToastUtils.showToast("请选择货车类型");
                    return;
                }
                if (TextUtils.isEmpty(truckType2.getText())) {
                    ToastUtils.showToast("请选择货车类型");
                    return;
                }
                if (TextUtils.isEmpty(startTransportTime.getText())) {
                    ToastUtils.showToast("请选择起运日期");
                    return;
                }
                if (TextUtils.isEmpty(shipmentAddress.getText())) {
                    ToastUtils.showToast("请选择起运地");
                    return;
                }
                if (TextUtils.isEmpty(destinationAddress.getText())) {
                    ToastUtils.showToast("请选择到达地");
                    return;
                }
                if (TextUtils.isEmpty(viaAddress.getText())) {
                    ToastUtils.showToast("请选择途径地");
                    return;
                }
                if (TextUtils.isEmpty(ConsignorInfo.getText())) {
                    ToastUtils.showToast("请选择托运单位信息");
                    return;
                }
                if (TextUtils.isEmpty(loadingInfo.getText())) {
                    ToastUtils.showToast("请选择装货单位信息");
                    return;
                }
                if (TextUtils.isEmpty(dischargerInfo.getText())) {
                    ToastUtils.showToast("请选择卸货单位信息");
                    return;
                }
                if (TextUtils.isEmpty(transportOut.getText())) {
                    ToastUtils.showToast("请选择运输出场时间");
                    return;
                }
                if (TextUtils.isEmpty(transportInto.getText())) {
                    ToastUtils.showToast("请选择运输回场时间");
                    return;
                }
                if (TextUtils.isEmpty(dangerGoodsCode.getText())) {
                    ToastUtils.showToast("请选择危货编码");
                    return;
                }
                if (TextUtils.isEmpty(dangerGoodsName.getText())) {
                    ToastUtils.showToast("请选择危货名称");
                    return;
                }
                if (TextUtils.isEmpty(dangerGoodsDescribe.getText())) {
                    ToastUtils.showToast("请选择危货描述");
                    return;
                }
                if (TextUtils.isEmpty(editLoadingNum.getText())) {
                    ToastUtils.showToast("请输入装载数量");
                    return;
                }
                if (TextUtils.isEmpty(editMileage.getText())) {
                    ToastUtils.showToast("请输入运输里程");
                    return;
                }
                if (TextUtils.isEmpty(editTransportPrice.getText())) {
                    ToastUtils.showToast("请输入运输价格");
                    return;
                }
                if (TextUtils.isEmpty(editDispatcher.getText())) {
                    ToastUtils.showToast("请输入调度人");
                    return;
                }
                if (TextUtils.isEmpty(dispatchDate.getText())) {
                    ToastUtils.showToast("请选择调度日期");
                    return;
                }
                // The button is disabled before the request so the same waybill cannot be sent
                // twice while it is in flight. The success and error consumers turn it back on.
                setClick(false);
                pushWaybill();
                break;
        }
    }

    /**
     * 修改运单
     */
    private void pushWaybill() {
        // Builds one map that holds every field of the waybill, so the server gets the whole
        // record and not only the fields that changed. Names shown on screen are sent as text, and
        // chosen items are sent by their stored ids.
        Map<String, Object> params = new HashMap<>();
        params.put("id",                        id);
        params.put("is_danger",                 is_danger);
        params.put("driving_status",            tag);
        params.put("vehicle_no",                licensePlate.getText().toString());
        params.put("trailer_no",                trailerLicensePlate.getText().toString());
        params.put("driver_name",               driverName.getText().toString());
        params.put("driver_phone",              driverPhone.getText().toString());
        params.put("driver_certificate",        driverQCCCode.getText().toString());
        params.put("escort_name",               escort.getText().toString());
        params.put("escort_phone",              escortPhone.getText().toString());
        params.put("escort_certificate",        escortQCCCode.getText().toString());
        params.put("car_type",                  type);
        params.put("second_type",               second_type);
        params.put("start_date",                startTransportTime.getText().toString());
        params.put("start_fullname",            shipmentAddress.getText().toString());
        params.put("destination_fullname",      destinationAddress.getText().toString());
        params.put("via_fullname",              viaAddress.getText().toString());
        params.put("shipper_company",           shipper_company);
        params.put("loading_company",           loading_company);
        params.put("unloading_company",         unloading_company);
        // Date texts are turned back into request values by NormalWaybillActivity.getTime. These
        // three dates are required, so they always have text here.
        params.put("pullout_time",              NormalWaybillActivity.getTime(transportOut.getText().toString()));
        params.put("pullin_time",               NormalWaybillActivity.getTime(transportInto.getText().toString()));
        params.put("hazardous",                 hazardous);
        // Radio pairs are sent as 1 when the positive button is checked and 0 otherwise. This
        // mirrors the "0" test in setData.
        params.put("is_heavy",                  radioBtnYes.isChecked() ? 1 : 0);
        params.put("loading_quantity",          editLoadingNum.getText().toString());
        params.put("transportation_mileage",    editMileage.getText().toString());
        params.put("transportation_price",      editTransportPrice.getText().toString());
        params.put("dispatcher",                editDispatcher.getText().toString());
        params.put("dispatch_time",             NormalWaybillActivity.getTime(dispatchDate.getText().toString()));
        params.put("is_distribution",           radioBtnHas.isChecked() ? 1 : 0);
        params.put("stopover_address",          stoppingAddress.getText().toString());
        // Stop time and repair time are optional. An empty field is sent as "" and is not passed
        // to getTime.
        params.put("stopover_time",             TextUtils.isEmpty(stoppingTime.getText().toString())?"":NormalWaybillActivity.getTime(stoppingTime.getText().toString()));
        params.put("stopover_remark",           editStoppingReason.getText().toString());
        params.put("is_qualified",              radioBtnQualified.isChecked() ? 1 : 0);
        params.put("is_accident",               radioBtnHappen.isChecked() ? 1 : 0);
        params.put("road_conditions",           editRoadConditions.getText().toString());
        params.put("is_repair",                 radioBtnChecked.isChecked() ? 1 : 0);
        params.put("repair_time",               !TextUtils.isEmpty(overhaulTime.getText().toString())?NormalWaybillActivity.getTime(overhaulTime.getText().toString()):"");
        params.put("remarks",                   editRemarks.getText().toString());
        Log.e("TAG", "pushWaybill: "+new Gson().toJson(params) );
        MyLoader myLoader = new MyLoader();
        // doOnSubscribe and doFinally show a loading indicator around the request, on success and
        // on error alike. observeOn moves the result callbacks to the main thread, where they
        // touch views.
        myLoader.updateWaybill(params)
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
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        Log.e("TAG", "修改运单accept: " + object);
                        // The reply must have "code" and "msg". A code of 1 closes the screen and
                        // shows the server message. Otherwise an empty message is replaced with a
                        // default failure text.
                        int code = object.get("code").getAsInt();
                        String msg = object.get("msg").getAsString();
                        if (1 == code) {
                            finish();
                        } else {
                            msg = TextUtils.isEmpty(msg) ? "电子运单修改失败" : msg;
                        }
                        ToastUtils.showToast(msg);
                        // Turning the button back on after a reply lets the user fix the form and
                        // try again when the server rejects it.
                        setClick(true);
                    }
                }, throwable -> {
                    TLog.error("throwable---" + throwable.getMessage());
                    showErr(ExceptionHandle.handleException(throwable));
                    // A failed request also turns the button back on, so a network error does not
                    // leave the form unable to submit.
                    setClick(true);
                });
    }

    /**
     * 设置点击状态
     */
    private void setClick(boolean isTrue) {
        // The background is changed together with the enabled state, so a disabled button also
        // looks grey.
        if (isTrue) {
            publishCarBtn.setBackgroundResource(R.drawable.shape_radio5_theme);
        } else {
            publishCarBtn.setBackgroundResource(R.drawable.shape_radio5_greyeee);
        }
        publishCarBtn.setEnabled(isTrue);
    }

    //读取assets目录下的省市区Json并组装三级联动数据
    private void initJsonData() {//解析数据
        // Reads the province asset as one string. If it is missing or empty, the method returns,
        // and all three picker lists stay empty.
        String JsonData = CustomUtils.getInstance().getJson(this, "province.json");//获取assets目录下的json文件数据
        if (TextUtils.isEmpty(JsonData)) {
            return;
        }
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;
        // For each province, one city-name list and one list of area lists are appended in the
        // same order. This keeps the index invariant shared by the three option lists. The lists
        // are only appended to, so this must run only once.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // The area strings are copied into a new list for each city, giving the picker its
                // own lists rather than the parsed bean's.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses a JSON array string one element at a time into JsonBean objects. Any exception stops
     * the loop and is only printed, so the caller gets the elements parsed before the failure. For
     * example, a bad fourth element returns the first three, and bad input overall returns an
     * empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return detail;
    }

    private void initCityJsonData() {
        // An empty or missing asset leaves mCities as the empty list it started with.
        String JsonData = CustomUtils.getInstance().getJson(this, "citys.json");//获取assets目录下的json文件数据
        if (TextUtils.isEmpty(JsonData)) {
            return;
        }
        mCities = new Gson().fromJson(JsonData, new TypeToken<List<CityBean>>() {
        }.getType());
    }

    /**
     * long型的时间（秒）转化为String字符串型
     */
    public static String longTimeToString(long time) {
        // 0 is treated as "no time" and shown as an empty field, not as the 1970 epoch date.
        if (time == 0) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The input is in seconds, so it is multiplied by 1000 for Date. The multiply happens in
        // long arithmetic, so large values do not overflow int. The day is formatted in the
        // device's default time zone: 86400 gives 1970-01-02 in UTC, but can give another day in
        // other zones.
        Date date = new Date(time * 1000);
        return simpleDateFormat.format(date);
    }

}
