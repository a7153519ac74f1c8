/*
 * Read-only screen that shows one abnormal waybill's order number and remarks. The waybill id
 * comes from the intent, and the fetch starts from createPresenter. The reply fills two text views
 * on the main thread, and failures are logged and shown through showErr.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.widget.TextView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.utils.TLog;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

public class AbnormalWaybillDetailsActivity extends BaseActivity {

    @BindView(R.id.txtOrderNumber)
    TextView txtOrderNumber;
    @BindView(R.id.txtRemarks)
    TextView txtRemarks;

    private int id;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_abnormal_waybill_details;
    }

    @Override
    protected void createPresenter() {
        // A missing "id" extra gives 0, and that value is requested anyway.
        id=getIntent().getIntExtra("id",0);

        getWaybillDetails();
    }

    @Override
    protected void initViews() {

    }

    /**
     * 获取电子运单
     */
    private void getWaybillDetails() {
        new MyLoader().getAbnormalWaybillDetails(id)
                .compose(bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        // If either key is missing, get returns null and getAsString throws;
                        // RxJava then sends that exception to the error consumer below.
                        String orderNumber = object.get("order_no").getAsString();
                        String remarks = object.get("remarks").getAsString();
                        // The stream has no observeOn, so the view updates are posted to the main
                        // thread.
                        runOnUiThread(() -> {
                            txtOrderNumber.setText(orderNumber);
                            txtRemarks.setText(remarks);
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        TLog.error("throwable---" + e.getMessage());
                        showErr(ExceptionHandle.handleException(e));
                    }
                });
    }
}
