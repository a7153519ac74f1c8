/*
 * Connects HomeFragment to its inflated layout. The constructor looks up views by resource id and
 * fills fourteen of the fragment's fields. It also sends taps on four views to the fragment's
 * single onViewClicked method through debouncing listeners. The four clickable views are kept in
 * this object's own fields so that unbind can remove their listeners later. unbind may run only
 * once: it clears every fragment field set here, detaches the listeners, and then hands over to
 * BaseFragment_ViewBinding.
 */
package com.cybevo.youcar.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xmarqueeview.XMarqueeView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listener from the home_search view. The next three fields
   * play the same role for home_more, fg_main_weather_ll and home_msg.
   */
  private View view7f0901ef;

  private View view7f0901ea;

  private View view7f090181;

  private View view7f0901eb;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing from source or the view
    // has another type. The quoted text names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_main_smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.xMarqueeView = Utils.findRequiredViewAsType(source, R.id.fg_main_xmarquee, "field 'xMarqueeView'", XMarqueeView.class);
    target.weatherIv = Utils.findRequiredViewAsType(source, R.id.fg_main_weather_iv, "field 'weatherIv'", ImageView.class);
    target.weatherTv = Utils.findRequiredViewAsType(source, R.id.fg_main_weather_tv, "field 'weatherTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.fg_main_banner, "field 'banner'", Banner.class);
    target.goodsnumTv = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsnumTv'", TextView.class);
    target.carsnumTv = Utils.findRequiredViewAsType(source, R.id.cars_num, "field 'carsnumTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTv'", TextView.class);
    // home_search is both a field and a click target, so it is found once, cast to TextView, and
    // the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onViewClicked'");
    target.homeSearch = Utils.castView(view, R.id.home_search, "field 'homeSearch'", TextView.class);
    view7f0901ef = view;
    // All four listeners forward to the same onViewClicked, which must tell the sources apart by
    // the view it receives. The debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageStatus = Utils.findRequiredViewAsType(source, R.id.home_msg_status, "field 'messageStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_more, "field 'homeMore' and method 'onViewClicked'");
    target.homeMore = Utils.castView(view, R.id.home_more, "field 'homeMore'", TextView.class);
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'viewPager'", ViewPager.class);
    target.homeRecyler = Utils.findRequiredViewAsType(source, R.id.home_recyler, "field 'homeRecyler'", RecyclerView.class);
    // The weather container and home_msg have no fragment field; they are bound only for their
    // clicks, so only this class holds them.
    view = Utils.findRequiredView(source, R.id.fg_main_weather_ll, "method 'onViewClicked'");
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_msg, "method 'onViewClicked'");
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here instead of going on to touch view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.xMarqueeView = null;
    target.weatherIv = null;
    target.weatherTv = null;
    target.banner = null;
    target.goodsnumTv = null;
    target.carsnumTv = null;
    target.moneyTv = null;
    target.homeSearch = null;
    target.messageStatus = null;
    target.homeMore = null;
    target.homeTab = null;
    target.viewPager = null;
    target.homeRecyler = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // class; only then is the stored reference dropped.
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;

    // The parent's cleanup runs last, after this class has cleared its own state.
    super.unbind();
  }
}
