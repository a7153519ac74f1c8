/*
 * Binds ChooseDangerousGoodsActivity's search view, list, refresh layout and empty layout from the
 * given source view, failing if any required id is missing. unbind clears those fields before the
 * base binding releases its own. No click listeners are bound here, so unbind only nulls fields.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChooseDangerousGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseDangerousGoodsActivity target;

  @UiThread
  public ChooseDangerousGoodsActivity_ViewBinding(ChooseDangerousGoodsActivity target) {
    // Without a source view, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDangerousGoodsActivity_ViewBinding(ChooseDangerousGoodsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.cdg_searchview, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choose_dangerous_rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.choose_dangerous_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    ChooseDangerousGoodsActivity target = this.target;
    // unbind may run only once; a second call throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.emptyLayout = null;

    super.unbind();
  }
}
