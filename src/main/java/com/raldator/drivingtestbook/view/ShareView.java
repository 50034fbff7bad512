/*
 * Shows three share buttons that all send the same message. The constructor builds the message
 * from the market URL, using a shorter wording when PrefKeys reports limited mode. onViewClicked
 * sends it through a system chooser or through ShareUtil, depending on which button was tapped.
 * Every tap first stores a true "banAd" preference, then logs an event tagged with the share type.
 */
package com.raldator.drivingtestbook.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.base.BaseConstraintLayout;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import com.raldator.drivingtestbook.util.PrefKeys;
import common.base.app.util.ShareUtil;

public class ShareView extends BaseConstraintLayout {
    @BindView(R.id.tv_share)
    public TextView tv_share;
    @BindView(R.id.tv_share_wechat)
    public TextView tv_share_wechat;
    @BindView(R.id.tv_share_wechat_friend)
    public TextView tv_share_wechat_friend;


    /**
     * The constructor overwrites this, so it is empty only until then.
     */
    public String shareText = "";

    public ShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickAnimation(tv_share);
        setClickAnimation(tv_share_wechat);
        setClickAnimation(tv_share_wechat_friend);
        // The default wording is set first and the limited-mode check replaces it, so exactly one
        // text is used; both end with the same market URL.
        shareText = "市面上最权威的驾考软件，官方合作，永久免费！" + BFYConfig.getMarketUrl();
        if(PrefKeys.isLimitedMode()){
            shareText = "市面上权威的驾考软件，永久免费！" + BFYConfig.getMarketUrl();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.view_share;
    }

    @OnClick({R.id.tv_share, R.id.tv_share_wechat, R.id.tv_share_wechat_friend})
    public void onViewClicked(View view) {
        // This is stored before the switch, so it is set on every tap, even for an id that no case
        // matches.
        PreferenceUtil.put("banAd", true);
        switch (view.getId()) {
            case R.id.tv_share:
                PrefKeys.logEvent(mContext, "057-2.9.0-function45", "type", "moreShare");
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");
                // Wrapping the send in a chooser makes the system list every app that accepts
                // plain text instead of opening a default handler.
                Intent shareIntent = Intent.createChooser(sendIntent, "Share");
                mContext.startActivity(shareIntent);
                break;
            case R.id.tv_share_wechat:
                PrefKeys.logEvent(mContext, "057-2.9.0-function45", "type", "wechatShare");
                ShareUtil.shareTextToWechat(mContext, shareText);
                break;
            case R.id.tv_share_wechat_friend:
                // The third button logs type "QQShare" and shares through shareTextToQQ.
                PrefKeys.logEvent(mContext, "057-2.9.0-function45", "type", "QQShare");
                ShareUtil.shareTextToQQ(mContext, shareText);
                break;
        }
    }
}
