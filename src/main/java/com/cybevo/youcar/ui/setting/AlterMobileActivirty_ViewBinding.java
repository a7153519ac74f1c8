/*
 * Binds AlterMobileActivirty's two input fields and its get-code view. It routes clicks on the
 * get-code view and the submit view to the activity's onClick, which dispatches on view id. unbind
 * clears the fields, detaches both listeners and then defers to the base binding; it throws if
 * called a second time.
 */
package com.cybevo.youcar.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class AlterMobileActivirty_ViewBinding extends BaseActivity_ViewBinding {
  private AlterMobileActivirty target;

  private View getCodeViewRef;
  private View submitViewRef;

  public AlterMobileActivirty_ViewBinding(AlterMobileActivirty target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlterMobileActivirty_ViewBinding(final AlterMobileActivirty target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.alter_mobile, "field 'mobileEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.alter_mobile_code, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.alter_mobile_getcode, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.alter_mobile_getcode, "field 'getCodeTv'", TextView.class);
    getCodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view is bound only for its click and has no field on the activity. This reference
    // is therefore the only handle unbind has for detaching its listener.
    view = Utils.findRequiredView(source, R.id.alter_pwd_submit, "method 'onClick'");
    submitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlterMobileActivirty target = this.target;
    // The guard makes a second unbind fail immediately instead of dereferencing view references
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEt = null;
    target.codeEt = null;
    target.getCodeTv = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    getCodeViewRef.setOnClickListener(null);
    getCodeViewRef = null;
    submitViewRef.setOnClickListener(null);
    submitViewRef = null;

    super.unbind();
  }
}
