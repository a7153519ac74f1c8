/*
 * Butter Knife binding for FragmentErrorTestContent: the constructor finds the refresh layout and
 * the RecyclerView under the given root, failing if either is missing. unbind nulls both fields
 * before calling the base binding's unbind.
 */
package com.cybevo.youcar.ui.education;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentErrorTestContent_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentErrorTestContent target;

  public FragmentErrorTestContent_ViewBinding(FragmentErrorTestContent target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_news_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentErrorTestContent target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyler = null;

    super.unbind();
  }
}
