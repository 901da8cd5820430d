/*
 * Binds PayOrderInfoActivity's WebView and back button from the source view and routes back-button
 * clicks to onViewClicked. unbind clears both fields and the listener, and it throws if called a
 * second time.
 */
package com.fennovo.bunnysabc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.bunnysabc.R;

public class PayOrderInfoActivity_ViewBinding<T extends PayOrderInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the click listener it installed.
   */
  private View view2131296415;

  @UiThread
  public PayOrderInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.wv_pay_view = Utils.findRequiredViewAsType(source, R.id.wv_pay_view, "field 'wv_pay_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_head_back' and method 'onViewClicked'");
    target.iv_head_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
    view2131296415 = view;
    // Debounced, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wv_pay_view = null;
    target.iv_head_back = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;

    this.target = null;
  }
}
