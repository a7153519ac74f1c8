/*
 * Connects StartDeliveryCheckActivity to its layout through Butter Knife. The constructor looks up
 * each required view by id and assigns it to the activity field. Taps on the check-time view and
 * the publish button go through debounced listeners to onViewClicked. unbind clears the fields and
 * both listeners, and a second call throws.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.MyTitleBar;

public class StartDeliveryCheckActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StartDeliveryCheckActivity target;

  /**
   * These two views are kept so unbind can remove their click listeners.
   */
  private View view7f0900cc;

  private View view7f090339;

  @UiThread
  public StartDeliveryCheckActivity_ViewBinding(StartDeliveryCheckActivity target) {
    // With no root given, the window's decor view is used to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartDeliveryCheckActivity_ViewBinding(final StartDeliveryCheckActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the view is missing or has
    // the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.checked_recyler, "field 'recyclerView'", RecyclerView.class);
    target.editClass = Utils.findRequiredViewAsType(source, R.id.editClass, "field 'editClass'", EditText.class);
    target.editNature = Utils.findRequiredViewAsType(source, R.id.editNature, "field 'editNature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkedTime, "field 'checkedTime' and method 'onViewClicked'");
    target.checkedTime = Utils.castView(view, R.id.checkedTime, "field 'checkedTime'", TextView.class);
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_btn, "field 'publishBtn' and method 'onViewClicked'");
    target.publishBtn = Utils.castView(view, R.id.publish_btn, "field 'publishBtn'", Button.class);
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    StartDeliveryCheckActivity target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editClass = null;
    target.editNature = null;
    target.checkedTime = null;
    target.publishBtn = null;
    target.myTitleBar = null;

    // Listeners are removed so the views no longer reference the activity.
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;

    super.unbind();
  }
}
