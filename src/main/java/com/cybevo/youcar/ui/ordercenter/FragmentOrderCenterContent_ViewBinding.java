/*
 * Binds four tab text views, a refresh layout and a list to FragmentOrderCenterContent. A click on
 * any of the four text views is routed through a debouncing listener to the fragment's
 * onViewClicked. The binding also keeps its own references to the tab views, so unbind can remove
 * their click listeners after nulling the fragment's fields. unbind may run once; a second call
 * throws.
 */
package com.cybevo.youcar.ui.ordercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentOrderCenterContent_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentOrderCenterContent target;

  /**
   * These still reach the tab views after unbind has nulled the fragment's fields, so their
   * listeners can be removed.
   */
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;

  @UiThread
  public FragmentOrderCenterContent_ViewBinding(final FragmentOrderCenterContent target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the message names both the
    // field and the method; castView then requires a TextView.
    view = Utils.findRequiredView(source, R.id.fg_order_cener_tv1, "field 'fgOrderCenerTv1' and method 'onViewClicked'");
    target.fgOrderCenerTv1 = Utils.castView(view, R.id.fg_order_cener_tv1, "field 'fgOrderCenerTv1'", TextView.class);
    tv1View = view;
    // DebouncingOnClickListener forwards a click to doClick only if no click was just handled, so
    // a fast double tap calls onViewClicked once; all four tabs pass their own view to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_order_cener_tv2, "field 'fgOrderCenerTv2' and method 'onViewClicked'");
    target.fgOrderCenerTv2 = Utils.castView(view, R.id.fg_order_cener_tv2, "field 'fgOrderCenerTv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_order_cener_tv3, "field 'fgOrderCenerTv3' and method 'onViewClicked'");
    target.fgOrderCenerTv3 = Utils.castView(view, R.id.fg_order_cener_tv3, "field 'fgOrderCenerTv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_order_cener_tv4, "field 'fgOrderCenerTv4' and method 'onViewClicked'");
    target.fgOrderCenerTv4 = Utils.castView(view, R.id.fg_order_cener_tv4, "field 'fgOrderCenerTv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get only a typed lookup and no click handler.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_news_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyler = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'recyler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentOrderCenterContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgOrderCenerTv1 = null;
    target.fgOrderCenerTv2 = null;
    target.fgOrderCenerTv3 = null;
    target.fgOrderCenerTv4 = null;
    target.smartRefreshLayout = null;
    target.recyler = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released fragment.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;

    super.unbind();
  }
}
