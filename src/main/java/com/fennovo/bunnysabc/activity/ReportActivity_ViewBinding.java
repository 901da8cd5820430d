/*
 * Fills ReportActivity's three bound view fields from the source view, failing if a required view
 * is missing. unbind nulls them and throws on a second call.
 */
package com.fennovo.bunnysabc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovo.bunnysabc.R;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  /**
   * No click listener is installed here; ReportActivity sets its own back-button listener in
   * setListener.
   */
  @UiThread
  public ReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBridgeWebview = Utils.findRequiredViewAsType(source, R.id.wv_report, "field 'mBridgeWebview'", WebView.class);
    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    target.iv_head_back = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBridgeWebview = null;
    target.tv_head_title = null;
    target.iv_head_back = null;

    this.target = null;
  }
}
