/*
 * Binds the PersonalTransport activity's list and refresh container to its fields. The
 * RecyclerView is looked up by personal_transport_rv and the SmartRefreshLayout by refresh. unbind
 * clears both and then defers to the base binding.
 */
package com.cybevo.youcar.ui.personaltransport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalTransport_ViewBinding extends BaseActivity_ViewBinding {
  private PersonalTransport target;

  /**
   * Binds against the window decor view, so the activity's content view must already be set.
   */
  public PersonalTransport_ViewBinding(PersonalTransport target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalTransport_ViewBinding(PersonalTransport target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.personal_transport_rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonalTransport target = this.target;
    // Guards against unbinding twice; target is nulled on the first call so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
