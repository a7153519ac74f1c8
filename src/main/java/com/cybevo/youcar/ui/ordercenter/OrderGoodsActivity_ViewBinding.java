package com.cybevo.youcar.ui.ordercenter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds and clears OrderGoodsActivity's pager and indicator fields. The constructor looks both up
 * under the given root after the base class binds, and unbind nulls them before the base class
 * clears its part. A second unbind throws.
 */
public class OrderGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderGoodsActivity target;

  public OrderGoodsActivity_ViewBinding(OrderGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderGoodsActivity_ViewBinding(OrderGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails immediately if either id is missing from the layout or has a different view type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_car_vp, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.order_car_indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    OrderGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;

    super.unbind();
  }
}
