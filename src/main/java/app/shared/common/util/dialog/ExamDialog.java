/*
 * Both public dialogs go through show, which calls reset first. A new dialog therefore replaces
 * any still on screen, and the static field always holds the one now up. The two dialogs differ
 * only in their message and cancel text; confirm hands in the paper in both.
 */
package app.shared.common.util.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.raldator.drivingtestbook.R;

/** The mock exam's dialogs: submit while questions remain, and time up. One at a time. */
public class ExamDialog {

    /**
     * Kept so that reset can close it; it holds the dialog until reset runs.
     */
    private static Dialog dialog;

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    /** Confirm = hand in the paper, cancel = go on answering. */
    public static void showSubmitDialog(Activity activity, int answered, int unanswered, OnDialogClickListener listener) {
        // The counts fill the string's two placeholders in order: answered, then unanswered.
        show(activity, activity.getString(R.string.exam_submit_confirm, answered, unanswered), R.string.exam_continue, listener);
    }

    /** Confirm = hand in the paper, cancel = sit the exam again. */
    public static void showTimeUpDialog(Activity activity, int answered, int unanswered, OnDialogClickListener listener) {
        show(activity, activity.getString(R.string.exam_time_up, answered, unanswered), R.string.exam_again, listener);
    }

    /** Closes a dialog left from an earlier exam. */
    public static void reset() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static void show(Activity activity, String message, int cancelText, OnDialogClickListener listener) {
        reset();
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.exam_submit, (d, which) -> listener.onConfirm())
                .setNegativeButton(cancelText, (d, which) -> listener.onCancel())
                .show();
    }
}
