/*
 * Shows the withdrawal screen. Each time the activity resumes, getData fetches the account record
 * through MyLoader on an IO thread and fills the name, account, available-amount and note labels
 * on the main thread. The Alipay button opens AliAccountActivity; returning from it resumes this
 * screen and triggers a new fetch, so an edited account appears without extra wiring. Errors pass
 * through ExceptionHandle to showErr.
 */
package com.cybevo.youcar.ui.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.AliAccountBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 提现
 */
public class CashActivity extends BaseActivity {

    @BindView(R.id.cash_realname)
    TextView cashRealname;
    @BindView(R.id.cash_aliaccount)
    TextView cashAliaccount;
    @BindView(R.id.cash_ali_btn)
    Button cashAliBtn;
    @BindView(R.id.cash_money)
    EditText cashMoney;
    @BindView(R.id.cash_avi_money)
    TextView cashAviMoney;
    @BindView(R.id.cash_all)
    TextView cashAll;
    @BindView(R.id.cash_tips)
    TextView cashTips;
    @BindView(R.id.cash_btn)
    Button cashBtn;

    /**
     * Holds the last account string from a successful fetch. It stays null until one arrives.
     */
    private String aliAccount;

    @Override
    protected void initViews() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_cash;
    }

    @Override
    protected void createPresenter() {

    }


    @OnClick({R.id.cash_ali_btn, R.id.cash_all, R.id.cash_btn})
    public void onViewClicked(View view) {
        // One handler serves all three bound ids, and the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.cash_ali_btn:
                //设置支付宝
                startActivity(new Intent(this, AliAccountActivity.class));
                break;
            case R.id.cash_all:
                break;
            case R.id.cash_btn:
                break;
        }
    }


    /**
     * Nothing on screen changes unless the response has code 1 and non-null data. A delivered
     * response that fails this check leaves the previous labels in place.
     */
    private void getData() {
        new MyLoader().getAliAccount()
                .compose(this.<AliAccountBean>bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AliAccountBean>() {
                    @Override
                    public void accept(AliAccountBean bean) throws Exception {

                        if (1 == bean.getCode() && bean.getData() != null) {
                            aliAccount = bean.getData().getAlipay();

                            // Only an account equal to the empty string counts as unbound and sets
                            // the bind prompts. Any other value, null included, is shown as the
                            // account, and the button offers to change it.
                            if ("".equals(bean.getData().getAlipay())) {
                                cashAliaccount.setText("请先绑定");
                                cashAliBtn.setText("绑定支付宝");
                            } else {
                                cashAliaccount.setText(aliAccount);
                                cashAliBtn.setText("修改支付宝");
                            }
                            // Joins name and account with a hyphen, so name N and account A give
                            // "N-A". With an empty account the text becomes "N-".
                            cashRealname.setText(bean.getData().getName() + "-" + bean.getData().getAlipay());
                            // The money value is inserted exactly as returned, between the
                            // available-amount label and the yuan suffix, with no formatting.
                            cashAviMoney.setText("可提现金额：" + bean.getData().getMoney() + "元");
                            cashTips.setText(bean.getData().getNote());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });
    }


    public void doCash() {

        new MyLoader().getAliAccount()
                .compose(this.<AliAccountBean>bindLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AliAccountBean>() {
                    @Override
                    public void accept(AliAccountBean bean) throws Exception {

                        if (1 == bean.getCode() && bean.getData() != null) {
                            aliAccount = bean.getData().getAlipay();

                            if ("".equals(bean.getData().getAlipay())) {
                                cashAliaccount.setText("请先绑定");
                                cashAliBtn.setText("绑定支付宝");
                            } else {
                                cashAliaccount.setText(aliAccount);
                                cashAliBtn.setText("修改支付宝");
                            }
                            cashRealname.setText(bean.getData().getName() + "-" + bean.getData().getAlipay());
                            cashAviMoney.setText("可提现金额：" + bean.getData().getMoney() + "元");
                            cashTips.setText(bean.getData().getNote());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErr(ExceptionHandle.handleException(throwable));
                    }
                });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initViews fills the labels on first display and refreshes
        // them again after returning from AliAccountActivity.
        getData();
    }
}
