/*
 * ButterKnife binding for SettingFragment: the constructor finds viewTag and the four row views in
 * source and stores viewTag in the fragment. Each row gets a debouncing listener that calls
 * onClick(View) with that row. The row views are kept in fields only so that unbind can remove
 * their listeners later. unbind can run once; a second call throws.
 */
package com.fenrelix.dqm.qef.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrelix.dqm.qef.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment target;

  public View feedbackView;

  public View scoreView;

  public View invitedView;

  public View aboutUsView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // viewTag is stored as a plain View, so no cast is needed and findRequiredView is enough.
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    view = Utils.findRequiredView(source, R.id.flFeedback, "method 'onClick'");
    feedbackView = view;
    // All four listeners pass the clicked view on, so the fragment's switch on getId picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flScore, "method 'onClick'");
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flInvited, "method 'onClick'");
    invitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flAboutUs, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject a second unbind.
    this.target = null;

    target.viewTag = null;

    // Each listener is detached before its field is dropped, so later clicks do not reach the
    // fragment.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    invitedView.setOnClickListener(null);
    invitedView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
