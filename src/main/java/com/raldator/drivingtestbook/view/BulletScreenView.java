/*
 * Shows a looping feed of short messages as fading lines in a vertical container. The messages
 * come from the remote config key "danmu": brackets are stripped, the text is split on commas and
 * the list is shuffled. After startScrolling, a main-thread Handler adds a TextView every 2000 ms,
 * taking one from the pool or building a new one. The container's LayoutTransition fades each new
 * line in, and its listener posts messages back to the same Handler to fade the oldest line out
 * and later remove it. stopScrolling cancels only the pending adds.
 */
package com.raldator.drivingtestbook.view;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pools;

import butterknife.BindView;

import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.base.BaseConstraintLayout;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import com.blankj.utilcode.util.SizeUtils;

import java.util.Arrays;
import java.util.Collections;

public class BulletScreenView extends BaseConstraintLayout {

    @BindView(R.id.ll_container)
    public LinearLayout llContainer;

    /**
     * Message strings after splitting; textIndex walks through them in order and wraps at the end.
     */
    public String[] danmuTexts;
    private static final int MSG_ADD_VIEW = 0;
    private static final int MSG_START_ANIMATION = 1;
    private static final int MSG_REMOVE_VIEW = 2;
    /**
     * Sized to the message count; obtainTextView draws from it before building a new view.
     */
    public Pools.SimplePool<TextView> viewPool;
    public int textIndex = 0;
    public int iconIndex = 0;
    public LayoutTransition layoutTransition;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each add schedules the next one, so a single MSG_ADD_VIEW keeps the feed running
                // until stopScrolling removes the queued one; iconIndex only flips between 0 and
                // 1.
                case MSG_ADD_VIEW:
                    TextView textView = obtainTextView();
                    llContainer.addView(textView);
                    sendEmptyMessageDelayed(MSG_ADD_VIEW, 2000);
                    iconIndex++;
                    if (iconIndex == 2) {
                        iconIndex = 0;
                    }
                    break;
                case MSG_REMOVE_VIEW:
                    llContainer.removeViewAt(0);
                    break;
                case MSG_START_ANIMATION:
                    // Fades the oldest line out over the same duration that the new line takes to
                    // fade in.
                    llContainer.getChildAt(0).animate().alpha(0).setDuration(layoutTransition.getDuration(LayoutTransition.APPEARING)).start();
                    break;
            }
        }
    };

    public BulletScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        danmuTexts = BFYConfig.getOtherParamsForKey("danmu", "").replace("[", "").replace("]", "").split(",");
        textIndex = 0;
        iconIndex = 0;
        viewPool = new Pools.SimplePool<>(danmuTexts.length);
        for (int i = 0; i < 10; i++) {
            // Arrays.asList is backed by the array, so each shuffle reorders danmuTexts itself.
            Collections.shuffle(Arrays.asList(danmuTexts));
        }
        setupTransitions();
    }

    public final int dpToPx(float dp) {
        DisplayMetrics dm = new DisplayMetrics();
        // Casts the base class's mContext to Activity, so the view must be created with an
        // Activity context or this throws ClassCastException.
        Activity activity = (Activity) mContext;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
    }

    public final void setupTransitions() {
        textIndex = 0;
        layoutTransition = new LayoutTransition();
        // LayoutTransition sets the target for each child; this animator fades each added line
        // from alpha 0 to 1.
        final ObjectAnimator appearingAnimation = ObjectAnimator.ofFloat(null, "alpha", 0, 1);
        appearingAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Two children when an appearance starts means a second line is arriving, so the
                // older line is told to fade out.
                if (llContainer.getChildCount() == 2) {
                    handler.sendEmptyMessage(MSG_START_ANIMATION);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Three children when an appearance ends means the line at index 0 is removed by
                // MSG_REMOVE_VIEW.
                if (llContainer.getChildCount() == 3) {
                    handler.sendEmptyMessage(MSG_REMOVE_VIEW);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        layoutTransition.setAnimator(LayoutTransition.APPEARING, appearingAnimation);
        // Holds alpha at 0 during removal, so a line that is taken out stays invisible while the
        // remaining lines shift.
        Animator disappearingAnimation =
                ObjectAnimator.ofPropertyValuesHolder(null,
                        PropertyValuesHolder.ofFloat("alpha", 0f, 0f))
                        .setDuration(layoutTransition.getDuration(LayoutTransition.DISAPPEARING));
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, disappearingAnimation);
        // Needs llContainer to be bound already, because this runs from the constructor right
        // after super().
        llContainer.setLayoutTransition(layoutTransition);
    }

    /**
     * Only a newly built view gets styling and an avatar; a view from the pool keeps its old icon
     * and only gets new text.
     */
    public final TextView obtainTextView() {
        TextView textView = viewPool.acquire();
        if (textView == null) {
            textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setPadding(dpToPx(2), dpToPx(5), dpToPx(10), dpToPx(5));
            textView.setTextColor(Color.WHITE);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
            textView.setTextColor(Color.WHITE);
            ApplicationInfo appInfo = mContext.getApplicationInfo();
            // The persistent counter maps to icons ic_1 to ic_46: a stored 0 gives ic_1, 45 gives
            // ic_46, and 46 wraps back to ic_1. The counter is saved incremented, so the next new
            // view takes the next icon, even after a restart.
            int headIconPos = (PreferenceUtil.getInt("headIconPos", 0) % 46) + 1;
            PreferenceUtil.put("headIconPos", PreferenceUtil.getInt("headIconPos", 0)+ 1);
            // Position 37 is never shown; ic_38 replaces it, so ic_38 appears twice in each cycle
            // of 46.
            if(headIconPos == 37){
                headIconPos = 38;
            }
            Log.i("weibo", "obtainTextView: " +headIconPos);
            int imgId = getResources().getIdentifier("ic_" + headIconPos, "mipmap", appInfo.packageName);
            Drawable drawable = ContextCompat.getDrawable(mContext, imgId);
            // setCompoundDrawablesRelative keeps these bounds, so the icon is 26dp square whatever
            // its intrinsic size.
            drawable.setBounds(0, 0, SizeUtils.dp2px(26), SizeUtils.dp2px(26));
            textView.setCompoundDrawablesRelative(drawable, null, null, null);
            textView.setCompoundDrawablePadding(10);
            textView.setBackgroundResource(R.drawable.bg_bullet_screen);
        }
        // Messages are picked round robin: with three messages and textIndex 4, this shows entry 1
        // and leaves textIndex at 5. Newlines and double quotes are removed from the text.
        textView.setText(danmuTexts[textIndex++ % danmuTexts.length].replace("\n","").replace("\"",""));
        return textView;
    }


    @Override
    public int getLayout() {
        return R.layout.view_bullet_screen;
    }

    /**
     * Each call starts its own chain of adds, so a second call without stopScrolling adds lines
     * twice as often.
     */
    public void startScrolling() {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_ADD_VIEW);
        }
    }

    /**
     * Fade and remove messages already queued still run, so the lines on screen finish their
     * transitions.
     */
    public void stopScrolling() {
        if (handler != null) {
            handler.removeMessages(MSG_ADD_VIEW);
        }
    }
}
