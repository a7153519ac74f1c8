/*
 * Binds SourceSearchActivity's three @BindView fields to views found under a root view and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root.
 * findRequiredViewAsType fails at bind time if an id is missing or has another view type.
 */
package com.cybevo.youcar.ui.ordercenter;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SourceSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SourceSearchActivity target;

  public SourceSearchActivity_ViewBinding(SourceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SourceSearchActivity_ViewBinding(SourceSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.article_searchview, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.article_search_rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.article_search_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SourceSearchActivity target = this.target;
    // A binding can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // The subclass fields are nulled first, then the base binding clears its own.
    super.unbind();
  }
}
