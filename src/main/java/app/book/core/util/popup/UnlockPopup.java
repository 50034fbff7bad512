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
        void onUnlock(boolean success, String name);

        /** success = the popup is shown. */
        void onShown(boolean success, String name);
    }

    /** name is the module id (ZxlxHelper's ids, "mnks" for the exam). */
    public static void show(Activity activity, String name, Callback callback) {
        String title = ZxlxHelper.getTypeName(name);
        boolean show = PrefKeys.isAdOpen() && !title.isEmpty() && !PrefKeys.isUnlocked(PrefKeys.getKey(name))
                && !activity.isFinishing();
        callback.onShown(show, name);
        if (!show) {
            return;
        }
        LoadingDialog.showConfirm(activity, activity.getString(R.string.unlock_tip, title), new RewardCallback() {
            @Override
            public void onReward() {
                callback.onUnlock(true, name);
            }

            @Override
            public void onCancel() {
                callback.onUnlock(false, name);
            }
        });
    }
}
