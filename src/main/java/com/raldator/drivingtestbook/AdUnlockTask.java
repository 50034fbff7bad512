/*
 * Runs after the two-second "unlock after ad" tip. It swaps that tip for the ad confirm dialog,
 * whose AdUnlockCallback opens mkId on reward.
 */
package com.raldator.drivingtestbook;

import app.book.core.util.DialogUtil;
import app.book.core.util.dialog.LoadingDialog;

public class AdUnlockTask implements Runnable {
    public final ExamScoreActivity activity;
    public final String typeKey;
    public final String mkId;

    public AdUnlockTask(ExamScoreActivity activity, String typeKey, String mkId) {
        this.activity = activity;
        this.typeKey = typeKey;
        this.mkId = mkId;
    }

    @Override
    public void run() {
        // The activity may be closing by the time the delay ends.
        if (activity.isFinishing()) {
            return;
        }
        DialogUtil.dismissTipDialog();
        LoadingDialog.showConfirm(activity, false, new AdUnlockCallback(this));
    }
}
