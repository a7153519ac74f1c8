/*
 * Shows the result of one quiz attempt. initViews reads a DaTiModel.DataBean from the intent extra
 * "datiModel" and fills in the score, message, tips and the correct and wrong counts.
 * onViewClicked then either closes the screen or opens the wrong-answer page. The model field is
 * set once in initViews and read again on each click, so clicks rely on initViews having found the
 * extra.
 */
package com.cybevo.youcar.ui.education;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivityForNoStatusBar;
import com.cybevo.youcar.model.DaTiModel;
import com.cybevo.youcar.ui.CusWebViewWithMarginActivity;
import com.cybevo.youcar.utils.CustomUtils;
import com.cybevo.youcar.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

public class DaTiResActivity extends BaseActivityForNoStatusBar {
    @BindView(R.id.dati_res_title)
    TextView datiResTitle;
    @BindView(R.id.dati_res_score)
    TextView datiResScore;
    @BindView(R.id.dati_res_res)
    TextView datiResRes;
    @BindView(R.id.dati_res_jige)
    TextView datiResJige;
    @BindView(R.id.dati_res_correct)
    TextView datiResCorrect;
    @BindView(R.id.dati_res_error)
    TextView datiResError;
    @BindView(R.id.dati_res_again)
    Button datiResAgain;
    @BindView(R.id.dati_res_close)
    Button datiResClose;
    /**
     * Parcelable result taken from the launching intent. When the extra is absent it stays null,
     * initViews stops after a toast, and the text views keep their layout contents.
     */
    private DaTiModel.DataBean model;

    @Override
    protected void initViews() {
        ImmersionBar.with(this).transparentStatusBar().init();
        model = getIntent().getParcelableExtra("datiModel");
        if (model == null) {
            ToastUtils.showToast("数据获取错误，请关闭界面重试");
            return;
        }
        // The unit character is added last so the span can target it alone. For a score of 80 the
        // string is "80分" with length 3, and the range passed is 2 to 3, which is just the suffix.
        String s = model.getScore() + "分";
        datiResScore.setText(CustomUtils.setColorAndSizeSpan(s, 20, getResources().getColor(R.color.main_tv3), s.length() - 1, s.length()));
        datiResRes.setText(model.getMessage());
        datiResJige.setText(model.getTips());
        datiResCorrect.setText("正确" + model.getSuccess_num() + "题");
        datiResError.setText("错误" + model.getError_num() + "题");
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_dati_res;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Back, close and again all only finish this screen. The wrong-count text also acts as a
     * button: with zero wrong answers it just toasts, otherwise it opens the model's error_url in
     * CusWebViewWithMarginActivity with the title "错题记录".
     */
    @OnClick({R.id.dati_res_back, R.id.dati_res_again, R.id.dati_res_error, R.id.dati_res_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dati_res_back:
                finish();
                break;
            case R.id.dati_res_close:
                finish();
                break;
            case R.id.dati_res_again:
                finish();
                break;
            case R.id.dati_res_error:
                if (model == null) {
                    ToastUtils.showToast("数据获取错误，请关闭界面重试");
                } else if (model.getError_num() == 0) {
                    ToastUtils.showToast("暂无错题可查看哦");
                } else {
                    startActivity(new Intent(this, CusWebViewWithMarginActivity.class).putExtra("title", "错题记录").putExtra("url", model.getError_url()));
                }
                break;
        }
    }
}
