package app.book.core.util;

import android.app.Activity;
import android.content.Context;

import com.raldator.drivingtestbook.util.PrefKeys;

import app.book.core.util.dialog.LoadingDialog;

/** The tip shown while the ad before a feature is on its way (the loading spinner with its text). */
public class DialogUtil {

    /** context must be an Activity. With ads off no ad comes, so no tip shows. */
    public static void showTipDialog(Context context, String tip) {
        if (PrefKeys.isAdOpen()) {
            LoadingDialog.show((Activity) context, tip);
        }
    }

    public static void dismissTipDialog() {
        LoadingDialog.dismiss();
    }
}
