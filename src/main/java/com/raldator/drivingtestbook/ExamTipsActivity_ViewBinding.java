/*
 * Stores the background image on ExamTipsActivity and binds the back and config views only for
 * clicks. Both pass through debounced listeners to the same onClick, with the tapped view as its
 * argument. unbind may run once: it nulls the target, clears the image field and detaches both
 * listeners.
 */
package com.raldator.drivingtestbook;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ExamTipsActivity's background and routes the back and start clicks to onClick.
 */
public class ExamTipsActivity_ViewBinding implements Unbinder {
  private ExamTipsActivity target;

  private View viewPageBack;

  private View viewConfig;

  @UiThread
  public ExamTipsActivity_ViewBinding(final ExamTipsActivity target, View source) {
    this.target = target;

    target.ivBgView = Utils.findRequiredViewAsType(source, R.id.ivBgView, "field 'ivBgView'", ImageView.class);
    // Neither clickable view is a field of the activity, so unbind needs these kept references to
    // detach the listeners.
    viewPageBack = Utils.findRequiredView(source, R.id.viewPageBack, "method 'onClick'");
    viewPageBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewConfig = Utils.findRequiredView(source, R.id.viewConfig, "method 'onClick'");
    viewConfig.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgView = null;

    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
    viewConfig.setOnClickListener(null);
    viewConfig = null;
  }
}
