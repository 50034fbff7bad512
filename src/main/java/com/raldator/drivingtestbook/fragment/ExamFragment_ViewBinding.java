/*
 * Connects ExamFragment to its inflated layout. The constructor looks up four required views by id
 * and stores them in the fragment's fields. It gives the type label and the settings image
 * debouncing click listeners, and both forward to onViewClicked. unbind reverses this by nulling
 * the fields and removing the two listeners. It may run only once: a second call throws because
 * target is already null.
 */
package com.raldator.drivingtestbook.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.view.exam.ExamPaperView;

public class ExamFragment_ViewBinding implements Unbinder {
  public ExamFragment target;

  /**
   * These two views are kept only so that unbind can remove the click listeners they were given.
   */
  public View viewTypeName;
  public View viewHomeSet;

  @UiThread
  public ExamFragment_ViewBinding(final ExamFragment target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // A required lookup fails at bind time if the layout has no view with this id, so a missing
    // view shows up here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name' and method 'onViewClicked'");
    target.tv_type_name = Utils.castView(view, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    viewTypeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.examPaperView = Utils.findRequiredViewAsType(source, R.id.examPaperView, "field 'examPaperView'", ExamPaperView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_set, "field 'iv_home_set' and method 'onViewClicked'");
    target.iv_home_set = Utils.castView(view, R.id.iv_home_set, "field 'iv_home_set'", ImageView.class);
    viewHomeSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamFragment target = this.target;
    // The check relies on target being cleared on the next line, so a repeated unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_type_name = null;
    target.examPaperView = null;
    target.iv_home_set = null;

    viewTypeName.setOnClickListener(null);
    viewTypeName = null;
    viewHomeSet.setOnClickListener(null);
    viewHomeSet = null;
  }
}
