package com.raldator.drivingtestbook.view.exam;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds ExamPaperView's tab bar and pager by id.
 */
public class ExamPaperView_ViewBinding implements Unbinder {
  private ExamPaperView target;

  @UiThread
  public ExamPaperView_ViewBinding(ExamPaperView target, View source) {
    this.target = target;

    target.view_tab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'view_tab'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamPaperView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_tab = null;
    target.mViewPager = null;
  }
}
