// Stand-in for the ad SDK (com.bfy.adlibrary). It shows no ad and reports at once: a splash ad is
// skipped, a full-screen ad is closed, a rewarded video is shown and then rewarded.
package com.bfy.adlibrary;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallback;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {

    private static boolean initialised;

    public static void initAd(Activity activity, String appName, boolean debug, String adJson, boolean isVip) {
        initialised = true;
    }

    public static boolean isNotInitAd() {
        return !initialised;
    }

    public static boolean isTTInit() {
        return initialised;
    }

    public static void showSplashAd(Activity activity, FrameLayout container, String adServer, String adJson,
                                    boolean isVip, String splashAdParam, SplashAdCallBack callBack) {
        callBack.skipNextPager();
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        callback.OnClose();
    }

    public static void showRewardVideoAd(Activity activity, String adServer, String adJson, RewardVideoAdCallback callback) {
        callback.onShow();
        callback.onClose(true);
    }
}
