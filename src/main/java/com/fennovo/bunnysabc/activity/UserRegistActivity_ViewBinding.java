/*
 * Binds UserRegistActivity's fields to its layout through ButterKnife and routes taps on five
 * views to onViewClicked. Clickable views are found by id, cast to their field type where the
 * activity has a field, kept in private fields and given debouncing listeners. Plain inputs are
 * looked up and cast in one step. unbind nulls the activity's bound fields, detaches the five
 * listeners and drops the target, and it throws if called twice.
 */
package com.fennovo.bunnysabc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.bunnysabc.R;

public class UserRegistActivity_ViewBinding<T extends UserRegistActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131296310;

  private View view2131296661;

  private View view2131296636;

  private View view2131296685;

  private View view2131296421;

  @UiThread
  public UserRegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // missing from source; castView does the same when the view isn't a TextView.
    view = Utils.findRequiredView(source, R.id.bt_regist, "field 'bt_regist' and method 'onViewClicked'");
    target.bt_regist = Utils.castView(view, R.id.bt_regist, "field 'bt_regist'", TextView.class);
    view2131296310 = view;
    // The debounced listener filters rapid repeat clicks and forwards the tap to onViewClicked,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getcde, "field 'tv_getcde' and method 'onViewClicked'");
    target.tv_getcde = Utils.castView(view, R.id.tv_getcde, "field 'tv_getcde'", TextView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three text inputs get a field but no listener.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birth_select, "field 'tv_birth_select' and method 'onViewClicked'");
    target.tv_birth_select = Utils.castView(view, R.id.tv_birth_select, "field 'tv_birth_select'", TextView.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tv_to_login' and method 'onViewClicked'");
    target.tv_to_login = Utils.castView(view, R.id.tv_to_login, "field 'tv_to_login'", TextView.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_head = Utils.findRequiredView(source, R.id.ll_head, "field 'll_head'");
    // iv_login_bg is looked up for its click only: the activity has no field for it, so nothing is
    // cast or assigned, but the view is still kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_login_bg, "method 'onViewClicked'");
    view2131296421 = view;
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
    // target is cleared at the end of this method, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Eight fields are nulled; iv_login_bg has no field, so it appears only in the listener
    // cleanup below.
    target.bt_regist = null;
    target.tv_getcde = null;
    target.et_code = null;
    target.et_phone = null;
    target.tv_nick = null;
    target.tv_birth_select = null;
    target.tv_to_login = null;
    target.ll_head = null;

    // Detaching each listener removes the anonymous class's link back to the activity before the
    // view reference is dropped.
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;

    this.target = null;
  }
}
