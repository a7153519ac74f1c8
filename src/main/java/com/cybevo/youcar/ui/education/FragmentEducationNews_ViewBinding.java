/*
 * Binds the fragment's refresh layout and list to views under the fragment's root view, and clears
 * them in unbind.
 */
package com.cybevo.youcar.ui.education;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentEducationNews_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentEducationNews target;

  /**
   * Takes the fragment's own root view as source, since its views live under that root and not the
   * activity window.
   */
  public FragmentEducationNews_ViewBinding(FragmentEducationNews target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if either id is absent from the layout or has another view type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_news_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentEducationNews target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyler = null;

    super.unbind();
  }
}
