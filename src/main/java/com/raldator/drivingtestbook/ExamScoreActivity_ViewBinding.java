/*
 * Connects ExamScoreActivity to its layout. The constructor finds each view by id, fills the
 * activity's bound fields and makes five views forward taps to onViewClicked. It keeps the
 * clickable views so unbind can detach their listeners, and unbind nulls the activity's fields,
 * which the activity reads as a sign its views are gone. The constructor and unbind each run once,
 * in that order.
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

import com.raldator.drivingtestbook.view.exam.ExamResultTopVIew;

public class ExamScoreActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call fails.
     */
    public ExamScoreActivity target;
    public View cwView;
    public View jxView;
    public View twoView;
    public View backView;
    public View continueView;

    @UiThread
    public ExamScoreActivity_ViewBinding(ExamScoreActivity target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException when the id is missing from the
        // layout, naming the field in its message.
        target.examResultView = Utils.findRequiredViewAsType(source, R.id.examResultView, "field 'examResultView'", ExamResultTopVIew.class);
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.tv_restart = Utils.findRequiredViewAsType(source, R.id.tv_restart, "field 'tv_restart'", TextView.class);
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);

        // The raw view is found first and cast separately so the same object can be kept for
        // removing its listener later.
        View cwRaw = Utils.findRequiredView(source, R.id.iv_push_cw, "field 'iv_push_cw' and method 'onViewClicked'");
        target.iv_push_cw = Utils.castView(cwRaw, R.id.iv_push_cw, "field 'iv_push_cw'", ConstraintLayout.class);
        this.cwView = cwRaw;
        // Butterknife's debouncing listener ignores further clicks until it re-enables itself; the
        // activity's isFastClick check adds to this.
        cwRaw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View jxRaw = Utils.findRequiredView(source, R.id.iv_push_jx, "field 'iv_push_jx' and method 'onViewClicked'");
        target.iv_push_jx = Utils.castView(jxRaw, R.id.iv_push_jx, "field 'iv_push_jx'", ImageView.class);
        this.jxView = jxRaw;
        jxRaw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View twoRaw = Utils.findRequiredView(source, R.id.iv_push_two, "field 'iv_push_two' and method 'onViewClicked'");
        target.iv_push_two = Utils.castView(twoRaw, R.id.iv_push_two, "field 'iv_push_two'", ImageView.class);
        this.twoView = twoRaw;
        twoRaw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // tv_back and rl_continue have no activity field; only their listeners are wired, and the
        // views are kept here.
        this.backView = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        this.continueView = Utils.findRequiredView(source, R.id.rl_continue, "method 'onViewClicked'");
        this.continueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamScoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat call fails at the check above instead
        // of nulling fields twice.
        this.target = null;
        target.examResultView = null;
        target.iv_screen = null;
        target.tv_restart = null;
        target.tv_error = null;
        target.iv_push_cw = null;
        target.iv_push_jx = null;
        target.iv_push_two = null;

        // Removing the listeners stops taps from reaching an activity whose view fields are now
        // null.
        this.cwView.setOnClickListener(null);
        this.cwView = null;
        this.jxView.setOnClickListener(null);
        this.jxView = null;
        this.twoView.setOnClickListener(null);
        this.twoView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.continueView.setOnClickListener(null);
        this.continueView = null;
    }
}
