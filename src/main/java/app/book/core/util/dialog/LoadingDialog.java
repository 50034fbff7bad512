package app.book.core.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.raldator.drivingtestbook.R;

/** The loading spinner with a line of text; one at a time. */
public class LoadingDialog {

    private static Dialog dialog;

    public static void show(Activity activity, String message) {
        dismiss();
        if (activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_loading)).setText(message);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
