/*
 * Lets the user choose between the driver and shipper roles and continue to the matching
 * verification screen, or skip to MainActivity. isSiJiCheck starts true and is flipped by taps on
 * either role's label or check icon, which also swap the two check images. next reads it to choose
 * DriverActivity or HuozhuActivity.
 */
package com.cybevo.youcar.ui.auth;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.ui.MainActivity;

public class SelectActivity extends BaseActivity {

    @BindView(R.id.tiaoguo)
    ImageView tiaoguo;
    @BindView(R.id.siji_check)
    ImageView sijiCheck;
    @BindView(R.id.siji)
    TextView siji;
    @BindView(R.id.huozhu_check)
    ImageView huozhuCheck;
    @BindView(R.id.huozhu)
    TextView huozhu;
    @BindView(R.id.next)
    TextView next;

    /**
     * Default role is driver, so next opens DriverActivity if no role is tapped first.
     */
    private boolean isSiJiCheck = true;

    @Override
    protected void initViews() {
        // The title bar's left button and the back key both open MainActivity and close this
        // screen instead of simply returning to the previous one.
        myTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first; MainActivity is then started and finish is called
        // regardless.
        super.onBackPressed();
        startActivity(new Intent(SelectActivity.this, MainActivity.class));
        finish();
    }

    @OnClick({R.id.siji, R.id.huozhu, R.id.next, R.id.tiaoguo, R.id.siji_check, R.id.huozhu_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.siji:
            case R.id.siji_check:
                isSiJiCheck = true;
                sijiCheck.setImageResource(R.mipmap.check_true);
                huozhuCheck.setImageResource(R.mipmap.check_false);
                break;
            case R.id.huozhu:
            case R.id.huozhu_check:
                isSiJiCheck = false;
                huozhuCheck.setImageResource(R.mipmap.check_true);
                sijiCheck.setImageResource(R.mipmap.check_false);
                break;
            // This screen stays open after next, so returning from a verification screen lands
            // back here.
            case R.id.next:
                if (isSiJiCheck) {
                    startActivity(new Intent(SelectActivity.this, DriverActivity.class));
                } else {
                    startActivity(new Intent(SelectActivity.this, HuozhuActivity.class));
                }
                break;
            // Skipping also leaves this screen in the back stack, unlike the title bar button and
            // the back key.
            case R.id.tiaoguo:
                startActivity(new Intent(SelectActivity.this, MainActivity.class));
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select;
    }

    @Override
    protected void createPresenter() {

    }
}
