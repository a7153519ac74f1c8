/*
 * Fills the view fields of EmptyLayout by looking up each id under the source view and casting it,
 * so each view has to exist in the inflated layout. The tv_net_error view is stored both in the
 * target field and in view2131297408, so unbind can detach its click listener later. unbind clears
 * every field and can run only once.
 */
package com.cybevo.youcar.weight;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class EmptyLayout_ViewBinding implements Unbinder {
  private EmptyLayout target;

  private View view2131297408;

  public EmptyLayout_ViewBinding(EmptyLayout target) {
    // With one argument, the layout itself is the source searched for child views.
    this(target, target);
  }

  public EmptyLayout_ViewBinding(final EmptyLayout target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is missing under source.
    view = Utils.findRequiredView(source, R.id.tv_net_error, "field 'mTvEmptyMessage' and method 'onClick'");
    target.mTvEmptyMessage = Utils.castView(view, R.id.tv_net_error, "field 'mTvEmptyMessage'", TextView.class);
    view2131297408 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled and forwards the rest to EmptyLayout.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.loaddingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'loaddingLl'", LinearLayout.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.rl_empty_data, "field 'noDataLl'", LinearLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.rl_empty_data_tv, "field 'noDataTv'", TextView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.rl_empty_data_iv, "field 'noDataIv'", ImageView.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.empty_loading, "field 'mEmptyLoading'", SpinKitView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EmptyLayout target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEmptyMessage = null;
    target.loaddingLl = null;
    target.noDataLl = null;
    target.noDataTv = null;
    target.noDataIv = null;
    target.mEmptyLoading = null;
    target.mEmptyLayout = null;

    // Removing the listener stops clicks from reaching the unbound layout.
    view2131297408.setOnClickListener(null);
    view2131297408 = null;
  }
}
