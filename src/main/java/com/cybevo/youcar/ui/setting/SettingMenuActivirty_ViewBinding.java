/*
 * Binds SettingMenuActivirty's telTv field and sends clicks on the mobile-number view and the
 * password view to onViewClicked through debouncing listeners. Both clickable views are kept in
 * fields so that unbind can clear their listeners. unbind nulls telTv, detaches both listeners and
 * throws if it is called a second time.
 */
package com.cybevo.youcar.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class SettingMenuActivirty_ViewBinding extends BaseActivity_ViewBinding {
  private SettingMenuActivirty target;

  private View view7f0903d3;

  private View view7f0903ac;

  public SettingMenuActivirty_ViewBinding(SettingMenuActivirty target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingMenuActivirty_ViewBinding(final SettingMenuActivirty target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The number text view is itself the click target, so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.setting_menu_tel, "field 'telTv' and method 'onViewClicked'");
    target.telTv = Utils.castView(view, R.id.setting_menu_tel, "field 'telTv'", TextView.class);
    view7f0903d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // safe_pwd_tv is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.safe_pwd_tv, "method 'onViewClicked'");
    view7f0903ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingMenuActivirty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telTv = null;

    view7f0903d3.setOnClickListener(null);
    view7f0903d3 = null;
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;

    // The base unbind runs after this class's own bindings are cleared.
    super.unbind();
  }
}
