/*
 * Binds the category list, back button and header image of a ShowCourseTypeActivity from its
 * inflated layout, and forwards back-button clicks to onViewClicked. unbind clears those fields
 * and the listener and may be called only once.
 */
package com.fennovo.bunnysabc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.weidget.RefreshListView;

public class ShowCourseTypeActivity_ViewBinding<T extends ShowCourseTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the back button's click listener.
   */
  private View view2131296415;

  @UiThread
  public ShowCourseTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv_course_type = Utils.findRequiredViewAsType(source, R.id.lv_course_type, "field 'lv_course_type'", RefreshListView.class);
    // The lookup throws an exception naming the field and the method if the layout lacks this
    // view.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_head_back' and method 'onViewClicked'");
    target.iv_head_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_head_title = Utils.findRequiredViewAsType(source, R.id.iv_head_title, "field 'iv_head_title'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_course_type = null;
    target.iv_head_back = null;
    target.iv_head_title = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;

    this.target = null;
  }
}
