/*
 * Wires the PersonalTransportAdd form to its layout. It looks up the four EditTexts and the submit
 * Button by id, assigns them to the activity's fields, and routes submit clicks through a
 * DebouncingOnClickListener to onViewClicked. unbind reverses every assignment and the listener
 * before handing off to the base binding.
 */
package com.cybevo.youcar.ui.personaltransport;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class PersonalTransportAdd_ViewBinding extends BaseActivity_ViewBinding {
  private PersonalTransportAdd target;

  private View submitView;

  /**
   * Single-argument form binds against the activity's window decor view, so the layout must
   * already be set when it is called.
   */
  public PersonalTransportAdd_ViewBinding(PersonalTransportAdd target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalTransportAdd_ViewBinding(final PersonalTransportAdd target, View source) {
    super(target, source);

    this.target = target;

    target.cname = Utils.findRequiredViewAsType(source, R.id.cname, "field 'cname'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", EditText.class);
    // The submit view is fetched uncast first so the same View can be kept in submitView for
    // removing its listener in unbind.
    View view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalTransportAdd target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cname = null;
    target.name = null;
    target.phone = null;
    target.addr = null;
    target.submit = null;

    // Detaching the listener lets the view stop calling back into a finished activity.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
