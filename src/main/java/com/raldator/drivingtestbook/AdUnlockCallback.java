package com.raldator.drivingtestbook;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import com.raldator.drivingtestbook.util.PrefKeys;
import app.book.core.util.dialog.RewardCallback;
import com.raldator.drivingtestbook.util.topic.ZxlxHelper;

/**
 * Confirm path of the non-VIP ad gate. It repeats the VIP onCheckDetail branch: log, time stamp under
 * recordKey, open the item, finish. Cancel does nothing.
 */
public class AdUnlockCallback implements RewardCallback {
    public final AdUnlockTask task;

    public AdUnlockCallback(AdUnlockTask task) {
        this.task = task;
    }

    @Override
    public void onReward() {
        PrefKeys.logEvent(this.task.activity, "062-2.9.0-function50", this.task.typeKey, ZxlxHelper.getTypeName(this.task.mkId));
        PreferenceUtil.put(this.task.activity.recordKey, System.currentTimeMillis());
        this.task.activity.openByMkId(this.task.activity, this.task.mkId);
        this.task.activity.finish();
    }

    @Override
    public void onCancel() {

    }
}
