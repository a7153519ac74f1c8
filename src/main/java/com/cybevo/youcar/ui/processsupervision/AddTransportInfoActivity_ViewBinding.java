/*
 * Butter Knife binding for the transport-info form. It assigns four required EditTexts and the
 * submit button, and routes the button's debounced click to onViewClicked. unbind reverses all of
 * this.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class AddTransportInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddTransportInfoActivity target;

  private View submitBtnView;

  public AddTransportInfoActivity_ViewBinding(AddTransportInfoActivity target) {
    // Delegates to the two-argument constructor, using the activity's decor view as the root for
    // all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddTransportInfoActivity_ViewBinding(AddTransportInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editCompanName = Utils.findRequiredViewAsType(source, R.id.editCompanName, "field 'editCompanName'", EditText.class);
    target.editContacts = Utils.findRequiredViewAsType(source, R.id.editContacts, "field 'editContacts'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    View view;
    // findRequiredView throws with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    // Clicks that come too quickly after one another are dropped before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddTransportInfoActivity target = this.target;
    // target becomes null after the first unbind, so calling it again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCompanName = null;
    target.editContacts = null;
    target.editPhone = null;
    target.editAddress = null;
    target.submitBtn = null;

    // The click listener is removed so the retained button view no longer calls back into a
    // released activity.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    super.unbind();
  }
}
