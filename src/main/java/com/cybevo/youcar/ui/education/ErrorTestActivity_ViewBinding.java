/*
 * Attaches ErrorTestActivity's pager and tab-strip fields to their views and releases them in
 * unbind.
 */
package com.cybevo.youcar.ui.education;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ErrorTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ErrorTestActivity target;

  public ErrorTestActivity_ViewBinding(ErrorTestActivity target) {
    // With no root given, the lookup runs in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorTestActivity_ViewBinding(ErrorTestActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type throws here instead of leaving the field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.error_test_vp, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.error_test_indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    ErrorTestActivity target = this.target;
    // Calling unbind again after the fields are cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;

    super.unbind();
  }
}
