/*
 * Binds the search box, result list and refresh layout of an ArticleSearchActivity to their views
 * by id, adding to the base class bindings, and releases them in unbind.
 */
package com.cybevo.youcar.ui.article;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ArticleSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArticleSearchActivity target;

  @UiThread
  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target) {
    // With no root given, views are looked up in the window's decor view, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target, View source) {
    // The base class binds its own fields before these. In unbind it is called last, after this
    // class has cleared its three fields.
    super(target, source);

    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.article_searchview, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.article_search_rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.article_search_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleSearchActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
