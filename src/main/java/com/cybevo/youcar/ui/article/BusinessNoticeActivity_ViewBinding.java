/*
 * Binds the notice list and refresh layout of a BusinessNoticeActivity to their views by id, on
 * top of the base class bindings, and nulls them in unbind.
 */
package com.cybevo.youcar.ui.article;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BusinessNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BusinessNoticeActivity target;

  @UiThread
  public BusinessNoticeActivity_ViewBinding(BusinessNoticeActivity target) {
    // The decor view is the lookup root when none is given, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessNoticeActivity_ViewBinding(BusinessNoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.business_noticerv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BusinessNoticeActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
