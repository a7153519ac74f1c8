/*
 * Connects GasStationActivity's annotated fields to the views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. Both constructors run the base
 * binding first and then look up the refresh layout and the list, failing if either id is missing
 * or has the wrong type. unbind may run only once; a second call throws IllegalStateException.
 */
package com.cybevo.youcar.ui.gasstation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GasStationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GasStationActivity target;

  public GasStationActivity_ViewBinding(GasStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GasStationActivity_ViewBinding(GasStationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.good_source_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GasStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
