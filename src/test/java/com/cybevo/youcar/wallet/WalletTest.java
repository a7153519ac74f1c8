/*
 * Covers the wallet flows: from the wallet to cash-out, binding an Alipay account, the account
 * format check, accounts kept per user, and the server's balance shown on the Me page and in the
 * wallet. tap clears earlier toasts, calls unguard, clicks and returns the latest toast, so each
 * assertion sees that click's own message; VipTest uses it too. bind types an account, taps and
 * waits for any toast.
 */
package com.cybevo.youcar.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cybevo.youcar.AppTest;
import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.wallet.AliAccountActivity;
import com.cybevo.youcar.ui.wallet.CashActivity;
import com.cybevo.youcar.ui.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import host.Device;

public class WalletTest extends AppTest {

    /**
     * A user with a balance and no account sees 请先绑定. An empty bind is refused, and a valid bind
     * toasts success and closes the form within 1.6 seconds. A new cash-out screen then shows the
     * account, a 修改 button and the real name joined with the account.
     */
    @Test
    public void walletToCashThenBindAlipayAccount() {
        loginAs("13800000001");
        WalletActivity wallet = open(WalletActivity.class);
        click(wallet, R.id.wallet_cash);
        CashActivity cash = Device.next();
        Device.await(() -> text(cash, R.id.cash_avi_money).length() > 0);
        assertEquals("可提现金额：1286.50元", text(cash, R.id.cash_avi_money));
        assertEquals("请先绑定", text(cash, R.id.cash_aliaccount));
        assertEquals("绑定支付宝", text(cash, R.id.cash_ali_btn));

        click(cash, R.id.cash_ali_btn);
        AliAccountActivity ali = Device.next();
        assertEquals("输入不能为空", tap(ali, R.id.ali_account_btn));
        bind(ali, "zjg@example.com");
        assertEquals("绑定成功", toast());
        Device.run(Duration.ofMillis(1600));
        assertTrue(ali.isFinishing());

        // A fresh screen, because the first one loaded before the bind.
        CashActivity again = open(CashActivity.class);
        Device.await(() -> text(again, R.id.cash_aliaccount).equals("zjg@example.com"));
        assertEquals("修改支付宝", text(again, R.id.cash_ali_btn));
        assertEquals("张建国-zjg@example.com", text(again, R.id.cash_realname));
    }

    @Test
    public void accountMustBeMobileOrEmailAndStaysWithItsUser() {
        loginAs("13800000002");
        AliAccountActivity ali = open(AliAccountActivity.class);
        // Each input fails the format check: ten digits, eleven digits not starting with 1, an
        // email whose domain has no dot, and Chinese text.
        for (String bad : new String[]{"1391234567", "23912345678", "zjg@example", "支付宝"}) {
            type(ali, R.id.ali_account_et, bad);
            // The first argument names the failing input in the assertion message.
            assertEquals(bad, "格式错误，请重新输入", tap(ali, R.id.ali_account_btn));
        }
        bind(ali, "13912345678");
        assertEquals("绑定成功", toast());
        CashActivity cash = open(CashActivity.class);
        Device.await(() -> text(cash, R.id.cash_aliaccount).equals("13912345678"));
        assertEquals("可提现金额：0.00元", text(cash, R.id.cash_avi_money));

        // Back as the first user there is no account, so a binding stays with the user who made
        // it.
        loginAs("13800000001");
        CashActivity driver = open(CashActivity.class);
        Device.await(() -> text(driver, R.id.cash_aliaccount).length() > 0);
        assertEquals("请先绑定", text(driver, R.id.cash_aliaccount));
    }

    @Test
    public void theBalanceTheStandInHoldsShowsOnTheMePageAndInTheWallet() {
        loginAs("13800000001");
        seesBalance("1286.50");
        // Changing the money held on the server between visits must show on both pages, so neither
        // page keeps an old balance.
        server.wallets.wallet(server.store.byMobile("13800000001")).money = "86.00";
        seesBalance("86.00");
    }

    /** Opens the Me page, then 我的钱包 from it, each waiting until it shows the balance. */
    private static void seesBalance(String money) {
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.main_tv5);
        Device.await(() -> main.findViewById(R.id.fg_center_money) != null && money.equals(text(main, R.id.fg_center_money)));
        tap(main, R.id.fg_center_wallet);
        WalletActivity wallet = Device.next();
        Device.await(() -> money.equals(text(wallet, R.id.wallet_balance)));
    }

    private static void bind(AliAccountActivity ali, String account) {
        type(ali, R.id.ali_account_et, account);
        tap(ali, R.id.ali_account_btn);
        Device.await(() -> toast() != null);
    }

    /** A click as a user makes it: after the last one has settled (ButterKnife lets one through per frame). */
    public static String tap(Activity a, int id) {
        // Runs work already due before the toasts are cleared, so a toast from an earlier step
        // cannot surface after the reset.
        Device.run(Duration.ZERO);
        ShadowToast.reset();
        unguard();
        click(a, id);
        return toast();
    }
}
