/*
 * Assigns WeatherWebViewActivity's webView from the required view cus_webview_wv under the given
 * root, and clears it in unbind. target is nulled first, so calling unbind twice throws
 * IllegalStateException.
 */
package com.cybevo.youcar.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class WeatherWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WeatherWebViewActivity target;

  public WeatherWebViewActivity_ViewBinding(WeatherWebViewActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WeatherWebViewActivity_ViewBinding(WeatherWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.cus_webview_wv, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WeatherWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
