/*
 * Attaches a ShowCourseListActivity to its inflated layout through Butterknife. The constructor
 * assigns the lesson grid, back button, title, empty-state label and SwipeToLoadLayout, and sends
 * back-button clicks to onViewClicked. The activity's click and result handlers rely on these
 * fields being set, and unbind nulls them again and can run only once.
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

public class ShowCourseListActivity_ViewBinding<T extends ShowCourseListActivity> implements Unbinder {
  protected T target;

  /**
   * Back-button reference kept for unbind, which detaches its listener after the target's field
   * has been cleared.
   */
  private View view2131296415;

  @UiThread
  public ShowCourseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has a different type, and the message
    // names the field.
    target.gv_cost_list = Utils.findRequiredViewAsType(source, R.id.gv_cost_list, "field 'gv_cost_list'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_head_back' and method 'onViewClicked'");
    target.iv_head_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
    view2131296415 = view;
    // Debounced, so a rapid double tap on the back button forwards only one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // Guards against a second unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_cost_list = null;
    target.iv_head_back = null;
    target.tv_head_title = null;
    target.tv_no_course = null;
    target.swipeToLoadLayout = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;

    // Dropping target means the binder no longer references the activity once unbinding is done.
    this.target = null;
  }
}
