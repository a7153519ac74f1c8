/*
 * Butter Knife binding for SplashActivity: the constructor finds the splash_img ImageView under
 * the source view and stores it in target.img, and unbind clears it.
 */
package com.cybevo.youcar.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivityForNoStatusBar_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivityForNoStatusBar_ViewBinding {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // When no view is given, the window's decor view is used as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.splash_img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    // The superclass unbinds last, after this class has cleared its own field.
    super.unbind();
  }
}
