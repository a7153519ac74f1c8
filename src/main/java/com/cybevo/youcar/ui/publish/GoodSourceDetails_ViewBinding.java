/*
 * Wires the GoodSourceDetails screen to its layout: the constructor finds each view by ID under a
 * root view, stores it in the activity's fields, and sends clicks on eight of them to the
 * activity's single onViewClicked method. unbind reverses this. It nulls those fields, detaches
 * the click listeners through the view references this binding kept, and then lets the base
 * binding clean up. The binding is meant to be created once and unbound once; a second unbind
 * throws.
 */
package com.cybevo.youcar.ui.publish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.RoundImageView;

public class GoodSourceDetails_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private GoodSourceDetails target;

  /**
   * Click targets are kept here, apart from the activity's fields, because four of them (collect
   * row, back, jubao, share) have no field on the activity, and unbind needs every one to remove
   * its listener.
   */
  private View gsSclView;
  private View gsEclView;
  private View gsMapView;
  private View gsContactView;
  private View gsCollectLlView;
  private View backView;
  private View titlebarRightJubaoView;
  private View titlebarRightShareView;

  /**
   * Searches the activity's whole window from its decor view, so the layout must already be set
   * when this runs.
   */
  public GoodSourceDetails_ViewBinding(GoodSourceDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodSourceDetails_ViewBinding(final GoodSourceDetails target, View source) {
    // The base binding runs first on the same target and root, so its views are bound before this
    // class's views.
    super(target, source);

    this.target = target;

    View view;
    // Butterknife throws IllegalStateException, naming the quoted field in the message, if the ID
    // is absent or the view is not of the given type, so a layout change that drops a view fails
    // here.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.gsNo = Utils.findRequiredViewAsType(source, R.id.gs_no, "field 'gsNo'", TextView.class);
    target.gsTime = Utils.findRequiredViewAsType(source, R.id.gs_time, "field 'gsTime'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.gsSname = Utils.findRequiredViewAsType(source, R.id.gs_sname, "field 'gsSname'", TextView.class);
    target.gsSaddr = Utils.findRequiredViewAsType(source, R.id.gs_saddr, "field 'gsSaddr'", TextView.class);
    // The lookup and the cast are split so that the uncast view can be kept in gsSclView and given
    // a listener as well as being stored typed in target.gsScl.
    view = Utils.findRequiredView(source, R.id.gs_scl, "field 'gsScl' and method 'onViewClicked'");
    target.gsScl = Utils.castView(view, R.id.gs_scl, "field 'gsScl'", ConstraintLayout.class);
    gsSclView = view;
    // Butterknife's debouncing listener ignores a second click that arrives before the first one
    // has been released on the main thread, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same method with the clicked view, so the activity must
        // tell them apart by the view's ID.
        target.onViewClicked(p0);
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.gsEname = Utils.findRequiredViewAsType(source, R.id.gs_ename, "field 'gsEname'", TextView.class);
    target.gsEaddr = Utils.findRequiredViewAsType(source, R.id.gs_eaddr, "field 'gsEaddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gs_ecl, "field 'gsEcl' and method 'onViewClicked'");
    target.gsEcl = Utils.castView(view, R.id.gs_ecl, "field 'gsEcl'", ConstraintLayout.class);
    gsEclView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gsDistance1 = Utils.findRequiredViewAsType(source, R.id.gs_distance1, "field 'gsDistance1'", TextView.class);
    target.gsDistance2 = Utils.findRequiredViewAsType(source, R.id.gs_distance2, "field 'gsDistance2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gs_map, "field 'gsMap' and method 'onViewClicked'");
    target.gsMap = Utils.castView(view, R.id.gs_map, "field 'gsMap'", ImageView.class);
    gsMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gsGname = Utils.findRequiredViewAsType(source, R.id.gs_gname, "field 'gsGname'", TextView.class);
    target.gsMedium = Utils.findRequiredViewAsType(source, R.id.gs_medium, "field 'gsMedium'", TextView.class);
    target.gsCartype = Utils.findRequiredViewAsType(source, R.id.gs_cartype, "field 'gsCartype'", TextView.class);
    target.gsWeight = Utils.findRequiredViewAsType(source, R.id.gs_weight, "field 'gsWeight'", TextView.class);
    target.gsNumber = Utils.findRequiredViewAsType(source, R.id.gs_number, "field 'gsNumber'", TextView.class);
    target.gsPrice = Utils.findRequiredViewAsType(source, R.id.gs_price, "field 'gsPrice'", TextView.class);
    target.gsMoney = Utils.findRequiredViewAsType(source, R.id.gs_money, "field 'gsMoney'", TextView.class);
    target.gsUname = Utils.findRequiredViewAsType(source, R.id.gs_uname, "field 'gsUname'", TextView.class);
    target.gsPhone = Utils.findRequiredViewAsType(source, R.id.gs_phone, "field 'gsPhone'", TextView.class);
    target.gsCollect = Utils.findRequiredViewAsType(source, R.id.gs_collect, "field 'gsCollect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.gs_contact, "field 'gsContact' and method 'onViewClicked'");
    target.gsContact = Utils.castView(view, R.id.gs_contact, "field 'gsContact'", TextView.class);
    gsContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gsPhoto = Utils.findRequiredViewAsType(source, R.id.gs_photo, "field 'gsPhoto'", RoundImageView.class);
    target.btmLl = Utils.findRequiredViewAsType(source, R.id.gs_btm_ll, "field 'btmLl'", LinearLayout.class);
    // This row is bound only for clicks; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.gs_collect_ll, "method 'onViewClicked'");
    gsCollectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_right_jubao, "method 'onViewClicked'");
    titlebarRightJubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_right_share, "method 'onViewClicked'");
    titlebarRightShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodSourceDetails target = this.target;
    // Guards against a second unbind, which would otherwise null fields that may have been
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above fires on any later call.
    this.target = null;

    // Releasing the activity's references lets the views be collected even while the activity
    // object lives on.
    target.root = null;
    target.gsNo = null;
    target.gsTime = null;
    target.imageView2 = null;
    target.gsSname = null;
    target.gsSaddr = null;
    target.gsScl = null;
    target.imageView3 = null;
    target.gsEname = null;
    target.gsEaddr = null;
    target.gsEcl = null;
    target.gsDistance1 = null;
    target.gsDistance2 = null;
    target.gsMap = null;
    target.gsGname = null;
    target.gsMedium = null;
    target.gsCartype = null;
    target.gsWeight = null;
    target.gsNumber = null;
    target.gsPrice = null;
    target.gsMoney = null;
    target.gsUname = null;
    target.gsPhone = null;
    target.gsCollect = null;
    target.gsContact = null;
    target.gsPhoto = null;
    target.btmLl = null;

    // Each anonymous listener captures the activity, so removing it breaks the path from the views
    // back to the activity.
    gsSclView.setOnClickListener(null);
    gsSclView = null;
    gsEclView.setOnClickListener(null);
    gsEclView = null;
    gsMapView.setOnClickListener(null);
    gsMapView = null;
    gsContactView.setOnClickListener(null);
    gsContactView = null;
    gsCollectLlView.setOnClickListener(null);
    gsCollectLlView = null;
    backView.setOnClickListener(null);
    backView = null;
    titlebarRightJubaoView.setOnClickListener(null);
    titlebarRightJubaoView = null;
    titlebarRightShareView.setOnClickListener(null);
    titlebarRightShareView = null;

    // Base cleanup comes last, after this class has released its own views.
    super.unbind();
  }
}
