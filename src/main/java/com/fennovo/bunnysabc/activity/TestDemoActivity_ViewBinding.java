/*
 * Connects the seven annotated views in TestDemoActivity's layout to its fields, routes
 * back-button clicks to onViewClicked, and clears all of it in unbind. Every lookup is required,
 * so the constructor throws unless the layout holds each id, including nac_image, tv_nadu,
 * tv_type_title and rb_view. Views the activity finds itself, such as the fading bar and scroll
 * view, are not handled here. unbind may be called only once.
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

public class TestDemoActivity_ViewBinding<T extends TestDemoActivity> implements Unbinder {
    protected T target;

    /**
     * Held so that unbind can remove the click listener.
     */
    private View ivHeadBackView;

    @UiThread
    public TestDemoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is absent from source, and the description string
        // names the field in that error.
        target.gv_cost_list = Utils.findRequiredViewAsType(source, R.id.gv_cost_list, "field 'gv_cost_list'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_head_back' and method 'onViewClicked'");
        target.iv_head_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
        ivHeadBackView = view;
        // The debouncing listener drops a click that comes right after another, so a quick double
        // tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nac_image = Utils.findRequiredViewAsType(source, R.id.nac_image, "field 'nac_image'", ImageView.class);
        target.tv_nadu = Utils.findRequiredViewAsType(source, R.id.tv_nadu, "field 'tv_nadu'", TextView.class);
        target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
        // Cast to RatingBarView; findViewById sets its stars later from the category name.
        target.rb_view = Utils.findRequiredViewAsType(source, R.id.rb_view, "field 'rb_view'", RatingBarView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gv_cost_list = null;
        target.iv_head_back = null;
        target.nac_image = null;
        target.tv_nadu = null;
        target.tv_type_title = null;
        target.rb_view = null;
        target.swipeToLoadLayout = null;

        // Detaching the listener drops the anonymous listener's reference to target.
        ivHeadBackView.setOnClickListener(null);
        ivHeadBackView = null;

        this.target = null;
    }
}
