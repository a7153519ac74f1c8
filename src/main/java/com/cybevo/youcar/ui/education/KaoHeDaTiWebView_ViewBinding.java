/*
 * Binds the KaoHeDaTiWebView activity's webView field to the layout view with id asking_webview
 * when constructed, and clears that reference again on unbind, after which this binding object
 * cannot be unbound a second time.
 */
package com.cybevo.youcar.ui.education;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class KaoHeDaTiWebView_ViewBinding extends BaseActivity_ViewBinding {
  private KaoHeDaTiWebView target;

  @UiThread
  public KaoHeDaTiWebView_ViewBinding(KaoHeDaTiWebView target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required view lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaoHeDaTiWebView_ViewBinding(KaoHeDaTiWebView target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.asking_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    KaoHeDaTiWebView target = this.target;
    // A second unbind call fails here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
