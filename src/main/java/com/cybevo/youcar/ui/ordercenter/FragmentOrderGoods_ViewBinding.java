/*
 * Connects the refresh layout and list fields of FragmentOrderGoods to views found by id under the
 * given root, and clears them again on unbind.
 */
package com.cybevo.youcar.ui.ordercenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentOrderGoods_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentOrderGoods target;

  public FragmentOrderGoods_ViewBinding(FragmentOrderGoods target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_shop_order_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fg_shop_order_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentOrderGoods target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
