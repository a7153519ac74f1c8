/*
 * Assigns MapAddressActivity's searchView and recyclerView by ID from the given root after the
 * base binding runs, and nulls them on unbind before base cleanup; unbinding twice throws.
 */
package com.cybevo.youcar.ui.publish;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class MapAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MapAddressActivity target;

  /**
   * Searches the decor view, so the activity's layout must already be set.
   */
  public MapAddressActivity_ViewBinding(MapAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapAddressActivity_ViewBinding(MapAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.map_searchview, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.map_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;

    super.unbind();
  }
}
