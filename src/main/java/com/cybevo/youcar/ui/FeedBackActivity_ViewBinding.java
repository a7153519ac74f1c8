/*
 * Binds FeedBackActivity's three annotated fields to views looked up by id under a root view, and
 * routes clicks on the submit button to its onClick through a debouncing listener. The
 * one-argument constructor uses the window's decor view as that root. unbind undoes this: it nulls
 * the fields, detaches the click listener, then lets the base binding clean up; a second call
 * throws IllegalStateException.
 */
package com.cybevo.youcar.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybevo.youcar.R;
import com.cybevo.youcar.base.BaseActivity_ViewBinding;

public class FeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedBackActivity target;

  private View feedBackBtnView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the id is missing or the view has another type; the string names the field in that
    // error.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.feed_back_rg, "field 'radioGroup'", RadioGroup.class);
    target.feedBackEt = Utils.findRequiredViewAsType(source, R.id.feed_back_et, "field 'feedBackEt'", EditText.class);
    target.feedBackRv = Utils.findRequiredViewAsType(source, R.id.feed_back_rv, "field 'feedBackRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.feed_back_btn, "method 'onClick'");
    feedBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.feedBackEt = null;
    target.feedBackRv = null;

    feedBackBtnView.setOnClickListener(null);
    feedBackBtnView = null;

    super.unbind();
  }
}
