/*
 * Looks up six child views of an inflated fragment layout by id and assigns them to the matching
 * fields of KMOneFragment, then clears those fields on unbind. The constructor must run on the UI
 * thread after the layout is inflated, and unbind may run only once per binding because it nulls
 * target before clearing the fields.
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

public class KMOneFragment_ViewBinding implements Unbinder {
    public KMOneFragment target;

    @UiThread
    public KMOneFragment_ViewBinding(KMOneFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent from
        // source or the view is not of the stated class, so the layout must contain all six views.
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
        KMOneFragment target = this.target;
        // A second unbind finds target already null and fails here instead of silently clearing
        // the fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeBannerView = null;
        target.rv_xmk = null;
        target.shareView = null;
        target.cl_ban_click = null;
        target.zxlxView = null;
        target.examProgressTwoView = null;
    }
}
