/*
 * Binds the driver form's views from the given root into DriverActivity's fields and routes clicks
 * from ten of them to its onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each view once, fills the matching target field, and attaches a debouncing listener where a
 * click is needed. Each clickable view is also kept in one of the View fields below so unbind can
 * detach its listener later. unbind may run at most once after construction: it clears the
 * target's fields, detaches every listener, and then lets the base binding release its own state.
 */
package com.cybevo.youcar.ui.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class DriverActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private DriverActivity target;

  /**
   * Each of these View fields holds one clickable view only so unbind can remove its listener
   * without looking the view up again.
   */
  private View view7f0902e1;

  private View view7f0900e5;

  private View view7f0901bd;

  private View view7f090079;

  private View view7f090281;

  private View view7f0900e9;

  private View view7f0904c7;

  private View view7f0900ce;

  private View view7f0903ae;

  private View view7f0900e3;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
   * activity's view hierarchy.
   */
  public DriverActivity_ViewBinding(DriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first so the base binding sets up its own views before these lookups; a missing id
   * or a view of the wrong class makes the Butter Knife lookup throw an IllegalStateException
   * naming the field from the quoted description.
   */
  public DriverActivity_ViewBinding(final DriverActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the target field, stored for
    // unbind, and given its listener.
    View view;
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.nameFl = Utils.findRequiredViewAsType(source, R.id.name_fl, "field 'nameFl'", FrameLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.idEdt = Utils.findRequiredViewAsType(source, R.id.id_edt, "field 'idEdt'", EditText.class);
    target.idFl = Utils.findRequiredViewAsType(source, R.id.id_fl, "field 'idFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.nature, "field 'nature' and method 'onViewClicked'");
    target.nature = Utils.castView(view, R.id.nature, "field 'nature'", TextView.class);
    view7f0902e1 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap reaches
    // onViewClicked once; every listener here passes the clicked view itself, so the one handler
    // receives all ten views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company, "field 'company' and method 'onViewClicked'");
    target.company = Utils.castView(view, R.id.company, "field 'company'", TextView.class);
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chepaiEdt = Utils.findRequiredViewAsType(source, R.id.chepai_edt, "field 'chepaiEdt'", EditText.class);
    target.chepaiFl = Utils.findRequiredViewAsType(source, R.id.chepai_fl, "field 'chepaiFl'", FrameLayout.class);
    // puhuo and weihuo are bound as plain RadioButton fields with no listener attached here.
    target.puhuo = Utils.findRequiredViewAsType(source, R.id.puhuo, "field 'puhuo'", RadioButton.class);
    target.weihuo = Utils.findRequiredViewAsType(source, R.id.weihuo, "field 'weihuo'", RadioButton.class);
    target.leixingFl = Utils.findRequiredViewAsType(source, R.id.leixing_fl, "field 'leixingFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.front, "field 'front' and method 'onViewClicked'");
    target.front = Utils.castView(view, R.id.front, "field 'front'", ImageView.class);
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiashizheng, "field 'jiashizheng' and method 'onViewClicked'");
    target.jiashizheng = Utils.castView(view, R.id.jiashizheng, "field 'jiashizheng'", ImageView.class);
    view7f090281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.congyezheng, "field 'congyezheng' and method 'onViewClicked'");
    target.congyezheng = Utils.castView(view, R.id.congyezheng, "field 'congyezheng'", ImageView.class);
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingshizheng, "field 'xingshizheng' and method 'onViewClicked'");
    target.xingshizheng = Utils.castView(view, R.id.xingshizheng, "field 'xingshizheng'", ImageView.class);
    view7f0904c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xingshizhengTv = Utils.findRequiredViewAsType(source, R.id.xingshizheng_tv, "field 'xingshizhengTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cheliangzhao, "field 'cheliangzhao' and method 'onViewClicked'");
    target.cheliangzhao = Utils.castView(view, R.id.cheliangzhao, "field 'cheliangzhao'", ImageView.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cheliangzhaoTv = Utils.findRequiredViewAsType(source, R.id.cheliangzhao_tv, "field 'cheliangzhaoTv'", TextView.class);
    target.noCompany = Utils.findRequiredViewAsType(source, R.id.no_company, "field 'noCompany'", FrameLayout.class);
    target.llBtm = Utils.findRequiredViewAsType(source, R.id.driver_ll_btm, "field 'llBtm'", LinearLayout.class);
    target.pointTxt = Utils.findRequiredViewAsType(source, R.id.point_txt, "field 'pointTxt'", TextView.class);
    target.qcEdt = Utils.findRequiredViewAsType(source, R.id.qc_edt, "field 'qcEdt'", EditText.class);
    target.qcFl = Utils.findRequiredViewAsType(source, R.id.qc_fl, "field 'qcFl'", FrameLayout.class);
    // save and commit get only a click listener and no target field, so the activity sees them
    // only as the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor; the target is read and nulled first so a repeated call throws
   * instead of working on an already cleared activity.
   */
  @Override
  public void unbind() {
    DriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field leaves the activity holding no view reference after unbind.
    target.nameEdt = null;
    target.nameFl = null;
    target.line = null;
    target.idEdt = null;
    target.idFl = null;
    target.nature = null;
    target.company = null;
    target.chepaiEdt = null;
    target.chepaiFl = null;
    target.puhuo = null;
    target.weihuo = null;
    target.leixingFl = null;
    target.front = null;
    target.back = null;
    target.jiashizheng = null;
    target.congyezheng = null;
    target.xingshizheng = null;
    target.xingshizhengTv = null;
    target.cheliangzhao = null;
    target.cheliangzhaoTv = null;
    target.noCompany = null;
    target.llBtm = null;
    target.pointTxt = null;
    target.qcEdt = null;
    target.qcFl = null;

    // Removing each listener drops the anonymous listener, which holds the target, from its view.
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;

    // Called last so the base binding clears its part only after this subclass has released
    // everything it set.
    super.unbind();
  }
}
