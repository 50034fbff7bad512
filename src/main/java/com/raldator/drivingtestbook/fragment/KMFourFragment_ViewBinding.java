/*
 * Connects KMFourFragment to its inflated layout. The constructor looks up six required views by
 * id and stores each one in the matching fragment field, and unbind nulls those fields again. No
 * click listeners are set here. unbind may run only once: target is cleared first, so a second
 * call throws IllegalStateException.
 */
package com.raldator.drivingtestbook.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.view.ShareView;
import com.raldator.drivingtestbook.view.exam.ExamProgressTwoView;
import com.raldator.drivingtestbook.view.exam.HomeBannerView;
import com.raldator.drivingtestbook.view.exam.ZxlxView;

public class KMFourFragment_ViewBinding implements Unbinder {
  public KMFourFragment target;

  @UiThread
  public KMFourFragment_ViewBinding(KMFourFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here at
    // bind time.
    target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.homeBannerView, "field 'homeBannerView'", HomeBannerView.class);
    target.rv_xmk = Utils.findRequiredViewAsType(source, R.id.rv_xmk, "field 'rv_xmk'", RecyclerView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", ShareView.class);
    target.cl_ban_click = Utils.findRequiredViewAsType(source, R.id.cl_ban_click, "field 'cl_ban_click'", ConstraintLayout.class);
    target.zxlxView = Utils.findRequiredViewAsType(source, R.id.zxlxView, "field 'zxlxView'", ZxlxView.class);
    target.examProgressTwoView = Utils.findRequiredViewAsType(source, R.id.examProgressTwoView, "field 'examProgressTwoView'", ExamProgressTwoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KMFourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind throw instead of nulling
    // fields that are already null.
    this.target = null;

    target.homeBannerView = null;
    target.rv_xmk = null;
    target.shareView = null;
    target.cl_ban_click = null;
    target.zxlxView = null;
    target.examProgressTwoView = null;
  }
}
