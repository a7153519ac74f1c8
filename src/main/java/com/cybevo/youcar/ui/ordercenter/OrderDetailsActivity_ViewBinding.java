package com.cybevo.youcar.ui.ordercenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.cybevo.youcar.weight.RoundImageView;

/**
 * Binds OrderDetailsActivity's annotated fields to views in its layout, and clears them again. The
 * constructor looks up each id under the given root view and assigns it directly to the activity's
 * package-private field, after the base class has bound its own views. unbind nulls the same
 * fields, then lets the base class clear its part. It can run only once per binding object.
 */
public class OrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderDetailsActivity target;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The window's decor view is the root, so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    // The base binding runs first, so its views are set before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing or its view is not the declared
    // type. The field name in the message identifies which binding failed.
    target.csNo = Utils.findRequiredViewAsType(source, R.id.orders_car_details_no, "field 'csNo'", TextView.class);
    target.csTime = Utils.findRequiredViewAsType(source, R.id.orders_car_details_time, "field 'csTime'", TextView.class);
    target.snameTv = Utils.findRequiredViewAsType(source, R.id.order_details_sname, "field 'snameTv'", TextView.class);
    target.saddrTv = Utils.findRequiredViewAsType(source, R.id.order_details_saddr, "field 'saddrTv'", TextView.class);
    target.enameTv = Utils.findRequiredViewAsType(source, R.id.order_details_ename, "field 'enameTv'", TextView.class);
    target.eaddrTv = Utils.findRequiredViewAsType(source, R.id.order_details_eaddr, "field 'eaddrTv'", TextView.class);
    target.csTitle = Utils.findRequiredViewAsType(source, R.id.orders_car_details_title, "field 'csTitle'", TextView.class);
    target.csMedium = Utils.findRequiredViewAsType(source, R.id.orders_car_details_medium, "field 'csMedium'", TextView.class);
    target.csCartype = Utils.findRequiredViewAsType(source, R.id.orders_car_details_cartype, "field 'csCartype'", TextView.class);
    target.csRongliang = Utils.findRequiredViewAsType(source, R.id.orders_car_details_rongliang, "field 'csRongliang'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.orders_car_details_price, "field 'priceTv'", TextView.class);
    target.csMoney = Utils.findRequiredViewAsType(source, R.id.orders_car_details_money, "field 'csMoney'", TextView.class);
    target.csPhoto = Utils.findRequiredViewAsType(source, R.id.orders_car_details_photo, "field 'csPhoto'", RoundImageView.class);
    target.csUname = Utils.findRequiredViewAsType(source, R.id.orders_car_details_uname, "field 'csUname'", TextView.class);
    target.csPhone = Utils.findRequiredViewAsType(source, R.id.orders_car_details_phone, "field 'csPhone'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.orders_car_details_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // The target reference doubles as a bound flag. A second unbind finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references held by the activity. Any later access to them
    // would throw a NullPointerException.
    target.csNo = null;
    target.csTime = null;
    target.snameTv = null;
    target.saddrTv = null;
    target.enameTv = null;
    target.eaddrTv = null;
    target.csTitle = null;
    target.csMedium = null;
    target.csCartype = null;
    target.csRongliang = null;
    target.priceTv = null;
    target.csMoney = null;
    target.csPhoto = null;
    target.csUname = null;
    target.csPhone = null;
    target.recyclerView = null;

    // The base class clears its own bindings last, reversing the order used in the constructor.
    super.unbind();
  }
}
