/*
 * Connects CallUsActivity to its layout. The constructor looks up four required views, stores them
 * in the activity's fields, and routes clicks on ivPageBack to onClick. unbind reverses both
 * steps. Each lookup fails when its id is missing from source, so the layout must contain all five
 * ids.
 */
package com.raldator.drivingtestbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CallUsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. This makes null the sign that unbinding has
     * already happened.
     */
    private CallUsActivity target;

    /**
     * Kept only so that unbind can detach the click listener later.
     */
    private View viewPageBack;

    @UiThread
    public CallUsActivity_ViewBinding(final CallUsActivity target, View source) {
        this.target = target;

        View view;
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tvCopyright, "field 'tvCopyright'", TextView.class);
        target.tv_email_1 = Utils.findRequiredViewAsType(source, R.id.tv_email_1, "field 'tv_email_1'", TextView.class);
        target.tv_email_2 = Utils.findRequiredViewAsType(source, R.id.tv_email_2, "field 'tv_email_2'", TextView.class);
        // ivPageBack has no field in the activity; it is looked up only so a click handler can be
        // attached to it.
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewPageBack = view;
        // The debouncing listener drops a click that arrives right after another one, so a double
        // tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CallUsActivity target = this.target;
        // unbind may run only once per binding; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these fields are nulled, any activity code that reads them sees null.
        target.iv_screen = null;
        target.tvCopyright = null;
        target.tv_email_1 = null;
        target.tv_email_2 = null;

        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
    }
}
