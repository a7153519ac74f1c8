/*
 * Butter Knife binding that assigns the two required text views to the details activity. unbind
 * nulls them and throws if it is called a second time.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class AbnormalWaybillDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AbnormalWaybillDetailsActivity target;

  public AbnormalWaybillDetailsActivity_ViewBinding(AbnormalWaybillDetailsActivity target) {
    // Without an explicit source view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AbnormalWaybillDetailsActivity_ViewBinding(AbnormalWaybillDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.txtOrderNumber = Utils.findRequiredViewAsType(source, R.id.txtOrderNumber, "field 'txtOrderNumber'", TextView.class);
    target.txtRemarks = Utils.findRequiredViewAsType(source, R.id.txtRemarks, "field 'txtRemarks'", TextView.class);
  }

  @Override
  public void unbind() {
    AbnormalWaybillDetailsActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOrderNumber = null;
    target.txtRemarks = null;

    super.unbind();
  }
}
