/*
 * Connects PublishFragment's two check images to its fields. It sends taps on five views (the two
 * images, the two labels and the publish button) to the fragment's onViewClicked through
 * debouncing listeners. Each clicked view is also stored here so unbind can remove its listener.
 * unbind may run only once; it clears the fragment fields, then the listeners, then the parent's
 * bindings.
 */
package com.cybevo.youcar.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;

public class PublishFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind; the second-call check relies on this.
   */
  private PublishFragment target;

  private View view7f09018f;

  private View view7f09018d;

  private View view7f09018e;

  private View view7f09018c;

  private View view7f09018b;

  public PublishFragment_ViewBinding(final PublishFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The check images are found once and serve as both the fragment field and the click target,
    // so the cast and the listener use the same view object.
    view = Utils.findRequiredView(source, R.id.fg_publish_goods_check, "field 'check1' and method 'onViewClicked'");
    target.check1 = Utils.castView(view, R.id.fg_publish_goods_check, "field 'check1'", ImageView.class);
    view7f09018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_publish_car_check, "field 'check2' and method 'onViewClicked'");
    target.check2 = Utils.castView(view, R.id.fg_publish_car_check, "field 'check2'", ImageView.class);
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fg_publish_goods, fg_publish_car and fg_publish_btn are click-only. They have no fragment
    // field and are held only by the view fields here.
    view = Utils.findRequiredView(source, R.id.fg_publish_goods, "method 'onViewClicked'");
    view7f09018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_publish_car, "method 'onViewClicked'");
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_publish_btn, "method 'onViewClicked'");
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishFragment target = this.target;
    // Calling unbind twice throws here instead of failing on null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check1 = null;
    target.check2 = null;

    // Removing each listener drops the view's link back to target before the stored reference is
    // cleared.
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f09018e.setOnClickListener(null);
    view7f09018e = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;

    // The parent's cleanup comes last.
    super.unbind();
  }
}
