/*
 * Connects FragmentOrderCenter to its layout: the constructor finds the tab indicator and the
 * ViewPager by id and stores them in the fragment's fields, and unbind clears them again.
 */
package com.cybevo.youcar.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentOrderCenter_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentOrderCenter target;

  @UiThread
  public FragmentOrderCenter_ViewBinding(FragmentOrderCenter target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is missing or the view
    // has the wrong type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fg_order_cener_tab, "field 'indicator'", MagicIndicator.class);
    target.fgOrderCenerVp = Utils.findRequiredViewAsType(source, R.id.fg_order_cener_vp, "field 'fgOrderCenerVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentOrderCenter target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.fgOrderCenerVp = null;

    // The subclass fields are nulled before the base binding releases its own.
    super.unbind();
  }
}
