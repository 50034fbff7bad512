/*
 * Connects ErrorTopicActivity to its layout. The constructor fills eight view fields and routes
 * clicks on four views (down, up, remove, back) to onViewClicked. unbind nulls the fields,
 * detaches the listeners, and may run only once. Every lookup is required, so each id must exist
 * under source. The activity's null checks on its views depend on unbind having nulled them.
 */
package com.raldator.drivingtestbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.view.answerView.AnswerCardView;

public class ErrorTopicActivity_ViewBinding implements Unbinder {
    private ErrorTopicActivity target;

    /**
     * These four views are kept only so unbind can detach their click listeners.
     */
    private View viewBack;
    private View viewDown;
    private View viewUp;
    private View viewRemove;

    @UiThread
    public ErrorTopicActivity_ViewBinding(final ErrorTopicActivity target, View source) {
        this.target = target;

        View view;
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.tv_tm_pos = Utils.findRequiredViewAsType(source, R.id.tv_tm_pos, "field 'tv_tm_pos'", TextView.class);
        target.tv_tm_num = Utils.findRequiredViewAsType(source, R.id.tv_tm_num, "field 'tv_tm_num'", TextView.class);
        // tv_down is both a field and a click target. It is found once as a plain View and then
        // cast, so the same view object gets both roles.
        view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'onViewClicked'");
        target.tv_down = Utils.castView(view, R.id.tv_down, "field 'tv_down'", TextView.class);
        viewDown = view;
        // The clicked view is forwarded so onViewClicked can switch on its id. Debouncing drops a
        // second click that arrives at once, so a quick double tap pages only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'onViewClicked'");
        target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", TextView.class);
        viewUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.answerCardView = Utils.findRequiredViewAsType(source, R.id.answerCardView, "field 'answerCardView'", AnswerCardView.class);
        target.cl_no_error_topic = Utils.findRequiredViewAsType(source, R.id.cl_no_error_topic, "field 'cl_no_error_topic'", ConstraintLayout.class);
        // tv_remove is handled the same way as tv_down: it is stored as a field and also receives
        // clicks.
        view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tv_remove' and method 'onViewClicked'");
        target.tv_remove = Utils.castView(view, R.id.tv_remove, "field 'tv_remove'", TextView.class);
        viewRemove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back has no field in the activity and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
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
        ErrorTopicActivity target = this.target;
        // Cleared bindings throw here, so a second unbind fails instead of nulling things twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields below, so a failure partway through still marks the binding as
        // cleared.
        this.target = null;

        // Once these are null, callbacks that arrive late return early at the activity's null
        // checks on tv_up, tv_tm_num, tv_tm_pos and cl_no_error_topic.
        target.iv_screen = null;
        target.tv_tm_pos = null;
        target.tv_tm_num = null;
        target.tv_down = null;
        target.tv_up = null;
        target.answerCardView = null;
        target.cl_no_error_topic = null;
        target.tv_remove = null;

        // Detaching the listeners stops later clicks from reaching an activity whose views are
        // already cleared.
        viewDown.setOnClickListener(null);
        viewDown = null;
        viewUp.setOnClickListener(null);
        viewUp = null;
        viewRemove.setOnClickListener(null);
        viewRemove = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
