/*
 * Shows the practice screens' alert dialogs and uses PreferenceUtil integer flags so the milestone
 * and medal dialogs each appear at most once per key. showFinished always shows its dialog and
 * passes the pressed button to FinishListener as a fixed code. showMilestone and showMedal first
 * check a flag, then write 1 before building the dialog, so a key counts as used even if the
 * dialog is never seen. showMedal walks the ascending MEDALS array and reports to MedalListener
 * when its dialog shows and when it closes.
 */
package core.shared.app.util.popup;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.raldator.drivingtestbook.R;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

/** The dialogs of sequential practice: the bank finished, a milestone, a medal. */
public class PracticeDialogs {

    /** The medals, by questions practised; medalKey + count is set to 1 once given. */
    private static final int[] MEDALS = {30, 100, 300, 666, 888, 1200, 1500};

    /**
     * onShow fires once the dialog is on screen. onAction gets the code of the button pressed,
     * which is fixed by which of the three buttons was wired to it.
     */
    public interface FinishListener {
        void onShow();

        /** 1 = the mock exam, 2 = back, 3 = practise again. */
        void onAction(int action);
    }

    public interface MedalListener {
        void onShow();

        void onDismiss();
    }

    /**
     * setCancelable(false) stops the back key and outside taps from closing the dialog, so it
     * leaves only through one of the three buttons.
     */
    public static void showFinished(Activity activity, FinishListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.practice_finished)
                .setCancelable(false)
                .setPositiveButton(R.string.go_exam, (dialog, which) -> listener.onAction(1))
                .setNeutralButton(R.string.back, (dialog, which) -> listener.onAction(2))
                .setNegativeButton(R.string.practice_again, (dialog, which) -> listener.onAction(3))
                .show();
        // Called right after show() returns, before any button is pressed, not from a dialog
        // callback.
        listener.onShow();
    }

    /** Shown once per key (then set to 1): hint questions practised. */
    public static void showMilestone(Activity activity, String key, String hint) {
        // Any stored value above zero counts as already shown; a key never written reads as 0 and
        // lets the dialog through.
        if (PreferenceUtil.getInt(key, 0) > 0) {
            return;
        }
        PreferenceUtil.put(key, 1);
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.practice_milestone, hint))
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /** Gives the first medal reached by pageNumber questions and not given yet; none, nothing shows. */
    public static void showMedal(Activity activity, int pageNumber, String medalKey, MedalListener listener) {
        // MEDALS is ascending, so the first match is the smallest threshold reached and not yet
        // flagged. For example, pageNumber 120 with 30 already given skips 30, matches 100 and
        // returns; 300 is not reached. At most one medal is given per call, so passing several
        // thresholds at once gives the rest on later calls.
        for (int count : MEDALS) {
            if (pageNumber >= count && PreferenceUtil.getInt(medalKey + count, 0) == 0) {
                PreferenceUtil.put(medalKey + count, 1);
                new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.practice_medal, count))
                        .setPositiveButton(R.string.ok, null)
                        .setOnDismissListener(dialog -> listener.onDismiss())
                        .show();
                listener.onShow();
                return;
            }
        }
    }
}
