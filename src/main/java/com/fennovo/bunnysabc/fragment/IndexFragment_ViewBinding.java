/*
 * Binds views from an IndexFragment's inflated layout into the fragment's fields and sends clicks
 * on five views to its single onViewClicked handler. The constructor finds each view in source by
 * id and casts it to the field's type. For each clickable view it keeps the View privately so
 * unbind can detach the listener later. unbind nulls the fragment fields, removes each listener
 * and finally clears target, so a second call throws.
 */
package com.fennovo.bunnysabc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fennovo.bunnysabc.R;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  /**
   * The bound fragment; it is set to null only as the last step of unbind, and a null value is how
   * unbind knows it has already run.
   */
  protected T target;

  /**
   * These private View fields hold each clicked view on their own, so unbind can still reach the
   * listeners after it has nulled the fragment's fields.
   */
  private View ivHeadRightViewClick;

  private View tvIndexIntoCommentClick;

  private View tvFreeMoreClick;

  private View tvCostMoreClick;

  private View tvIndexShareClick;

  @UiThread
  public IndexFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.iv_head_back = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
    target.iv_head_title = Utils.findRequiredViewAsType(source, R.id.iv_head_title, "field 'iv_head_title'", ImageView.class);
    // One local is reused for each clickable view. It is found once as a plain View, then cast for
    // the field and given a listener, so the field and the listener refer to the same object.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_right_view, "field 'iv_head_right_view' and method 'onViewClicked'");
    target.iv_head_right_view = Utils.castView(view, R.id.iv_head_right_view, "field 'iv_head_right_view'", ImageView.class);
    ivHeadRightViewClick = view;
    // Every listener forwards the clicked view, so onViewClicked tells the five sources apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_into_comment, "field 'tv_index_into_comment' and method 'onViewClicked'");
    target.tv_index_into_comment = Utils.castView(view, R.id.tv_index_into_comment, "field 'tv_index_into_comment'", TextView.class);
    tvIndexIntoCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free_more, "field 'tv_free_more' and method 'onViewClicked'");
    target.tv_free_more = Utils.castView(view, R.id.tv_free_more, "field 'tv_free_more'", TextView.class);
    tvFreeMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost_more, "field 'tv_cost_more' and method 'onViewClicked'");
    target.tv_cost_more = Utils.castView(view, R.id.tv_cost_more, "field 'tv_cost_more'", TextView.class);
    tvCostMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.gv_free_index = Utils.findRequiredViewAsType(source, R.id.gv_free_index, "field 'gv_free_index'", GridView.class);
    target.gv_cost_index = Utils.findRequiredViewAsType(source, R.id.gv_cost_index, "field 'gv_cost_index'", GridView.class);
    // The share view gets a listener but no fragment field, so this private reference is its only
    // holder for unbind.
    view = Utils.findRequiredView(source, R.id.tv_index_share, "method 'onViewClicked'");
    tvIndexShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.iv_head_back = null;
    target.iv_head_title = null;
    target.iv_head_right_view = null;
    target.tv_index_into_comment = null;
    target.tv_free_more = null;
    target.tv_cost_more = null;
    target.swipeToLoadLayout = null;
    target.gv_free_index = null;
    target.gv_cost_index = null;

    // Clearing the listeners matters because each anonymous listener captures target and would
    // otherwise keep the fragment reachable through its view.
    ivHeadRightViewClick.setOnClickListener(null);
    ivHeadRightViewClick = null;
    tvIndexIntoCommentClick.setOnClickListener(null);
    tvIndexIntoCommentClick = null;
    tvFreeMoreClick.setOnClickListener(null);
    tvFreeMoreClick = null;
    tvCostMoreClick.setOnClickListener(null);
    tvCostMoreClick = null;
    tvIndexShareClick.setOnClickListener(null);
    tvIndexShareClick = null;

    this.target = null;
  }
}
