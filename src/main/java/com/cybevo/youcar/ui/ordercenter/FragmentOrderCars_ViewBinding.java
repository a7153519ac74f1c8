/*
 * Assigns FragmentOrderCars' refresh layout and order list from the inflated source view after the
 * base binding runs, and sets both to null on unbind. A second unbind throws, since target is
 * cleared by the first.
 */
package com.cybevo.youcar.ui.ordercenter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentOrderCars_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept only so unbind can reach the fragment; set to null there.
   */
  private FragmentOrderCars target;

  @UiThread
  public FragmentOrderCars_ViewBinding(FragmentOrderCars target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_shop_order_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fg_shop_order_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentOrderCars target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
