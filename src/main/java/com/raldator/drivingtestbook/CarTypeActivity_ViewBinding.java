/*
 * Wires CarTypeActivity's layout. The truck, bus and trolley cards and the skip label are stored
 * in fields and also send their clicks to onClick; the screen image is only stored, and the done
 * button only clicks. Every click passes through a DebouncingOnClickListener, so a rapid repeat
 * tap is dropped before onClick. unbind nulls the target first, so a repeat call throws, then
 * clears the fields and detaches each listener from the views kept here.
 */
package com.raldator.drivingtestbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds CarTypeActivity's car cards and buttons and sends their clicks to onClick.
 */
public class CarTypeActivity_ViewBinding implements Unbinder {
  private CarTypeActivity target;

  /**
   * Views kept only so unbind can detach their listeners; tvDone has no field on the activity, so
   * view_tvDone is the only reference to it here.
   */
  private View view_lnTruck;
  private View view_lnBus;
  private View view_lnTrolley;
  private View view_tvSkip;
  private View view_tvDone;

  @UiThread
  public CarTypeActivity_ViewBinding(final CarTypeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView then throws if the view is
    // not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lnTruck, "field 'lnTruck' and method 'onClick'");
    target.lnTruck = Utils.castView(view, R.id.lnTruck, "field 'lnTruck'", LinearLayout.class);
    view_lnTruck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnBus, "field 'lnBus' and method 'onClick'");
    target.lnBus = Utils.castView(view, R.id.lnBus, "field 'lnBus'", LinearLayout.class);
    view_lnBus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    view_tvSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The screen image takes no clicks, so no view is kept for it.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lnTrolley, "field 'lnTrolley' and method 'onClick'");
    target.lnTrolley = Utils.castView(view, R.id.lnTrolley, "field 'lnTrolley'", LinearLayout.class);
    view_lnTrolley = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDone, "method 'onClick'");
    view_tvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnTruck = null;
    target.lnBus = null;
    target.tvSkip = null;
    target.iv_screen = null;
    target.lnTrolley = null;

    // Removing the listeners stops the views from holding the activity through the target that
    // each listener captured.
    view_lnTruck.setOnClickListener(null);
    view_lnTruck = null;
    view_lnBus.setOnClickListener(null);
    view_lnBus = null;
    view_lnTrolley.setOnClickListener(null);
    view_lnTrolley = null;
    view_tvSkip.setOnClickListener(null);
    view_tvSkip = null;
    view_tvDone.setOnClickListener(null);
    view_tvDone = null;
  }
}
