/*
 * Collects a transport waybill's details on one form screen and submits them to the server. When
 * the screen starts, it reads a "tag" int and a WaybillModel from the launching intent and fills
 * the read-only vehicle, driver and escort fields from the model. It then queues the parsing of
 * the province and city JSON assets. Taps open a date picker, a three-level region picker, or a
 * chooser activity; onActivityResult stores the chooser's pick as display text plus an int id in
 * shared fields. The publish button checks the required fields in order, disables itself, and
 * hands a parameter map to MyLoader; the button is enabled again when the response or the error
 * arrives.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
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
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.CarTypeModel;
import com.cybevo.youcar.model.DangerousGoodsModel;
import com.cybevo.youcar.model.JsonBean;
import com.cybevo.youcar.model.PersonalTransportModel;
import com.cybevo.youcar.model.PublishSelectorModel;
import com.cybevo.youcar.model.WaybillModel;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Views marked with BindView come from the activity_normal_waybill layout. For choices made
 * through chooser activities, the text views only show the pick and let validation see it; the int
 * fields below carry the ids that are actually submitted.
 */
public class NormalWaybillActivity extends BaseActivity {
    @BindView(R.id.my_title_bar)
    MyTitleBar myTitleBar;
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
    @BindView(R.id.dangerGoodsCode)
    TextView dangerGoodsCode;
    @BindView(R.id.dangerGoodsName)
    TextView dangerGoodsName;
    @BindView(R.id.dangerGoodsDescribe)
    TextView dangerGoodsDescribe;
    @BindView(R.id.radioBtn_yes)
    RadioButton radioBtnYes;
    @BindView(R.id.radioBtn_no)
    RadioButton radioBtnNo;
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
    @BindView(R.id.radioBtn_has)
    RadioButton radioBtnHas;
    @BindView(R.id.radioBtn_nos)
    RadioButton radioBtnNos;
    @BindView(R.id.stoppingAddress)
    TextView stoppingAddress;
    @BindView(R.id.stoppingTime)
    TextView stoppingTime;
    @BindView(R.id.editStoppingReason)
    EditText editStoppingReason;
    @BindView(R.id.radioBtn_qualified)
    RadioButton radioBtnQualified;
    @BindView(R.id.radioBtn_unqualified)
    RadioButton radioBtnUnqualified;
    @BindView(R.id.radioBtn_happen)
    RadioButton radioBtnHappen;
    @BindView(R.id.radioBtn_noHappen)
    RadioButton radioBtnNoHappen;
    @BindView(R.id.editRoadConditions)
    EditText editRoadConditions;
    @BindView(R.id.radioBtn_checked)
    RadioButton radioBtnChecked;
    @BindView(R.id.radioBtn_noChecked)
    RadioButton radioBtnNoChecked;
    @BindView(R.id.overhaulTime)
    TextView overhaulTime;
    @BindView(R.id.editRemarks)
    EditText editRemarks;
    @BindView(R.id.publish_car_btn)
    Button publishCarBtn;

    /**
     * Comes from the "waybillModel" intent extra, and getData() is called on it without a null
     * check in setData and pushWaybill, so the extra must be present and hold data.
     */
    private WaybillModel waybillModel;
    /**
     * Read from the "tag" intent extra, with 0 when the extra is missing, and sent unchanged as
     * driving_status.
     */
    private int tag;
    /**
     * Filled from the citys.json asset by initCityJsonData; it stays empty if that asset text is
     * empty.
     */
    private List<CityBean> mCities = new ArrayList<>();
    /**
     * A new picker is built on each showTimePickerView call and replaces this reference.
     */
    TimePickerView pvTime;
    /**
     * Holds provinces. Index i here matches options2Items.get(i) for that province's cities and
     * options3Items.get(i) for their areas, and the address picker indexes all three lists with
     * the same positions.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * One list of city names per province, in the same order as options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * For each province and each of its cities, the list of area names, nested by the same indexes
     * as options2Items.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * A new picker is built on each showAddressPicker call and replaces this reference.
     */
    OptionsPickerView pvOptions;
    //货车类型
    private int type = -1;
    /**
     * -1 means "not chosen", both here and for type above. type stays -1 until result 1001
     * arrives, and the second-level chooser refuses to open while it is -1.
     */
    private int second_type = -1;
    //危险品
    private int hazardous;
    //托运单位信息
    private int shipper_company;
    //装货单位信息
    private int loading_company;
    //卸货单位信息
    private int unloading_company;

    /**
     * No presenter is created; the only network call goes straight through MyLoader in
     * pushWaybill.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_normal_waybill;
    }

    @Override
    protected void initViews() {
        // The extras must be read before setData, because setData reads waybillModel.
        tag = getIntent().getIntExtra("tag",0);
        waybillModel = (WaybillModel) getIntent().getSerializableExtra("waybillModel");
        setData();
        // Posting to the main-thread queue lets initViews return before both assets are parsed,
        // but the parsing still runs on the main thread. An address picker opened before it runs
        // would show empty lists.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initJsonData();
                initCityJsonData();
            }
        });

    }

    /**
     * Copies plate, driver and escort details from the model into their text views. pushWaybill
     * later reads these texts back as the submitted values.
     */
    private void setData() {
        licensePlate.setText(waybillModel.getData().getHead_plate_no());
        trailerLicensePlate.setText(waybillModel.getData().getHang_plate_no());
        driverName.setText(waybillModel.getData().getDriver_realname());
        driverPhone.setText(waybillModel.getData().getDriver_mobile());
        driverQCCCode.setText(waybillModel.getData().getDriver_no());
        escort.setText(waybillModel.getData().getCargo_realname());
        escortPhone.setText(waybillModel.getData().getCargo_mobile());
        escortQCCCode.setText(waybillModel.getData().getCargo_no());
    }

    /**
     * Branches on resultCode, not requestCode. Each chooser returns its pick as JSON in the "bean"
     * extra, and the codes 1001–1007 match the request codes used in onViewClicked. Any other
     * result code, such as a cancel, leaves every field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1001) {
            // Updates the first-level truck type's title and id.
            PublishSelectorModel.DataBean.CarTypeBean bean = new Gson().fromJson(data.getStringExtra("bean"), PublishSelectorModel.DataBean.CarTypeBean.class);
            truckType.setText(bean.getTitle());
            // The second-level choice depends on the first-level type, so it is cleared only when
            // the id actually changes. For example, with type 3 and second_type 7, picking type 5
            // sets second_type to -1 and empties truckType2, and publishing then stops at the
            // truckType2 check until a new second-level type is picked. Picking type 3 again keeps
            // 7.
            if (type != bean.getId()) {
                second_type = -1;
                truckType2.setText("");
            }
            type = bean.getId();
        } else if (resultCode == 1002) {
            // The second-level pick sets only its own text and id; type is left as it is.
            CarTypeModel.Data bean = new Gson().fromJson(data.getStringExtra("bean"), CarTypeModel.Data.class);
            truckType2.setText(bean.getName());
            second_type = bean.getId();
        } else if (resultCode == 1003) {//途径地
            // The via places arrive as a JSON string list and are joined with commas and no
            // trailing comma, so ["A","B","C"] becomes "A,B,C" and an empty list gives "".
            List<String> list = new Gson().fromJson(data.getStringExtra("bean"), new TypeToken<List<String>>() {
            }.getType());
            StringBuffer addressBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                if (i != list.size() - 1) {
                    addressBuffer.append(list.get(i) + ",");
                } else {
                    addressBuffer.append(list.get(i));
                }
            }
            viaAddress.setText(addressBuffer.toString());
        } else if (resultCode == 1004) {//托运单位
            // For the three company choosers, the name is shown and the id is kept for
            // shipper_company, loading_company or unloading_company in the request.
            PersonalTransportModel.DataBean.ListBean bean = new Gson().fromJson(data.getStringExtra("bean"), PersonalTransportModel.DataBean.ListBean.class);
            ConsignorInfo.setText(bean.getName());
            shipper_company = bean.getId();
        } else if (resultCode == 1005) {//装货单位
            PersonalTransportModel.DataBean.ListBean bean = new Gson().fromJson(data.getStringExtra("bean"), PersonalTransportModel.DataBean.ListBean.class);
            loadingInfo.setText(bean.getName());
            loading_company = bean.getId();
        } else if (resultCode == 1006) {//卸货单位
            PersonalTransportModel.DataBean.ListBean bean = new Gson().fromJson(data.getStringExtra("bean"), PersonalTransportModel.DataBean.ListBean.class);
            dischargerInfo.setText(bean.getName());
            unloading_company = bean.getId();
        } else if (resultCode == 1007) {
            //危险品
            DangerousGoodsModel.Data bean = new Gson().fromJson(data.getStringExtra("bean"), DangerousGoodsModel.Data.class);
            // One dangerous-goods pick fills three text views, and publishing checks each of them,
            // plus the hazardous id that is submitted.
            dangerGoodsCode.setText(bean.getUncode());
            dangerGoodsName.setText(bean.getName());
            dangerGoodsDescribe.setText(bean.getEmergency_response());
            hazardous = bean.getId();
        }
    }

    /**
     * 具体地址选择
     */
    private void showAddressPicker(TextView textView) {
        // Builds the three-level picker again on each call. On confirm it joins the chosen
        // province, city and area with "/". For example, positions (0,1,2) give
        // options1Items[0].getPickerViewText() + "/" + options2Items[0][1] + "/" +
        // options3Items[0][1][2], written into the given text view.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                StringBuffer sb = new StringBuffer();
                sb.append(options1Items.get(options1).getPickerViewText()).append("/")
                        .append(options2Items.get(options1).get(options2)).append("/")
                        .append(options3Items.get(options1).get(options2).get(options3));
                textView.setText(sb.toString());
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
                .setTextColorCenter(getResources().getColor(R.color.main_tv6))
                .setContentTextSize(18)
                .build();

        // The three lists must share the nesting that initJsonData builds, or the index lookups in
        // the select callback would not line up.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    /**
     * 通用时间选择器
     */
    private void showTimePickerView(TextView textView) {
        // The picked date is written as text by CustomUtils.getTime(date, 1). pushWaybill feeds
        // most of these texts to the static getTime, which parses "yyyy-MM-dd", so the two formats
        // must agree for timestamps to come out.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                textView.setText(CustomUtils.getTime(date, 1));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 年月日
                .setCancelColor(getResources().getColor(R.color.main_tv3))
                .setSubmitColor(getResources().getColor(R.color.themeTv))
                .setOutSideCancelable(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * One ButterKnife handler serves every clickable view; it branches on the view id.
     */
    @OnClick({R.id.dangerGoodsName, R.id.dangerGoodsDescribe, R.id.dangerGoodsCode, R.id.ConsignorInfo, R.id.dischargerInfo, R.id.loadingInfo, R.id.destinationAddress,
            R.id.publish_car_btn, R.id.transportInto, R.id.overhaulTime, R.id.transportOut, R.id.startTransportTime, R.id.stoppingTime, R.id.dispatchDate,
            R.id.stoppingAddress, R.id.shipmentAddress, R.id.viaAddress, R.id.truckType, R.id.truckType2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startTransportTime://起运运输时间
                showTimePickerView(startTransportTime);
                break;
            case R.id.shipmentAddress://发货地址
                showAddressPicker(shipmentAddress);
                break;
            case R.id.destinationAddress://目标地址选择
                showAddressPicker(destinationAddress);
                break;
            case R.id.viaAddress: //途径地址选择
                showAddressPicker(viaAddress);
                break;
            case R.id.stoppingAddress://停靠地址
                showAddressPicker(stoppingAddress);
                break;
            case R.id.ConsignorInfo: //托运单位信息
                // The same code goes out as the "tag" extra and as the request code, and
                // onActivityResult then expects it back as the result code.
                startActivityForResult(new Intent(this, ChooseTransportInfoActivity.class).putExtra("tag", 1004), 1004);
                break;
            case R.id.loadingInfo: //装货单位信息
                startActivityForResult(new Intent(this, ChooseTransportInfoActivity.class).putExtra("tag", 1005), 1005);
                break;
            case R.id.dischargerInfo: //卸货单位信息
                startActivityForResult(new Intent(this, ChooseTransportInfoActivity.class).putExtra("tag", 1006), 1006);
                break;
            case R.id.truckType://车辆类型
                // The chooser is expected to answer with result code 1001, which sets type and may
                // clear the second-level type.
                startActivityForResult(new Intent(this, ChooseCarTypeActivity.class), 1001);
                break;
            case R.id.truckType2://所属车辆类型
                // The second-level chooser needs the first-level id passed in its "type" extra, so
                // it is blocked until type is set.
                if (type == -1) {
                    ToastUtils.showToast("请先选择货车类型");
                    return;
                }
                startActivityForResult(new Intent(this, ChooseTwoLevelCarTypeActivity.class).putExtra("type", type), 1002);
                break;
            // All three dangerous-goods views open the same chooser, because one pick fills all
            // three.
            case R.id.dangerGoodsCode:
            case R.id.dangerGoodsDescribe:
            case R.id.dangerGoodsName://危险品
                startActivityForResult(new Intent(this, ChooseDangerousGoodsActivity.class), 1007);
                break;
            case R.id.transportOut:  //运输出场
                showTimePickerView(transportOut);
                break;
            case R.id.transportInto:  //运输回场
                showTimePickerView(transportInto);
                break;
            case R.id.dispatchDate:  //调度日期
                showTimePickerView(dispatchDate);
                break;
            case R.id.overhaulTime://维修时间
                showTimePickerView(overhaulTime);
                break;
            case R.id.stoppingTime://停靠时间
                showTimePickerView(stoppingTime);
                break;
            case R.id.publish_car_btn:
                //防止快速重复点击
                if (CustomUtils.isFastClick()) {
                    return;
                }
                // The required fields are checked in this order, and only the first empty one is
                // reported. The stopping address, stopping time, stopping reason, road conditions,
                // overhaul time, remarks and every radio button are not checked.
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
                // The button is disabled before the request is sent, and both subscribe callbacks
                // in pushWaybill enable it again.
                setClick(false);
                pushWaybill();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the current view texts and the stored ids, then submits it.
     */
    private void pushWaybill() {
        Map<String, Object> param = new HashMap<>();
        param.put("driving_status", tag);
        param.put("vehicle_no", licensePlate.getText().toString());
        param.put("trailer_no", trailerLicensePlate.getText().toString());
        param.put("driver_name", driverName.getText().toString());
        param.put("driver_phone", driverPhone.getText().toString());
        param.put("driver_certificate", driverQCCCode.getText().toString());
        param.put("escort_name", escort.getText().toString());
        param.put("escort_phone", escortPhone.getText().toString());
        param.put("escort_certificate", escortQCCCode.getText().toString());
        // By this point type and second_type are not -1, because validation needs their text views
        // filled, and onActivityResult sets each text together with its id.
        param.put("car_type", type);
        param.put("second_type", second_type);
        // start_date is sent as the picked date text, while the other dates below go through
        // getTime and are sent as second timestamps.
        param.put("start_date", startTransportTime.getText().toString());
        param.put("start_fullname", shipmentAddress.getText().toString());
        param.put("destination_fullname", destinationAddress.getText().toString());
        param.put("via_fullname", viaAddress.getText().toString());
        param.put("shipper_company", shipper_company);
        param.put("loading_company", loading_company);
        param.put("unloading_company", unloading_company);
        // Turns the picked "yyyy-MM-dd" text into a 10-digit seconds string; see getTime.
        param.put("pullout_time", getTime(transportOut.getText().toString()));
        param.put("pullin_time", getTime(transportInto.getText().toString()));
        param.put("hazardous", hazardous);
        // Each yes/no pair is sent as 1 only when its first button is checked, so a pair with
        // neither button checked sends 0.
        param.put("is_heavy", radioBtnYes.isChecked() ? 1 : 0);
        param.put("loading_quantity", editLoadingNum.getText().toString());
        param.put("transportation_mileage", editMileage.getText().toString());
        param.put("transportation_price", editTransportPrice.getText().toString());
        param.put("dispatcher", editDispatcher.getText().toString());
        param.put("dispatch_time", getTime(dispatchDate.getText().toString()));
        param.put("is_distribution", radioBtnHas.isChecked() ? 1 : 0);
        param.put("stopover_address", stoppingAddress.getText().toString());
        // The stopping time is optional, so an empty value is sent as "" instead of being parsed.
        param.put("stopover_time", TextUtils.isEmpty(stoppingTime.getText().toString()) ? "" : getTime(stoppingTime.getText().toString()));
        param.put("stopover_remark", editStoppingReason.getText().toString());
        param.put("is_qualified", radioBtnQualified.isChecked() ? 1 : 0);
        param.put("is_accident", radioBtnHappen.isChecked() ? 1 : 0);
        param.put("road_conditions", editRoadConditions.getText().toString());
        param.put("is_repair", radioBtnChecked.isChecked() ? 1 : 0);
        // The overhaul time is optional as well; it sends "" when empty, and getTime would also
        // return "" for empty text.
        param.put("repair_time", !TextUtils.isEmpty(overhaulTime.getText().toString()) ? getTime(overhaulTime.getText().toString()) : "");
        param.put("remarks", editRemarks.getText().toString());
        // The danger flag is not taken from the form; it is copied from the model the screen was
        // opened with.
        param.put("is_danger", waybillModel.getData().getIs_danger());

        // The request runs on the io scheduler and its result is handled on the main thread.
        // bindLifecycle ties the subscription to this screen's lifecycle, the loading view is
        // shown on subscribe, and it is hidden in doFinally whether the request succeeds or fails.
        new MyLoader().submitWaybill(param)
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
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Reads "code" and "msg" from the response. Code 1 closes the screen; any
                        // other code keeps it open. The message is shown as a toast in both cases,
                        // and an empty message on failure is replaced with a default failure text.
                        int code = jsonObject.get("code").getAsInt();
                        String msg = jsonObject.get("msg").getAsString();
                        if (1 == code) {
                            finish();
                        } else {
                            if (TextUtils.isEmpty(msg)) {
                                msg = "电子运单发布失败";
                            }
                        }
                        ToastUtils.showToast(msg);
                        // Enables the publish button again so the form can be resubmitted after a
                        // failure.
                        setClick(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network or parsing error, the exception message is logged, the text
                        // from ExceptionHandle is shown, and the button is enabled again.
                        TLog.error("throwable---" + throwable.getMessage());
                        showErr(ExceptionHandle.handleException(throwable));
                        setClick(true);
                    }
                });

    }

    /**
     * 防止重复提交，禁用按钮
     */
    private void setClick(boolean isClick) {
        // Changes the background and the enabled state together, so the grey look always matches a
        // button that cannot be tapped.
        if (isClick) {
            publishCarBtn.setBackgroundResource(R.drawable.shape_radio5_theme);
        } else {
            publishCarBtn.setBackgroundResource(R.drawable.shape_radio5_greyeee);
        }
        publishCarBtn.setEnabled(isClick);
    }


    /**
     * 初始化省市镇数据
     */
    private void initJsonData() {
        // Reads the province.json asset. If its text is empty, all three picker lists stay empty
        // and the address picker has nothing to show.
        String jsonData = CustomUtils.getInstance().getJson(this, "province.json");
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }
        ArrayList<JsonBean> jsonBean = parseData(jsonData);
        // options1Items is replaced while options2Items and options3Items are appended to. The
        // lists only stay aligned because this runs once, starting from empty lists.
        options1Items = jsonBean;
        //把省市区添加到集合中
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//市区的第一个集合
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//地区的第二个集合
            // For each city, its name goes into cityList and a copy of its area list into
            // province_AreaList at the same index c, which is the nesting showAddressPicker relies
            // on.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区的集合
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该城市所有地区的数据
            }
            //添加城市数据
            options2Items.add(cityList);
            //添加地区数据
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Parses each element of the JSON array into a JsonBean on its own. Any exception, including a
     * null from optJSONObject for an element that is not an object, stops the loop, and the items
     * parsed so far are returned, which may be none.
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

    /**
     * 初始化市
     */
    private void initCityJsonData() {
        // Reads the citys.json asset. If it is empty, mCities keeps its earlier empty list.
        String jsonData = CustomUtils.getInstance().getJson(this, "citys.json");
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }
        mCities = new Gson().fromJson(jsonData, new TypeToken<List<CityBean>>() {
        }.getType());
    }

    /**
     * 将时间转化为时间戳
     */
    public static String getTime(String time) {
        // Empty input gives "", so optional dates can be passed in as they are.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String re_time = null;
        String result = null;
        // Parses the text as a local-time date at midnight in the default time zone and takes its
        // epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        try {
            d = sdf.parse(time);
            re_time = String.valueOf(d.getTime());
            // Keeps the first 10 digits, which turns a 13-digit millisecond value into seconds:
            // 1234567890123 becomes "1234567890". A value shorter than 10 digits gives "".
            if (!TextUtils.isEmpty(re_time) && re_time.length() >= 10) {
                result = re_time.substring(0, 10);
            } else {
                result = "";
            }
        } catch (ParseException e) {
            // If parsing fails, result is still null and null is returned, and that null is then
            // put into the request map.
            e.printStackTrace();
        }
        return result;
    }
}
