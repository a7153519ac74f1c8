/*
 * Looks up EducationSearchActivity's search view, result list and refresh layout in the inflated
 * layout, stores them on the activity, and sets them back to null in unbind. All three are
 * required, so a layout missing any of these ids fails during binding rather than later in
 * initViews.
 */
package com.cybevo.youcar.ui.education;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EducationSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EducationSearchActivity target;

  public EducationSearchActivity_ViewBinding(EducationSearchActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EducationSearchActivity_ViewBinding(EducationSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.article_searchview, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.article_search_rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.article_search_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EducationSearchActivity target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // The superclass bindings are released last, after this class's own fields.
    super.unbind();
  }
}
