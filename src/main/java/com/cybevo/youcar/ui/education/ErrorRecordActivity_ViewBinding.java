/*
 * Connects ErrorRecordActivity's list and refresh-layout fields to their views by id, and clears
 * them again in unbind.
 */
package com.cybevo.youcar.ui.education;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ErrorRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ErrorRecordActivity target;

  public ErrorRecordActivity_ViewBinding(ErrorRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorRecordActivity_ViewBinding(ErrorRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view has another type, so a layout change fails here at
    // bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.error_record_rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.error_record_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ErrorRecordActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
