/*
 * Binds ScoreActivity's views by id and sends taps on the back icon, right title text, type field
 * and date field to onViewClicked through debouncing listeners. The base class binds its own views
 * first, then this class fills the activity's fields. The four clickable views are kept so unbind
 * can detach their listeners. unbind nulls every field and listener, then lets the base class
 * finish.
 */
package com.cybevo.youcar.ui.education;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivityForNoStatusBar_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ScoreActivity_ViewBinding extends BaseActivityForNoStatusBar_ViewBinding {
  private ScoreActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View scoreBackView;

  private View titlebarRightTvView;

  private View scoreTypeView;

  private View scoreDateView;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    // The base binding runs before any field here is assigned.
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both the field cast and the click listener; the description names both, so
    // an error for a missing view says which field and method needed it.
    view = Utils.findRequiredView(source, R.id.score_back, "field 'scoreBack' and method 'onViewClicked'");
    target.scoreBack = Utils.castView(view, R.id.score_back, "field 'scoreBack'", ImageView.class);
    scoreBackView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap does not, for example, open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_right_tv, "field 'titlebarRightTv' and method 'onViewClicked'");
    target.titlebarRightTv = Utils.castView(view, R.id.titlebar_right_tv, "field 'titlebarRightTv'", TextView.class);
    titlebarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout, "field 'titlelayout'", ConstraintLayout.class);
    target.scoreTotalDay = Utils.findRequiredViewAsType(source, R.id.score_total_day, "field 'scoreTotalDay'", TextView.class);
    target.scoreTotal = Utils.findRequiredViewAsType(source, R.id.score_total, "field 'scoreTotal'", TextView.class);
    target.scoreMonth = Utils.findRequiredViewAsType(source, R.id.score_total_month, "field 'scoreMonth'", TextView.class);
    target.scoreRecord = Utils.findRequiredViewAsType(source, R.id.score_record, "field 'scoreRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.score_type, "field 'scoreType' and method 'onViewClicked'");
    target.scoreType = Utils.castView(view, R.id.score_type, "field 'scoreType'", TextView.class);
    scoreTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_date, "field 'scoreDate' and method 'onViewClicked'");
    target.scoreDate = Utils.castView(view, R.id.score_date, "field 'scoreDate'", TextView.class);
    scoreDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scoreRv = Utils.findRequiredViewAsType(source, R.id.score_rv, "field 'scoreRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    // A second unbind call fails here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.scoreBack = null;
    target.titlebarTitle = null;
    target.titlebarRightTv = null;
    target.titlelayout = null;
    target.scoreTotalDay = null;
    target.scoreTotal = null;
    target.scoreMonth = null;
    target.scoreRecord = null;
    target.scoreType = null;
    target.scoreDate = null;
    target.scoreRv = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    scoreBackView.setOnClickListener(null);
    scoreBackView = null;
    titlebarRightTvView.setOnClickListener(null);
    titlebarRightTvView = null;
    scoreTypeView.setOnClickListener(null);
    scoreTypeView = null;
    scoreDateView.setOnClickListener(null);
    scoreDateView = null;

    // The base class is unbound last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
