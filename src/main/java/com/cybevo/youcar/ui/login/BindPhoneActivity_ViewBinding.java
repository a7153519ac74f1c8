/*
 * Connects BindPhoneActivity's view fields to its layout and sends clicks on five of those views
 * to onViewClicked. The constructor finds each view by id under a root, casts it to the field's
 * type and, for clickable views, installs a debouncing listener and keeps the view in a ViewRef
 * field. unbind reverses this by clearing the activity's fields and those listeners, and works
 * only once per binding.
 */
package com.cybevo.youcar.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindPhoneActivity target;

  private View getCodeViewRef;
  private View userAgreementViewRef;
  private View yinsiViewRef;
  private View bindBtnViewRef;
  private View bindBackViewRef;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView; the quoted text names the field
    // in that error.
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.registerEtPhone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'registerEtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // Found as a plain View first so the same reference can be kept for unbind and given a
    // listener; castView then checks it is a Button.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", Button.class);
    getCodeViewRef = view;
    // The debouncing listener ignores a tap that arrives too soon after one it just handled, so a
    // double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; the activity's switch on its id picks the action.
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'userAgreement' and method 'onViewClicked'");
    target.userAgreement = Utils.castView(view, R.id.user_agreement, "field 'userAgreement'", TextView.class);
    userAgreementViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onViewClicked'");
    target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", TextView.class);
    yinsiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'onViewClicked'");
    target.bindBtn = Utils.castView(view, R.id.bind_btn, "field 'bindBtn'", Button.class);
    bindBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_back, "field 'bindBack' and method 'onViewClicked'");
    target.bindBack = Utils.castView(view, R.id.bind_back, "field 'bindBack'", TextView.class);
    bindBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerEtPwd = Utils.findRequiredViewAsType(source, R.id.register_et_pwd, "field 'registerEtPwd'", EditText.class);
    target.registerEtRepwd = Utils.findRequiredViewAsType(source, R.id.register_et_repwd, "field 'registerEtRepwd'", EditText.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the activity's fields can still be cleared after this.target is nulled.
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView9 = null;
    target.registerEtPhone = null;
    target.edtCode = null;
    target.getCode = null;
    target.checkbox = null;
    target.userAgreement = null;
    target.yinsi = null;
    target.bindBtn = null;
    target.bindBack = null;
    target.registerEtPwd = null;
    target.registerEtRepwd = null;

    // Removing listeners stops a late tap from reaching an activity whose fields are now null.
    getCodeViewRef.setOnClickListener(null);
    getCodeViewRef = null;
    userAgreementViewRef.setOnClickListener(null);
    userAgreementViewRef = null;
    yinsiViewRef.setOnClickListener(null);
    yinsiViewRef = null;
    bindBtnViewRef.setOnClickListener(null);
    bindBtnViewRef = null;
    bindBackViewRef.setOnClickListener(null);
    bindBackViewRef = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
