/*
 * Builds the bottom tab bar: four radio buttons, each inside a tappable container, labelled and
 * iconed from HomeUiBean's tab bar entries 0 to 3 in the order exam, web, weather, setting.
 * Tapping a container other than the current one asks MainActivity to switch, then calls
 * updateTabs. updateTabs checks the matching button, sets the labels and hands icon loading to a
 * single worker thread. That thread waits on Glide loads, uses bundled mipmaps when a load fails
 * and posts the results to the UI thread. The context must be a MainActivity, since clicks and UI
 * posting cast it.
 */
package com.raldator.drivingtestbook.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldator.drivingtestbook.MainActivity;
import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.application.App;
import com.raldator.drivingtestbook.bean.HomeUiBean;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bumptech.glide.Glide;

import com.blankj.utilcode.util.SizeUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 底部tab
 */
public class HomeTabView extends ConstraintLayout {
    @BindView(R.id.rbt_main_exam)
    public RadioButton rbt_main_exam;
    @BindView(R.id.rbt_main_web)
    public RadioButton rbt_main_web;
    @BindView(R.id.rbt_main_weather)
    public RadioButton rbt_main_weather;
    @BindView(R.id.rbt_main_setting)
    public RadioButton rbt_main_setting;
    /**
     * Dot for a privacy policy the user has not seen, shown or hidden by
     * updatePrivacyTipVisibility.
     */
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.rl_main_web)
    public RelativeLayout rl_main_web;
    @BindView(R.id.rl_main_exam)
    public RelativeLayout rl_main_exam;
    @BindView(R.id.iv_update_tips)
    public ImageView iv_update_tips;
    /**
     * Index of the current tab: 0 exam, 1 web, 2 weather, 3 setting. It starts at 0, so a tap on
     * the exam container is ignored until another tab has been chosen.
     */
    public int selectedTab;
    /**
     * Latest icons for the four buttons. The worker thread assigns them and the UI runnable in
     * updateTabs applies them, so an interrupted load leaves earlier values in place.
     */
    public Drawable examIcon = null,
            webIcon = null,
            weatherIcon = null,
            settingIcon = null;
    /**
     * Cast to Activity to post work to the UI thread and to MainActivity to switch tabs.
     */
    public Context context;
    /** Loads the icons of one tap after another, so an earlier load never lands after a later one. */
    private static final ExecutorService iconLoader = Executors.newSingleThreadExecutor();

    public HomeTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflates into this view itself, so the bound views are children of the tab bar.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_tap, this);
        ButterKnife.bind(this);
        setupViews();
        // Hides the web container, so its click case cannot fire while it stays gone.
        rl_main_web.setVisibility(GONE);
    }

    /**
     * Shows the dot when the PrivacyPolicy value in the remote config differs from the one stored
     * in preferences, and hides it when they match.
     */
    public void updatePrivacyTipVisibility() {
        if (viewTag != null)
            viewTag.setVisibility(!BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? VISIBLE : GONE);
        // App.hidePrivacyDot hides the dot whatever the comparison gave.
        if (App.hidePrivacyDot) {
            viewTag.setVisibility(GONE);
        }
    }

    public void showUpdateTips() {

        // Only makes the tip visible; nothing in this class hides it again.
        if (iv_update_tips != null)
            iv_update_tips.setVisibility(VISIBLE);
    }

    public final void setupViews() {
    }

    public void updateTabs(boolean selectExam, boolean selectWeb, boolean selectWeather, boolean selectUser) {
        // The first true flag, in the order exam, web, weather, user, sets selectedTab; when all
        // flags are false it stays unchanged. Check states follow the flags directly, so two true
        // flags check two buttons.
        if (selectExam) selectedTab = 0;
        else if (selectWeb) selectedTab = 1;
        else if (selectWeather) selectedTab = 2;
        else if (selectUser) selectedTab = 3;
        rbt_main_exam.setChecked(selectExam);
        rbt_main_web.setChecked(selectWeb);
        rbt_main_weather.setChecked(selectWeather);
        rbt_main_setting.setChecked(selectUser);
        // Without HomeUiBean the check states change but labels and icons stay as they were; the
        // tab bar list must hold at least four entries.
        if (HomeUiBean.getInstance() == null) return;
        rbt_main_exam.setText(HomeUiBean.getInstance().getTabBar().get(0).getTapName());
        rbt_main_web.setText(HomeUiBean.getInstance().getTabBar().get(1).getTapName());
        rbt_main_weather.setText(HomeUiBean.getInstance().getTabBar().get(2).getTapName());
        rbt_main_setting.setText(HomeUiBean.getInstance().getTabBar().get(3).getTapName());

        // Glide's submit().get() blocks until the image is ready, so the loads run on the worker
        // thread and not on the UI thread.
        iconLoader.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The selected tab loads its TapUrlS image, the other three their TapUrlN
                    // image, all at SizeUtils.dp2px(36) in both directions.
                    if (selectExam) {
                        examIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(0)
                                .getTapUrlS()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                        webIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(1)
                                .getTapUrlN()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                        weatherIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(2)
                                .getTapUrlN()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                        settingIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(3)
                                .getTapUrlN()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                    } else if (selectWeb) {
                        examIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(0)
                                .getTapUrlN()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                        webIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(1)
                                .getTapUrlS()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                        weatherIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(2)
                                .getTapUrlN()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                        settingIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(3)
                                .getTapUrlN()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                    } else if (selectWeather) {
                        examIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(0)
                                .getTapUrlN()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                        webIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(1)
                                .getTapUrlN()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                        weatherIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(2)
                                .getTapUrlS()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                        settingIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(3)
                                .getTapUrlN()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                    } else if (selectUser) {
                        examIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(0)
                                .getTapUrlN()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                        webIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(1)
                                .getTapUrlN()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                        weatherIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(2)
                                .getTapUrlN()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                        settingIcon = Glide.with(context).load(HomeUiBean.getInstance().getTabBar().get(3)
                                .getTapUrlS()).submit(SizeUtils.dp2px(36), SizeUtils.dp2px(36)).get();
                    }
                } catch (ExecutionException e) {
                    // One failed load switches all four icons to bundled mipmaps, replacing any
                    // already loaded in this run. The web button uses the tap_3 images and the
                    // weather button the tap_2 images.
                    if (selectExam) {
                        examIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_1_s);
                        webIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_3_n);
                        weatherIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_2_n);
                        settingIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_4_n);
                    } else if (selectWeb) {
                        examIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_1_n);
                        webIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_3_s);
                        weatherIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_2_n);
                        settingIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_4_n);
                    } else if (selectWeather) {
                        examIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_1_n);
                        webIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_3_n);
                        weatherIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_2_s);
                        settingIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_4_n);
                    } else {
                        // Reached when selectUser is set; with all flags false nothing is loaded,
                        // so no ExecutionException arrives here.
                        examIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_1_n);
                        webIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_3_n);
                        weatherIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_2_n);
                        settingIcon = ContextCompat.getDrawable(context, R.mipmap.icon_home_tap_4_s);
                    }
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    // An interrupted wait skips the mipmap fallback, so the icons assigned so far
                    // are applied together with older ones.
                    e.printStackTrace();
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the update when the activity is closing, since this runnable can
                        // arrive after a slow load.
                        if (((Activity) context).isFinishing()) return;
                        // Each icon is sized from its own drawable: the 36dp loaded image or the
                        // mipmap's intrinsic size.
                        rbt_main_exam.setCompoundDrawablesRelativeWithIntrinsicBounds(null, examIcon, null, null);
                        rbt_main_weather.setCompoundDrawablesRelativeWithIntrinsicBounds(null, weatherIcon, null, null);
                        rbt_main_web.setCompoundDrawablesRelativeWithIntrinsicBounds(null, webIcon, null, null);
                        rbt_main_setting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, settingIcon, null, null);
                    }
                });
            }
        });
    }

    /**
     * rl_main_setting and rl_main_weather are reached only through this listener; they are not
     * bound as fields.
     */
    @OnClick({R.id.rl_main_web, R.id.rl_main_exam, R.id.rl_main_setting, R.id.rl_main_weather})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_web:
                // A tap on the current tab does nothing; otherwise MainActivity switches first and
                // the bar follows. For example, from weather (2), a tap here calls switchTab(1)
                // and updateTabs sets selectedTab to 1.
                if (selectedTab == 1) return;
                ((MainActivity) context).switchTab(1);
                updateTabs(false, true, false, false);
                break;
            case R.id.rl_main_exam:
                if (selectedTab == 0) return;
                ((MainActivity) context).switchTab(0);
                updateTabs(true, false, false, false);
                break;
            case R.id.rl_main_setting:
                // Setting is index 3 and passes the user flag to updateTabs.
                if (selectedTab == 3) return;
                ((MainActivity) context).switchTab(3);
                updateTabs(false, false, false, true);
                break;
            case R.id.rl_main_weather:
                if (selectedTab == 2) return;
                ((MainActivity) context).switchTab(2);
                updateTabs(false, false, true, false);
                break;
        }
    }

}
