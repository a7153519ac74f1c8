/*
 * ButterKnife view binding for ChooseTwoLevelCarTypeActivity: it finds the list, the refresh
 * layout and the empty layout by id and assigns them to the activity's @BindView fields. When no
 * view is passed in, it searches the window's decor view. unbind nulls those fields and then calls
 * super.unbind().
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChooseTwoLevelCarTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseTwoLevelCarTypeActivity target;

  public ChooseTwoLevelCarTypeActivity_ViewBinding(ChooseTwoLevelCarTypeActivity target) {
    // Uses the activity window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTwoLevelCarTypeActivity_ViewBinding(ChooseTwoLevelCarTypeActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // Each lookup fails with a message naming the field if its id is absent from the layout or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.choose_car_recyler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.choose_dangerous_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    ChooseTwoLevelCarTypeActivity target = this.target;
    // unbind is allowed once; target is nulled right after this check, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.emptyLayout = null;

    // The subclass fields are cleared before the base binding's unbind runs.
    super.unbind();
  }
}
