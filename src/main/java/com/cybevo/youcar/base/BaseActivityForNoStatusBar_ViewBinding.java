/*
 * Fills the two optional view fields of a BaseActivityForNoStatusBar from its layout and clears
 * them again; ButterKnife.bind in onCreate creates this binding, and onDestroy calls unbind.
 */
package com.cybevo.youcar.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.weight.EmptyLayout;
import com.cybevo.youcar.weight.MyTitleBar;

public class BaseActivityForNoStatusBar_ViewBinding implements Unbinder {
  private BaseActivityForNoStatusBar target;

  public BaseActivityForNoStatusBar_ViewBinding(BaseActivityForNoStatusBar target) {
    // The search root is the window's decor view, which is why setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivityForNoStatusBar_ViewBinding(BaseActivityForNoStatusBar target, View source) {
    this.target = target;

    // Optional lookups return null rather than throwing when the id is absent, which matches the
    // @Nullable fields.
    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.myTitleBar = Utils.findOptionalViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    BaseActivityForNoStatusBar target = this.target;
    // A second call throws; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.myTitleBar = null;
  }
}
