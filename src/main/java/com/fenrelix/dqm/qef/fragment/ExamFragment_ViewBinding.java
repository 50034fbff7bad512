/*
 * ButterKnife binding for ExamFragment: the constructor looks up three views and the tvBeginExam
 * button in source and writes them into the fragment, and unbind undoes that once. A lookup fails
 * with an exception carrying the quoted description when its id is missing from the layout.
 */
package com.fenrelix.dqm.qef.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrelix.dqm.qef.R;
import com.fenrelix.dqm.qef.view.CircleProgress;

public class ExamFragment_ViewBinding implements Unbinder {
  public ExamFragment target;

  public View beginExamView;

  @UiThread
  public ExamFragment_ViewBinding(final ExamFragment target, View source) {
    this.target = target;

    View view;
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tvExamType, "field 'tvExamType'", TextView.class);
    target.tvForecastPassRate = Utils.findRequiredViewAsType(source, R.id.tvForecastPassRate, "field 'tvForecastPassRate'", TextView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", CircleProgress.class);
    view = Utils.findRequiredView(source, R.id.tvBeginExam, "method 'onClick'");
    beginExamView = view;
    // The debouncing listener drops a click that arrives right after another one, then calls the
    // fragment's no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamFragment target = this.target;
    // target is cleared just below, so a second unbind throws here instead of writing to fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamType = null;
    target.tvForecastPassRate = null;
    target.circleProgress = null;

    beginExamView.setOnClickListener(null);
    beginExamView = null;
  }
}
