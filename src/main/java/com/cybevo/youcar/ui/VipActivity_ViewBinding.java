/*
 * Assigns VipActivity's annotated fields from views found under a root view and wires the submit
 * button to onViewClicked; unbind undoes all of it. Every lookup is required, so a layout missing
 * one of these ids fails during construction instead of leaving a null field.
 */
package com.cybevo.youcar.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class VipActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VipActivity target;

  private View submitView;

  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the activity's window decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    super(target, source);

    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.vip_photo, "field 'photo'", ImageView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.vip_status, "field 'statusIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'timeTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.vip_wv, "field 'webView'", WebView.class);
    View view = Utils.findRequiredView(source, R.id.vip_submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.vip_submit, "field 'submit'", Button.class);
    // Kept so unbind can detach the click listener after the target's fields are cleared.
    submitView = view;
    // DebouncingOnClickListener drops clicks that arrive close together, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.vip_rg, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.statusIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.webView = null;
    target.submit = null;
    target.radioGroup = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
