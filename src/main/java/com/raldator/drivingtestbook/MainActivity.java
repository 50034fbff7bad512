/*
 * Runs the home screen: it hosts four tab fragments, runs the startup checks and routes module ids
 * to their screens. initData works out the new-version flag, loads the home UI config, shows the
 * first tab and subscribes to events. When a question-bank refresh is pending, it runs that first
 * and leaves the topic-update and notification prompts to onUpdateFinished. Otherwise it runs the
 * launch checks and handleStartMode. The topic-update dialog, or a same-day skip, leads to
 * delayThenRun, then showActiveDialog, then navigateByMkId. hasCheckedUpdate limits that chain to
 * one run per activity instance, and events with code 8 are sent false then true around each
 * delay.
 */
package com.raldator.drivingtestbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.raldator.drivingtestbook.application.App;
import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.drivingtestbook.bean.HomeUiBean;
import com.raldator.drivingtestbook.fragment.ExamFragment;
import com.raldator.drivingtestbook.fragment.SettingFragment;
import com.raldator.drivingtestbook.fragment.WeatherFragment;
import com.raldator.drivingtestbook.fragment.WebFragment;
import com.raldator.drivingtestbook.view.HomeTabView;
import com.raldator.drivingtestbook.view.smasher.ParticleSmasherView;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.fadai.particlesmasher.ParticleSmasher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;

import app.drivingtest.core.question.AnswerRecorder;
import app.drivingtest.core.question.QuestionStats;
import app.book.core.util.DialogUtil;
import com.raldator.drivingtestbook.util.PrefKeys;
import app.book.core.util.UpdateTopicCallback;
import app.book.core.util.dialog.LoadingDialog;
import app.shared.core.util.event.EventMessage;
import app.book.core.util.popup.ActivePopup;
import app.book.core.util.popup.UnlockPopup;
import com.raldator.drivingtestbook.util.topic.ZxlxHelper;
import app.book.core.util.selector.PopupSelector;
import per.goweii.anylayer.AnyLayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.include_layout)
    public HomeTabView include_layout;

    /**
     * The fragments are created with the activity and reused by their index in createFragmentList.
     */
    public ExamFragment examFragment = new ExamFragment();
    public WebFragment webFragment = new WebFragment();
    public WeatherFragment weatherFragment = new WeatherFragment();
    public SettingFragment settingFragment = new SettingFragment();
    public FragmentManager fragmentManager;
    public ArrayList<Fragment> fragments;
    /**
     * The index of the visible fragment. switchTab hides this one before it shows the new one.
     */
    public int currentTab = 0;
    /**
     * Starts at 0, so the first back press always counts as more than 2000 ms since the last one
     * and shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Set by the first checkTopicUpdate call, so later calls on this instance return at once.
     */
    public boolean hasCheckedUpdate;
    @BindView(R.id.particleSmasherView)
    public ParticleSmasherView particleSmasherView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The list order fixes the tab indices: 0 is exam, 1 is web, 2 is weather and 3 is settings.
     * switchTab's weather handling relies on index 2.
     */
    public ArrayList<Fragment> createFragmentList() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(examFragment);
        fragments.add(webFragment);
        fragments.add(weatherFragment);
        fragments.add(settingFragment);
        return fragments;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Both config values are parsed as integers, and a non-numeric string throws
        // NumberFormatException. For example, an update version of "12" against an app version of
        // "11" sets the flag.
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            App.hasNewVersion = true;
        } else {
            App.hasNewVersion = false;
        }
        if (App.hasNewVersion) {
            if (include_layout != null) {
                include_layout.showUpdateTips();
            }
        }
        loadHomeUi();
        setupFragments();
        particleSmasher = new ParticleSmasher(this);
        // Drops the static ZxlxHelper cache each time the home screen initializes.
        ZxlxHelper.cache = null;
        subscribeEvents(event -> onEvent(event));
        // A pending bank update takes a separate path. That path never calls handleStartMode, so
        // App.launchType is not reset there, and onUpdateFinished later runs the topic check and
        // the notification prompt.
        if (PreferenceUtil.getBoolean("needUpdateDB", false)) {
            updateQuestionBank();
        } else {
            if (App.launchType == 0) {
                if (!PreferenceUtil.getBoolean("needUpdateDB",false)) {
                    // The first entry into the home screen only clears the flag, so the
                    // topic-update check starts from the second entry, with a 1500 ms delay.
                    if (PreferenceUtil.getBoolean("firstIntoMain", true)) {
                        PreferenceUtil.put("firstIntoMain", false);
                    } else {
                        checkTopicUpdate(true);
                    }
                }
                // The showNotificationDialog flag is cleared before the dialog shows, so this path
                // offers the prompt at most once.
                if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    if (PreferenceUtil.getBoolean("showNotificationDialog", true)) {
                        PreferenceUtil.put("showNotificationDialog", false);
                        showNotificationDialog();
                    }
                }
            }
            handleStartMode();
        }
    }
    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
    }


    /**
     * Only codes 2 and 3 are handled. Code 2 must carry a Boolean and only false starts the smash
     * animation; code 3 must carry a String module name for the unlock popup.
     */
    private void onEvent(EventMessage event) {
        if (event.getCode() == 2) {
            if (!(boolean) event.getData()) {
                if (particleSmasherView != null) {
                    particleSmasherView.startSmash();
                }
            }
        } else if (event.getCode() == 3) {
            UnlockPopup.show(this, (String) event.getData(), new UnlockPopup.Callback() {
                @Override
                public void onUnlock(boolean success, String name) {
                    if (success) {
                        PrefKeys.logEvent(MainActivity.this,"047-2.5.0-function33","name",ZxlxHelper.getTypeName(name));
                        // A successful unlock stores the current time under the module's key and
                        // then navigates to that module.
                        PreferenceUtil.put(PrefKeys.getKey(name), System.currentTimeMillis());
                        jumpToTarget(MainActivity.this, MainActivity.this, name);
                    }
                }

                @Override
                public void onShown(boolean success, String name) {
                    if (success) {
                        PrefKeys.logEvent(MainActivity.this,"046-2.5.0-function32","name",ZxlxHelper.getTypeName(name));
                    }
                }
            });
        }
    }

    /**
     * This must run before switchTab, which uses fragments and fragmentManager. The first tab is
     * placed with replace, and later switches use hide, show and add. updateTabs marks only the
     * first tab as selected.
     */
    public final void setupFragments() {
        fragments = createFragmentList();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.tb, fragments.get(currentTab));
        transaction.commit();
        include_layout.updateTabs(true, false, false, false);
    }

    /**
     * Launch type 1 opens the stored notification URL. The type is then reset to 0 for any value,
     * so a later run counts as a normal launch.
     */
    public final void handleStartMode() {
        //判断是否通过推送进入
        int launchType = App.launchType;
        if (launchType == 0) {
            Log.e("MainLog", "用户正常启动进入");
            showFullScreenAd();
        } else if (launchType == 1) {
            Log.e("MainLog", "用户点击通知进入");
            //跳转到通知页面
            String url = PreferenceUtil.getString("notifyUrl", "");
            openNotifyUrl(url);
        }
        App.launchType = 0;
    }

    /**
     * 判断是否需要跳转到内置网页
     */
    public final void openNotifyUrl(String url) {
        if (isFinishing()) {
            return;
        }
        // An empty URL does nothing. A non-empty one is saved as "myUrl", which NotifyUrlActivity
        // reads to load the page.
        if (!url.equals("")) {
            PreferenceUtil.put("myUrl", url);
            Intent notifyIntent = new Intent(MainActivity.this, NotifyUrlActivity.class);
            startActivity(notifyIntent);
        }
    }

    public final void showNotificationDialog() {
        AnyLayer notificationDialog = AnyLayer.with(this);
        notificationDialog.contentView(R.layout.dialog_jupsh_layout);
        // The back key cannot dismiss this dialog; only the settings button or the close icon can.
        notificationDialog.cancelableOnClickKeyBack(false);
        notificationDialog.backgroundColorInt(ContextCompat.getColor(this, R.color.cl_90000));
        notificationDialog.onClick(R.id.btn_update, (popup, view) -> onUpdateClicked(popup, view));
        notificationDialog.onClick(R.id.iv_data_error_close, (popup, view) -> popup.dismiss());
        notificationDialog.show();
    }

    private void onUpdateClicked(AnyLayer popup, View view) {
        PrefKeys.openNotificationSetting(this);
        popup.dismiss();
    }

    /**
     * An empty config marks queryFail and fetches again. Gson returns null for empty JSON, which
     * the null check skips. Only a list of exactly one entry replaces the HomeUiBean instance.
     */
    public final void loadHomeUi() {
        String allHomeUiJson = PrefKeys.getConfigJson("home_ui", this);
        if (allHomeUiJson.equals("")) {
            //请求失败
            PreferenceUtil.put("queryFail", true);
            allHomeUiJson = PrefKeys.getConfigJson("home_ui", this);
        } else {
            PreferenceUtil.put("queryFail", false);
        }
        Gson gson = new Gson();
        List<HomeUiBean> list = gson.fromJson(allHomeUiJson, new TypeToken<List<HomeUiBean>>() {
        }.getType());
        if (list != null) {
            if (list.size() == 1) {
                HomeUiBean.setInstance(list.get(0));
            }
        }
    }

    /**
     * 切换主页面
     */
    public void switchTab(int index) {
        FragmentTransaction trx = fragmentManager.beginTransaction();
        Fragment fragment = fragments.get(index);

        if (fragment.isAdded()) {
            trx.hide(fragments.get(currentTab)).show(fragment);
        } else {
            trx.hide(fragments.get(currentTab)).add(R.id.tb, fragment);
        }
        trx.commitAllowingStateLoss();
        currentTab = index;
        // Weather visits are counted, and the fragment is refreshed only from the second visit on
        // and only when ads are off. For example, the first visit makes the count 1 and does
        // nothing, and the second makes it 2 and refreshes.
        if (index == 2) {
            weatherTabVisits++;
            if (weatherTabVisits > 1 && weatherFragment != null) {
                if (!PrefKeys.isAdOpen()) {
                    weatherFragment.refresh();
                }
            }
        }
    }

    public int weatherTabVisits = 0;
    public final void showFullScreenAd() {
        // Users without ad-free status get the full-screen video ad; its callbacks do nothing.
        if (!PrefKeys.isAdFree()) {
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void onRewardSuccessShow() {

                }

                @Override
                public void error(boolean isBuy, String msg, int code) {

                }

                @Override
                public void OnClose() {

                }
            });

        }
    }

    //根据模块id跳转到对应页面
    public final void navigateByMkId(Context context, String mkId) {
        if (isFinishing()) {
            return;
        }
        // "mnks" opens the exam tips after 200 ms and checks again that the activity is still
        // alive. "17" opens the wrong-answer screen. Any other id is stored as "intoMkId" before
        // TopicActivity opens.
        switch (mkId) {
            case "mnks":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        startActivity(new Intent(context, ExamTipsActivity.class));
                    }
                }, 200);
                break;
            case "17":
                startActivity(new Intent(context, ErrorTopicActivity.class));
                break;
            default:
                PreferenceUtil.put("intoMkId", mkId);
                startActivity(new Intent(context, TopicActivity.class));
                break;
        }
    }

    /**
     * Each success or error callback of both requests ends in onUpdateFinished. Card data is
     * requested only after the stats update succeeds.
     */
    public final void updateQuestionBank() {
        LoadingDialog.show(this, "题库更新中...");
        QuestionStats.update(this, new QuestionStats.StatsCallback() {
            @Override
            public void onSuccess() {
                AnswerRecorder.requestCardData(MainActivity.this, new AnswerRecorder.CardDataCallback() {
                    @Override
                    public void onSuccess() {
                        onUpdateFinished();
                    }

                    @Override
                    public void onError(String msg) {
                        onUpdateFinished();
                    }
                });
            }
            @Override
            public void onError(String msg) {
                onUpdateFinished();
            }
        });

    }

    public void onUpdateFinished() {
        LoadingDialog.dismiss();
        // The flag is cleared before the finishing check, so a closed activity still does not
        // repeat the update on the next launch.
        PreferenceUtil.put("needUpdateDB", false);
        if (isFinishing()) {
            return;
        }

        //再判断更新弹窗
        checkTopicUpdate(false);
        //再判断通知弹窗
        NotificationManagerCompat notify = NotificationManagerCompat.from(this);
        // Unlike the launch path, this prompt ignores the showNotificationDialog flag. It shows
        // when notifications are off and either ads are off or BFYMethod allows it.
        if (!notify.areNotificationsEnabled()) {
            if (!PrefKeys.isAdOpen() || BFYMethod.isShowNotification(this)) {
                showNotificationDialog();
            }
        }
    }

    /**
     * Users with ad-free status stop here and skip the whole chain, including the active popup.
     * The date check uses the local yyyy-MM-dd, so once today's date is stored the dialog is
     * skipped and delayThenRun follows directly.
     */
    public final void checkTopicUpdate(boolean needDelayCheck) {
        if (hasCheckedUpdate) {
            return;
        }
        hasCheckedUpdate = true;

        if (PrefKeys.isAdFree()) {
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String lastUpdateDate = PreferenceUtil.getString("updateTopicDate", "");
        if (lastUpdateDate.equals(sdf.format(new Date()))) {
            delayThenRun();
            return;
        }
        int delayTime = 0;
        // With a delay of 1500 ms, event 8 is sent false first. With no delay (0 ms), only the
        // true event is sent, just before the dialog.
        if (needDelayCheck) {
            delayTime = 1500;
            sendEvent(8, false);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                sendEvent(8, true);
                DialogUtil.showUpdateTopicDialog(MainActivity.this, new UpdateTopicCallback() {
                    @Override
                    public void onRequest() {
                        PrefKeys.reportEvent(MainActivity.this,"030-2.0.0-function16");
                    }

                    @Override
                    public void onUpdated(boolean success) {
                        if (isFinishing() || !success) {
                            return;
                        }
                        PrefKeys.reportEvent(MainActivity.this,"032-2.0.0-function18");
                        // Storing today's date after a successful update stops the dialog from
                        // showing again until the date changes.
                        PreferenceUtil.put("updateTopicDate", sdf.format(new Date()));
                        if (particleSmasherView != null) {
                            particleSmasherView.startSmash();
                        }
                    }

                    @Override
                    public void onClose() {
                        // Closing the dialog moves on to the active popup. The code 2 true event
                        // is ignored by this activity's onEvent, which acts only on false.
                        runAfterDelay(MainActivity.this);
                        sendEvent(2, true);
                    }

                    @Override
                    public void onAdShow() {
                        PrefKeys.reportEvent(MainActivity.this,"031-2.0.0-function17");
                    }
                });
            }
        }, delayTime);
    }


    public static void runAfterDelay(MainActivity mainActivity) {
        mainActivity.delayThenRun();
    }

    //触发检测是否弹主动弹窗
    public final void delayThenRun() {
        sendEvent(8, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                sendEvent(8, true);
                showActiveDialog();
            }
        }, 1000);
    }

    public final void showGuideIfNeeded() {
        boolean needGuide = PreferenceUtil.getBoolean("needGuideDialog", false);
        if (needGuide) {
        }
    }

    public static void showGuideDialog(MainActivity t) {
        t.showGuideIfNeeded();
    }

    //展示主动弹窗
    public final void showActiveDialog() {
        String id = PopupSelector.nextId(true, "");
        Log.e("MainLog", "展示主动弹窗 id= " + id);
        // A null, "error" or empty id means there is no popup to show.
        if (id != null && !id.equals("error") && !id.equals("")) {
            String key = PrefKeys.getKey(id);
            ActivePopup.show(id, false, key, this, new ActivePopup.Callback() {
                @Override
                public void onShown(boolean show) {
                    // A popup that was not shown sends the user straight to the module; a shown
                    // one is only logged.
                    if (!show) {
                        jumpToTarget(MainActivity.this, MainActivity.this, id);
                    } else {
                        PrefKeys.logEvent(MainActivity.this,"044-2.4.0-function30","name",ZxlxHelper.getTypeName(id));
                    }
                }

                @Override
                public void onConfirm(boolean show) {
                    // Confirming stores the unlock time under the module key before navigating;
                    // declining falls through to the guide check.
                    if (show) {
                        PreferenceUtil.put(key, System.currentTimeMillis());
                        jumpToTarget(MainActivity.this, MainActivity.this, id);
                        PrefKeys.logEvent(MainActivity.this,"045-2.4.0-function31","name",ZxlxHelper.getTypeName(id));
                    } else {
                        showGuideDialog(MainActivity.this);
                    }
                }
            });
        }
    }

    public static void jumpToTarget(MainActivity mainActivity, Context context, String name) {
        mainActivity.navigateByMkId(context, name);
    }

    public static void callShowActiveDialog(MainActivity t) {
        t.showActiveDialog();
    }

    public ParticleSmasher particleSmasher = null;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断当前点击的时间和上次点击的时间的时间差，大于2秒则提示用户"再按一次退出程序"
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish(); //退出到桌面
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to the weather fragment.
        if (weatherFragment != null) {
            weatherFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The privacy tip's visibility is refreshed each time the home screen returns to the
        // foreground.
        include_layout.updatePrivacyTipVisibility();
    }

}
