/*
 * Binds CusWebViewWithMarginActivity's webView field to the cus_webview_wv view using
 * ButterKnife's Utils, failing at construction if the view is missing or has another type. unbind
 * reads and clears the target first, so a repeated call throws IllegalStateException. It then
 * nulls the webView field and hands off to the base binding.
 */
package com.cybevo.youcar.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class CusWebViewWithMarginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CusWebViewWithMarginActivity target;

  public CusWebViewWithMarginActivity_ViewBinding(CusWebViewWithMarginActivity target) {
    // Passing the decor view makes the lookup cover the activity's entire window.
    this(target, target.getWindow().getDecorView());
  }

  public CusWebViewWithMarginActivity_ViewBinding(CusWebViewWithMarginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.cus_webview_wv, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CusWebViewWithMarginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
