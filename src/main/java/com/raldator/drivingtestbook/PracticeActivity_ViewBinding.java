/*
 * Binds PracticeActivity's view fields to views found by id in a source view, and routes clicks on
 * five of them to onViewClicked. The constructor looks up each required view, casts it to the
 * field's type, and keeps the clickable views in fields of its own so unbind can later remove
 * their listeners. unbind must run once: it clears the binder's target, nulls every bound field on
 * the activity and detaches the listeners, which is why the activity checks its views for null in
 * delayed callbacks.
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

public class PracticeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call sees null and throws.
     */
    public PracticeActivity target;

    /**
     * The clickable views are held here only so that unbind can remove their listeners.
     */
    public View viewTvDown;

    public View viewTvUp;

    public View viewClPracticeGuide;

    public View viewIvBack;

    public View viewTvAgain;

    @UiThread
    public PracticeActivity_ViewBinding(final PracticeActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails if the id is missing or the view has a different type, naming
        // the field in the message.
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.tv_tm_pos = Utils.findRequiredViewAsType(source, R.id.tv_tm_pos, "field 'tv_tm_pos'", TextView.class);
        target.tv_tm_num = Utils.findRequiredViewAsType(source, R.id.tv_tm_num, "field 'tv_tm_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'onViewClicked'");
        target.tv_down = Utils.castView(view, R.id.tv_down, "field 'tv_down'", TextView.class);
        viewTvDown = view;
        // Butter Knife's debouncing listener ignores a click that arrives while another click is
        // still being handled, so quick double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'onViewClicked'");
        target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", TextView.class);
        viewTvUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.answerCardView = Utils.findRequiredViewAsType(source, R.id.answerCardView, "field 'answerCardView'", AnswerCardView.class);
        view = Utils.findRequiredView(source, R.id.cl_practice_guide, "field 'cl_practice_guide' and method 'onViewClicked'");
        target.cl_practice_guide = Utils.castView(view, R.id.cl_practice_guide, "field 'cl_practice_guide'", ConstraintLayout.class);
        viewClPracticeGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", TextView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'onViewClicked'");
        target.tv_again = Utils.castView(view, R.id.tv_again, "field 'tv_again'", TextView.class);
        viewTvAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeActivity target = this.target;
        // Guards against a second call, which would otherwise clear already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;
        target.tv_tm_pos = null;
        target.tv_tm_num = null;
        target.tv_down = null;
        target.tv_up = null;
        target.answerCardView = null;
        target.cl_practice_guide = null;
        target.iv_back = null;
        target.cl_bottom = null;
        target.tv_again = null;

        // Listeners are removed after the fields are nulled, because the binder keeps its own
        // references to these views.
        viewTvDown.setOnClickListener(null);
        viewTvDown = null;
        viewTvUp.setOnClickListener(null);
        viewTvUp = null;
        viewClPracticeGuide.setOnClickListener(null);
        viewClPracticeGuide = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAgain.setOnClickListener(null);
        viewTvAgain = null;
    }
}
