/*
 * Binds a ShareView's three share TextViews from a source hierarchy and stores each one on the
 * matching target field. Each view gets a debounced click listener that forwards to
 * target.onViewClicked, where the view id picks the share channel. unbind reverses this only once:
 * it nulls the target's fields, removes the listeners and clears its own references.
 */
package com.raldator.drivingtestbook.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldator.drivingtestbook.R;

public class ShareView_ViewBinding implements Unbinder {
    public ShareView target;

    /**
     * These are the same views as the target's fields, kept here so unbind can still detach their
     * listeners after it nulls those fields.
     */
    public View viewShare;
    public View viewShareWechat;
    public View viewShareWechatFriend;

    @UiThread
    public ShareView_ViewBinding(ShareView target, View source) {
        this.target = target;

        View view;
        // Binding throws, with these descriptions in the message, if the id is missing from source
        // or the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
        target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three buttons share one handler, so onViewClicked has to branch on v's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tv_share_wechat' and method 'onViewClicked'");
        target.tv_share_wechat = Utils.castView(view, R.id.tv_share_wechat, "field 'tv_share_wechat'", TextView.class);
        viewShareWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_wechat_friend, "field 'tv_share_wechat_friend' and method 'onViewClicked'");
        target.tv_share_wechat_friend = Utils.castView(view, R.id.tv_share_wechat_friend, "field 'tv_share_wechat_friend'", TextView.class);
        viewShareWechatFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareView target = this.target;
        // A second unbind call throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_share = null;
        target.tv_share_wechat = null;
        target.tv_share_wechat_friend = null;

        // Detaching each listener drops the reference it holds to the ShareView, so the views no
        // longer keep it reachable.
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewShareWechat.setOnClickListener(null);
        viewShareWechat = null;
        viewShareWechatFriend.setOnClickListener(null);
        viewShareWechatFriend = null;
    }
}
