/*
 * Binds HuozhuActivity's two text fields, two photo views and submit button from the given root,
 * and sends clicks on the photos and the button to its onViewClicked through debouncing listeners.
 * Each clickable view is also kept in a field here so unbind can detach its listener. unbind may
 * run only once; it clears the activity's fields, removes the three listeners and then calls the
 * base binding's unbind.
 */
package com.cybevo.youcar.ui.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class HuozhuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HuozhuActivity target;

  private View view7f0901bd;

  private View view7f090079;

  private View view7f0902e6;

  /**
   * Defaults the lookup root to the window's decor view.
   */
  public HuozhuActivity_ViewBinding(HuozhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuozhuActivity_ViewBinding(final HuozhuActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of another class throws an IllegalStateException naming the field
    // from the description string.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.idEdt = Utils.findRequiredViewAsType(source, R.id.id_edt, "field 'idEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.front, "field 'front' and method 'onViewClicked'");
    target.front = Utils.castView(view, R.id.front, "field 'front'", ImageView.class);
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view7f0902e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuozhuActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdt = null;
    target.idEdt = null;
    target.front = null;
    target.back = null;
    target.next = null;

    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;

    // Runs after this class's own cleanup so the base binding releases its part last.
    super.unbind();
  }
}
