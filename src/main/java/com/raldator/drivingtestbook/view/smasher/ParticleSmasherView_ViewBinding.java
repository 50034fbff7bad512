package com.raldator.drivingtestbook.view.smasher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.R;

/**
 * Binds ParticleSmasherView's overlay, panel and icon by id.
 */
public class ParticleSmasherView_ViewBinding implements Unbinder {
  private ParticleSmasherView target;

  @UiThread
  public ParticleSmasherView_ViewBinding(ParticleSmasherView target, View source) {
    this.target = target;

    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticleSmasherView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tips = null;
    target.cl_show_ad_over_tips = null;
    target.ll_tips = null;
  }
}
