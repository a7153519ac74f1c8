/*
 * Connects MainActivity's five tab TextViews to the layout and to its click handler. The
 * constructor looks each one up by id in the given root view, stores it in the matching activity
 * field, and sets a listener that forwards clicks to bottomOnClick. unbind reverses this by
 * nulling the fields and removing the listeners, and it may run only once.
 */
package com.cybevo.youcar.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each view field keeps one looked-up tab view, so unbind can remove its click listener after
   * the activity's own field has been cleared.
   */
  private View view2131296956;

  private View view2131296955;

  private View view2131296958;

  private View view2131296954;

  private View view2131296957;

  /**
   * Uses the window's decor view as the root, so the lookups find the tab views only after
   * setContentView has run, as it has by the time onCreate binds.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView fails
    // with its description when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.main_tv1, "field 'mainTv' and method 'bottomOnClick'");
    target.mainTv = Utils.castView(view, R.id.main_tv1, "field 'mainTv'", TextView.class);
    view2131296956 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach bottomOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv2, "field 'goodTv' and method 'bottomOnClick'");
    target.goodTv = Utils.castView(view, R.id.main_tv2, "field 'goodTv'", TextView.class);
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv3, "field 'shopTv' and method 'bottomOnClick'");
    target.shopTv = Utils.castView(view, R.id.main_tv3, "field 'shopTv'", TextView.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv4, "field 'newsTv' and method 'bottomOnClick'");
    target.newsTv = Utils.castView(view, R.id.main_tv4, "field 'newsTv'", TextView.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv5, "field 'ucenterTv' and method 'bottomOnClick'");
    target.ucenterTv = Utils.castView(view, R.id.main_tv5, "field 'ucenterTv'", TextView.class);
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTv = null;
    target.goodTv = null;
    target.shopTv = null;
    target.newsTv = null;
    target.ucenterTv = null;

    // Removing the listeners releases their references to the activity held through target.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
  }
}
