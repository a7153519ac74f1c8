/*
 * Shows one system notice, identified by the "id" intent extra, in three TextViews: name, time and
 * description. The request runs once from initViews. The response arrives as a raw JsonObject
 * whose fields are read by key, not mapped to a model class.
 */
package com.cybevo.youcar.ui.article;

import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.utils.TLog;
import com.cybevo.youcar.utils.ToastUtils;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

/**
 * 系统 消息通知详情
 */
public class SysNoticeDetailsActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;

    /**
     * Notice id from the "id" extra, or 0 when it is absent. SysNoticeFragment sends the tapped
     * item's id under this key.
     */
    private int id;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sysnotice_details;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViews() {
        id = getIntent().getIntExtra("id",0);
        getData();

    }

    private void getData() {
        new MyLoader().sysNoticeDetails(id).compose(bindLifecycle()).doOnSubscribe(disposable -> showLoading()).doFinally(() -> hideLoading()).subscribe(new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject baseModel) throws Exception {
                Log.e("TAG", "accept: " + baseModel);
                // Every field is read before the code check, so the response needs a data object
                // with name, describe and create_time_text whatever its code.
                int code = baseModel.get("code").getAsInt();
                String msg = baseModel.get("msg").getAsString();
                JsonObject data = baseModel.get("data").getAsJsonObject();
                String title = data.get("name").getAsString();
                String contentS = data.get("describe").getAsString();
                String time = data.get("create_time_text").getAsString();
                if (1== code) {
                    // Posts the updates to the main thread, where view changes must happen. If the
                    // callback is already on the main thread, it runs at once.
                    runOnUiThread(() -> {
                        name.setText(title);
                        // Qualified with the activity, because the local String time shadows the
                        // TextView field.
                        SysNoticeDetailsActivity.this.time.setText(time);
                        content.setText(contentS);
                    });
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                TLog.error("throwable---" + throwable.getMessage());
                // Failures, including an exception thrown while reading the JSON above, are shown
                // through showErr after ExceptionHandle maps them.
                showErr(ExceptionHandle.handleException(throwable));
            }
        });
    }


}
