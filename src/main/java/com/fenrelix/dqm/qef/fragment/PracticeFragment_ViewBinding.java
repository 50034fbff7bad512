/*
 * ButterKnife binding for PracticeFragment: the constructor finds six views in source and writes
 * them into the fragment's fields. Clicks on ivSpeedTopic, tvAnswerMode and tvReciteMode go
 * through debouncing listeners to onClick(View), which branches on the view id. The three click
 * views are kept here so unbind can detach their listeners. unbind may run only once, since it
 * throws when target is already null, and a missing id makes a lookup throw with the quoted
 * description.
 */
package com.fenrelix.dqm.qef.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrelix.dqm.qef.R;
import com.fenrelix.dqm.qef.view.CircleProgress;

public class PracticeFragment_ViewBinding implements Unbinder {
  public PracticeFragment target;

  public View speedTopicView;

  public View answerModeView;

  public View reciteModeView;

  @UiThread
  public PracticeFragment_ViewBinding(final PracticeFragment target, View source) {
    this.target = target;

    View view;
    target.tvForecastPassRate = Utils.findRequiredViewAsType(source, R.id.tvForecastPassRate, "field 'tvForecastPassRate'", TextView.class);
    target.tvUnanswered = Utils.findRequiredViewAsType(source, R.id.tvUnanswered, "field 'tvUnanswered'", TextView.class);
    target.tvWrongQuestion = Utils.findRequiredViewAsType(source, R.id.tvWrongQuestion, "field 'tvWrongQuestion'", TextView.class);
    target.tvWrongRate = Utils.findRequiredViewAsType(source, R.id.tvWrongRate, "field 'tvWrongRate'", TextView.class);
    // ivSpeedTopic is both a field and a click target, so it is looked up once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ivSpeedTopic, "field 'ivSpeedTopic' and method 'onClick'");
    target.ivSpeedTopic = Utils.castView(view, R.id.ivSpeedTopic, "field 'ivSpeedTopic'", ImageView.class);
    speedTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, so the fragment's switch can tell the three buttons apart.
        target.onClick(v);
      }
    });
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", CircleProgress.class);
    view = Utils.findRequiredView(source, R.id.tvAnswerMode, "method 'onClick'");
    answerModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReciteMode, "method 'onClick'");
    reciteModeView = view;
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
    PracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target goes null before anything else, so the check above rejects a second call.
    this.target = null;

    target.tvForecastPassRate = null;
    target.tvUnanswered = null;
    target.tvWrongQuestion = null;
    target.tvWrongRate = null;
    target.ivSpeedTopic = null;
    target.circleProgress = null;

    // The listeners are removed so these views stop calling into a fragment whose fields are now
    // null.
    speedTopicView.setOnClickListener(null);
    speedTopicView = null;
    answerModeView.setOnClickListener(null);
    answerModeView = null;
    reciteModeView.setOnClickListener(null);
    reciteModeView = null;
  }
}
