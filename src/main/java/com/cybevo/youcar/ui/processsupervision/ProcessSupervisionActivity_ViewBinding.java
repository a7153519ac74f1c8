/*
 * Copies four required views of the process supervision layout into the activity's fields, and
 * unbind() sets them back to null. The one-argument constructor takes the window's decor view as
 * the root to search. The base binding runs first through super and is released last, so base
 * fields exist before this class's fields and outlive them.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.EmptyLayout;
import com.cybevo.youcar.weight.MyTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProcessSupervisionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProcessSupervisionActivity target;

  public ProcessSupervisionActivity_ViewBinding(ProcessSupervisionActivity target) {
    // The decor view is only a useful root once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ProcessSupervisionActivity_ViewBinding(ProcessSupervisionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Utils throw, and the
    // quoted field name is used in that message.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", MyTitleBar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.process_magic_indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.process_view_pager, "field 'viewPager'", ViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    ProcessSupervisionActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.indicator = null;
    target.viewPager = null;
    target.emptyLayout = null;

    // The base fields are cleared after this class's own, the reverse of the constructor.
    super.unbind();
  }
}
