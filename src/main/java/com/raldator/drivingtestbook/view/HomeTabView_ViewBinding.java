/*
 * Binds a HomeTabView to views found in a source hierarchy. The constructor looks up each required
 * view by id and stores most of them on the target's public fields. It also gives four tab
 * containers debounced click listeners, which all forward to target.onViewClicked. unbind undoes
 * all of this once: it nulls the target's fields, detaches the listeners and drops the binding's
 * own view references.
 */
package com.raldator.drivingtestbook.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.R;

public class HomeTabView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    public HomeTabView target;

    /**
     * These hold the containers that received click listeners, including two the target has no
     * field for, so unbind can still reach them.
     */
    public View viewMainExam;
    public View viewMainWeb;
    public View viewMainWeather;
    public View viewMainSetting;

    @UiThread
    public HomeTabView_ViewBinding(HomeTabView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent from source, so a
        // layout missing one of these views fails at bind time.
        view = Utils.findRequiredView(source, R.id.rl_main_exam, "field 'rl_main_exam' and method 'onViewClicked'");
        target.rl_main_exam = Utils.castView(view, R.id.rl_main_exam, "field 'rl_main_exam'", RelativeLayout.class);
        viewMainExam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four containers share this handler, so onViewClicked must tell them apart by
                // v's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_web, "field 'rl_main_web' and method 'onViewClicked'");
        target.rl_main_web = Utils.castView(view, R.id.rl_main_web, "field 'rl_main_web'", RelativeLayout.class);
        viewMainWeb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rbt_main_exam = Utils.findRequiredViewAsType(source, R.id.rbt_main_exam, "field 'rbt_main_exam'", RadioButton.class);
        target.rbt_main_web = Utils.findRequiredViewAsType(source, R.id.rbt_main_web, "field 'rbt_main_web'", RadioButton.class);
        target.rbt_main_weather = Utils.findRequiredViewAsType(source, R.id.rbt_main_weather, "field 'rbt_main_weather'", RadioButton.class);
        target.rbt_main_setting = Utils.findRequiredViewAsType(source, R.id.rbt_main_setting, "field 'rbt_main_setting'", RadioButton.class);
        target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
        target.iv_update_tips = Utils.findRequiredViewAsType(source, R.id.iv_update_tips, "field 'iv_update_tips'", ImageView.class);
        // The weather and setting containers get only a click binding, so these binding fields are
        // the only references kept to them.
        view = Utils.findRequiredView(source, R.id.rl_main_weather, "method 'onViewClicked'");
        viewMainWeather = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_setting, "method 'onViewClicked'");
        viewMainSetting = view;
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
        HomeTabView target = this.target;
        // this.target is cleared before anything else, so a second unbind call fails this check
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_main_exam = null;
        target.rl_main_web = null;
        target.rbt_main_exam = null;
        target.rbt_main_web = null;
        target.rbt_main_weather = null;
        target.rbt_main_setting = null;
        target.viewTag = null;
        target.iv_update_tips = null;

        // Removing each listener drops its captured reference to target, so these views no longer
        // keep the HomeTabView reachable.
        viewMainExam.setOnClickListener(null);
        viewMainExam = null;
        viewMainWeb.setOnClickListener(null);
        viewMainWeb = null;
        viewMainWeather.setOnClickListener(null);
        viewMainWeather = null;
        viewMainSetting.setOnClickListener(null);
        viewMainSetting = null;
    }
}
