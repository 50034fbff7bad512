// Stand-in for the maker's SDK (com.raldator.zh.bafenyilib) config server: there are no remote
// params (each key answers its default), the newest version is the app's own, no city is tense,
// and the ad server is empty.
package com.raldator.zh.bafenyilib.config;

import android.app.Application;
import android.content.pm.PackageManager;

public class BFYConfig {

    private static Application application;

    /** Called once by the application before anything else touches the SDK. */
    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return defValue;
    }

    public static String getAdServer() {
        return "";
    }

    public static boolean getTenseCity() {
        return false;
    }

    public static String getAppVersionCode() {
        try {
            return String.valueOf(application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** The update server's newest version: this app's own, so no update is ever offered. */
    public static String getUpdateVersion() {
        return getAppVersionCode();
    }

    public static String getMarketUrl() {
        return "market://details?id=" + application.getPackageName();
    }
}
