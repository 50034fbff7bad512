// Stand-in for the maker's SDK (com.raldator.zh.bafenyilib) and the servers behind it: review state
// and ad state are off (tests may switch the ad state on), no city is tense, the startup config and the
// update check answer at once from BFYConfig (whose newest version is the installed one), the notification
// prompt is not forced, and event reports only go to the log.
package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.raldator.zh.bafenyilib.activity.WebActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum;

public class BFYMethod {

    private static boolean phoneState;
    private static boolean showAdState;

    public static boolean isReviewState() {
        return false;
    }

    public static boolean isShowAdState() {
        return showAdState;
    }

    /** Only tests switch the ad state on, to reach the ad-gated paths. */
    public static void setShowAdState(boolean state) {
        showAdState = state;
    }

    public static boolean isShowNotification(Activity activity) {
        return false;
    }

    public static void openUrl(Activity activity, Enum.UrlType type) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra(WebActivity.EXTRA_TYPE, type.name()));
    }

    /** The SDK's own version, shown beside the app's. */
    public static String getRelyVersion(Context context) {
        return "1.0.0";
    }

    /** Answers as the update server would: a newer version when the config names one above the installed one, else none. */
    public static void getUpdateType(boolean silent, boolean showToast, BFYMethodListener.IUpdateTypeCallback callback) {
        boolean newer = Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode());
        callback.onResult(newer ? Enum.ShowUpdateType.ShowUpdateTypeNewer : Enum.ShowUpdateType.ShowUpdateTypeNone);
    }

    /** The startup config request: it succeeds at once once the config has been initialised. */
    public static void requestStart(BFYMethodListener.IStartCallback callback) {
        callback.onResult(BFYConfig.getApplication() != null);
    }

    /** Opens the app's market page. */
    public static void updateApk(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(BFYConfig.getMarketUrl())));
    }

    public static void getTenseCity(String appId, String appSecret, String channel, BFYMethodListener.ITenseCityCallback callback) {
        callback.onShowResult(isShowAdState(), BFYConfig.getTenseCity(), "", "");
    }

    public static void setPhoneState(boolean state) {
        phoneState = state;
    }

    public static void report(Activity activity, String value) {
        Log.i("BFYMethod", "report " + activity.getClass().getSimpleName() + " phoneState=" + phoneState + " " + value);
    }
}
