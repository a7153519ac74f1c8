/*
 * Butter Knife view binding for AbnormalWaybillActivity. The constructor looks up each required
 * view by id, assigns it to the activity field and wires the button's debounced click to
 * onViewClicked. unbind clears the fields and the listener again.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.MyTitleBar;

public class AbnormalWaybillActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AbnormalWaybillActivity target;

  private View publishCarBtnView;

  public AbnormalWaybillActivity_ViewBinding(AbnormalWaybillActivity target) {
    // With no source view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AbnormalWaybillActivity_ViewBinding(AbnormalWaybillActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editRemarks = Utils.findRequiredViewAsType(source, R.id.editRemarks, "field 'editRemarks'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.publish_car_btn, "field 'publishCarBtn' and method 'onViewClicked'");
    target.publishCarBtn = Utils.castView(view, R.id.publish_car_btn, "field 'publishCarBtn'", Button.class);
    publishCarBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    AbnormalWaybillActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRemarks = null;
    target.publishCarBtn = null;
    target.myTitleBar = null;

    // The listener is detached so the button no longer holds a reference to this binding.
    publishCarBtnView.setOnClickListener(null);
    publishCarBtnView = null;

    super.unbind();
  }
}
