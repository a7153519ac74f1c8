/*
 * Connects CashActivity to its layout. The constructor fills all eight view fields from a root
 * view. The Alipay button, the "all" text and the submit button each get a click listener that
 * passes the clicked view to onViewClicked, which switches on its id. unbind clears the fields,
 * detaches the three listeners and then lets the base class clean up.
 */
package com.cybevo.youcar.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class CashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CashActivity target;

  private View cashAliBtnView;

  private View cashAllView;

  private View cashBtnView;

  /**
   * Uses the window's decor view as the root, so call it only after the layout is set. Each lookup
   * is required and throws if its id is absent.
   */
  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashActivity_ViewBinding(final CashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cashRealname = Utils.findRequiredViewAsType(source, R.id.cash_realname, "field 'cashRealname'", TextView.class);
    target.cashAliaccount = Utils.findRequiredViewAsType(source, R.id.cash_aliaccount, "field 'cashAliaccount'", TextView.class);
    // One local variable is reused for the three clickable views. Each is also kept in its own
    // field so unbind can remove its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cash_ali_btn, "field 'cashAliBtn' and method 'onViewClicked'");
    target.cashAliBtn = Utils.castView(view, R.id.cash_ali_btn, "field 'cashAliBtn'", Button.class);
    cashAliBtnView = view;
    // The debouncing listener ignores further taps until a re-enable task it posts to the view has
    // run. This stops taps queued back to back from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cashMoney = Utils.findRequiredViewAsType(source, R.id.cash_money, "field 'cashMoney'", EditText.class);
    target.cashAviMoney = Utils.findRequiredViewAsType(source, R.id.cash_avi_money, "field 'cashAviMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_all, "field 'cashAll' and method 'onViewClicked'");
    target.cashAll = Utils.castView(view, R.id.cash_all, "field 'cashAll'", TextView.class);
    cashAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cashTips = Utils.findRequiredViewAsType(source, R.id.cash_tips, "field 'cashTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_btn, "field 'cashBtn' and method 'onViewClicked'");
    target.cashBtn = Utils.castView(view, R.id.cash_btn, "field 'cashBtn'", Button.class);
    cashBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashRealname = null;
    target.cashAliaccount = null;
    target.cashAliBtn = null;
    target.cashMoney = null;
    target.cashAviMoney = null;
    target.cashAll = null;
    target.cashTips = null;
    target.cashBtn = null;

    cashAliBtnView.setOnClickListener(null);
    cashAliBtnView = null;
    cashAllView.setOnClickListener(null);
    cashAllView = null;
    cashBtnView.setOnClickListener(null);
    cashBtnView = null;

    super.unbind();
  }
}
