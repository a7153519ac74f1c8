/*
 * Shows a read-only details screen for one waybill. The waybill id comes from the launching
 * intent, and createPresenter uses it to fetch the details through MyLoader. If the response code
 * is 1, each field of the returned data is copied into a bound view on the UI thread; any other
 * code shows the server message and closes the screen. Request errors go to showErr through
 * ExceptionHandle. Dates are formatted with EditWaybillActivity.longTimeToString, and "1"/other
 * flags are turned into fixed Chinese labels.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.base.BasePresenter;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.google.gson.Gson;

public class WaybillDetailsActivity extends BaseActivity<BasePresenter> {
    /**
     * Waybill id from the "id" intent extra; it is 0 when the extra is absent, and the request is
     * still sent with 0.
     */
    private int id;

    /**
     * Returns the layout for this screen; every id bound below is looked up in the window's views,
     * so each one must exist in this layout or binding fails.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_details_waybill;
    }

    /**
     * Left empty because all view content is set only when the details response arrives.
     */
    @Override
    protected void initViews() {
    }

    /**
     * Views filled by getWaybillDetails and injected by WaybillDetailsActivity_ViewBinding; each
     * name here must match an assignment in that class and be nulled in its unbind.
     */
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
    @BindView(R.id.dangerGoodsCode)
    TextView dangerGoodsCode;
    @BindView(R.id.dangerGoodsName)
    TextView dangerGoodsName;
    @BindView(R.id.dangerGoodsDescribe)
    TextView dangerGoodsDescribe;
    @BindView(R.id.editHeavyGoods)
    TextView editHeavyGoods;
    @BindView(R.id.editLoadingNum)
    TextView editLoadingNum;
    @BindView(R.id.editMileage)
    TextView editMileage;
    @BindView(R.id.editTransportPrice)
    TextView editTransportPrice;
    @BindView(R.id.editDispatcher)
    TextView editDispatcher;
    @BindView(R.id.editDistribution)
    TextView editDistribution;
    @BindView(R.id.dispatchDate)
    TextView dispatchDate;
    @BindView(R.id.editStoppingAddress)
    TextView editStoppingAddress;
    @BindView(R.id.stoppingTime)
    TextView stoppingTime;
    @BindView(R.id.editStoppingReason)
    TextView editStoppingReason;
    @BindView(R.id.editQualified)
    TextView editQualified;
    @BindView(R.id.editHappenFault)
    TextView editHappenFault;
    @BindView(R.id.editRoadConditions)
    TextView editRoadConditions;
    @BindView(R.id.editCarOverhaul)
    TextView editCarOverhaul;
    @BindView(R.id.overhaulTime)
    TextView overhaulTime;
    @BindView(R.id.editRemarks)
    TextView editRemarks;
    @BindView(R.id.editOrderNumber)
    TextView editOrderNumber;
    /**
     * The only ImageView here; Glide fills it from the QR code value in the response, not with
     * text.
     */
    @BindView(R.id.imgQRcode)
    ImageView imgQRcode;
    @BindView(R.id.startTransportTime)
    TextView startTransportTime;

    /**
     * Creates no presenter; this hook reads the waybill id first and then starts the request,
     * because getWaybillDetails reads the id field.
     */
    @Override
    protected void createPresenter() {
        id = getIntent().getIntExtra("id", 0);

        getWaybillDetails();
    }

    /**
     * Sends one request for the waybill, passes it through the base class's bindLifecycle(), and
     * handles three outcomes: code 1 fills the views, any other code toasts and finishes, and an
     * error shows a message.
     */
    private void getWaybillDetails() {
        new MyLoader().getWaybillDetails(id)
                .compose(bindLifecycle())
                .subscribe(model -> {
                    // Logs the whole response as JSON at error level, so every field of the
                    // waybill ends up in the device log.
                    Log.e("TAG", "运单详情accept: "+new Gson().toJson(model));
                    // Code 1 is the only success value; any other code, such as 0, goes to the
                    // else branch and uses the server's msg.
                    if (1 == model.getCode()) {
                        // View updates are posted to the main thread because the callback thread
                        // is not fixed by this code.
                        runOnUiThread(() -> {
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
                            // Pull-out, pull-in and dispatch times are always formatted, even when
                            // they are 0, unlike the stopover and repair times below.
                            transportOut.setText(EditWaybillActivity.longTimeToString(model.getData().getPullout_time()));
                            transportInto.setText(EditWaybillActivity.longTimeToString(model.getData().getPullin_time()));

                            dangerGoodsCode.setText(model.getData().getHazardous_code());
                            dangerGoodsName.setText(model.getData().getHazardous_name());
                            dangerGoodsDescribe.setText(model.getData().getHazardous_info());
                            // Only the exact string "1" counts as true: "1" shows "是" (yes), and
                            // "0", "" or "true" show "否" (no). The distribution, qualified,
                            // accident and repair flags use the same check.
                            editHeavyGoods.setText(model.getData().getIs_heavy().equals("1")?"是":"否");
                            editLoadingNum.setText(model.getData().getLoading_quantity());

                            editMileage.setText(model.getData().getTransportation_mileage());
                            editTransportPrice.setText(model.getData().getTransportation_price());
                            editDispatcher.setText(model.getData().getDispatcher());
                            dispatchDate.setText(EditWaybillActivity.longTimeToString(model.getData().getDispatch_time()));
                            editDistribution.setText(model.getData().getIs_distribution().equals("1") ? "城市配送" : "其他运输");

                            editStoppingAddress.setText(model.getData().getStopover_address());
                            // A stopover time of 0 means none was recorded, so the field is left
                            // blank instead of showing a formatted zero time.
                            stoppingTime.setText(model.getData().getStopover_time() == 0 ? "" : EditWaybillActivity.longTimeToString(model.getData().getStopover_time()));
                            editStoppingReason.setText(model.getData().getStopover_remark());
                            editQualified.setText(model.getData().getIs_qualified().equals("1") ? "合格" : "不合格");
                            editHappenFault.setText(model.getData().getIs_accident().equals("1") ? "是" : "否");

                            editRoadConditions.setText(model.getData().getRoad_conditions());
                            editCarOverhaul.setText(model.getData().getIs_repair().equals("1") ? "是" : "否");
                            overhaulTime.setText(model.getData().getRepair_time()==0 ? "" : EditWaybillActivity.longTimeToString(model.getData().getRepair_time()));
                            editRemarks.setText(model.getData().getRemarks());
                            editOrderNumber.setText(model.getData().getOrder_no());

                            // Glide is bound to this activity, so the image load follows the
                            // screen's lifetime; the QR value is passed to load() as returned.
                            Glide.with(this).load(model.getData().getQrcode()).into(imgQRcode);
                        });

                    } else {
                        // After a failed code the screen closes at once, so the user sees only the
                        // toast.
                        ToastUtils.showToast(model.getMsg());
                        finish();
                    }
                }, throwable -> {
                    // Logs the raw message, then shows the text that ExceptionHandle maps the
                    // throwable to; the screen stays open with its views unfilled.
                    TLog.error("throwable---" + throwable.getMessage());
                    showErr(ExceptionHandle.handleException(throwable));

                });
    }
}
