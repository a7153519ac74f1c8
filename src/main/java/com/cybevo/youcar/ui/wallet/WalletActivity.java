/*
 * Shows the wallet screen. initViews requests the same account record that CashActivity uses and
 * writes its money value into the balance label. The cash button opens CashActivity. Errors go
 * through ExceptionHandle to showErr.
 */
package com.cybevo.youcar.ui.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity;
import com.cybevo.youcar.http.ExceptionHandle;
import com.cybevo.youcar.http.MyLoader;
import com.cybevo.youcar.model.AliAccountBean;

import io.reactivex.functions.Consumer;

/**
 * 钱包
 */
public class WalletActivity extends BaseActivity {


    /**
     * Filled by initViews with the fetched money value.
     */
    @BindView(R.id.wallet_balance)
    TextView walletBalance;
    @BindView(R.id.wallet_cash)
    Button walletCash;
    @BindView(R.id.wallet_details)
    TextView walletDetails;
    @BindView(R.id.wallet_cash_details)
    TextView walletCashDetails;

    /** The balance is the money that /api/draw/ready holds, as CashActivity shows it. */
    @Override
    protected void initViews() {
        new MyLoader().getAliAccount()
                .compose(this.<AliAccountBean>bindLifecycle())
                .subscribe(new Consumer<AliAccountBean>() {
                    @Override
                    public void accept(AliAccountBean bean) throws Exception {
                        // A response without code 1, or with null data, leaves the balance label
                        // unchanged.
                        if (1 == bean.getCode() && bean.getData() != null) {
                            walletBalance.setText(bean.getData().getMoney());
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
    protected int attachLayoutRes() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void createPresenter() {

    }


    @OnClick({R.id.wallet_cash, R.id.wallet_details, R.id.wallet_cash_details})
    public void onViewClicked(View view) {
        // The clicked view's id picks the branch; only wallet_cash starts another screen.
        switch (view.getId()) {
            case R.id.wallet_cash:
                //提现
                startActivity(new Intent(this, CashActivity.class));
                break;
            case R.id.wallet_details:
                break;
            case R.id.wallet_cash_details:
                break;
        }
    }
}
