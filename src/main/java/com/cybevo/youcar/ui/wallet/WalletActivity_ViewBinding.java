/*
 * Connects WalletActivity to its layout. The constructor fills the balance field and the three
 * clickable views from a root view, and each clickable view gets a debouncing listener that hands
 * the view to onViewClicked. unbind nulls the fields, removes the listeners and finishes with the
 * base class.
 */
package com.cybevo.youcar.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class WalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WalletActivity target;

  private View walletCashView;

  private View walletDetailsView;

  private View walletCashDetailsView;

  /**
   * The window's decor view is the root, so the layout must be set first. Each required lookup
   * throws if its id is missing.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    super(target, source);

    this.target = target;

    target.walletBalance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'walletBalance'", TextView.class);
    View view;
    // The description string passed to each lookup names the field and the method. It appears in
    // the exception text if the view is absent or of another type.
    view = Utils.findRequiredView(source, R.id.wallet_cash, "field 'walletCash' and method 'onViewClicked'");
    target.walletCash = Utils.castView(view, R.id.wallet_cash, "field 'walletCash'", Button.class);
    // Kept so unbind can detach this listener after the activity's field is nulled.
    walletCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_details, "field 'walletDetails' and method 'onViewClicked'");
    target.walletDetails = Utils.castView(view, R.id.wallet_details, "field 'walletDetails'", TextView.class);
    walletDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_cash_details, "field 'walletCashDetails' and method 'onViewClicked'");
    target.walletCashDetails = Utils.castView(view, R.id.wallet_cash_details, "field 'walletCashDetails'", TextView.class);
    walletCashDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Throws on a second call, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletBalance = null;
    target.walletCash = null;
    target.walletDetails = null;
    target.walletCashDetails = null;

    walletCashView.setOnClickListener(null);
    walletCashView = null;
    walletDetailsView.setOnClickListener(null);
    walletDetailsView = null;
    walletCashDetailsView.setOnClickListener(null);
    walletCashDetailsView = null;

    super.unbind();
  }
}
