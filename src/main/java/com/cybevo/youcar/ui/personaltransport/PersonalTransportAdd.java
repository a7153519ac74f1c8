/*
 * Form screen that either creates a personal-transport record or edits an existing one, chosen by
 * the int "id" extra it was started with. When the id is nonzero, initViews loads the record and
 * fills the four EditTexts. On submit, the same four fields are sent to the add endpoint, or to
 * the edit endpoint with the id added. Both requests run on the IO scheduler and deliver results
 * on the main thread. A response code of 1 shows the server message at once and finishes the
 * screen with RESULT_OK one second later.
 */
package com.cybevo.youcar.ui.personaltransport;

import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.PersonalTransportBean;
import com.cybevo.youcar.ui.auth.SelectCompanyActivity;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PersonalTransportAdd extends BaseActivity {

    @BindView(R.id.cname)
    EditText cname;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.addr)
    EditText addr;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Record id from the launching Intent; 0 means add mode. initViews loads details for any
     * nonzero id, but submit uses the edit endpoint only when the id is above 0, so a negative id
     * loads details yet submits through add.
     */
    private int id;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_personal_transport_add;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        // getIntExtra falls back to 0 when the extra is absent, which selects add mode and skips
        // the detail load.
        id = getIntent().getIntExtra("id", 0);
        if (id == 0) {
            return;
        }
        getData();
    }

    /**
     * Fills the form from the server record: the record's "name" goes into cname, "address" into
     * addr, "user_name" into the field called name, and "user_mobile" into phone, the same keys
     * addPersonalTransport sends back.
     */
    public void getData() {
        new MyLoader().getPersonalTransportDetails(id)
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PersonalTransportBean>() {
                    @Override
                    public void accept(PersonalTransportBean bean) throws Exception {
                        // Fields are filled only for code 1 with a non-null data object; any other
                        // reply leaves the form as it is and toasts the server's msg.
                        if (1 == bean.getCode() && bean.getData() != null) {
                            cname.setText(bean.getData().getName());
                            addr.setText(bean.getData().getAddress());
                            name.setText(bean.getData().getUser_name());
                            phone.setText(bean.getData().getUser_mobile());
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Network or parsing failures become a user-facing error through
                        // ExceptionHandle instead of changing the form.
                        showErr(ExceptionHandle.handleException(e));
                    }
                });
    }

    /**
     * Sends the current text of every field as typed, with no validation, so empty fields go out
     * as empty strings.
     */
    private void addPersonalTransport() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", cname.getText().toString());
        map.put("address", addr.getText().toString());
        map.put("user_name", name.getText().toString());
        map.put("user_mobile", phone.getText().toString());
        Observable<JsonObject> observable;
        // The id is put into the map only in edit mode, so add requests never carry an id key.
        if (id > 0) {
            map.put("id", id);
            observable = new MyLoader().editPersonalTransport(map);
        } else {
            observable = new MyLoader().addPersonalTransport(map);
        }
        observable
                .compose(bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Reads code and msg straight from the raw JSON. If either key is missing,
                        // get returns null and the getAs call throws inside onNext, which RxJava
                        // hands to the error consumer below.
                        int code = jsonObject.get("code").getAsInt();
                        String msg = jsonObject.get("msg").getAsString();
                        if (1 == code) {
                            // The Handler is created on the main thread because of observeOn, so
                            // the delayed finish runs there after 1000 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    new Intent(PersonalTransportAdd.this, SelectCompanyActivity.class).putExtra("isCompany", 0);
                                    PersonalTransportAdd.this.setResult(RESULT_OK, new Intent(""));
                                    PersonalTransportAdd.this.finish();
                                }
                            }, 1000);
                        }
                        // The server message is toasted for success and failure alike; on success
                        // it shows before the delayed finish.
                        ToastUtils.showToast(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showErr(ExceptionHandle.handleException(e));
                    }
                });
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // A click is dropped when CustomUtils.isFastClick() reports true, so rapid taps do not
        // send duplicate add or edit requests.
        if (CustomUtils.isFastClick()) return;
        addPersonalTransport();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
