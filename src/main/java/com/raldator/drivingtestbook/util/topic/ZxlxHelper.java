package com.raldator.drivingtestbook.util.topic;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.raldator.drivingtestbook.util.PrefKeys;

import app.book.core.util.DialogUtil;
import app.book.core.util.dialog.LoadingDialog;
import app.book.core.util.dialog.RewardCallback;

/**
 * The gate before a module opens. A module can be locked behind a rewarded ad only while ads are
 * on; with ads off, or once unlocked today, it opens at once.
 */
public class ZxlxHelper {

    private static final String[] IDS = {"9", "10", "11", "13", "15", "16", "17", "18", "19", "20", "mnks"};
    private static final String[] NAMES = {"考点速记", "内部资料", "难题攻克", "必考重点", "精选500题", "易错题",
            "我的错题", "文字题", "图片题", "夺命题", "模拟考试"};

    /** The module the gate last let through; MainActivity clears it on start. */
    public static String cache;

    public interface ZxlxCallback {
        /** Called first: locked = the module waits for the rewarded ad. */
        void onCheckResult(boolean locked);

        /** Called after the ad: rewarded = watched to the end, closeOperate = closed before that. */
        void onCheckDetail(boolean rewarded, boolean closeOperate);
    }

    /**
     * Checks module mkId; key is where the caller stores the unlock time. Locked: the tip (when
     * showTip) for 2 s, then the rewarded-ad question; watched -> onCheckDetail(true, false),
     * closed -> onCheckDetail(false, true). context must be an Activity.
     */
    public static void checkAccess(String mkId, boolean showTip, boolean fromBanner, String key, Context context,
                                   ZxlxCallback callback) {
        if (!PrefKeys.isAdOpen() || PrefKeys.isUnlocked(key)) {
            cache = mkId;
            callback.onCheckResult(false);
            return;
        }
        callback.onCheckResult(true);
        RewardCallback reward = new RewardCallback() {
            @Override
            public void onReward() {
                cache = mkId;
                callback.onCheckDetail(true, false);
            }

            @Override
            public void onCancel() {
                callback.onCheckDetail(false, true);
            }
        };
        if (!showTip) {
            LoadingDialog.showConfirm((Activity) context, false, reward);
            return;
        }
        DialogUtil.showTipDialog(context, "广告后立即解锁");
        new Handler().postDelayed(() -> {
            DialogUtil.dismissTipDialog();
            if (!((Activity) context).isFinishing()) {
                LoadingDialog.showConfirm((Activity) context, false, reward);
            }
        }, 2000);
    }

    /** The module's display name, used as the value of event reports. */
    public static String getTypeName(String mkId) {
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i].equals(mkId)) {
                return NAMES[i];
            }
        }
        return "";
    }
}
