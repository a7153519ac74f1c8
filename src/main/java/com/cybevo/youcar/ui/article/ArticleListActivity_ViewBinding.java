/*
 * Binds the tab indicator and view pager of an ArticleListActivity to their views by id, on top of
 * the bindings the base class makes, and clears them again in unbind.
 */
package com.cybevo.youcar.ui.article;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ArticleListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArticleListActivity target;

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    // When no root is given, views are looked up in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.articleTab = Utils.findRequiredViewAsType(source, R.id.article_tab, "field 'articleTab'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.article_vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ArticleListActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call has already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTab = null;
    target.viewPager = null;

    super.unbind();
  }
}
