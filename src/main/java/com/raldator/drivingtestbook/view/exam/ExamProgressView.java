/*
 * A progress card that handles clicks on its learn, exam and update views through one
 * onViewClicked handler, which drops fast repeated clicks. The update view shows a tip and, after
 * 2000 ms, a confirm dialog with a reward callback; a reward stores today's date and sends event 2
 * to the hosting activity. The learn view opens PracticeActivity either at once or through
 * PracticeAdDialog, depending on a stored per-subject timestamp. The exam view opens
 * ExamTipsActivity. The public subjectCode, totalCount and learnedCount fields are set from
 * outside and read only when a click happens, and mContext is cast to Activity, BaseActivity or
 * MainActivity on several paths.
 */
package com.raldator.drivingtestbook.view.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.drivingtestbook.ExamTipsActivity;
import com.raldator.drivingtestbook.MainActivity;
import com.raldator.drivingtestbook.PracticeActivity;
import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.drivingtestbook.base.BaseConstraintLayout;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.book.core.util.DialogUtil;
import com.raldator.drivingtestbook.util.PrefKeys;
import common.base.app.util.dialog.PracticeAdDialog;
import app.book.core.util.dialog.LoadingDialog;
import app.book.core.util.dialog.RewardCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ExamProgressView extends BaseConstraintLayout {

    @BindView(R.id.tv_exam_progress)
    public TextView tv_exam_progress;
    @BindView(R.id.tv_learn_progress)
    public TextView tv_learn_progress;
    @BindView(R.id.tv_learn_tm_num)
    public TextView tv_learn_tm_num;

    @BindView(R.id.iv_update)
    public ImageView iv_update;
    @BindView(R.id.tv_update_done)
    public TextView tv_update_done;
    @BindView(R.id.tv_learn)
    public TextView tv_learn;
    @BindView(R.id.tv_exam)
    public TextView tv_exam;

    /**
     * Forms the first part of the practice preference key built in the tv_learn branch.
     */
    public String subjectCode = "km1"; // 科目编码
    /**
     * totalCount and learnedCount are passed as the counts to PracticeAdDialog.
     */
    public int totalCount;
    public int learnedCount;

    public ExamProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Called from the constructor after super returns, so it relies on tv_learn and tv_exam
     * already being set by then.
     */
    public final void initViews() {
        setClickAnimation(tv_learn);
        setClickAnimation(tv_exam);
    }

    @Override
    public int getLayout() {
        return R.layout.view_exam_progress;
    }

    @OnClick({R.id.tv_learn, R.id.tv_exam, R.id.iv_update})
    public void onViewClicked(View view) {
        // A click that isFastClick reports as too soon after the last one is dropped before any
        // branch runs.
        if (BaseConstraintLayout.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_update:
                PrefKeys.reportEvent(mContext, "055-2.4.0-function43");
                DialogUtil.showTipDialog(mContext, "广告后立即更新题库");
                // The tip stays up for 2000 ms before the update dialog opens. The activity can
                // finish during that wait, so it is checked once the tip is dismissed. mContext
                // must be an Activity, or the cast throws.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissTipDialog();
                        if (((Activity) mContext).isFinishing()) {
                            return;
                        }
                        LoadingDialog.showConfirm((Activity) mContext, true, new RewardCallback() {
                            @Override
                            public void onShow() {
                                PrefKeys.reportEvent(mContext, "031-2.0.0-function17");
                            }

                            @Override
                            public void onReward() {
                                PrefKeys.reportEvent(mContext, "032-2.0.0-function18");
                                // Stores the current day as a "yyyy-MM-dd" string in the default
                                // time zone, so two rewards on the same day write the same value.
                                PreferenceUtil.put("updateTopicDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                                // The reward can arrive after the activity has started finishing,
                                // so the check is repeated before the cast and sendEvent.
                                if (((Activity) mContext).isFinishing()) {
                                    return;
                                }
                                ((BaseActivity) mContext).sendEvent(2, false);
                            }
                        });
                    }
                }, 2000);

                break;
            case R.id.tv_learn: {
                // The key joins subjectCode, the stored driveType and a fixed suffix; with "km1"
                // and a driveType of "x" it is "km1_x_examPracticeDate".
                String key = subjectCode + "_" + PreferenceUtil.getString("driveType", "") + "_examPracticeDate";
                // Practice opens at once when isRecordedToday reports the key, or when no positive
                // timestamp is stored (the default 0 counts as never stored). Otherwise the ad
                // dialog comes first.
                if (PrefKeys.isRecordedToday(key) || PreferenceUtil.getLong(key, 0) <= 0) {
                    mContext.startActivity(new Intent(mContext, PracticeActivity.class));
                } else {
                    // A count of zero or less is raised to 1 before being passed on, e.g. 0
                    // becomes 1. This changes the field itself, not a local copy.
                    if (totalCount <= 0) {
                        totalCount = 1;
                    }

                    PracticeAdDialog.show(mContext, key, learnedCount, totalCount, new PracticeAdDialog.PracticeCallback() {
                        @Override
                        public void onAdResult(boolean isAdShowSuccess) {
                            // The timestamp is written only when the ad was shown, but
                            // PracticeActivity opens in both cases.
                            if (isAdShowSuccess) {
                                PrefKeys.reportEvent(mContext, "022-2.0.0-function8");
                                PreferenceUtil.put(key, System.currentTimeMillis());
                            }
                            mContext.startActivity(new Intent(mContext, PracticeActivity.class));
                        }

                        @Override
                        public void onTaskResult(boolean isToMainTask) {
                            // This path casts mContext to MainActivity, not BaseActivity, so it
                            // needs that exact host.
                            if (isToMainTask) {
                                ((MainActivity) mContext).sendEvent(3, "");
                            }
                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onAdShow() {

                        }
                    });
                }
                break;
            }
            case R.id.tv_exam: {
                // The exam view needs no check and opens the tips screen directly.
                Intent intent = new Intent(mContext, ExamTipsActivity.class);
                mContext.startActivity(intent);
                break;
            }
        }
    }
}
