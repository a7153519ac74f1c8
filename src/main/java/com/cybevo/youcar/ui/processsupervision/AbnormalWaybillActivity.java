/*
 * Lets the user enter a free-text reason for an abnormal electronic waybill and submit it, either
 * as a new publish or as an edit. initViews reads three intent extras: type picks the title and
 * button label, and an id other than -1 loads the existing waybill and pre-fills the remarks box.
 * A button tap checks the remarks, greys out and disables the button through setClick(false), then
 * pushWaybill posts the remarks together with tag. The button is enabled again after every reply
 * or error, and a success code also closes the screen.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.cybevo.youcar.weight.MyTitleBar;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class AbnormalWaybillActivity extends BaseActivity {

    @BindView(R.id.editRemarks)
    EditText editRemarks;
    @BindView(R.id.publish_car_btn)
    Button publishCarBtn;
    @BindView(R.id.my_title_bar)
    MyTitleBar myTitleBar;

    /**
     * Sent unchanged as the driving_status field of the submit request; defaults to 0 when the
     * caller passes no "tag" extra.
     */
    private int tag;
    /**
     * 1 selects publish wording in the title, button and fallback failure message; any other
     * value, including the default 0, selects edit wording.
     */
    private int type;
    /**
     * Defaults to 0 when the extra is absent, and 0 is not -1, so initViews still requests the
     * details in that case.
     */
    private int id;



    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_abnormal_waybill;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        tag=getIntent().getIntExtra("tag",0);
        type=getIntent().getIntExtra("type",0);
        id=getIntent().getIntExtra("id",0);
        if (type==1){
            myTitleBar.setTitle("非正常电子运单");
            publishCarBtn.setText("确定发布");
        }else {
            myTitleBar.setTitle("编辑电子运单");
            publishCarBtn.setText("确定修改");
        }
        if(id != -1){
            getWaybillDetails();
        }


    }

    @OnClick(R.id.publish_car_btn)
    public void onViewClicked() {
        // The Editable is checked as a CharSequence, so only a completely empty box is rejected;
        // whitespace-only text passes.
        if (TextUtils.isEmpty(editRemarks.getText())){
            ToastUtils.showToast("请输入非正常原因");
            return;
        }
        // The button is disabled before the request starts so repeated taps cannot send duplicate
        // submissions; both result callbacks re-enable it.
        setClick(false);
        pushWaybill();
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
                        object.get("order_no").getAsString();
                        String remarks = object.get("remarks").getAsString();
                        // This stream has no observeOn, so the text is posted to the main thread
                        // before it touches the EditText.
                        runOnUiThread(() -> {
                            editRemarks.setText(remarks);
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

    /**
     * 提交电子运单
     */
    private void pushWaybill() {
        // The request body holds exactly two keys: driving_status, taken from tag, and the current
        // remarks text.
        Map<String, Object> map = new HashMap<>();
        map.put("driving_status",tag);
        map.put("remarks",editRemarks.getText().toString());
        new MyLoader().submitWaybill(map)
                .compose(bindLifecycle())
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
                        int code = object.get("code").getAsInt();
                        String msg = object.get("msg").getAsString();
                        // A code of 1 means success and closes the screen. For any other code an
                        // empty msg is replaced, for example with type 1, by "电子运单" + "发布" + "失败".
                        if (1 == code) {
                            finish();
                        } else {
                            String u = type == 1 ? "发布" : "修改";
                            msg = TextUtils.isEmpty(msg) ? "电子运单" + u + "失败" : msg;
                        }
                        // The toast always runs, so a success shows the server's own msg while the
                        // activity is finishing.
                        ToastUtils.showToast(msg);
                        setClick(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        TLog.error("throwable---" + e.getMessage());
                        showErr(ExceptionHandle.handleException(e));
                        setClick(true);
                    }
                });
    }

    /**
     * 按钮状态
     */
    private void setClick(boolean click) {
        // Enabled and disabled states also switch the background between the theme and grey
        // drawables, so the button looks disabled while it cannot be tapped.
        if (click) {
            publishCarBtn.setBackgroundResource(R.drawable.shape_radio5_theme);
        } else {
            publishCarBtn.setBackgroundResource(R.drawable.shape_radio5_greyeee);
        }
        publishCarBtn.setEnabled(click);
    }
}
