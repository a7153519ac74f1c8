/*
 * Wires SysNoticeActivity's RecyclerView and SmartRefreshLayout fields for ButterKnife. The
 * constructor looks both views up by id under the given root, and unbind clears them, which may
 * happen only once.
 */
package com.cybevo.youcar.ui.article;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SysNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SysNoticeActivity target;

  @UiThread
  public SysNoticeActivity_ViewBinding(SysNoticeActivity target) {
    // The one-argument form uses the window's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysNoticeActivity_ViewBinding(SysNoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup, so the layout must contain a view with this id of this type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.business_noticerv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SysNoticeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
