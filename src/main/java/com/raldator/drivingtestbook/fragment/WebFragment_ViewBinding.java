/*
 * Connects a WebFragment to two views of its layout: the constructor finds the notch ImageView and
 * the parent RelativeLayout by id and stores them on the fragment. unbind clears both and drops
 * the fragment, so a second unbind throws.
 */
package com.raldator.drivingtestbook.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.R;

public class WebFragment_ViewBinding implements Unbinder {
  public WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or has another view type; the quoted text names the field in
    // that message.
    target.iv_notch = Utils.findRequiredViewAsType(source, R.id.iv_notch, "field 'iv_notch'", ImageView.class);
    target.parent_block = Utils.findRequiredViewAsType(source, R.id.parent_block, "field 'parent_block'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_notch = null;
    target.parent_block = null;
  }
}
