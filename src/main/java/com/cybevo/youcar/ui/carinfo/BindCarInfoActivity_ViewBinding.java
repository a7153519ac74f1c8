/*
 * Connects BindCarInfoActivity's eight annotated TextView fields to views in its layout and clears
 * them again. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any given root after the base binding has done its own part. unbind works only
 * once. It drops the target, nulls each field, then lets the base class release its share.
 */
package com.cybevo.youcar.ui.carinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class BindCarInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindCarInfoActivity target;

  public BindCarInfoActivity_ViewBinding(BindCarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCarInfoActivity_ViewBinding(BindCarInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source or the view is not a
    // TextView, and the quoted field name goes into that failure message.
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'carNumber'", TextView.class);
    target.carBelong = Utils.findRequiredViewAsType(source, R.id.carBelong, "field 'carBelong'", TextView.class);
    target.carNoNumber = Utils.findRequiredViewAsType(source, R.id.carNoNumber, "field 'carNoNumber'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", TextView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driverPhone, "field 'driverPhone'", TextView.class);
    target.supercargoName = Utils.findRequiredViewAsType(source, R.id.supercargoName, "field 'supercargoName'", TextView.class);
    target.supercargoPhone = Utils.findRequiredViewAsType(source, R.id.supercargoPhone, "field 'supercargoPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    BindCarInfoActivity target = this.target;
    // Because this.target is cleared on the next line, a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNumber = null;
    target.carBelong = null;
    target.carNoNumber = null;
    target.carType = null;
    target.driverName = null;
    target.driverPhone = null;
    target.supercargoName = null;
    target.supercargoPhone = null;

    // The base unbind runs last, after this class's own fields are nulled.
    super.unbind();
  }
}
