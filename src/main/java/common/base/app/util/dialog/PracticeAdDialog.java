package common.base.app.util.dialog;

import android.app.Activity;
import android.content.Context;

import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.util.PrefKeys;

import app.book.core.util.dialog.LoadingDialog;
import app.book.core.util.dialog.RewardCallback;

/**
 * The practice-resume popup: while ads are on, practice goes on past its free questions once a day
 * after a rewarded ad; key holds the time of the last one. With ads off, or once watched today,
 * practice goes on at once (onAdResult(false)).
 */
public class PracticeAdDialog {

    public interface PracticeCallback {
        /** Practice goes on; isAdShowSuccess = after a watched ad. */
        void onAdResult(boolean isAdShowSuccess);

        /** Closed without the ad; isToMainTask = the unlock popup (event 3) may offer it again. */
        void onTaskResult(boolean isToMainTask);

        default void onDismiss() {
        }

        void onAdShow();

        /** The popup is shown. */
        default void onShow() {
        }
    }

    /** context must be an Activity; learned of total questions are shown. */
    public static void show(Context context, String key, int learned, int total, PracticeCallback callback) {
        if (!PrefKeys.isAdOpen() || PrefKeys.isRecordedToday(key)) {
            callback.onAdResult(false);
            return;
        }
        Activity activity = (Activity) context;
        callback.onShow();
        LoadingDialog.showConfirm(activity, activity.getString(R.string.practice_ad, learned, total), new RewardCallback() {
            @Override
            public void onShow() {
                callback.onAdShow();
            }

            @Override
            public void onReward() {
                callback.onDismiss();
                callback.onAdResult(true);
            }

            @Override
            public void onCancel() {
                callback.onDismiss();
                callback.onTaskResult(true);
            }
        });
    }
}
