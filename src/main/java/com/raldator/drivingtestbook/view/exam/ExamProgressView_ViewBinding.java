package com.raldator.drivingtestbook.view.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.R;

/**
 * Binds ExamProgressView's texts and buttons and sends the clicks to onViewClicked.
 */
public class ExamProgressView_ViewBinding implements Unbinder {
  private ExamProgressView target;

  private View view_tv_learn;
  private View view_tv_exam;
  private View view_iv_update;

  @UiThread
  public ExamProgressView_ViewBinding(final ExamProgressView target, View source) {
    this.target = target;

    View view;
    target.tv_exam_progress = Utils.findRequiredViewAsType(source, R.id.tv_exam_progress, "field 'tv_exam_progress'", TextView.class);
    target.tv_learn_progress = Utils.findRequiredViewAsType(source, R.id.tv_learn_progress, "field 'tv_learn_progress'", TextView.class);
    target.tv_learn_tm_num = Utils.findRequiredViewAsType(source, R.id.tv_learn_tm_num, "field 'tv_learn_tm_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_update, "field 'iv_update' and method 'onViewClicked'");
    target.iv_update = Utils.castView(view, R.id.iv_update, "field 'iv_update'", ImageView.class);
    view_iv_update = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_update_done = Utils.findRequiredViewAsType(source, R.id.tv_update_done, "field 'tv_update_done'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_learn, "field 'tv_learn' and method 'onViewClicked'");
    target.tv_learn = Utils.castView(view, R.id.tv_learn, "field 'tv_learn'", TextView.class);
    view_tv_learn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam, "field 'tv_exam' and method 'onViewClicked'");
    target.tv_exam = Utils.castView(view, R.id.tv_exam, "field 'tv_exam'", TextView.class);
    view_tv_exam = view;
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
    ExamProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_exam_progress = null;
    target.tv_learn_progress = null;
    target.tv_learn_tm_num = null;
    target.iv_update = null;
    target.tv_update_done = null;
    target.tv_learn = null;
    target.tv_exam = null;

    view_tv_learn.setOnClickListener(null);
    view_tv_learn = null;
    view_tv_exam.setOnClickListener(null);
    view_tv_exam = null;
    view_iv_update.setOnClickListener(null);
    view_iv_update = null;
  }
}
