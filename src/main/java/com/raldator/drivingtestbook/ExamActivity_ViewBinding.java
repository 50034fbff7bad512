/*
 * Connects ExamActivity's annotated fields and click handler to its layout. The constructor looks
 * up each view by id, casts it and stores it in the activity, and wires the down, up and submit
 * buttons to onViewClicked. unbind reverses this by clearing every field and listener. After that,
 * the activity's null checks on its views make several of its methods return early.
 */
package com.raldator.drivingtestbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.view.answerView.AnswerCardView;

public class ExamActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the bindings as released.
   */
  public ExamActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  public View tvDownView;

  public View tvUpView;

  public View ivCommitView;

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted text names the field in the message.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_tm_pos = Utils.findRequiredViewAsType(source, R.id.tv_tm_pos, "field 'tv_tm_pos'", TextView.class);
    target.tv_tm_num = Utils.findRequiredViewAsType(source, R.id.tv_tm_num, "field 'tv_tm_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'onViewClicked'");
    target.tv_down = Utils.castView(view, R.id.tv_down, "field 'tv_down'", TextView.class);
    tvDownView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'onViewClicked'");
    target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", TextView.class);
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.answerCardView = Utils.findRequiredViewAsType(source, R.id.answerCardView, "field 'answerCardView'", AnswerCardView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_commit, "field 'iv_commit' and method 'onViewClicked'");
    target.iv_commit = Utils.castView(view, R.id.iv_commit, "field 'iv_commit'", TextView.class);
    ivCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
    target.cl_tips_error = Utils.findRequiredViewAsType(source, R.id.cl_tips_error, "field 'cl_tips_error'", ConstraintLayout.class);
    target.tv_error_tips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tv_error_tips'", TextView.class);
    target.cl_tips_success = Utils.findRequiredViewAsType(source, R.id.cl_tips_success, "field 'cl_tips_success'", ConstraintLayout.class);
    target.tv_tips_time_over = Utils.findRequiredViewAsType(source, R.id.tv_tips_time_over, "field 'tv_tips_time_over'", TextView.class);
    target.cl_warn = Utils.findRequiredViewAsType(source, R.id.cl_warn, "field 'cl_warn'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_tm_pos = null;
    target.tv_tm_num = null;
    target.tv_down = null;
    target.tv_up = null;
    target.answerCardView = null;
    target.tv_time = null;
    target.iv_commit = null;
    target.cl_bottom = null;
    target.cl_tips_error = null;
    target.tv_error_tips = null;
    target.cl_tips_success = null;
    target.tv_tips_time_over = null;
    target.cl_warn = null;

    // Listeners are removed so the views no longer call into the activity.
    tvDownView.setOnClickListener(null);
    tvDownView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    ivCommitView.setOnClickListener(null);
    ivCommitView = null;
  }
}
