/*
 * Binds the views of a ShowClassifyVideoListActivity layout onto that activity's fields and
 * connects the back image to its click handler; unbind reverses all of it. The constructor looks
 * up each view by id inside the given source view, and a view that is missing or of the wrong type
 * makes the lookup throw with a message naming the field. After construction, unbind may be called
 * once: it nulls the fields, removes the click listener and drops the target, and a second call
 * throws.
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
import com.fennovo.bunnysabc.weidget.RatingBarView;

public class ShowClassifyVideoListActivity_ViewBinding<T extends ShowClassifyVideoListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can take the click listener off the back image again.
   */
  private View view2131296415;

  @UiThread
  public ShowClassifyVideoListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gv_cost_list = Utils.findRequiredViewAsType(source, R.id.gv_cost_list, "field 'gv_cost_list'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_head_back' and method 'onViewClicked'");
    target.iv_head_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
    view2131296415 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on the back image calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nac_image = Utils.findRequiredViewAsType(source, R.id.nac_image, "field 'nac_image'", ImageView.class);
    target.tv_nadu = Utils.findRequiredViewAsType(source, R.id.tv_nadu, "field 'tv_nadu'", TextView.class);
    target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
    target.rb_view = Utils.findRequiredViewAsType(source, R.id.rb_view, "field 'rb_view'", RatingBarView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run. Failing here stops a second call from touching
    // the cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_cost_list = null;
    target.iv_head_back = null;
    target.nac_image = null;
    target.tv_nadu = null;
    target.tv_type_title = null;
    target.rb_view = null;
    target.swipeToLoadLayout = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // activity through the anonymous listener.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;

    this.target = null;
  }
}
