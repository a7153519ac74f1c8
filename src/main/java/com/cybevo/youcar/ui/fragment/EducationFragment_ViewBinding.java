/*
 * Connects EducationFragment's six @BindView fields to views in its inflated layout, and clears
 * them again on unbind. The base binding handles the parent class's views: the constructor calls
 * it first, and unbind calls it last.
 */
package com.cybevo.youcar.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;
import com.cybevo.youcar.weight.MyTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EducationFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept so unbind can reach the fields; it is set to null on the first unbind.
   */
  private EducationFragment target;

  @UiThread
  public EducationFragment_ViewBinding(EducationFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted field name
    // appears in the error thrown when the view is missing or has a different type.
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.fg_edu_iv, "field 'photoIv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.fg_edu_tv, "field 'tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fg_education_rv, "field 'recyclerView'", RecyclerView.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.my_title_bar, "field 'myTitleBar'", MyTitleBar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fg_education_tab, "field 'indicator'", MagicIndicator.class);
    target.homePager = Utils.findRequiredViewAsType(source, R.id.fg_education_vp, "field 'homePager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EducationFragment target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoIv = null;
    target.tv = null;
    target.recyclerView = null;
    target.myTitleBar = null;
    target.indicator = null;
    target.homePager = null;

    // The base class clears its own bindings after this class's fields are nulled.
    super.unbind();
  }
}
