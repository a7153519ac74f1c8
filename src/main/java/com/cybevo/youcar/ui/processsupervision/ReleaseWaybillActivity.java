/*
 * Shows two choices, normal and abnormal driving, and either one fetches the current waybill
 * through MyLoader. With a response code of 1, the activity opens NormalWaybillActivity or
 * AbnormalWaybillActivity, depending on the button, and then finishes itself. Any other code shows
 * the server message as a toast. On a request error, the error is logged and shown through
 * showErr. The request is composed with bindLifecycle() from the base activity.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.WaybillModel;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class ReleaseWaybillActivity extends BaseActivity {


    /**
     * Set by the generated binding class, which also sends clicks on both buttons to
     * onViewClicked.
     */
    @BindView(R.id.normalDriving_btn)
    Button normalDrivingBtn;
    @BindView(R.id.abnormalDriving_btn)
    Button abnormalDrivingBtn;

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_release_waybill;
    }

    @Override
    protected void initViews() {
    }

    @OnClick({R.id.normalDriving_btn, R.id.abnormalDriving_btn})
    public void onViewClicked(View view) {
        // The normal button maps to tag 0 and the abnormal button to tag 1; other ids do nothing.
        switch (view.getId()) {
            case R.id.normalDriving_btn://正常行驶点击

                getWaybillInfo(0);
                break;
            case R.id.abnormalDriving_btn://异常行驶点击

                getWaybillInfo(1);

                break;
        }
    }


    /**
     * 获取运单信息，tag 为 0 进入正常运单页，否则进入异常运单页
     */
    private void getWaybillInfo(int tag) {
        new MyLoader()
                .getWaybillInfo()
                .compose(bindLifecycle())
                .subscribe(new Consumer<WaybillModel>() {
                    @Override
                    public void accept(WaybillModel waybillModel) throws Exception {
                        // Only code 1 counts as success; otherwise the user sees getMsg() and
                        // stays on this screen.
                        if (1 == waybillModel.getCode()) {
                            // The screen switch is posted to the UI thread, because startActivity
                            // and finish act on the activity there.
                            runOnUiThread(() -> {
                                if (waybillModel != null) {
                                    if (tag == 0) {
                                        // The normal path passes the fetched model under
                                        // "waybillModel", together with tag 0.
                                        startActivity(new Intent(ReleaseWaybillActivity.this, NormalWaybillActivity.class).putExtra("waybillModel", waybillModel).putExtra("tag", tag));
                                    } else {
                                        // The abnormal path does not pass the fetched model; it
                                        // sends type 1, id -1 and tag 1.
                                        startActivity(new Intent(ReleaseWaybillActivity.this, AbnormalWaybillActivity.class).putExtra("type", 1).putExtra("id", -1).putExtra("tag", tag));
                                    }
                                    // Finishing this activity means it does not stay under the
                                    // waybill screen it just opened.
                                    finish();
                                }
                            });

                        } else {
                            ToastUtils.showToast(waybillModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The raw message is logged, and the throwable is mapped by
                        // ExceptionHandle before being passed to showErr.
                        TLog.error("throwable---" + throwable.getMessage());
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }
}
