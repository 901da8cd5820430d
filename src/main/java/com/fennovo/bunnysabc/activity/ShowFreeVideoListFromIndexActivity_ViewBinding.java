/*
 * Connects the views in ShowFreeVideoListFromIndexActivity's layout to its annotated fields,
 * routes back-button clicks to onViewClicked, and undoes both in unbind. Every lookup is required,
 * so the constructor can only succeed once the layout holding all five ids is in place. unbind may
 * be called only once.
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

public class ShowFreeVideoListFromIndexActivity_ViewBinding<T extends ShowFreeVideoListFromIndexActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can still detach the click listener.
     */
    private View ivHeadBackView;

    @UiThread
    public ShowFreeVideoListFromIndexActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing from source, and the description string
        // names the field in that error.
        target.gv_cost_list = Utils.findRequiredViewAsType(source, R.id.gv_cost_list, "field 'gv_cost_list'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_head_back' and method 'onViewClicked'");
        target.iv_head_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
        ivHeadBackView = view;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
        target.tv_no_course = Utils.findRequiredViewAsType(source, R.id.tv_no_course, "field 'tv_no_course'", TextView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gv_cost_list = null;
        target.iv_head_back = null;
        target.tv_head_title = null;
        target.tv_no_course = null;
        target.swipeToLoadLayout = null;

        // Removing the listener releases the anonymous listener's hold on target.
        ivHeadBackView.setOnClickListener(null);
        ivHeadBackView = null;

        this.target = null;
    }
}
