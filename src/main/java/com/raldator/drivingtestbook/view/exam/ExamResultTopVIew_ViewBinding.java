/*
 * Looks up six views by id in a source view and assigns them to the fields of an
 * ExamResultTopVIew, with no click handling. A missing or wrongly typed view makes the constructor
 * throw. unbind clears those fields and may run only once.
 */
package com.raldator.drivingtestbook.view.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.R;

public class ExamResultTopVIew_ViewBinding implements Unbinder {

    public ExamResultTopVIew target;

    @UiThread
    public ExamResultTopVIew_ViewBinding(ExamResultTopVIew target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted text
        // names the field in that error.
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.iv_medal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'iv_medal'", ImageView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_score_f = Utils.findRequiredViewAsType(source, R.id.tv_score_f, "field 'tv_score_f'", TextView.class);
      }

  @Override
  @CallSuper
  public void unbind() {
  // The field is nulled first, so a second unbind meets null and throws IllegalStateException.
  ExamResultTopVIew target = this.target;
  if (target == null)
  throw new IllegalStateException("Bindings already cleared.");
   this.target = null;

  // Nulling the fields drops the result view's references to its children.
  target.iv_bg = null;
  target.iv_tips = null;
  target.iv_screen = null;
  target.iv_medal = null;
  target.tv_score = null;
  target.tv_score_f = null;

  }

}
