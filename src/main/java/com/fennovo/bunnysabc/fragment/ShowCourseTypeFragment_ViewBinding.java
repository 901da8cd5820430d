/*
 * Connects ShowCourseTypeFragment's three view fields to views in an inflated layout and clears
 * them again. The constructor finds each id in source and assigns it to target. unbind nulls those
 * fields and drops target, so a second unbind throws IllegalStateException.
 */
package com.fennovo.bunnysabc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.weidget.RefreshListView;

public class ShowCourseTypeFragment_ViewBinding<T extends ShowCourseTypeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShowCourseTypeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, naming the field in its message.
    target.lv_course_type = Utils.findRequiredViewAsType(source, R.id.lv_course_type, "field 'lv_course_type'", RefreshListView.class);
    target.iv_head_back = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
    target.iv_head_title = Utils.findRequiredViewAsType(source, R.id.iv_head_title, "field 'iv_head_title'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_course_type = null;
    target.iv_head_back = null;
    target.iv_head_title = null;

    this.target = null;
  }
}
