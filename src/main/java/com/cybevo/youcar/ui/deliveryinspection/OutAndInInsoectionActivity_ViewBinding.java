/*
 * Binds the title bar, tab indicator, ViewPager and empty layout of the two-tab inspection
 * activity to its fields by id, and nulls them on unbind.
 */
package com.cybevo.youcar.ui.deliveryinspection;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.EmptyLayout;
import com.cybevo.youcar.weight.MyTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OutAndInInsoectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OutAndInInsoectionActivity target;

  /**
   * Uses the window's decor view as the search root, so the views are looked up across the whole
   * activity window.
   */
  public OutAndInInsoectionActivity_ViewBinding(OutAndInInsoectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutAndInInsoectionActivity_ViewBinding(OutAndInInsoectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or has another view type, so the layout must define
    // all four ids.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", MyTitleBar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.process_magic_indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.process_view_pager, "field 'viewPager'", ViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    OutAndInInsoectionActivity target = this.target;
    // Fails on a repeated unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.indicator = null;
    target.viewPager = null;
    target.emptyLayout = null;

    super.unbind();
  }
}
