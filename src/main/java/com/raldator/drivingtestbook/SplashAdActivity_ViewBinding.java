/*
 * Same shape as the SplashActivity binding, applied to SplashAdActivity: the frame container is
 * looked up once and nulled in unbind.
 */
package com.raldator.drivingtestbook;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds SplashAdActivity's ad container by id.
 */
public class SplashAdActivity_ViewBinding implements Unbinder {
  private SplashAdActivity target;

  @UiThread
  public SplashAdActivity_ViewBinding(SplashAdActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a FrameLayout, so a wrong layout fails as
    // soon as binding runs.
    target.splashContainer = Utils.findRequiredViewAsType(source, R.id.splashContainer, "field 'splashContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashContainer = null;
  }
}
