/*
 * Binds CusWebViewActivity's webView field to the view with id cus_webview_wv through
 * ButterKnife's Utils, which throws if that view is missing or of another type. unbind clears the
 * field and the target reference, so a second call throws IllegalStateException, and then lets the
 * base binding release its own views.
 */
package com.cybevo.youcar.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class CusWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CusWebViewActivity target;

  public CusWebViewActivity_ViewBinding(CusWebViewActivity target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CusWebViewActivity_ViewBinding(CusWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.cus_webview_wv, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CusWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
