/*
 * Shows a yes-or-no question before a removal. Only the remove button calls back; cancel, back or
 * a tap outside just close the dialog.
 */
package app.drivingtest.core.util.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.raldator.drivingtestbook.R;

/** Asks before a wrong answer is taken out of the book. */
public class ConfirmDialog {

    public interface ConfirmCallback {
        void onConfirm();
    }

    public static void show(Activity activity, ConfirmCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.remove_error_confirm)
                .setPositiveButton(R.string.remove, (dialog, which) -> callback.onConfirm())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
