/*
 * Wires NoticeDetailsActivity's WebView field for ButterKnife. The constructor looks the view up
 * by id under the given root, and unbind clears it again, which may happen only once.
 */
package com.cybevo.youcar.ui.article;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class NoticeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticeDetailsActivity target;

  @UiThread
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
    // The one-argument form uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.article_details_wv, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
