/*
 * Binds the child views of an ExamProgressTwoView from a source view into the target's fields and
 * sends clicks on five of them to the target's onViewClicked. The constructor looks up each view
 * by id, and a missing or wrongly typed view makes the lookup throw. The five clickable views are
 * also kept in this object's own fields so that unbind can later detach their listeners. unbind
 * clears every target field, removes those listeners and may be called only once, since a second
 * call throws.
 */
package com.raldator.drivingtestbook.view.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.R;

public class ExamProgressTwoView_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses the null value to tell that the
     * bindings are already cleared.
     */
    public ExamProgressTwoView target;

    /**
     * This field and the four below hold the raw clickable views, typed as View, so unbind can set
     * their click listeners back to null.
     */
    public View myExamView;

public View myPracticeView;

public View examView;

public View learnView;

public View updateView;

@UiThread
    public ExamProgressTwoView_ViewBinding(ExamProgressTwoView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view cannot be cast, and the
        // quoted description appears in that error.
        target.iv_progress_bg = Utils.findRequiredViewAsType(source, R.id.iv_progress_bg, "field 'iv_progress_bg'", ImageView.class);
        target.cl_practice = Utils.findRequiredViewAsType(source, R.id.cl_practice, "field 'cl_practice'", ConstraintLayout.class);
        target.cl_exam = Utils.findRequiredViewAsType(source, R.id.cl_exam, "field 'cl_exam'", ConstraintLayout.class);
        View view;
        // Clickable views are found untyped first and then cast, so the same View can both fill
        // the target field and receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_my_exam, "field 'tv_my_exam' and method 'onViewClicked'");
    target.tv_my_exam = Utils.castView(view, R.id.tv_my_exam, "field 'tv_my_exam'", TextView.class);
    myExamView = view;
    // Butterknife's debouncing listener ignores repeat clicks until it re-enables itself, and only
    // then calls doClick. Every listener here calls the same target.onViewClicked, which tells the
    // views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
    target.onViewClicked(p0);
    }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_practice, "field 'tv_my_practice' and method 'onViewClicked'");
    target.tv_my_practice = Utils.castView(view, R.id.tv_my_practice, "field 'tv_my_practice'", TextView.class);
    myPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
    target.onViewClicked(p0);
    }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam, "field 'tv_exam' and method 'onViewClicked'");
    target.tv_exam = Utils.castView(view, R.id.tv_exam, "field 'tv_exam'", TextView.class);
    examView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
    target.onViewClicked(p0);
    }
    });
        // These views only fill fields and get no listener, so they have no holder field of their
        // own.
        target.tv_exam_progress = Utils.findRequiredViewAsType(source, R.id.tv_exam_progress, "field 'tv_exam_progress'", TextView.class);
        target.tv_learn_progress = Utils.findRequiredViewAsType(source, R.id.tv_learn_progress, "field 'tv_learn_progress'", TextView.class);
        target.tv_learn_tm_num = Utils.findRequiredViewAsType(source, R.id.tv_learn_tm_num, "field 'tv_learn_tm_num'", TextView.class);
        target.tv_update_done = Utils.findRequiredViewAsType(source, R.id.tv_update_done, "field 'tv_update_done'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_learn, "field 'tv_learn' and method 'onViewClicked'");
    target.tv_learn = Utils.castView(view, R.id.tv_learn, "field 'tv_learn'", TextView.class);
    learnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
    target.onViewClicked(p0);
    }
    });
    view = Utils.findRequiredView(source, R.id.iv_update, "field 'iv_update' and method 'onViewClicked'");
    target.iv_update = Utils.castView(view, R.id.iv_update, "field 'iv_update'", ImageView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
    target.onViewClicked(p0);
    }
    });
        target.pb_practice = Utils.findRequiredViewAsType(source, R.id.pb_practice, "field 'pb_practice'", ProgressBar.class);
        target.cl_home_exam_medal = Utils.findRequiredViewAsType(source, R.id.cl_home_exam_medal, "field 'cl_home_exam_medal'", ConstraintLayout.class);
        target.iv_medal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'iv_medal'", ImageView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_score_f = Utils.findRequiredViewAsType(source, R.id.tv_score_f, "field 'tv_score_f'", TextView.class);
        target.iv_home_practice_medal = Utils.findRequiredViewAsType(source, R.id.iv_home_practice_medal, "field 'iv_home_practice_medal'", ImageView.class);
      }

  @Override
  @CallSuper
  public void unbind() {
  // The target is copied to a local and the field is nulled before the views are cleared, so any
  // later call finds null and throws.
  ExamProgressTwoView target = this.target;
  if (target == null)
  throw new IllegalStateException("Bindings already cleared.");
   this.target = null;

  // Nulling each field drops the target's references to the bound views.
  target.iv_progress_bg = null;
  target.cl_practice = null;
  target.cl_exam = null;
  target.tv_my_exam = null;
  target.tv_my_practice = null;
  target.tv_exam = null;
  target.tv_exam_progress = null;
  target.tv_learn_progress = null;
  target.tv_learn_tm_num = null;
  target.tv_update_done = null;
  target.tv_learn = null;
  target.iv_update = null;
  target.pb_practice = null;
  target.cl_home_exam_medal = null;
  target.iv_medal = null;
  target.tv_score = null;
  target.tv_score_f = null;
  target.iv_home_practice_medal = null;

  // The listeners are removed so the views no longer call back into the target once the bindings
  // are cleared.
  myExamView.setOnClickListener(null);
  myExamView = null;
  myPracticeView.setOnClickListener(null);
  myPracticeView = null;
  examView.setOnClickListener(null);
  examView = null;
  learnView.setOnClickListener(null);
  learnView = null;
  updateView.setOnClickListener(null);
  updateView = null;
  }

}
