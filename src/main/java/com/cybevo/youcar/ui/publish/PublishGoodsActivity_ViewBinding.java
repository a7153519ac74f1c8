/*
 * Binds the publish-goods screen's views to fields of PublishGoodsActivity and wires six of them
 * to its single onViewClicked handler. The constructor looks up each view under the given root and
 * casts it to the field's type. For each clickable view it also keeps the raw View, so that unbind
 * can remove its listener later. unbind reverses the binding: it clears the activity's fields,
 * removes the click listeners and then hands off to the base binding. Calling unbind a second time
 * throws, because the target reference has already been cleared.
 */
package com.cybevo.youcar.ui.publish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class PublishGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishGoodsActivity target;

  /**
   * These references are kept apart from the target's fields because unbind nulls those fields
   * first and still needs these views to remove their click listeners.
   */
  private View addrCl1ViewRef;
  private View addrCl2ViewRef;
  private View jiezhiViewRef;
  private View jiliangdanweiViewRef;
  private View cartypeViewRef;
  private View btmViewRef;

  /**
   * Uses the window's decor view as the lookup root, so every required id must exist somewhere in
   * the activity's view hierarchy.
   */
  public PublishGoodsActivity_ViewBinding(PublishGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishGoodsActivity_ViewBinding(final PublishGoodsActivity target, View source) {
    // The base binding gets the same target and root before this class looks up its own views.
    super(target, source);

    this.target = target;

    View view;
    target.snameTv = Utils.findRequiredViewAsType(source, R.id.item_order_sname, "field 'snameTv'", TextView.class);
    target.sAddrTv = Utils.findRequiredViewAsType(source, R.id.item_order_saddr, "field 'sAddrTv'", TextView.class);
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // the method that expected the view. castView then checks that the view is a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.publish_goods_add_cl1, "field 'addrCl1' and method 'onViewClicked'");
    target.addrCl1 = Utils.castView(view, R.id.publish_goods_add_cl1, "field 'addrCl1'", ConstraintLayout.class);
    addrCl1ViewRef = view;
    // The debouncing listener suppresses a rapid repeat click. All six clickable views call the
    // same onViewClicked, so the activity must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enameTv = Utils.findRequiredViewAsType(source, R.id.item_order_ename, "field 'enameTv'", TextView.class);
    target.eAddrTv = Utils.findRequiredViewAsType(source, R.id.item_order_eaddr, "field 'eAddrTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_goods_add_cl2, "field 'addrCl2' and method 'onViewClicked'");
    target.addrCl2 = Utils.castView(view, R.id.publish_goods_add_cl2, "field 'addrCl2'", ConstraintLayout.class);
    addrCl2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gnameEt = Utils.findRequiredViewAsType(source, R.id.publish_goods_name_et, "field 'gnameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publish_goods_jiezhi, "field 'jiezhiTv' and method 'onViewClicked'");
    target.jiezhiTv = Utils.castView(view, R.id.publish_goods_jiezhi, "field 'jiezhiTv'", TextView.class);
    jiezhiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_goods_jiliangdanwei, "field 'jiliangdanweiTv' and method 'onViewClicked'");
    target.jiliangdanweiTv = Utils.castView(view, R.id.publish_goods_jiliangdanwei, "field 'jiliangdanweiTv'", TextView.class);
    jiliangdanweiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weightEt = Utils.findRequiredViewAsType(source, R.id.publish_goods_weight, "field 'weightEt'", EditText.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.publish_goods_price, "field 'priceEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publish_goods_cartype, "field 'cartypeTv' and method 'onViewClicked'");
    target.cartypeTv = Utils.castView(view, R.id.publish_goods_cartype, "field 'cartypeTv'", TextView.class);
    cartypeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberEt = Utils.findRequiredViewAsType(source, R.id.publish_goods_num, "field 'numberEt'", EditText.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.publish_goods_money, "field 'moneyEt'", EditText.class);
    target.unameEt = Utils.findRequiredViewAsType(source, R.id.publish_goods_name, "field 'unameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.publish_goods_phone, "field 'phoneEt'", EditText.class);
    // The submit button is both a field and a click target, and like the rest it passes itself to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.publish_goods_btn, "field 'btm' and method 'onViewClicked'");
    target.btm = Utils.castView(view, R.id.publish_goods_btn, "field 'btm'", Button.class);
    btmViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field is nulled before anything else, so a repeat call
    // stops at the guard instead of clearing a second time.
    PublishGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snameTv = null;
    target.sAddrTv = null;
    target.addrCl1 = null;
    target.enameTv = null;
    target.eAddrTv = null;
    target.addrCl2 = null;
    target.gnameEt = null;
    target.jiezhiTv = null;
    target.jiliangdanweiTv = null;
    target.weightEt = null;
    target.priceEt = null;
    target.cartypeTv = null;
    target.numberEt = null;
    target.moneyEt = null;
    target.unameEt = null;
    target.phoneEt = null;
    target.btm = null;

    // Each anonymous listener captures target, so a listener left attached would keep the activity
    // reachable through its view. Each listener is therefore removed before its reference is
    // dropped.
    addrCl1ViewRef.setOnClickListener(null);
    addrCl1ViewRef = null;
    addrCl2ViewRef.setOnClickListener(null);
    addrCl2ViewRef = null;
    jiezhiViewRef.setOnClickListener(null);
    jiezhiViewRef = null;
    jiliangdanweiViewRef.setOnClickListener(null);
    jiliangdanweiViewRef = null;
    cartypeViewRef.setOnClickListener(null);
    cartypeViewRef = null;
    btmViewRef.setOnClickListener(null);
    btmViewRef = null;

    // The base unbinding runs last, after this class's own fields and listeners have been cleared.
    super.unbind();
  }
}
