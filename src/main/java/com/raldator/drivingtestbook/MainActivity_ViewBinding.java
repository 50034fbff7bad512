/*
 * Finds the bottom tab bar and the particle overlay by id and stores them on MainActivity. unbind
 * clears both fields and throws if the bindings were already cleared. No listeners are attached,
 * so there is nothing else to detach.
 */
package com.raldator.drivingtestbook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.view.HomeTabView;
import com.raldator.drivingtestbook.view.smasher.ParticleSmasherView;

/**
 * Binds MainActivity's bottom tabs and particle overlay by id.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must hold
    // both views.
    target.include_layout = Utils.findRequiredViewAsType(source, R.id.include_layout, "field 'include_layout'", HomeTabView.class);
    target.particleSmasherView = Utils.findRequiredViewAsType(source, R.id.particleSmasherView, "field 'particleSmasherView'", ParticleSmasherView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_layout = null;
    target.particleSmasherView = null;
  }
}
