/*
 * Shows the vehicle bound to the current user. initViews requests the binding record through
 * MyLoader and writes each field into one of the eight bound TextViews, each after a fixed Chinese
 * label. The request goes through bindLifecycle, so its delivery follows the activity lifecycle. A
 * response code other than 1 shows the server message as a toast, and a failed request is mapped
 * by ExceptionHandle and passed to showErr.
 */
package com.cybevo.youcar.ui.carinfo;

import android.widget.TextView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.CarBindInfoModel;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.EducationDialog;

import io.reactivex.functions.Consumer;

public class BindCarInfoActivity extends BaseActivity {
    @BindView(R.id.carNumber)
    TextView carNumber;
    @BindView(R.id.carBelong)
    TextView carBelong;
    @BindView(R.id.carNoNumber)
    TextView carNoNumber;
    @BindView(R.id.carType)
    TextView carType;
    @BindView(R.id.driverName)
    TextView driverName;
    @BindView(R.id.driverPhone)
    TextView driverPhone;
    @BindView(R.id.supercargoName)
    TextView supercargoName;
    @BindView(R.id.supercargoPhone)
    TextView supercargoPhone;
    private EducationDialog educationDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bind_carinfo;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {

        getData();
    }
    private void getData() {
        new MyLoader().getBindInfo().compose(bindLifecycle()).subscribe(new Consumer<CarBindInfoModel>() {
            @Override
            public void accept(CarBindInfoModel carBindInfoModel) throws Exception {
                // A code of 1 marks success, and only then is getData() read; each line below
                // calls it again rather than keeping one reference.
                if (1 == carBindInfoModel.getCode()) {
                    // Each label is joined with the raw getter value, so a null field shows up as
                    // the text "null" after its label.
                    carNumber.setText("车牌号："+carBindInfoModel.getData().getHead_plate_no());
                    carBelong.setText("车辆归属："+carBindInfoModel.getData().getAscription_type_text());
                    carNoNumber.setText("挂车车牌号："+carBindInfoModel.getData().getHang_plate_no());
                    carType.setText("车辆类型："+carBindInfoModel.getData().getType_name());
                    driverName.setText("姓名："+carBindInfoModel.getData().getDriver_name());
                    driverPhone.setText("电话："+carBindInfoModel.getData().getDriver_mobile());
                    supercargoName.setText("姓名："+carBindInfoModel.getData().getCargo_name());
                    supercargoPhone.setText("电话："+carBindInfoModel.getData().getCargo_mobile());
                } else {
                    // On a non-success code the eight TextViews keep whatever the layout gave
                    // them.
                    ToastUtils.showToast(carBindInfoModel.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Logs the raw throwable message first, then hands the mapped, user-facing error
                // to showErr.
                TLog.error("throwable---" + throwable.getMessage());
                showErr(ExceptionHandle.handleException(throwable));
            }
        });

    }
}
