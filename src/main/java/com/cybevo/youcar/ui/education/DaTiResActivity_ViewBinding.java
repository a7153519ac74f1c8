/*
 * Connects DaTiResActivity's annotated fields and click handler to the inflated layout. The
 * constructor finds each required view under source, stores it on the target, and sends clicks
 * from four views to target.onViewClicked through debouncing listeners. unbind undoes all of this.
 * The superclass binding is set up first and released last.
 */
package com.cybevo.youcar.ui.education;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivityForNoStatusBar_ViewBinding;

public class DaTiResActivity_ViewBinding extends BaseActivityForNoStatusBar_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private DaTiResActivity target;

  /**
   * These four views are kept only so unbind can detach their listeners. dati_res_back has no
   * field on the activity, so view7f090118 is the only reference to it.
   */
  private View view7f09011b;

  private View view7f090117;

  private View view7f090119;

  private View view7f090118;

  public DaTiResActivity_ViewBinding(DaTiResActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DaTiResActivity_ViewBinding(final DaTiResActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.datiResTitle = Utils.findRequiredViewAsType(source, R.id.dati_res_title, "field 'datiResTitle'", TextView.class);
    target.datiResScore = Utils.findRequiredViewAsType(source, R.id.dati_res_score, "field 'datiResScore'", TextView.class);
    target.datiResRes = Utils.findRequiredViewAsType(source, R.id.dati_res_res, "field 'datiResRes'", TextView.class);
    target.datiResJige = Utils.findRequiredViewAsType(source, R.id.dati_res_jige, "field 'datiResJige'", TextView.class);
    target.datiResCorrect = Utils.findRequiredViewAsType(source, R.id.dati_res_correct, "field 'datiResCorrect'", TextView.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the same view
    // serves both as a typed field and as a click source. The description string names both uses
    // in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.dati_res_error, "field 'datiResError' and method 'onViewClicked'");
    target.datiResError = Utils.castView(view, R.id.dati_res_error, "field 'datiResError'", TextView.class);
    view7f09011b = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dati_res_again, "field 'datiResAgain' and method 'onViewClicked'");
    target.datiResAgain = Utils.castView(view, R.id.dati_res_again, "field 'datiResAgain'", Button.class);
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dati_res_close, "field 'datiResClose' and method 'onViewClicked'");
    target.datiResClose = Utils.castView(view, R.id.dati_res_close, "field 'datiResClose'", Button.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is only wired for clicks; nothing is stored on the activity for it.
    view = Utils.findRequiredView(source, R.id.dati_res_back, "method 'onViewClicked'");
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaTiResActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datiResTitle = null;
    target.datiResScore = null;
    target.datiResRes = null;
    target.datiResJige = null;
    target.datiResCorrect = null;
    target.datiResError = null;
    target.datiResAgain = null;
    target.datiResClose = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that capture target.
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;

    // The superclass bindings are released after this class's own, the reverse of construction
    // order.
    super.unbind();
  }
}
