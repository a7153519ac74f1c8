/*
 * Finds the title bar, the notice list and the pull-to-refresh layout by id in the given root view
 * and stores them in the fragment's fields, after the base binding has done its own lookups.
 * unbind clears those fields, then lets the base class clear its own.
 */
package com.cybevo.youcar.ui.article;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;
import com.cybevo.youcar.weight.MyTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SysNoticeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SysNoticeFragment target;

  public SysNoticeFragment_ViewBinding(SysNoticeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.business_noticerv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SysNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails on the null check
    // above instead of running twice.
    this.target = null;

    target.myTitleBar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
