/*
 * Holds a single loading dialog in a static field and puts an ad in front of a feature. show
 * always dismisses the earlier dialog before it makes a new one, so at most one spinner exists and
 * dismiss clears it. showConfirm takes one of three paths, chosen by the ad switch and the
 * fullScreen flag. The full-screen path calls onReward however the ad ends. The rewarded path
 * first asks the user in a dialog, then reports onReward or onCancel depending on whether the
 * reward was earned.
 */
package app.book.core.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallback;
import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.util.PrefKeys;
import com.raldator.zh.bafenyilib.config.BFYConfig;

/** The loading spinner with a line of text (one at a time), and the ad that stands before a feature. */
public class LoadingDialog {

    /**
     * The spinner now up, or null. show replaces it and dismiss clears it.
     */
    private static Dialog dialog;

    public static void show(Activity activity, String message) {
        // Clears any earlier spinner first, even when the activity is finishing and no new one
        // follows.
        dismiss();
        // No dialog is made for a finishing activity, so the field stays null.
        if (activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_loading);
        // Not cancelable: back does nothing, and only a dismiss call takes it down.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_loading)).setText(message);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Nulled even when the dialog was already hidden, so the next show starts fresh.
        dialog = null;
    }

    /**
     * The ad before a feature. fullScreen: a full-screen video that plays at once, the feature
     * follows when it closes (the bank update, leaving a passed exam); else a rewarded video the
     * user is asked for first, the feature follows its reward. With ads off the feature follows
     * at once.
     */
    public static void showConfirm(Activity activity, boolean fullScreen, RewardCallback callback) {
        // With ads off the feature runs at once and onShow never comes.
        if (!PrefKeys.isAdOpen()) {
            callback.onReward();
        } else if (fullScreen) {
            BFYAdMethod.showFullScreenVideoAd(activity, BFYConfig.getAdServer(), PrefKeys.getAdJson(), new FullScreenVideoAdCallback() {
                @Override
                public void onRewardSuccessShow() {
                    callback.onShow();
                }

                @Override
                public void error(boolean isBuy, String msg, int code) {
                    // error calls onReward whatever its isBuy, msg or code, so a failed ad never
                    // blocks the feature.
                    callback.onReward();
                }

                @Override
                public void OnClose() {
                    // Closing the full-screen video counts as the reward; nothing here checks how
                    // long it played.
                    callback.onReward();
                }
            });
        } else {
            // The rewarded path asks with the default ad_confirm text.
            showConfirm(activity, activity.getString(R.string.ad_confirm), callback);
        }
    }

    /** Asks for the rewarded video with the given text; closing the question is onCancel. */
    public static void showConfirm(Activity activity, String message, RewardCallback callback) {
        // Not cancelable, so the user has to pick one of the two buttons.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.watch_ad, (dialog, which) -> BFYAdMethod.showRewardVideoAd(activity,
                        BFYConfig.getAdServer(), PrefKeys.getAdJson(), new RewardVideoAdCallback() {
                            @Override
                            public void onShow() {
                                callback.onShow();
                            }

                            @Override
                            public void onClose(boolean rewarded) {
                                // Closing the video before the reward reports onCancel, the same
                                // as the close button.
                                if (rewarded) {
                                    callback.onReward();
                                } else {
                                    callback.onCancel();
                                }
                            }
                        }))
                .setNegativeButton(R.string.close, (dialog, which) -> callback.onCancel())
                .show();
    }
}
