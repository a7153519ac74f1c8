/*
 * Wires LoginByCodeActivity to its layout: the constructor looks up each view by id, stores the
 * typed ones in the activity's fields, and attaches a debouncing click listener to seven views
 * that forwards every click to the activity's single onClick. The seven clickable views are also
 * kept here so unbind can detach their listeners. unbind must run only once, after which the
 * activity's bound fields are null.
 */
package com.cybevo.youcar.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class LoginByCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginByCodeActivity target;

  private View viewGetCode;

  private View viewLoginWechat;

  private View viewLoginPwd;

  private View viewLoginReg;

  private View viewLoginTv1;

  private View viewLoginTv2;

  private View viewLoginBtn;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public LoginByCodeActivity_ViewBinding(LoginByCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginByCodeActivity_ViewBinding(final LoginByCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.login_bycode_getcode, "field 'getCodebtn' and method 'onClick'");
    // castView checks that the view is a Button, failing with the same kind of descriptive error
    // otherwise.
    target.getCodebtn = Utils.castView(view, R.id.login_bycode_getcode, "field 'getCodebtn'", Button.class);
    viewGetCode = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // handled, so a double tap cannot fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Plain fields with no click handling are found and cast in one step.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_bycode_et_phone, "field 'phoneEt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'loginWechat' and method 'onClick'");
    target.loginWechat = Utils.castView(view, R.id.login_wechat, "field 'loginWechat'", ImageView.class);
    viewLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that only carry a click handler get no activity field; the reference is kept solely so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.login_bycode_pwd, "method 'onClick'");
    viewLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_reg, "method 'onClick'");
    viewLoginReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bycode_tv1, "method 'onClick'");
    viewLoginTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bycode_tv2, "method 'onClick'");
    viewLoginTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByCodeActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getCodebtn = null;
    target.phoneEt = null;
    target.codeEdt = null;
    target.checkBox = null;
    target.loginWechat = null;

    // Listeners are detached so the views no longer hold the anonymous classes that reference the
    // activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewLoginPwd.setOnClickListener(null);
    viewLoginPwd = null;
    viewLoginReg.setOnClickListener(null);
    viewLoginReg = null;
    viewLoginTv1.setOnClickListener(null);
    viewLoginTv1 = null;
    viewLoginTv2.setOnClickListener(null);
    viewLoginTv2 = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;

    // The superclass unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
