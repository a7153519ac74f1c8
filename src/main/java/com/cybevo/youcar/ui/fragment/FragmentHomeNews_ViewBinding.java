/*
 * Connects FragmentHomeNews to its layout: the constructor finds the refresh layout and the list
 * by id and stores them in the fragment's fields, and unbind clears them again.
 */
package com.cybevo.youcar.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentHomeNews_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentHomeNews target;

  @UiThread
  public FragmentHomeNews_ViewBinding(FragmentHomeNews target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the id is absent
    // or the view has another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_news_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentHomeNews target = this.target;
    // Each binding can be unbound once; a second call throws, because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyler = null;

    // The fragment's own fields are cleared before the base class releases its bindings.
    super.unbind();
  }
}
