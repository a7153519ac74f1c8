/*
 * Looks up DeliveryDetailsActivity's RecyclerView and three TextViews by id, either in the
 * window's decor view or in a root passed in, and stores them in the activity's fields. unbind
 * works once. It clears the target reference first, nulls the four fields, then hands over to the
 * base binding, and a second call throws IllegalStateException.
 */
package com.cybevo.youcar.ui.deliveryinspection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class DeliveryDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeliveryDetailsActivity target;

  public DeliveryDetailsActivity_ViewBinding(DeliveryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryDetailsActivity_ViewBinding(DeliveryDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // The id checkedDetails_recyler is stored in the field recyclerView, and the quoted field name
    // is what appears in the failure message if the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.checkedDetails_recyler, "field 'recyclerView'", RecyclerView.class);
    target.editClass = Utils.findRequiredViewAsType(source, R.id.editClass, "field 'editClass'", TextView.class);
    target.editNature = Utils.findRequiredViewAsType(source, R.id.editNature, "field 'editNature'", TextView.class);
    target.checkedTime = Utils.findRequiredViewAsType(source, R.id.checkedTime, "field 'checkedTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryDetailsActivity target = this.target;
    // this.target is nulled right after this check, which makes the check the guard against
    // unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editClass = null;
    target.editNature = null;
    target.checkedTime = null;

    super.unbind();
  }
}
