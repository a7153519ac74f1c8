/*
 * Binds the list, the refresh layout and the button of UploadListActivity by id, and routes button
 * clicks to the activity's onClick through a debouncing listener. The button view is also kept in
 * btnView, so unbind can remove that listener after nulling the fields.
 */
package com.cybevo.youcar.ui.upload;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UploadListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UploadListActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnView;

  @UiThread
  public UploadListActivity_ViewBinding(UploadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadListActivity_ViewBinding(final UploadListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.upload_list_rv, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both the btn field and the onClick method, so the description names both
    // for the missing-view error.
    view = Utils.findRequiredView(source, R.id.upload_list_btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.upload_list_btn, "field 'btn'", Button.class);
    btnView = view;
    // DebouncingOnClickListener keeps a quick double tap from calling onClick, and so starting the
    // add screen, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UploadListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.btn = null;

    // After this the button no longer calls into the unbound activity.
    btnView.setOnClickListener(null);
    btnView = null;

    super.unbind();
  }
}
