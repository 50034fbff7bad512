/*
 * A screen section with three image buttons, each of which sends a fixed question type id through
 * an access check before opening a topic screen. A click sets typeId and calls openModule.
 * openModule builds an unlock key from the stored drive type, kmType and the id, logs an event,
 * and passes a callback to ZxlxHelper.checkAccess. That callback calls navigate in two cases: when
 * the module is not locked, or after a rewarded view, in which case it first stores the unlock
 * time under the key. kmType is read only when the key is built, so setKmType must be called
 * before a click; otherwise the default "km1" is used.
 */
package com.raldator.drivingtestbook.view.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.drivingtestbook.ErrorTopicActivity;
import com.raldator.drivingtestbook.ExamTipsActivity;
import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.TopicActivity;
import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.drivingtestbook.base.BaseConstraintLayout;
import com.raldator.drivingtestbook.util.PrefKeys;
import com.raldator.drivingtestbook.util.topic.ZxlxHelper;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public class ZxlxView extends BaseConstraintLayout {
    @BindView(R.id.iv_zyt)
    public ImageView iv_zyt;
    @BindView(R.id.iv_wzt)
    public ImageView iv_wzt;
    @BindView(R.id.iv_tpt)
    public ImageView iv_tpt;
    /**
     * Holds the id of the most recent click; onViewClicked overwrites it before each openModule
     * call.
     */
    public String typeId;
    public String kmType = "km1";

    public void setKmType(String kmType) {
        this.kmType = kmType;
    }

    public ZxlxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // These calls need iv_tpt, iv_zyt and iv_wzt to be assigned by the time super returns;
        // ZxlxView_ViewBinding is what assigns them.
        setClickAnimation(iv_tpt);
        setClickAnimation(iv_zyt);
        setClickAnimation(iv_wzt);
    }

    @Override
    public int getLayout() {
        return R.layout.view_zxlx;
    }

    @OnClick({R.id.iv_zyt, R.id.iv_wzt, R.id.iv_tpt})
    public void onViewClicked(View view) {
        // Drops a click that comes too soon after the previous one, so a double tap cannot start
        // two access checks.
        if (BaseConstraintLayout.isFastClick()) return;
        // Each button maps to a fixed type id and the source "zxlxType"; a view id that is not
        // listed does nothing.
        switch (view.getId()) {
            case R.id.iv_zyt:
                typeId = "20";
                openModule(typeId, "zxlxType");
                break;
            case R.id.iv_wzt:
                typeId = "18";
                openModule(typeId, "zxlxType");
                break;
            case R.id.iv_tpt:
                typeId = "19";
                openModule(typeId, "zxlxType");
                break;
        }
    }

    // "17" opens the error topics, "mnks" the mock exam tips, any other id a topic list
    public final void navigate(Context context, String string) {
        switch (string) {
            case "mnks":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed start checks isFinishing so that nothing is launched from a
                        // closed screen; the cast requires context to be an Activity.
                        if (((Activity) context).isFinishing()) return;
                        context.startActivity(new Intent(context, ExamTipsActivity.class));
                    }
                }, 200);
                break;
            case "17":
                context.startActivity(new Intent(context, ErrorTopicActivity.class));
                break;
            default:
                // The id reaches TopicActivity only through the stored "intoMkId" value and not
                // through the intent, so the put must come before the start.
                PreferenceUtil.put("intoMkId", string);
                context.startActivity(new Intent(context, TopicActivity.class));
        }
    }

    public final void openModule(String questionType, String from) {
        Log.e("weibo", "题型id= " + questionType);
        // Unlock key per drive type, subject and question type. For example, driveType "x", kmType
        // "km1" and type "20" give "x_km1_20". With no stored driveType the key is "_km1_20".
        String unlockKey = PreferenceUtil.getString("driveType", "") + "_" + kmType + "_" + questionType;
        PrefKeys.logEvent(mContext, "033-2.0.0-function19", from, ZxlxHelper.getTypeName(questionType));
        // Navigation happens from onCheckResult when the module is not locked, and from
        // onCheckDetail once the ad was watched. An ad closed early posts event 3 instead.
        ZxlxHelper.checkAccess(questionType, true, false, unlockKey, mContext, new ZxlxHelper.ZxlxCallback() {
            @Override
            public void onCheckResult(boolean locked) {
                if (!locked) {
                    navigate(mContext, questionType);
                }
            }

            @Override
            public void onCheckDetail(boolean rewarded, boolean closeOperate) {
                // With neither flag set, nothing happens; the closeOperate branch casts mContext,
                // so this view must live inside a BaseActivity.
                if (rewarded) {
                    PrefKeys.logEvent(mContext, "034-2.0.0-function20", from, ZxlxHelper.getTypeName(questionType));
                    // Records when this key was last unlocked. The same key is passed to the
                    // check above.
                    PreferenceUtil.put(unlockKey, System.currentTimeMillis());
                    navigate(mContext, questionType);
                } else if (closeOperate) {
                    ((BaseActivity) mContext).sendEvent(3, questionType);
                }
            }
        });
    }

}
