/*
 * ButterKnife view binding for ChooseTransportInfoActivity: the constructor looks up the title bar
 * and the list by id and stores them in the activity's @BindView fields, and unbind nulls them
 * again.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.MyTitleBar;

public class ChooseTransportInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseTransportInfoActivity target;

  public ChooseTransportInfoActivity_ViewBinding(ChooseTransportInfoActivity target) {
    // Without an explicit view, ids are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTransportInfoActivity_ViewBinding(ChooseTransportInfoActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or has
    // another view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choose_transportinfo_recyler, "field 'recyclerView'", RecyclerView.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    ChooseTransportInfoActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.myTitleBar = null;

    super.unbind();
  }
}
