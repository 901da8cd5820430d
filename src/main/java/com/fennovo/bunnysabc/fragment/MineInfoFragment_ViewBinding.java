/*
 * Connects MineInfoFragment's fields and clicks to its layout, then disconnects them again. The
 * constructor looks each view up in the source view and writes it into the fragment's field. It
 * also puts one shared click listener on the nine clickable views. unbind nulls all eleven fields,
 * takes the listeners off and clears the target, so the constructor must run first and unbind only
 * once.
 */
package com.fennovo.bunnysabc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.bunnysabc.R;
import com.fennovo.bunnysabc.weidget.TranslucentScrollView;

/**
 * Binds MineInfoFragment's views and sends its nine clicks to onViewClicked. Each clickable view is
 * kept in a field of its own so unbind can remove its listener.
 */
public class MineInfoFragment_ViewBinding<T extends MineInfoFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null target tells unbind that the bindings are
   * already gone.
   */
  protected T target;

  private View imgAvatarClick;

  private View ivHeadBackClick;

  private View tvLogoutClick;

  private View tvNameClick;

  private View llMineCourseClick;

  private View llMineAboutClick;

  private View llMineShareClick;

  private View llMineFankuiClick;

  private View llMineXieyiClick;

  @UiThread
  public MineInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One debouncing listener serves every clickable view; a double tap runs onViewClicked once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Holds each looked-up view just long enough to cast it into its field, remember it and attach
    // the listener.
    View view;
    // findRequiredView and its typed variant throw, naming the quoted description, when the id is
    // not in the source view, so every id here must exist in the fragment's layout.
    target.translucentScrollView = Utils.findRequiredViewAsType(source, R.id.pullzoom_scrollview, "field 'translucentScrollView'", TranslucentScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'onViewClicked'");
    // castView checks the view's type and names the field in its error when the type does not
    // match.
    target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    imgAvatarClick = view;
    view.setOnClickListener(listener);
    // zoomView keeps the plain View type, so it needs no cast.
    target.zoomView = Utils.findRequiredView(source, R.id.lay_header, "field 'zoomView'");
    view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_head_back' and method 'onViewClicked'");
    target.iv_head_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
    ivHeadBackClick = view;
    view.setOnClickListener(listener);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'actionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameClick = view;
    view.setOnClickListener(listener);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onViewClicked'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    tvLogoutClick = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.ll_mine_course, "field 'll_mine_course' and method 'onViewClicked'");
    target.ll_mine_course = Utils.castView(view, R.id.ll_mine_course, "field 'll_mine_course'", LinearLayout.class);
    llMineCourseClick = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.ll_mine_about, "field 'll_mine_about' and method 'onViewClicked'");
    target.ll_mine_about = Utils.castView(view, R.id.ll_mine_about, "field 'll_mine_about'", LinearLayout.class);
    llMineAboutClick = view;
    view.setOnClickListener(listener);
    // The ll_mine_share, ll_mine_fankui and ll_mine_xieyi rows get only a click listener and no
    // field, so onViewClicked is their only link to the fragment.
    view = Utils.findRequiredView(source, R.id.ll_mine_share, "method 'onViewClicked'");
    llMineShareClick = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.ll_mine_fankui, "method 'onViewClicked'");
    llMineFankuiClick = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.ll_mine_xieyi, "method 'onViewClicked'");
    llMineXieyiClick = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach click fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set on the fragment, so the fragment holds no view
    // references afterwards.
    target.translucentScrollView = null;
    target.img_avatar = null;
    target.zoomView = null;
    target.iv_head_back = null;
    target.actionBar = null;
    target.tv_name = null;
    target.tv_mine = null;
    target.tv_birth = null;
    target.tv_logout = null;
    target.ll_mine_course = null;
    target.ll_mine_about = null;

    // Takes the shared listener off each of the nine views and drops the reference, so those views
    // no longer call into the fragment after unbinding.
    imgAvatarClick.setOnClickListener(null);
    imgAvatarClick = null;
    ivHeadBackClick.setOnClickListener(null);
    ivHeadBackClick = null;
    tvLogoutClick.setOnClickListener(null);
    tvLogoutClick = null;
    tvNameClick.setOnClickListener(null);
    tvNameClick = null;
    llMineCourseClick.setOnClickListener(null);
    llMineCourseClick = null;
    llMineAboutClick.setOnClickListener(null);
    llMineAboutClick = null;
    llMineShareClick.setOnClickListener(null);
    llMineShareClick = null;
    llMineFankuiClick.setOnClickListener(null);
    llMineFankuiClick = null;
    llMineXieyiClick.setOnClickListener(null);
    llMineXieyiClick = null;

    // Clearing target is what arms the guard above, so it comes after all the other clearing.
    this.target = null;
  }
}
