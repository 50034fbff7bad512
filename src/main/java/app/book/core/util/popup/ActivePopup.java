package app.book.core.util.popup;

import android.app.Activity;

import com.raldator.zh.bafenyilib.BFYMethod;

/**
 * The home screen's active popup: offers a module to unlock for the day with a rewarded ad. With
 * ads off nothing is locked, so it shows nothing and says so (onShown(false)); the caller then
 * opens the module at once.
 */
public class ActivePopup {

    public interface Callback {
        /** show = the popup is on screen; false = it was not shown. */
        void onShown(boolean show);

        /** show = the offer was taken (the module is unlocked); false = it was turned down. */
        void onConfirm(boolean show);
    }

    /**
     * Offers module id; key is where the caller stores the unlock time. The offer itself (a
     * rewarded ad through LoadingDialog.showConfirm) belongs to ads being on, which this build
     * never is.
     */
    public static void show(String id, boolean showTip, String key, Activity activity, Callback callback) {
        if (!BFYMethod.isShowAdState()) {
            callback.onShown(false);
        }
    }
}
