/*
 * Binds six views of a SelectActivity screen to the activity's fields and sends clicks on each of
 * them to the activity's one onViewClicked handler. The constructor looks up every view in the
 * source view and fails at once if a view is missing or has the wrong type. Each view is also kept
 * in its own field so unbind can detach its listener later. unbind clears the activity's fields
 * and listeners, then calls the base class, and can run only once.
 */
package com.cybevo.youcar.ui.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class SelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private SelectActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the views to remove their
   * listeners after those fields are nulled.
   */
  private View sijiView;
  private View sijiCheckView;
  private View huozhuView;
  private View huozhuCheckView;
  private View nextView;
  private View tiaoguoView;

  public SelectActivity_ViewBinding(SelectActivity target) {
    // With no source given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectActivity_ViewBinding(final SelectActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.siji, "field 'siji' and method 'onViewClicked'");
    target.siji = Utils.castView(view, R.id.siji, "field 'siji'", TextView.class);
    sijiView = view;
    // The debouncing listener ignores a click that arrives before the main thread has handled the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six views share this handler, so the activity has to tell them apart by the clicked
        // view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siji_check, "field 'sijiCheck' and method 'onViewClicked'");
    target.sijiCheck = Utils.castView(view, R.id.siji_check, "field 'sijiCheck'", ImageView.class);
    sijiCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.huozhu, "field 'huozhu' and method 'onViewClicked'");
    target.huozhu = Utils.castView(view, R.id.huozhu, "field 'huozhu'", TextView.class);
    huozhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.huozhu_check, "field 'huozhuCheck' and method 'onViewClicked'");
    target.huozhuCheck = Utils.castView(view, R.id.huozhu_check, "field 'huozhuCheck'", ImageView.class);
    huozhuCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiaoguo, "field 'tiaoguo' and method 'onViewClicked'");
    target.tiaoguo = Utils.castView(view, R.id.tiaoguo, "field 'tiaoguo'", ImageView.class);
    tiaoguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siji = null;
    target.sijiCheck = null;
    target.huozhu = null;
    target.huozhuCheck = null;
    target.next = null;
    target.tiaoguo = null;

    // Removing the listeners drops their anonymous references to the activity.
    sijiView.setOnClickListener(null);
    sijiView = null;
    sijiCheckView.setOnClickListener(null);
    sijiCheckView = null;
    huozhuView.setOnClickListener(null);
    huozhuView = null;
    huozhuCheckView.setOnClickListener(null);
    huozhuCheckView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    tiaoguoView.setOnClickListener(null);
    tiaoguoView = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
