/*
 * Connects CarSourceDetails's annotated view fields and click handler to the inflated layout, and
 * undoes that connection in unbind. The constructor looks up each required view by id in source,
 * which is the window's decor view when only the activity is given, and assigns it to the matching
 * field. For six clickable ids it attaches a DebouncingOnClickListener that forwards to
 * onViewClicked, and it keeps each of those views in a field. unbind may run once: it clears
 * target, nulls every bound field, detaches the listeners and then calls super.unbind.
 */
package com.cybevo.youcar.ui.publish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.RoundImageView;

public class CarSourceDetails_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is set in the constructor and nulled in unbind, and that null is
   * what unbind checks to reject a second call.
   */
  private CarSourceDetails target;

  /**
   * Each of the six view fields holds one clickable view found in the constructor, here the
   * cs_collect_ll view, so unbind can remove its listener.
   */
  private View view7f0900f7;

  private View view7f0900f8;

  private View view7f090441;

  private View view7f090079;

  private View view7f09044c;

  private View view7f09044d;

  @UiThread
  public CarSourceDetails_ViewBinding(CarSourceDetails target) {
    // Searches from the activity's decor view, which covers the whole content hierarchy of the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSourceDetails_ViewBinding(final CarSourceDetails target, View source) {
    // The base binding runs first, so its own fields are bound before the ones below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The string
    // argument only names the field in that error message.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.csNo = Utils.findRequiredViewAsType(source, R.id.cs_no, "field 'csNo'", TextView.class);
    target.csTime = Utils.findRequiredViewAsType(source, R.id.cs_time, "field 'csTime'", TextView.class);
    target.csSaddr = Utils.findRequiredViewAsType(source, R.id.cs_saddr, "field 'csSaddr'", TextView.class);
    target.csEaddr = Utils.findRequiredViewAsType(source, R.id.cs_eaddr, "field 'csEaddr'", TextView.class);
    target.csTitle = Utils.findRequiredViewAsType(source, R.id.cs_title, "field 'csTitle'", TextView.class);
    target.csMedium = Utils.findRequiredViewAsType(source, R.id.cs_medium, "field 'csMedium'", TextView.class);
    target.csCartype = Utils.findRequiredViewAsType(source, R.id.cs_cartype, "field 'csCartype'", TextView.class);
    target.csRongliang = Utils.findRequiredViewAsType(source, R.id.cs_rongliang, "field 'csRongliang'", TextView.class);
    target.csCarno = Utils.findRequiredViewAsType(source, R.id.cs_carno, "field 'csCarno'", TextView.class);
    target.csMoney = Utils.findRequiredViewAsType(source, R.id.cs_money, "field 'csMoney'", TextView.class);
    target.csStime = Utils.findRequiredViewAsType(source, R.id.cs_stime, "field 'csStime'", TextView.class);
    target.csEtime = Utils.findRequiredViewAsType(source, R.id.cs_etime, "field 'csEtime'", TextView.class);
    target.csPhoto = Utils.findRequiredViewAsType(source, R.id.cs_photo, "field 'csPhoto'", RoundImageView.class);
    target.csUname = Utils.findRequiredViewAsType(source, R.id.cs_uname, "field 'csUname'", TextView.class);
    target.csPhone = Utils.findRequiredViewAsType(source, R.id.cs_phone, "field 'csPhone'", TextView.class);
    target.csInfo = Utils.findRequiredViewAsType(source, R.id.cs_info, "field 'csInfo'", TextView.class);
    target.csCollect = Utils.findRequiredViewAsType(source, R.id.cs_collect, "field 'csCollect'", CheckBox.class);
    target.tipLl = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field 'tipLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cs_rv, "field 'recyclerView'", RecyclerView.class);
    // The local variable view is reused for each clickable id. Every listener debounces clicks and
    // passes the clicked view to onViewClicked, which switches on its id.
    view = Utils.findRequiredView(source, R.id.cs_collect_ll, "method 'onViewClicked'");
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cs_contact, "method 'onViewClicked'");
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_close, "method 'onViewClicked'");
    view7f090441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_right_jubao, "method 'onViewClicked'");
    view7f09044c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_right_share, "method 'onViewClicked'");
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CarSourceDetails target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.csNo = null;
    target.csTime = null;
    target.csSaddr = null;
    target.csEaddr = null;
    target.csTitle = null;
    target.csMedium = null;
    target.csCartype = null;
    target.csRongliang = null;
    target.csCarno = null;
    target.csMoney = null;
    target.csStime = null;
    target.csEtime = null;
    target.csPhoto = null;
    target.csUname = null;
    target.csPhone = null;
    target.csInfo = null;
    target.csCollect = null;
    target.tipLl = null;
    target.recyclerView = null;

    // Listeners are removed so these views no longer hold references to the activity through the
    // anonymous listener classes.
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f090441.setOnClickListener(null);
    view7f090441 = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f09044c.setOnClickListener(null);
    view7f09044c = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;

    // The base class unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
