/*
 * Stores the frame container of SplashActivity, found by id, and clears it in unbind, which throws
 * on a second call.
 */
package com.raldator.drivingtestbook;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds SplashActivity's ad container by id.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Fails during bind, not later, if the layout lacks splashContainer or that view is not a
    // FrameLayout.
    target.splashContainer = Utils.findRequiredViewAsType(source, R.id.splashContainer, "field 'splashContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashContainer = null;
  }
}
