/*
 * Holds app-wide flags as statics and tracks activities through its own lifecycle callbacks. Each
 * created activity is added to ActivityStack and removed when destroyed. A count of started
 * activities tells when the whole app left for the background and when it came back. onCreate sets
 * the singleton and runs BFYConfig.init before registering the callbacks, so getInstance returns
 * null only before onCreate.
 */
package com.raldator.drivingtestbook.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.raldator.drivingtestbook.SplashAdActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.common.core.activity.ActivityStack;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    /** Set by MainActivity when the update server names a newer version. */
    public static boolean hasNewVersion;
    /** 0 for a normal launch, 1 when the app was opened from a notification. */
    public static int launchType;
    /** True once the device id is ready; initAfterAgree sets it. */
    public static boolean oaidReady;
    /** A paid state: nothing in this app sets it. */
    public static boolean isVip;
    /** When true the privacy dot stays hidden; nothing in this app sets it. */
    public static boolean hidePrivacyDot;

    private static App instance;

    /** Whether the first launch asks for its permissions (a remote setting). */
    public boolean applyInitPermission;
    /**
     * Started minus stopped activities; 0 means none of the app's screens is visible.
     */
    private int startedActivities;
    /**
     * Set only on a real trip to the background and cleared on the first start after it.
     */
    private boolean inBackground;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BFYConfig.init(this);
        registerActivityLifecycleCallbacks(this);
    }

    /** Runs once the user has agreed to the privacy terms: the device id may now be read. */
    public void initAfterAgree() {
        oaidReady = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.add(activity);
    }

    /**
     * Back from the background, the splash ad screen opens over the app, unless the last ad set
     * "banAd"; that flag is then cleared so the next return shows it again.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // Example: Home pressed with one screen open takes the count from 1 to 0 and sets
        // inBackground; reopening takes it back to 1 and opens the splash ad once.
        if (startedActivities == 1 && inBackground) {
            inBackground = false;
            if (PreferenceUtil.getBoolean("banAd", false)) {
                PreferenceUtil.put("banAd", false);
            } else {
                activity.startActivity(new Intent(activity, SplashAdActivity.class));
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // A finishing or rotating screen can bring the count to 0 without the app leaving, so
        // those cases are not treated as going to the background.
        if (startedActivities == 0 && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.remove(activity);
    }
}
