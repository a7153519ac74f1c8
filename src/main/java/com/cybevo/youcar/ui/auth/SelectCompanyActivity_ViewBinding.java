/*
 * Binds the title bar, search field and list of a SelectCompanyActivity screen to the activity's
 * fields, failing at bind time if any is missing or has the wrong type. On unbind it nulls those
 * fields. It sets no click listeners; the activity attaches its own.
 */
package com.cybevo.youcar.ui.auth;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.MyTitleBar;

public class SelectCompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectCompanyActivity target;

  public SelectCompanyActivity_ViewBinding(SelectCompanyActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCompanyActivity_ViewBinding(SelectCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", MyTitleBar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCompanyActivity target = this.target;
    // A second call fails here because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.search = null;
    target.recyler = null;

    // The base class bindings are released after this class's own.
    super.unbind();
  }
}
