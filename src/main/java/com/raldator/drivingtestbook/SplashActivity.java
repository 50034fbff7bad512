/*
 * Runs the app's launch sequence. initData stores device info, fills the Realm city table on a
 * background thread, and starts two parallel requests: the startup config and the tense-city
 * check. Once both have answered, checkVersionAndInit runs, but only once. It either proceeds
 * directly when the stored app_version matches the current version name, or shows the privacy
 * dialog, which may lead to a permission request first. initSdkThenProceed waits for
 * App.oaidReady, init starts the ad SDK, and waitForAdReady shows the splash ad or a short delay.
 * Each path ends in goNextPage, which opens CarTypeActivity on first use, otherwise MainActivity,
 * and finishes; the boolean fields keep these callbacks from starting the flow or navigating
 * twice.
 */
package com.raldator.drivingtestbook;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.drivingtestbook.application.App;
import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.drivingtestbook.bean.CityResult;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallBack;

import app.util.PrivacyDialogUtils;
import shared.common.util.app.AppInfoUtils;
import com.raldator.drivingtestbook.util.PrefKeys;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashActivity extends BaseActivity {


    @BindView(R.id.splashContainer)
    public FrameLayout splashContainer;
    /**
     * Polls for App.oaidReady; it is set to null after it fires so later ticks do nothing.
     */
    public CountDownTimer oaidTimer;
    /**
     * Polls for the ad SDK to be ready; it is set to null after the ad is shown so later ticks do
     * nothing.
     */
    public CountDownTimer adTimer;
    public boolean isNavigated = false; // 防止多处重复跳转
    public boolean startupResultReceived = false; // 标志位：启动配置是否已回调
    public boolean tenseCityReceived = false;     // 标志位：BFYMethod.getTenseCity 是否已回调
    public boolean flowStarted = false;           // 标志位：checkVersionAndInit 是否已调用

    /**
     * 记录首次打开日期并上报新用户事件，非新用户每天首次启动时上报一次
     */
    public final void recordLaunchDays() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Dates are compared as yyyy-MM-dd strings in the device's default time zone, so both
        // checks work per calendar day.
        boolean openedBefore = PreferenceUtil.getBoolean("asfasf31", false);
        if (!openedBefore) {
            PreferenceUtil.put("asfasf31", true);
            PreferenceUtil.put("firstDay", simpleDateFormat.format(new Date()));
            PrefKeys.reportEvent(this, "001-2.0.0-new1");
        }
        // Example: first launch on day D stores firstDay=D and marks newUser true. On D+1 newUser
        // becomes false, and because laterLoginDay is still empty the event is sent and D+1
        // stored. A second launch on D+1 sends nothing.
        if (simpleDateFormat.format(new Date()).equals(PreferenceUtil.getString("firstDay", ""))) {
            PreferenceUtil.put("newUser", true);
        } else {
            PreferenceUtil.put("newUser", false);
            if (!PreferenceUtil.getString("laterLoginDay", "").equals(simpleDateFormat.format(new Date()))) {
                PrefKeys.reportEvent(this, "006-2.0.0-au1");
                PreferenceUtil.put("laterLoginDay", simpleDateFormat.format(new Date()));
            }
        }
    }

    /**
     * Shows the splash ad once the ad SDK is ready, or navigates after a delay when ads are off;
     * either way goNextPage is reached.
     */
    public final void waitForAdReady() {
        if (PrefKeys.isAdOpen()) {
            //需等待SDK初始化回调完成后再检查是否准备好展示广告
            adTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks every 500 ms for up to 10 s. The ad is shown only after the SDK
                    // reports init done and TT init, and cancel stops onFinish from also
                    // navigating.
                    if (!BFYAdMethod.isNotInitAd()) {
                        if (BFYAdMethod.isTTInit()) {
                            if (null != adTimer) {
                                showSplashAd();
                                adTimer.cancel();
                            }
                            adTimer = null;
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Reached only when the SDK never became ready within 10 s, so launch is not
                    // blocked.
                    goNextPage();
                }
            };
            adTimer.start();
        } else {
            //不展示广告时延迟跳转
            new Handler(getMainLooper()).postDelayed(this::goNextPage, 1500);
        }
    }

    public final void saveCityData() {
        // Runs on the thread started in initData. The city JSON is imported only when the table is
        // empty, so it is not repeated while rows exist.
        if (Realm.getDefaultInstance().where(CityResult.class).findAll().isEmpty()) {
            Realm.getDefaultInstance().beginTransaction();
            Realm.getDefaultInstance().createAllFromJson(CityResult.class, PrefKeys.getConfigJson("city", this));
            Realm.getDefaultInstance().commitTransaction();
        }
    }

    public final void checkVersionAndInit() {
        // Both startup callbacks may reach here; flowStarted makes a second call a no-op, and a
        // null container stops the flow.
        if (null == splashContainer || flowStarted) {
            return;
        }
        flowStarted = true;
        // Remote config must hold the exact string true to turn this on; a missing key or any
        // other value turns it off.
        App.getInstance().applyInitPermission = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");
        String appVersion = PreferenceUtil.getString("app_version", "");
        // A stored version equal to the current version name means the dialog was accepted for
        // this version. An empty value, or a version name changed by an update, shows the dialog
        // again.
        if (!TextUtils.isEmpty(appVersion) && appVersion.equals(AppInfoUtils.getVersionName())) {
            App.getInstance().initAfterAgree();
            initSdkThenProceed();
        } else {
            PrivacyDialogUtils.showPrivacyDialog(this, new PrivacyDialogUtils.PrivacyCallback() {
                @Override
                public void onResult(boolean isCancel) {
                    if (isCancel) onDisagree();
                    else onAgree();
                }

                public void onAgree() {
                    App.getInstance().initAfterAgree();
                    // Storing the version name here is what lets the next launch skip the dialog.
                    PreferenceUtil.put("app_version", AppInfoUtils.getVersionName());
                    PreferenceUtil.put("needUpdateDB", true);

                    // When remote config does not ask for permissions, PhoneState is recorded as
                    // false and no prompt is shown.
                    if (!App.getInstance().applyInitPermission) {
                        PreferenceUtil.put("PhoneState", false);
                        initSdkThenProceed();
                        return;
                    }
                    requestStoragePermissions();
                }

                public void onDisagree() {
                    // Declining closes the splash without navigating anywhere.
                    finish();
                }
            });
        }
    }

    /**
     * 检查并申请存储和电话状态权限
     */
    public final void requestStoragePermissions() {
        // All three must already be granted to skip the prompt; otherwise the answer arrives in
        // onRequestPermissionsResult under code 1315.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            PreferenceUtil.put("PhoneState", true);
            initSdkThenProceed();
        } else {
            // 没有权限，申请权限
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE}, 1315);
        }
    }

    /**
     * 展示开屏广告
     */
    public final void showSplashAd() {
        if (null == splashContainer) return;
        // A stored isPro flag or the tense-city flag from config is passed to the ad library as
        // the vip argument.
        boolean isVip = PreferenceUtil.getBoolean("isPro", false) || BFYConfig.getTenseCity();
        BFYAdMethod.showSplashAd(this, splashContainer, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), isVip, BFYConfig.getOtherParamsForKey("splashAd", ""), new SplashAdCallBack() {
            @Override
            public void OnShow(boolean show) {

            }

            @Override
            public void OnClick() {

            }

            @Override
            public void skipNextPager() {
                // Skip and error both navigate; the guard in goNextPage absorbs any second call.
                goNextPage();
            }

            @Override
            public void OnError(boolean isBuy, String msg, int code) {
                goNextPage();
            }

        });
    }

    public final void goNextPage() {
        // Called from the ad callbacks, the ad timer's finish and the delayed handler; isNavigated
        // lets only the first call start an activity.
        if (isNavigated) return;
        isNavigated = true;
        // isFirstUse defaults to true, so a fresh install goes to CarTypeActivity with the guide
        // dialog flag set and needUpdateDB cleared.
        if (PreferenceUtil.getBoolean("isFirstUse", true)) {
            PreferenceUtil.put("needUpdateDB", false);
            PreferenceUtil.put("needGuideDialog", true);
            startActivity(new Intent(this, CarTypeActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    public final void initSdkThenProceed() {
        // Launch-day bookkeeping runs here, before waiting for OAID.
        recordLaunchDays();
        if (App.oaidReady) {
            init();
        } else {
            // Polls every 500 ms for up to 10 s; the cancel in onTick keeps onFinish from calling
            // init a second time.
            oaidTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (App.oaidReady) {
                        if (null != oaidTimer) {
                            init();
                            oaidTimer.cancel();
                        }
                        oaidTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    // After 10 s without OAID, the stored value is set to error and the ready flag
                    // forced true, so init still runs and later checks of oaidReady pass.
                    SPUtils.getInstance().put("oaid_", "error");
                    App.oaidReady = true;
                    init();
                }
            };
            oaidTimer.start();
        }
    }

    /**
     * Back is ignored so the launch flow cannot be left halfway.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        // Release and manufacturer are written only when empty, so they keep the values from the
        // first launch.
        if (PreferenceUtil.getString("photoVersion", "").equals("")) {
            PreferenceUtil.put("photoVersion", Build.VERSION.RELEASE);
        }
        if (PreferenceUtil.getString("photoManufacturer", "").equals("")) {
            PreferenceUtil.put("photoManufacturer", Build.MANUFACTURER);
        }
        new Thread(this::saveCityData).start();
        // Cleared on every launch. onAgree sets it true again when the dialog is accepted, and
        // goNextPage clears it on first use.
        PreferenceUtil.put("needUpdateDB", false);

        // 异步获取启动配置（与高危城市检测并行执行）
        // Both callbacks read and set the two flags under one lock, so when they arrive together
        // on two threads one of them starts the flow.
        PrefKeys.requestStart(new PrefKeys.StartCallback() {
            @Override
            public void onResult(boolean success) {
                synchronized (SplashActivity.this) {
                    startupResultReceived = true;
                    // 如果高危城市检测也已完成，触发启动
                    if (tenseCityReceived) {
                        runOnUiThread(() -> onStartupReady());
                    }
                }
            }

            private void onStartupReady() {
                checkVersionAndInit();
            }
        });

        // 启动高危城市检测（与启动配置请求并行执行）
        BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_SECRET",
                "yingyongbao", new BFYMethodListener.ITenseCityCallback() {
                    @Override
                    public void onShowResult(boolean showAd, boolean tenseCity, String recommendAppUrl, String transferAppUrl) {
                        // 等待两个异步操作都完成后再启动
                        synchronized (SplashActivity.this) {
                            // This branch sets no flag of its own, since tenseCityReceived is only
                            // read when the startup config answers later.
                            if (startupResultReceived) {
                                // 两个操作都已完成，确保在主线程执行
                                runOnUiThread(() -> onTenseCityReady());
                            } else {
                                tenseCityReceived = true;
                            }
                        }
                    }

                    private void onTenseCityReady() {
                        checkVersionAndInit();
                    }
                });
    }

    /**
     * Reached once OAID is ready or timed out. It passes the PhoneState choice to BFYMethod,
     * resets recommendTimes to 0 for this launch, starts the ad SDK, then waits for it in
     * waitForAdReady.
     */
    public final void init() {
        Log.e("asfasf", "oaid=" + SPUtils.getInstance().getString("oaid_", ""));
        sendEvent(4, null);
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
        PreferenceUtil.put("recommendTimes", 0);
        BFYMethod.report(this, "");
        BFYAdMethod.initAd(this, AppUtils.getAppPackageName() + "_android", false, PrefKeys.getAdJson(), false);
        waitForAdReady();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A null container stops the flow here, as it does in checkVersionAndInit.
        if (null == splashContainer) return;
        if (requestCode == 1315) {
            // Only phone state sets PhoneState. Init proceeds below whether or not the permissions
            // were granted, also after an empty result, as when the request is interrupted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.put("PhoneState", true);
            }
            initSdkThenProceed();
        }
    }

    /**********************************************核心方法 必须实现**********************************************/

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;//必须继承 BaseActivity
    }

}
