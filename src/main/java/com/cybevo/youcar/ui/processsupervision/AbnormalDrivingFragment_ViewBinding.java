/*
 * Binds AbnormalDrivingFragment's RecyclerView and SmartRefreshLayout from the inflated fragment
 * view by their normal_driving ids. unbind clears both fields and then calls the base binding's
 * unbind.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AbnormalDrivingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AbnormalDrivingFragment target;

  /**
   * source is the fragment's inflated root view; both lookups fail with an exception if either id
   * is missing from that layout.
   */
  public AbnormalDrivingFragment_ViewBinding(AbnormalDrivingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.normal_driving_rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal_driving_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AbnormalDrivingFragment target = this.target;
    // target is cleared on the first unbind, so calling it again throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
