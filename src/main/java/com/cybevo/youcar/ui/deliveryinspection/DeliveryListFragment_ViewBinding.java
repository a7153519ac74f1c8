/*
 * Binds the delivery list fragment's RecyclerView and SmartRefreshLayout to its fields by view id
 * once the fragment's view exists, and clears them again on unbind.
 */
package com.cybevo.youcar.ui.deliveryinspection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DeliveryListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DeliveryListFragment target;

  public DeliveryListFragment_ViewBinding(DeliveryListFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or has another type,
    // so the layout must contain both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.normal_driving_rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal_driving_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryListFragment target = this.target;
    // A second unbind throws rather than passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
