/*
 * Assigns EducationDetailsActivity's WebView and title bar from the inflated layout, and fails at
 * bind time if either id is missing. unbind clears both before the superclass releases its own
 * bindings. Neither view gets a listener here; the share click is wired in the activity.
 */
package com.cybevo.youcar.ui.education;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.MyTitleBar;

public class EducationDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EducationDetailsActivity target;

  public EducationDetailsActivity_ViewBinding(EducationDetailsActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EducationDetailsActivity_ViewBinding(EducationDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.article_details_wv, "field 'webView'", WebView.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    EducationDetailsActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.myTitleBar = null;

    super.unbind();
  }
}
