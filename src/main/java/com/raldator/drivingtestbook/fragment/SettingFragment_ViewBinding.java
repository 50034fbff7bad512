/*
 * Wires SettingFragment to its layout. The constructor assigns six view fields on the fragment and
 * routes clicks on six rows to its onViewClicked through debouncing listeners, and unbind reverses
 * both. Each clickable view is also kept in a field of this binding so unbind can detach its
 * listener after the fragment's fields are cleared. The constructor must run on the UI thread with
 * an inflated source, and unbind may run only once.
 */
package com.raldator.drivingtestbook.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; all six are null after
     * unbind.
     */
    public View callUsView;
    public View precautionsView;
    public View termsOfUseView;
    public View pageBackView;
    public View updateView;
    public View privacyPolicyView;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        // viewTag is looked up without a type check because the field is a plain View.
        target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        View view;
        // ivPageBack is both a field and a click source, so it is found once, then cast to
        // ImageView and given a listener.
        view = Utils.findRequiredView(source, R.id.ivPageBack, "field 'ivPageBack' and method 'onViewClicked'");
        target.ivPageBack = Utils.castView(view, R.id.ivPageBack, "field 'ivPageBack'", ImageView.class);
        pageBackView = view;
        // The anonymous listener captures target, so the view holds a reference to the fragment
        // until unbind clears it. DebouncingOnClickListener drops rapid repeat clicks before
        // doClick forwards the view to onViewClicked, which picks the action by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cl_about is bound without a listener here; the fragment sets its own tap-counting
        // listener on it.
        target.cl_about = Utils.findRequiredViewAsType(source, R.id.cl_about, "field 'cl_about'", ConstraintLayout.class);

        view = Utils.findRequiredView(source, R.id.flUpdate, "method 'onViewClicked'");
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flCallUs, "method 'onViewClicked'");
        callUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flTermsOfUse, "method 'onViewClicked'");
        termsOfUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flPrecautions, "method 'onViewClicked'");
        precautionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flPrivacyPolicy, "method 'onViewClicked'");
        privacyPolicyView = view;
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
        SettingFragment target = this.target;
        // Calling unbind twice throws, because target is cleared before any field.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersion = null;
        target.viewTag = null;
        target.iv_vip = null;
        target.iv_screen = null;
        target.ivPageBack = null;
        target.cl_about = null;

        // Setting each listener to null drops the fragment reference the view held through the
        // listener. Nulling the field afterwards leaves this binding holding no views.
        pageBackView.setOnClickListener(null);
        pageBackView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        callUsView.setOnClickListener(null);
        callUsView = null;
        termsOfUseView.setOnClickListener(null);
        termsOfUseView = null;
        precautionsView.setOnClickListener(null);
        precautionsView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
    }
}
