/*
 * Decides whether an unlock offer can be made. If so, it shows the offer through
 * LoadingDialog.showConfirm's rewarded path, with the module name in the text. onShown always
 * comes first with that verdict. onUnlock follows only when the offer was shown: true on reward,
 * false on cancel. This class stores no unlock time; recording it is left to the callback.
 */
package app.book.core.util.popup;

import android.app.Activity;

import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.util.PrefKeys;
import com.raldator.drivingtestbook.util.topic.ZxlxHelper;

import app.book.core.util.dialog.LoadingDialog;
import app.book.core.util.dialog.RewardCallback;

/**
 * Offers once more the ad that unlocks a module for today, after its gate was closed unwatched.
 * It shows only while ads are on, for a known module still locked today.
 */
public class UnlockPopup {

    public interface Callback {
        /** success = the ad was watched: the module is to be unlocked and opened. */
        void onUnlock(boolean success, String mkId);

        /** success = the popup is shown. */
        void onShown(boolean success, String mkId);
    }

    /** mkId is the module id (ZxlxHelper's ids, "mnks" for the exam). */
    public static void show(Activity activity, String mkId, Callback callback) {
        String title = ZxlxHelper.getTypeName(mkId);
        // An empty name from ZxlxHelper marks an unknown id. Example: ads on, a known module,
        // already unlocked today gives show false, and onShown(false) is the only call.
        boolean show = PrefKeys.isAdOpen() && !title.isEmpty() && !PrefKeys.isUnlocked(PrefKeys.getKey(mkId))
                && !activity.isFinishing();
        callback.onShown(show, mkId);
        if (!show) {
            return;
        }
        // The rewarded path is used rather than full screen, so the user is asked before any ad
        // plays.
        LoadingDialog.showConfirm(activity, activity.getString(R.string.unlock_tip, title), new RewardCallback() {
            @Override
            public void onReward() {
                callback.onUnlock(true, mkId);
            }

            @Override
            public void onCancel() {
                callback.onUnlock(false, mkId);
            }
        });
    }
}
