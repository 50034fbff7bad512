/*
 * Shows a splash ad on its own screen and closes itself when the ad is skipped or fails, recording
 * in the banAd preference whether it was shown or clicked. initData finishes at once when
 * App.oaidReady is false; otherwise showSplashAd passes true as the vip argument and reads the ad
 * JSON from PrefKeys. Back presses are ignored.
 */
package com.raldator.drivingtestbook;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.raldator.drivingtestbook.application.App;
import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallBack;

import com.raldator.drivingtestbook.util.PrefKeys;

public class SplashAdActivity extends BaseActivity {

    @BindView(R.id.splashContainer)
    public FrameLayout splashContainer;

    /**
     * Activity 根布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without OAID ready, the screen closes without loading an ad.
        if(!App.oaidReady){
            finish();
            return;
        }
        showSplashAd();
    }

    public final void showSplashAd() {
        BFYAdMethod.showSplashAd(this, splashContainer, BFYConfig.getAdServer(), PrefKeys.getAdJson(),true, BFYConfig.getOtherParamsForKey("splashAd", ""), new SplashAdCallBack() {
            @Override
            public void OnShow(boolean show) {
                PreferenceUtil.put("banAd", true);
            }

            @Override
            public void OnClick() {
                PreferenceUtil.put("banAd", true);
            }

            @Override
            public void skipNextPager() {
                // banAd is true after a show or click and false after a skip; an error leaves it
                // unchanged.
                PreferenceUtil.put("banAd", false);
                finish();
            }

            @Override
            public void OnError(boolean isBuy, String msg, int code) {
                finish();
            }

        });
    }
}
