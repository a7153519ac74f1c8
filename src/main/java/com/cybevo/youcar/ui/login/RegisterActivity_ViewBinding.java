/*
 * Binds RegisterActivity's layout: the constructor finds every annotated view by id, casts it to
 * the field's type and stores it in the activity, and gives the five clickable views a debouncing
 * listener that forwards to onViewClicked. The clickable views are also kept here so unbind can
 * detach their listeners, and unbind then nulls every field it set, so it may run only once.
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

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  private View viewGetCode;

  private View viewUserAgreement;

  private View viewYinsi;

  private View viewRegist;

  private View viewRegisterBack;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks views up from the window's decor view, which holds the layout only once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fields with no click handler are found and cast in one step; a missing id or wrong type
    // throws an error naming the field.
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.registerEtPhone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'registerEtPhone'", EditText.class);
    // Clickable fields are found first, then cast, so the same view object can be both stored in
    // the activity and given the listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", Button.class);
    viewGetCode = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, so one tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registerEtPwd = Utils.findRequiredViewAsType(source, R.id.register_et_pwd, "field 'registerEtPwd'", EditText.class);
    target.registerEtRepwd = Utils.findRequiredViewAsType(source, R.id.register_et_repwd, "field 'registerEtRepwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'userAgreement' and method 'onViewClicked'");
    target.userAgreement = Utils.castView(view, R.id.user_agreement, "field 'userAgreement'", TextView.class);
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onViewClicked'");
    target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", TextView.class);
    viewYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist, "field 'regist' and method 'onViewClicked'");
    target.regist = Utils.castView(view, R.id.regist, "field 'regist'", Button.class);
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_back, "field 'registerBack' and method 'onViewClicked'");
    target.registerBack = Utils.castView(view, R.id.register_back, "field 'registerBack'", TextView.class);
    viewRegisterBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The checkbox and code field are read by onViewClicked and checkInput, so they must be bound
    // for the submit path to work.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind.
    target.imageView9 = null;
    target.registerEtPhone = null;
    target.getCode = null;
    target.registerEtPwd = null;
    target.registerEtRepwd = null;
    target.userAgreement = null;
    target.yinsi = null;
    target.regist = null;
    target.registerBack = null;
    target.checkbox = null;
    target.edtCode = null;

    // Removing listeners breaks the view-to-activity reference carried by each anonymous listener.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewYinsi.setOnClickListener(null);
    viewYinsi = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewRegisterBack.setOnClickListener(null);
    viewRegisterBack = null;

    super.unbind();
  }
}
