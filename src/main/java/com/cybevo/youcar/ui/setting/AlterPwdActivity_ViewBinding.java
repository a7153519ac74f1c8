/*
 * Binds AlterPwdActivity's password and code fields and its get-code view. It sends clicks on the
 * get-code view and the submit view to the activity's onClick, which switches on the view id.
 * unbind clears the fields, detaches both listeners and then defers to the base binding; a second
 * call throws.
 */
package com.cybevo.youcar.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class AlterPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlterPwdActivity target;

  private View getCodeViewRef;
  private View submitViewRef;

  public AlterPwdActivity_ViewBinding(AlterPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlterPwdActivity_ViewBinding(final AlterPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.alter_pwd, "field 'pwdEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.alter_pwd_code, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.alter_pwd_getcode, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.alter_pwd_getcode, "field 'getCodeTv'", TextView.class);
    getCodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view has no field on the activity and is bound only for its click. Keeping this
    // reference is what lets unbind remove that listener.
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
    AlterPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdEt = null;
    target.codeEt = null;
    target.getCodeTv = null;

    // Each listener captures the activity, so it is removed from its view before the reference is
    // dropped.
    getCodeViewRef.setOnClickListener(null);
    getCodeViewRef = null;
    submitViewRef.setOnClickListener(null);
    submitViewRef = null;

    super.unbind();
  }
}
