/*
 * Connects LoginActivity's view fields to its layout and sends clicks on five of them to
 * onViewClicked. The constructor finds each view by id under a root and casts it to the field's
 * type. For clickable views it also installs a debouncing listener and keeps the view in a ViewRef
 * field. unbind clears the activity's fields and those listeners in one pass and can run only
 * once.
 */
package com.cybevo.youcar.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View loginGetpwdViewRef;
  private View loginBtnViewRef;
  private View loginCodeViewRef;
  private View loginRegViewRef;
  private View loginWechatViewRef;

  /**
   * Looks views up under the window's decor view, so setContentView must already have run.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or of the wrong type, so a layout missing any
   * of these views fails here.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Plain fields without click handling use a single find-and-cast call.
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.loginEtPwd = Utils.findRequiredViewAsType(source, R.id.login_et_pwd, "field 'loginEtPwd'", EditText.class);
    // Clickable views are fetched as View, kept for unbind, then cast to the field type.
    view = Utils.findRequiredView(source, R.id.login_getpwd, "field 'loginGetpwd' and method 'onViewClicked'");
    target.loginGetpwd = Utils.castView(view, R.id.login_getpwd, "field 'loginGetpwd'", TextView.class);
    loginGetpwdViewRef = view;
    // Debouncing drops a tap arriving right after a handled one, so a double tap on a link does
    // not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so the activity's switch on its id picks the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'onViewClicked'");
    target.loginCode = Utils.castView(view, R.id.login_code, "field 'loginCode'", TextView.class);
    loginCodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_reg, "field 'loginReg' and method 'onViewClicked'");
    target.loginReg = Utils.castView(view, R.id.login_reg, "field 'loginReg'", TextView.class);
    loginRegViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'loginWechat' and method 'onViewClicked'");
    target.loginWechat = Utils.castView(view, R.id.login_wechat, "field 'loginWechat'", ImageView.class);
    loginWechatViewRef = view;
    // The WeChat icon is an ImageView but is clickable like the text links.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Held locally so fields can be cleared after the binding forgets the activity.
    LoginActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView9 = null;
    target.loginEtPhone = null;
    target.loginEtPwd = null;
    target.loginGetpwd = null;
    target.loginBtn = null;
    target.loginCode = null;
    target.loginReg = null;
    target.loginWechat = null;

    // Listeners are removed so taps after unbinding cannot reach the activity's cleared fields.
    loginGetpwdViewRef.setOnClickListener(null);
    loginGetpwdViewRef = null;
    loginBtnViewRef.setOnClickListener(null);
    loginBtnViewRef = null;
    loginCodeViewRef.setOnClickListener(null);
    loginCodeViewRef = null;
    loginRegViewRef.setOnClickListener(null);
    loginRegViewRef = null;
    loginWechatViewRef.setOnClickListener(null);
    loginWechatViewRef = null;

    // The parent releases its bindings only after this class's own are cleared.
    super.unbind();
  }
}
