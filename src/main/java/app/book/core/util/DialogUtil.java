/*
 * Wraps two kinds of dialog: the loading tip, which shows only while ads are on, and the daily
 * bank-update offer. The update path starts at the offer and goes through
 * LoadingDialog.showConfirm with a full-screen ad. QuestionStats.update then imports the bank, and
 * AnswerRecorder.requestCardData prunes the wrong-answer records. Each outcome of that chain ends
 * in updated, so the caller hears onUpdated and then onClose. The close button skips both the ad
 * and the sync and reports onClose alone.
 */
package app.book.core.util;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.util.PrefKeys;

import app.book.core.util.dialog.LoadingDialog;
import app.book.core.util.dialog.RewardCallback;
import app.drivingtest.core.question.AnswerRecorder;
import app.drivingtest.core.question.QuestionStats;

/**
 * The tip shown while the ad before a feature is on its way (the loading spinner with its text),
 * and the daily question-bank update dialog.
 */
public class DialogUtil {

    /** context must be an Activity. With ads off no ad comes, so no tip shows. */
    public static void showTipDialog(Context context, String tip) {
        if (PrefKeys.isAdOpen()) {
            // The cast fails for a Context that is not an Activity. LoadingDialog keeps only one
            // dialog, so a second tip replaces the first.
            LoadingDialog.show((Activity) context, tip);
        }
    }

    public static void dismissTipDialog() {
        // Does nothing when no tip is up, because LoadingDialog.dismiss checks its dialog first.
        LoadingDialog.dismiss();
    }

    /**
     * Offers the daily bank update (onRequest as it shows). 更新题库: the ad before it (onAdShow),
     * then the bank sync, onUpdated and onClose; 关闭: onClose.
     */
    public static void showUpdateTopicDialog(Activity activity, UpdateTopicCallback callback) {
        // Reported before the dialog is built, so it comes ahead of every other callback.
        callback.onRequest();
        new AlertDialog.Builder(activity)
                .setMessage(R.string.update_topic_tip)
                .setCancelable(false)
                .setPositiveButton(R.string.update_topic, (dialog, which) -> LoadingDialog.showConfirm(activity, true, new RewardCallback() {
                    @Override
                    public void onShow() {
                        callback.onAdShow();
                    }

                    @Override
                    public void onReward() {
                        QuestionStats.update(activity, new QuestionStats.StatsCallback() {
                            @Override
                            public void onSuccess() {
                                // The prune runs only after the new bank is in, because it keeps
                                // only the ids found in the question table.
                                AnswerRecorder.requestCardData(activity, new AnswerRecorder.CardDataCallback() {
                                    @Override
                                    public void onSuccess() {
                                        updated(callback, true);
                                    }

                                    @Override
                                    public void onError(String message) {
                                        updated(callback, false);
                                    }
                                });
                            }

                            @Override
                            public void onError(String message) {
                                // A failed import skips the prune and reports failure.
                                updated(callback, false);
                            }
                        });
                    }
                }))
                .setNegativeButton(R.string.close, (dialog, which) -> callback.onClose())
                .show();
    }

    /**
     * onUpdated comes before onClose, so a caller can refresh its screen before it tears down.
     */
    private static void updated(UpdateTopicCallback callback, boolean success) {
        callback.onUpdated(success);
        callback.onClose();
    }
}
