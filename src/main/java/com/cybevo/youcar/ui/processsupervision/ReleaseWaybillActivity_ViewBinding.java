/*
 * Connects the two buttons of ReleaseWaybillActivity to its fields and gives each one a debounced
 * click listener that calls onViewClicked. unbind() nulls the fields, removes the listeners and
 * then lets the base binding release its own views. The buttons are also stored in this object's
 * own fields, so the listeners can still be removed after the target's references are gone.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class ReleaseWaybillActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseWaybillActivity target;

  /**
   * Held apart from the target's fields, so unbind can reach the views after
   * target.normalDrivingBtn and target.abnormalDrivingBtn are nulled.
   */
  private View normalDrivingView;
  private View abnormalDrivingView;

  public ReleaseWaybillActivity_ViewBinding(ReleaseWaybillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseWaybillActivity_ViewBinding(final ReleaseWaybillActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, which is why the error text
    // names both of them.
    view = Utils.findRequiredView(source, R.id.normalDriving_btn, "field 'normalDrivingBtn' and method 'onViewClicked'");
    target.normalDrivingBtn = Utils.castView(view, R.id.normalDriving_btn, "field 'normalDrivingBtn'", Button.class);
    normalDrivingView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both buttons use the same handler, which tells them apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.abnormalDriving_btn, "field 'abnormalDrivingBtn' and method 'onViewClicked'");
    target.abnormalDrivingBtn = Utils.castView(view, R.id.abnormalDriving_btn, "field 'abnormalDrivingBtn'", Button.class);
    abnormalDrivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseWaybillActivity target = this.target;
    // Clearing target on the first call turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalDrivingBtn = null;
    target.abnormalDrivingBtn = null;

    // Removing the listeners drops their hold on the activity through the views.
    normalDrivingView.setOnClickListener(null);
    normalDrivingView = null;
    abnormalDrivingView.setOnClickListener(null);
    abnormalDrivingView = null;

    super.unbind();
  }
}
