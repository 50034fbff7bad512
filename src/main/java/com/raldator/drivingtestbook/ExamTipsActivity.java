/*
 * Shows the exam rules screen and decides whether a reward ad stands between the user and the mock
 * exam. initData reads the stored drive type and subject, builds the unlock key and sets showAd,
 * so it must run before any click. On the confirm click, the exam opens at once when no ad is due.
 * Otherwise a tip shows for two seconds and then the reward dialog opens; a reward stores a
 * timestamp under the key and starts ExamActivity. startExam refuses to open a second exam and
 * closes this screen once the exam is launched.
 */
package com.raldator.drivingtestbook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.book.core.util.DialogUtil;
import com.raldator.drivingtestbook.util.PrefKeys;
import app.book.core.util.dialog.LoadingDialog;
import app.book.core.util.dialog.RewardCallback;
import app.common.core.activity.ActivityStack;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 给出考试规则  然后进入考试页面
 */
public class ExamTipsActivity extends BaseActivity {

    @BindView(R.id.ivBgView)
    public ImageView ivBgView;
    /**
     * Read from preferences in initData. An empty string is the default when nothing is stored.
     */
    public String driveType = "";
    public String practiceKmType = "";
    public boolean showAd = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        //隐藏系统栏
        bar.hideBar(BarHide.FLAG_HIDE_BAR);
        bar.init();
        driveType = PreferenceUtil.getString("driveType", "");
        practiceKmType = PreferenceUtil.getString("practiceKmType", "");
        // The key joins drive type, subject and "mnks" with underscores; for example, "c1" and
        // "km1" give "c1_km1_mnks".
        String key = driveType + "_" + practiceKmType + "_" + "mnks";
        // showAd only ever turns true here and starts false. It is true only when ads are on, the
        // user is not ad-free and this key is not unlocked; onClick reads it.
        if (PrefKeys.isAdOpen() && !PrefKeys.isAdFree() && !PrefKeys.isUnlocked(key)) {
            showAd = true;
        }
        // Subject km4 always gets its own background, with or without the ad. Other subjects
        // change the background only when an ad is due and otherwise keep the layout's default.
        if (practiceKmType.equals("km4")) {
            if (showAd) {
                ivBgView.setBackgroundResource(R.mipmap.ic_bg_semicircle_4_ad);
            } else {
                ivBgView.setBackgroundResource(R.mipmap.ic_bg_semicircle_4);
            }
        } else {
            if (showAd) {
                ivBgView.setBackgroundResource(R.mipmap.ic_bg_semicircle_1);
            }
        }
        // Reported each time this screen initializes.
        PrefKeys.reportEvent(this, "023-2.0.0-function9");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_tips;
    }

    @OnClick({R.id.viewPageBack, R.id.viewConfig})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewPageBack:
                // Posts code 3 with the module name "mnks" before closing the screen.
                sendEvent(3, "mnks");
                finish();
                break;
            case R.id.viewConfig:
                // The key is rebuilt from the fields set in initData and checked again here,
                // because the key may have been unlocked after initData ran.
                String key = driveType + "_" + practiceKmType + "_" + "mnks";
                // No ad due (showAd false) or an unlocked key skips both the tip and the reward ad.
                if (!showAd || PrefKeys.isUnlocked(key)) {
                    startExam();
                    return;
                }
                PrefKeys.reportEvent(this,"024-2.0.0-function10");
                DialogUtil.showTipDialog(this, "广告后进入模拟考试");
                // The 2000 ms delay leaves the tip on screen before it is dismissed and the reward
                // confirm dialog replaces it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissTipDialog();
                        LoadingDialog.showConfirm(ExamTipsActivity.this,false, new RewardCallback() {
                            @Override
                            public void onShow() {
                                PrefKeys.reportEvent(ExamTipsActivity.this,"025-2.0.0-function11");
                            }
                            @Override
                            public void onReward() {
                                PrefKeys.reportEvent(ExamTipsActivity.this,"026-2.0.0-function12");
                                // The reward time is stored under the same key that isUnlocked is
                                // asked about, and only then does the exam start.
                                PreferenceUtil.put(key, System.currentTimeMillis());
                                startExam();
                            }
                        });
                    }
                }, 2000);
                break;
        }
    }

    public void startExam() {
        // A null bound view means the views are no longer bound, so no exam is started; this
        // covers a delayed callback that arrives after the screen is gone.
        if(ivBgView==null){
            return;
        }
        // Stops a second ExamActivity from opening when the top activity already is one.
        if(ActivityStack.getTopActivity() instanceof ExamActivity){
            return;
        }
        Intent intent = new Intent(ExamTipsActivity.this, ExamActivity.class);
        intent.putExtra("pageValue", 2);
        startActivity(intent);
        // Finishing here keeps this tips screen out of the back stack behind the exam.
        finish();
    }
}
