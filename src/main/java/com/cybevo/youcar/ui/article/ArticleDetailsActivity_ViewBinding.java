/*
 * Assigns ArticleDetailsActivity's webView and myTitleBar from required views under the root view,
 * so a layout missing either id fails during construction. unbind nulls both fields and the stored
 * target, so a second unbind throws IllegalStateException. The one-argument constructor searches
 * the activity's decor view, so the content view must already be set.
 */
package com.cybevo.youcar.ui.article;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.MyTitleBar;

public class ArticleDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArticleDetailsActivity target;

  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.article_details_wv, "field 'webView'", WebView.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.myTitleBar = null;

    super.unbind();
  }
}
