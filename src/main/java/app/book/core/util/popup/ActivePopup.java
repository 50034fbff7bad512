/*
 * Hands the home screen's popup to UnlockPopup and maps its callbacks one to one: onShown to
 * onShown, and onUnlock to onConfirm, dropping the module name. Every check on whether the offer
 * may appear lives in UnlockPopup.
 */
package app.book.core.util.popup;

import android.app.Activity;

/**
 * The home screen's active popup: offers a module still locked today for a rewarded ad, the same
 * offer UnlockPopup makes (only while ads are on and the activity is alive).
 */
public class ActivePopup {

    public interface Callback {
        /** show = the popup is on screen; false = it was not shown. */
        void onShown(boolean show);

        /** accepted = the offer was taken (the module is unlocked); false = it was turned down. */
        void onConfirm(boolean accepted);
    }

    /** Offers module id; key (PrefKeys.getKey(id)) is where the caller stores the unlock time. */
    public static void show(String id, boolean showTip, String key, Activity activity, Callback callback) {
        // UnlockPopup reports onShown first. When the offer can't be made, callback.onShown(false)
        // is the only call this callback gets.
        UnlockPopup.show(activity, id, new UnlockPopup.Callback() {
            @Override
            public void onUnlock(boolean success, String name) {
                callback.onConfirm(success);
            }

            @Override
            public void onShown(boolean success, String name) {
                callback.onShown(success);
            }
        });
    }
}
