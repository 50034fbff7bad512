/*
 * Callers of LoadingDialog.showConfirm must implement onReward. onShow and onCancel default to
 * doing nothing.
 */
package app.book.core.util.dialog;

/** What LoadingDialog.showConfirm tells: the ad was shown, it earned its reward, or the offer was closed. */
public interface RewardCallback {
    default void onShow() {
    }

    void onReward();

    /** Closed without watching the ad. */
    default void onCancel() {
    }
}
