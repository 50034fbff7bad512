/*
 * Looks up the answer card by id in the constructor and nulls the field in unbind. The binding is
 * single-use: a second unbind finds the target null and throws.
 */
package com.raldator.drivingtestbook;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.view.answerView.AnswerCardView;

/**
 * Binds AnswerActivity's answer card by id.
 */
public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not an AnswerCardView.
    target.answerCardView = Utils.findRequiredViewAsType(source, R.id.answerCardView, "field 'answerCardView'", AnswerCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerCardView = null;
  }
}
