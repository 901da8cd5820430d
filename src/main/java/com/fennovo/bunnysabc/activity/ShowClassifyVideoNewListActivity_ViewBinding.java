/*
 * Connects an inflated layout to the fields of a ShowClassifyVideoNewListActivity through
 * Butterknife. The constructor looks up the grid, back button, title text and SwipeToLoadLayout in
 * the source view, assigns them to the target, and routes back-button clicks to the target's
 * onViewClicked. unbind reverses all of this and can run only once.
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

public class ShowClassifyVideoNewListActivity_ViewBinding<T extends ShowClassifyVideoNewListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can still detach its click listener after the target's field
   * has been cleared.
   */
  private View view2131296415;

  @UiThread
  public ShowClassifyVideoNewListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gv_cost_list = Utils.findRequiredViewAsType(source, R.id.gv_cost_list, "field 'gv_cost_list'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_head_back' and method 'onViewClicked'");
    target.iv_head_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
    view2131296415 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap reaches
    // onViewClicked as a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_cost_list = null;
    target.iv_head_back = null;
    target.tv_head_title = null;
    target.swipeToLoadLayout = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;

    this.target = null;
  }
}
