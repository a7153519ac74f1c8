/*
 * Binds ChooseCityActivity's views and its confirm-button click by resource id, and clears them
 * again on unbind. The constructor finds each required view in source, casts it into the
 * activity's fields and attaches a debouncing listener that calls onViewClicked. unbind nulls
 * those fields, detaches the listener and then lets the base binding release its own.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChooseCityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseCityActivity target;

  private View view2131296466;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    // With no source view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topFlowlayout = Utils.findRequiredViewAsType(source, R.id.top_flowlayout, "field 'topFlowlayout'", TagFlowLayout.class);
    target.mLvCityList = Utils.findRequiredViewAsType(source, R.id.id_lv_citys, "field 'mLvCityList'", ListView.class);
    target.mLsSidebar = Utils.findRequiredViewAsType(source, R.id.id_ls_sidebar, "field 'mLsSidebar'", LetterSideBar.class);
    target.mTvMask = Utils.findRequiredViewAsType(source, R.id.id_tv_mask, "field 'mTvMask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseSure_btn, "field 'chooseSureBtn' and method 'onViewClicked'");
    target.chooseSureBtn = Utils.castView(view, R.id.chooseSure_btn, "field 'chooseSureBtn'", Button.class);
    // The button view is kept so unbind can remove its click listener.
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCityActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topFlowlayout = null;
    target.mLvCityList = null;
    target.mLsSidebar = null;
    target.mTvMask = null;
    target.chooseSureBtn = null;

    view2131296466.setOnClickListener(null);
    view2131296466 = null;

    super.unbind();
  }
}
