/*
 * Binds the publish-car screen's views into fields of PublishCarActivity and sends clicks on eight
 * of them to its single onViewClicked method, after the base binding has done its own work. The
 * constructor looks up each view by id under the given root through Butter Knife's required-view
 * helpers, which stop binding if a view is missing or has the wrong type. Each clickable view is
 * also kept here so its listener can be removed later. unbind may run only once: it clears the
 * target's fields, detaches the listeners, then lets the base class unbind.
 */
package com.cybevo.youcar.ui.publish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class PublishCarActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private PublishCarActivity target;

  /**
   * This and the seven View fields below keep each clickable view, so unbind can still detach its
   * listener after the target's own fields have been nulled.
   */
  private View cartypeView;

  private View saddrView;

  private View eaddrView;

  private View jiezhiView;

  private View jiliangdanweiView;

  private View stimeView;

  private View etimeView;

  private View submitView;

  public PublishCarActivity_ViewBinding(PublishCarActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PublishCarActivity_ViewBinding(final PublishCarActivity target, View source) {
    // The base class binds first, before any field in this subclass.
    super(target, source);

    this.target = target;

    View view;
    target.uploadRv = Utils.findRequiredViewAsType(source, R.id.publish_car_rv, "field 'uploadRv'", RecyclerView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.publish_car_title, "field 'titleEt'", EditText.class);
    // Looked up as a plain View because the same object serves both the typed field and the click
    // listener; the description string names both for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.publish_car_cartype, "field 'cartypeTv' and method 'onViewClicked'");
    target.cartypeTv = Utils.castView(view, R.id.publish_car_cartype, "field 'cartypeTv'", TextView.class);
    cartypeView = view;
    // All eight listeners call the same onViewClicked, which has to tell the views apart by id;
    // the debouncing listener filters rapid repeated taps before they get there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_car_saddr, "field 'sAddrTv' and method 'onViewClicked'");
    target.sAddrTv = Utils.castView(view, R.id.publish_car_saddr, "field 'sAddrTv'", TextView.class);
    saddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_car_eaddr, "field 'eAddrTv' and method 'onViewClicked'");
    target.eAddrTv = Utils.castView(view, R.id.publish_car_eaddr, "field 'eAddrTv'", TextView.class);
    eaddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_car_jiezhi, "field 'jiezhiTv' and method 'onViewClicked'");
    target.jiezhiTv = Utils.castView(view, R.id.publish_car_jiezhi, "field 'jiezhiTv'", TextView.class);
    jiezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_car_jiliangdanwei, "field 'jiliangdanweiTv' and method 'onViewClicked'");
    target.jiliangdanweiTv = Utils.castView(view, R.id.publish_car_jiliangdanwei, "field 'jiliangdanweiTv'", TextView.class);
    jiliangdanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields take no click handler, so they are cast directly and not kept in a View field.
    target.rongliangEt = Utils.findRequiredViewAsType(source, R.id.publish_car_rongliang, "field 'rongliangEt'", EditText.class);
    target.carNoEt = Utils.findRequiredViewAsType(source, R.id.publish_car_no, "field 'carNoEt'", EditText.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.publish_car_money, "field 'moneyEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.publish_car_name, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.publish_car_phone, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publish_car_stime, "field 'stimeTv' and method 'onViewClicked'");
    target.stimeTv = Utils.castView(view, R.id.publish_car_stime, "field 'stimeTv'", TextView.class);
    stimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_car_etime, "field 'etimeTv' and method 'onViewClicked'");
    target.etimeTv = Utils.castView(view, R.id.publish_car_etime, "field 'etimeTv'", TextView.class);
    etimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoEt = Utils.findRequiredViewAsType(source, R.id.publish_car_info, "field 'infoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publish_car_btn, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.publish_car_btn, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishCarActivity target = this.target;
    // A second unbind throws here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding counts as unbound from this point on.
    this.target = null;

    target.uploadRv = null;
    target.titleEt = null;
    target.cartypeTv = null;
    target.sAddrTv = null;
    target.eAddrTv = null;
    target.jiezhiTv = null;
    target.jiliangdanweiTv = null;
    target.rongliangEt = null;
    target.carNoEt = null;
    target.moneyEt = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.stimeTv = null;
    target.etimeTv = null;
    target.infoEt = null;
    target.submit = null;

    // Listeners are removed through the kept views, because the target's fields were nulled above.
    cartypeView.setOnClickListener(null);
    cartypeView = null;
    saddrView.setOnClickListener(null);
    saddrView = null;
    eaddrView.setOnClickListener(null);
    eaddrView = null;
    jiezhiView.setOnClickListener(null);
    jiezhiView = null;
    jiliangdanweiView.setOnClickListener(null);
    jiliangdanweiView = null;
    stimeView.setOnClickListener(null);
    stimeView = null;
    etimeView.setOnClickListener(null);
    etimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base class unbinds last, after this subclass has cleared its own fields.
    super.unbind();
  }
}
