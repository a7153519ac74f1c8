/*
 * Connects SettingActivity's annotated fields and its onViewClicked handler to views in the
 * layout. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the activity. The five clickable views get a DebouncingOnClickListener that
 * forwards to onViewClicked. Each clickable view is also kept in its own field so that unbind can
 * remove its listener. unbind may run only once: it nulls the activity's fields, detaches the
 * listeners and then calls the base unbind.
 */
package com.cybevo.youcar.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  private View view7f0903d6;

  private View view7f0903d1;

  private View view7f0903ad;

  private View view7f0903d9;

  private View view7f0903d2;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout and the field type must agree.
    target.settingPhoto = Utils.findRequiredViewAsType(source, R.id.setting_photo, "field 'settingPhoto'", ImageView.class);
    // A view that is both a field and a click target is found once and then cast, so the same
    // instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.setting_photo_ll, "field 'settingPhotoLl' and method 'onViewClicked'");
    target.settingPhotoLl = Utils.castView(view, R.id.setting_photo_ll, "field 'settingPhotoLl'", LinearLayout.class);
    view7f0903d6 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingCache = Utils.findRequiredViewAsType(source, R.id.setting_cache, "field 'settingCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "field 'settingClearCache' and method 'onViewClicked'");
    target.settingClearCache = Utils.castView(view, R.id.setting_clear_cache, "field 'settingClearCache'", ConstraintLayout.class);
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingVersion = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'settingVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settinh_aboutus, "field 'settinhAboutus' and method 'onViewClicked'");
    target.settinhAboutus = Utils.castView(view, R.id.settinh_aboutus, "field 'settinhAboutus'", TextView.class);
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'logoutBtn' and method 'onViewClicked'");
    target.logoutBtn = Utils.castView(view, R.id.setting_logout, "field 'logoutBtn'", Button.class);
    view7f0903d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // safe_tv has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.safe_tv, "method 'onViewClicked'");
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingPhoto = null;
    target.settingPhotoLl = null;
    target.settingCache = null;
    target.settingClearCache = null;
    target.settingVersion = null;
    target.settinhAboutus = null;
    target.logoutBtn = null;

    // Listeners are removed through the view references kept here, which remain set even though
    // the activity fields were nulled above.
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;

    // The base unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
