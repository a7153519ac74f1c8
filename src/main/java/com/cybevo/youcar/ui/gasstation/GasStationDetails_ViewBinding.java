/*
 * Connects GasStationDetails' fields to the views in its layout and routes clicks on the address
 * view to its onClick method. Every id is looked up as required, so a missing view or a view of
 * the wrong type fails at bind time. The address view is kept in view7f0901c1 so that unbind can
 * remove its click listener. unbind clears every field and that reference, and a second call
 * throws IllegalStateException.
 */
package com.cybevo.youcar.ui.gasstation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class GasStationDetails_ViewBinding extends BaseActivity_ViewBinding {
  private GasStationDetails target;

  private View view7f0901c1;

  public GasStationDetails_ViewBinding(GasStationDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public GasStationDetails_ViewBinding(final GasStationDetails target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.gasDetailsName = Utils.findRequiredViewAsType(source, R.id.gas_details_name, "field 'gasDetailsName'", TextView.class);
    target.gasDetailsIv = Utils.findRequiredViewAsType(source, R.id.gas_details_iv, "field 'gasDetailsIv'", ImageView.class);
    // Looked up as a plain View because the same view serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.gas_details_addr, "field 'gasDetailsAddr' and method 'onClick'");
    target.gasDetailsAddr = Utils.castView(view, R.id.gas_details_addr, "field 'gasDetailsAddr'", TextView.class);
    view7f0901c1 = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick, which opens the
    // map popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gas_station_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GasStationDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gasDetailsName = null;
    target.gasDetailsIv = null;
    target.gasDetailsAddr = null;
    target.recyclerView = null;

    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;

    super.unbind();
  }
}
