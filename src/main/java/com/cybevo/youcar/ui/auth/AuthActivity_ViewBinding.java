/*
 * Looks up every view AuthActivity declares by id under the given root and assigns it to the
 * activity's fields, failing fast if an id is missing or has the wrong type. The four images and
 * the submit button also get a debouncing click listener that forwards to onViewClicked. Those
 * five views are kept in their own fields so unbind can detach the listeners. unbind nulls the
 * activity's fields, removes the listeners and then runs the base unbind, and a second call
 * throws.
 */
package com.cybevo.youcar.ui.auth;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class AuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthActivity target;

  /**
   * These are kept only so unbind can remove the click listeners it installed. Views without a
   * click handler are not stored here.
   */
  private View frontIdcardView;
  private View backIdcardView;
  private View jiashizhengView;
  private View congyezhengView;
  private View commitBtnView;

  public AuthActivity_ViewBinding(AuthActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.front_idcard, "field 'frontIdcard' and method 'onViewClicked'");
    target.frontIdcard = Utils.castView(view, R.id.front_idcard, "field 'frontIdcard'", ImageView.class);
    frontIdcardView = view;
    // A DebouncingOnClickListener in ButterKnife ignores further clicks until it re-enables itself
    // on the main thread. A fast double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_idcard, "field 'backIdcard' and method 'onViewClicked'");
    target.backIdcard = Utils.castView(view, R.id.back_idcard, "field 'backIdcard'", ImageView.class);
    backIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The containers have no click handler, so a typed lookup is enough and no view reference is
    // kept.
    target.idcardFl = Utils.findRequiredViewAsType(source, R.id.idcard_fl, "field 'idcardFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.jiashizheng, "field 'jiashizheng' and method 'onViewClicked'");
    target.jiashizheng = Utils.castView(view, R.id.jiashizheng, "field 'jiashizheng'", ImageView.class);
    jiashizhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.driversFl = Utils.findRequiredViewAsType(source, R.id.drivers_fl, "field 'driversFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.congyezheng, "field 'congyezheng' and method 'onViewClicked'");
    target.congyezheng = Utils.castView(view, R.id.congyezheng, "field 'congyezheng'", ImageView.class);
    congyezhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.occupationFl = Utils.findRequiredViewAsType(source, R.id.occupation_fl, "field 'occupationFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", TextView.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail at the null check above.
    this.target = null;

    target.frontIdcard = null;
    target.backIdcard = null;
    target.idcardFl = null;
    target.jiashizheng = null;
    target.driversFl = null;
    target.congyezheng = null;
    target.occupationFl = null;
    target.commitBtn = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    frontIdcardView.setOnClickListener(null);
    frontIdcardView = null;
    backIdcardView.setOnClickListener(null);
    backIdcardView = null;
    jiashizhengView.setOnClickListener(null);
    jiashizhengView = null;
    congyezhengView.setOnClickListener(null);
    congyezhengView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    // The base unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
