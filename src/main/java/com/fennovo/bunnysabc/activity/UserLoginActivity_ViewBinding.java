/*
 * Connects UserLoginActivity's fields to the views in its layout through ButterKnife and sends
 * every tap on the clickable views to onViewClicked. The constructor looks up each required view
 * by id and casts it to the field's type. For each clickable view it also keeps the view in a
 * private field and installs a debouncing listener. unbind reverses this by nulling the activity's
 * fields, removing those listeners and dropping the target, and it may run only once.
 */
package com.fennovo.bunnysabc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.bunnysabc.R;

public class UserLoginActivity_ViewBinding<T extends UserLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps one clickable view so unbind can remove its listener; each is
   * assigned in the constructor right after the matching findRequiredView call.
   */
  private View view2131296668;

  private View view2131296686;

  private View view2131296661;

  private View view2131296421;

  private View view2131296684;

  @UiThread
  public UserLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the field and method named in the
    // description string, if the id is absent from source; castView does the same when the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131296668 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_regist, "field 'tv_to_regist' and method 'onViewClicked'");
    target.tv_to_regist = Utils.castView(view, R.id.tv_to_regist, "field 'tv_to_regist'", TextView.class);
    view2131296686 = view;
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
    // The two inputs only need a field, so they are looked up and cast in one call and get no
    // listener.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_bg, "field 'iv_login_bg' and method 'onViewClicked'");
    target.iv_login_bg = Utils.castView(view, R.id.iv_login_bg, "field 'iv_login_bg'", ImageView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_index, "field 'tv_to_index' and method 'onViewClicked'");
    target.tv_to_index = Utils.castView(view, R.id.tv_to_index, "field 'tv_to_index'", TextView.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_head is kept as a plain View with no click handling.
    target.ll_head = Utils.findRequiredView(source, R.id.ll_head, "field 'll_head'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding its views once unbound; reading one
    // afterwards gives null.
    target.tv_login = null;
    target.tv_to_regist = null;
    target.tv_getcde = null;
    target.et_pwd = null;
    target.et_phone = null;
    target.iv_login_bg = null;
    target.tv_to_index = null;
    target.ll_head = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity through the anonymous listeners.
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;

    this.target = null;
  }
}
