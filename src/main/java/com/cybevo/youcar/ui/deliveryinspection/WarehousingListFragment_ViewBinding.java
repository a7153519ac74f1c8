/*
 * Binds the warehousing list fragment's RecyclerView and SmartRefreshLayout to its fields by id,
 * and releases them on unbind.
 */
package com.cybevo.youcar.ui.deliveryinspection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WarehousingListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WarehousingListFragment target;

  public WarehousingListFragment_ViewBinding(WarehousingListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the fragment layout lacks the id or it has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.normal_driving_rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal_driving_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WarehousingListFragment target = this.target;
    // Throws on a repeated unbind because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
