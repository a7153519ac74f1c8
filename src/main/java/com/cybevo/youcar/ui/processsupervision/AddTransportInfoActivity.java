/*
 * Form that collects a company name, contact person, phone number and address and posts them as a
 * new transport entry. The click handler checks the four fields in order and stops at the first
 * empty one. Only when all are filled does submitData send the request. On a success code the
 * screen returns result 101 to its caller after a one-second delay, and every reply's message is
 * shown as a toast.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class AddTransportInfoActivity extends BaseActivity {


    @BindView(R.id.editCompanName)
    EditText editCompanName;
    @BindView(R.id.editContacts)
    EditText editContacts;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.submit_btn)
    Button submitBtn;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_transportinfo;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {

    }

    /**
     * 提交运输信息
     */
    private void submitData(){

        // Maps the form fields to request keys: company to name, contact to user_name, phone to
        // user_mobile, and address to address. Values are sent as entered, with no trimming or
        // format check.
        Map<String,Object> map=new HashMap<>();
        map.put("name",editCompanName.getText().toString());
        map.put("address",editAddress.getText().toString());
        map.put("user_name",editContacts.getText().toString());
        map.put("user_mobile",editPhone.getText().toString());
        new MyLoader().addPersonalTransport(map)
                .compose(bindLifecycle())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject object) throws Exception {
                        Log.e("TAG", "accept: "+object );
                        int code = object.get("code").getAsInt();
                        String msg = object.get("msg").getAsString();
                        // On code 1 the result 101 and the finish are postponed by 1000 ms. Any
                        // other code leaves the form open with the entered values intact.
                        if(1==code){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(101,new Intent());
                                    finish();

                                }
                            },1000);
                        }
                        // Runs for both success and failure, showing whatever msg the server
                        // returned.
                        ToastUtils.showToast(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        TLog.error("throwable---" + e.getMessage());
                        showErr(ExceptionHandle.handleException(e));
                    }
                });

    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked() {
        // Checks run in on-screen order, company, contact, phone, then address, and only the first
        // empty field is reported.
        if (TextUtils.isEmpty(editCompanName.getText())){
            ToastUtils.showToast("请输入公司名称");
            return;
        }

        if (TextUtils.isEmpty(editContacts.getText())){
            ToastUtils.showToast("请输入联系人");
            return;
        }

        if (TextUtils.isEmpty(editPhone.getText())){
            ToastUtils.showToast("请输入联系方式");
            return;
        }

        if (TextUtils.isEmpty(editAddress.getText())){
            ToastUtils.showToast("请输入地址");
            return;
        }


        submitData();

    }
}
