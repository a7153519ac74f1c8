/*
 * Wires SysNoticeDetailsActivity's three TextView fields for ButterKnife. The constructor looks
 * each one up by id under the given root, and unbind nulls them again, which may happen only once.
 */
package com.cybevo.youcar.ui.article;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class SysNoticeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SysNoticeDetailsActivity target;

  @UiThread
  public SysNoticeDetailsActivity_ViewBinding(SysNoticeDetailsActivity target) {
    // The one-argument form uses the window's decor view as the root for all three lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysNoticeDetailsActivity_ViewBinding(SysNoticeDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup, so the layout must contain a TextView with this id. The same holds for
    // time and content below.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    SysNoticeDetailsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.content = null;

    super.unbind();
  }
}
