/*
 * Binds the views of a ShowClassifyVideoListFromIndexActivity layout onto the activity's fields
 * and makes taps on the back image call onViewClicked. The constructor throws, naming the field,
 * if a view is missing or has the wrong type. unbind clears the fields, the listener and the
 * target, and it may be called only once.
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

public class ShowClassifyVideoListFromIndexActivity_ViewBinding<T extends ShowClassifyVideoListFromIndexActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back image's click listener.
   */
  private View view2131296415;

  @UiThread
  public ShowClassifyVideoListFromIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gv_cost_list = Utils.findRequiredViewAsType(source, R.id.gv_cost_list, "field 'gv_cost_list'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_head_back' and method 'onViewClicked'");
    target.iv_head_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
    view2131296415 = view;
    // Debounced, so a rapid double tap on the back image reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    target.tv_no_course = Utils.findRequiredViewAsType(source, R.id.tv_no_course, "field 'tv_no_course'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after a previous unbind, so a repeated call fails here instead of on
    // the cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_cost_list = null;
    target.iv_head_back = null;
    target.tv_head_title = null;
    target.tv_no_course = null;
    target.swipeToLoadLayout = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;

    this.target = null;
  }
}
