/*
 * Fills and clears the two optional view fields of a BaseActivity; ButterKnife.bind in onCreate
 * creates this binding, and onDestroy calls its unbind.
 */
package com.cybevo.youcar.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.weight.EmptyLayout;
import com.cybevo.youcar.weight.MyTitleBar;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // The search root is the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null when its id is missing, instead of throwing.
    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.myTitleBar = Utils.findOptionalViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws; the target reference is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.myTitleBar = null;
  }
}
