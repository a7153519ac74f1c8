/*
 * Binds the annotated view fields of UploadDetails by id. The constructors look up each view in a
 * source view and assign it, and unbind clears the fields again. The one-argument constructor uses
 * the activity window's decor view as the source, and unbind may be called only once.
 */
package com.cybevo.youcar.ui.upload;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class UploadDetails_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private UploadDetails target;

  @UiThread
  public UploadDetails_ViewBinding(UploadDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadDetails_ViewBinding(UploadDetails target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required. The description string names the field in the error raised when the
    // id is missing or the view has a different type.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.upload_details_status, "field 'statusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.upload_details_name, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.upload_details_type, "field 'typeTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.upload_details_area, "field 'areaTv'", TextView.class);
    target.addrTv = Utils.findRequiredViewAsType(source, R.id.upload_details_address, "field 'addrTv'", TextView.class);
    target.time1Tv = Utils.findRequiredViewAsType(source, R.id.upload_details_time1, "field 'time1Tv'", TextView.class);
    target.time2Tv = Utils.findRequiredViewAsType(source, R.id.upload_details_time2, "field 'time2Tv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.upload_details_info, "field 'infoTv'", TextView.class);
    target.uploadRv = Utils.findRequiredViewAsType(source, R.id.upload_details_rv, "field 'uploadRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UploadDetails target = this.target;
    // A second call to unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled before the base class clears its own bindings.
    target.statusTv = null;
    target.nameTv = null;
    target.typeTv = null;
    target.areaTv = null;
    target.addrTv = null;
    target.time1Tv = null;
    target.time2Tv = null;
    target.infoTv = null;
    target.uploadRv = null;

    super.unbind();
  }
}
