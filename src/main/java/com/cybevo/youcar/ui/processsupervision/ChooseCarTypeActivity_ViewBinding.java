/*
 * Butter Knife binding that assigns the car-type RecyclerView to its activity field. unbind nulls
 * that field.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class ChooseCarTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseCarTypeActivity target;

  public ChooseCarTypeActivity_ViewBinding(ChooseCarTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCarTypeActivity_ViewBinding(ChooseCarTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choose_car_recyler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseCarTypeActivity target = this.target;
    // After the first unbind target is null, so a second call throws rather than clearing nothing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
