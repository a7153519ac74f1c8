/*
 * Connects the pager and indicator fields of OrderCarsActivity to views found by id, and clears
 * them again on unbind.
 */
package com.cybevo.youcar.ui.ordercenter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderCarsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderCarsActivity target;

  @UiThread
  public OrderCarsActivity_ViewBinding(OrderCarsActivity target) {
    // The one-argument form searches under the window's decor view, so the whole activity layout
    // is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCarsActivity_ViewBinding(OrderCarsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_car_vp, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.order_car_indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    OrderCarsActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.viewPager = null;
    target.indicator = null;

    super.unbind();
  }
}
