/*
 * Shows the account's mobile number and opens the screens for changing the mobile number or the
 * password. The number is set in initViews and read again from MyApplication's "user.mobile"
 * property in onResume, so the screen shows the stored value each time it returns to the front.
 */
package com.cybevo.youcar.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.MyApplication;
import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;

public class SettingMenuActivirty extends BaseActivity {

    public static SettingMenuActivirty activity;
    @BindView(R.id.setting_menu_tel)
    TextView telTv;

    @Override
    protected void initViews() {
        // Stores the latest instance in the static activity field.
        activity=this;
        telTv.setText(getMobile());
    }

    @Override
    protected void onResume() {
        super.onResume();
        telTv.setText(MyApplication.getInstance().getProperty("user.mobile"));
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting_menu;
    }


    @OnClick({R.id.setting_menu_tel,R.id.safe_pwd_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_menu_tel:
                startActivity(new Intent(SettingMenuActivirty.this, AlterMobileActivirty.class));
                break;
            case R.id.safe_pwd_tv:
                startActivity(new Intent(SettingMenuActivirty.this, AlterPwdActivity.class));
                break;
        }
    }
}
