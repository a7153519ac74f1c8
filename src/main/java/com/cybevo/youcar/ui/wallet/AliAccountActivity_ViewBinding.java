/*
 * Connects AliAccountActivity to its layout. The constructor looks up the account field and the
 * button under a root view, stores them in the activity's fields and routes button clicks to
 * onViewClicked; unbind undoes all of this.
 */
package com.cybevo.youcar.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class AliAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AliAccountActivity target;

  private View aliAccountBtnView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set. A missing
   * required view makes the lookup throw.
   */
  public AliAccountActivity_ViewBinding(AliAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliAccountActivity_ViewBinding(final AliAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.aliAccountEt = Utils.findRequiredViewAsType(source, R.id.ali_account_et, "field 'aliAccountEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ali_account_btn, "field 'aliAccountBtn' and method 'onViewClicked'");
    target.aliAccountBtn = Utils.castView(view, R.id.ali_account_btn, "field 'aliAccountBtn'", Button.class);
    // The button is kept here so unbind can detach its listener after the activity's field is
    // cleared.
    aliAccountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AliAccountActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliAccountEt = null;
    target.aliAccountBtn = null;

    aliAccountBtnView.setOnClickListener(null);
    aliAccountBtnView = null;

    super.unbind();
  }
}
