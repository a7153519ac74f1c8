/*
 * Binds AddUploadActivity's views: each view is found in the layout by its id and assigned into
 * the activity's fields. The type, area, both time and submit views also get a debouncing click
 * listener that calls onViewClicked. The constructor must run before the activity uses its fields,
 * and unbind reverses all of it once.
 */
package com.cybevo.youcar.ui.upload;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class AddUploadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddUploadActivity target;

  private View typeView;
  private View areaView;
  private View time1View;
  private View time2View;
  private View submitView;

  @UiThread
  public AddUploadActivity_ViewBinding(AddUploadActivity target) {
    // With no root view given, the window's decor view is used to search for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUploadActivity_ViewBinding(final AddUploadActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted text names the field in the error message.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.add_load_name, "field 'nameEt'", EditText.class);
    View view;
    // Views that are both fields and click targets are looked up once, cast into the field, and
    // kept in a member so unbind can later remove their listener.
    view = Utils.findRequiredView(source, R.id.add_load_type, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.add_load_type, "field 'typeTv'", TextView.class);
    typeView = view;
    // The debouncing wrapper filters rapid repeat clicks before it calls onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_load_area, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = Utils.castView(view, R.id.add_load_area, "field 'areaTv'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addrEt = Utils.findRequiredViewAsType(source, R.id.add_load_address, "field 'addrEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_load_time1, "field 'time1Tv' and method 'onViewClicked'");
    target.time1Tv = Utils.castView(view, R.id.add_load_time1, "field 'time1Tv'", TextView.class);
    time1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_load_time2, "field 'time2Tv' and method 'onViewClicked'");
    target.time2Tv = Utils.castView(view, R.id.add_load_time2, "field 'time2Tv'", TextView.class);
    time2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.infoEt = Utils.findRequiredViewAsType(source, R.id.add_load_info, "field 'infoEt'", EditText.class);
    target.uploadRv = Utils.findRequiredViewAsType(source, R.id.add_load_rv, "field 'uploadRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_load_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.add_load_btn, "field 'submitBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddUploadActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.typeTv = null;
    target.areaTv = null;
    target.addrEt = null;
    target.time1Tv = null;
    target.time2Tv = null;
    target.infoEt = null;
    target.uploadRv = null;
    target.submitBtn = null;

    // Removing each listener drops the listener's reference to the activity before the view
    // references are cleared.
    typeView.setOnClickListener(null);
    typeView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    time1View.setOnClickListener(null);
    time1View = null;
    time2View.setOnClickListener(null);
    time2View = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
