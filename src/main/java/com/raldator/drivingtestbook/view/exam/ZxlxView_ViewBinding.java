/*
 * Connects ZxlxView's three image fields and its click method to views in an inflated layout, and
 * undoes this in unbind. For each id, the constructor finds the required view, casts it to
 * ImageView, keeps it so its listener can be cleared later, and sets a debouncing listener that
 * forwards to onViewClicked. unbind may run only once per binding.
 */
package com.raldator.drivingtestbook.view.exam;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.R;

public class ZxlxView_ViewBinding implements Unbinder {
    public ZxlxView target;
    public View tptView;
    public View zytView;
    public View wztView;

    @UiThread
    public ZxlxView_ViewBinding(final ZxlxView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is missing from source, so all
        // three ids must be present there.
        view = Utils.findRequiredView(source, R.id.iv_tpt, "field 'iv_tpt' and method 'onViewClicked'");
        target.iv_tpt = Utils.castView(view, R.id.iv_tpt, "field 'iv_tpt'", ImageView.class);
        tptView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved on;
        // this works alongside ZxlxView's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zyt, "field 'iv_zyt' and method 'onViewClicked'");
        target.iv_zyt = Utils.castView(view, R.id.iv_zyt, "field 'iv_zyt'", ImageView.class);
        zytView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wzt, "field 'iv_wzt' and method 'onViewClicked'");
        target.iv_wzt = Utils.castView(view, R.id.iv_wzt, "field 'iv_wzt'", ImageView.class);
        wztView = view;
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
        ZxlxView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind reaches the exception above instead of
        // running the cleanup twice.
        this.target = null;

        target.iv_tpt = null;
        target.iv_zyt = null;
        target.iv_wzt = null;

        // Removing the listeners drops their reference to target, so the views no longer keep the
        // old ZxlxView reachable.
        tptView.setOnClickListener(null);
        tptView = null;
        zytView.setOnClickListener(null);
        zytView = null;
        wztView.setOnClickListener(null);
        wztView = null;
    }
}
