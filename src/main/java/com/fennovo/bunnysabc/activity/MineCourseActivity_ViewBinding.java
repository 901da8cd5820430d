/*
 * Binds MineCourseActivity's annotated view fields from the given source view and routes
 * back-button clicks to onViewClicked. Utils fails the constructor if a required view is missing.
 * unbind reverses the work by nulling every field and detaching the listener, and it may run only
 * once.
 */
package com.fennovo.bunnysabc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.weidget.NoScrollGridView;

public class MineCourseActivity_ViewBinding<T extends MineCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener installed below.
   */
  private View view2131296415;

  @UiThread
  public MineCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gv_cost_list = Utils.findRequiredViewAsType(source, R.id.gv_cost_list, "field 'gv_cost_list'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_head_back' and method 'onViewClicked'");
    target.iv_head_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
    view2131296415 = view;
    // DebouncingOnClickListener drops repeated clicks until it re-enables itself, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_no_data_view = Utils.findRequiredView(source, R.id.nodata_page, "field 'll_no_data_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_cost_list = null;
    target.iv_head_back = null;
    target.tv_head_title = null;
    target.swipeToLoadLayout = null;
    target.ll_no_data_view = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;

    this.target = null;
  }
}
