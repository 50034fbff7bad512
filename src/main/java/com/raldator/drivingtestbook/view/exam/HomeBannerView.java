/*
 * A home-screen carousel whose pages come from bannerList, a list shared by the Banner widget and
 * the click handler. updateBanners refills that list from a subject's banner data and restarts the
 * banner, with autoplay only when there is more than one page. A click on a "url" banner stores
 * its path and opens NotifyUrlActivity. A "tiku" banner goes through ZxlxHelper.checkAccess, which
 * may require a rewarded ad, and then reaches jumpToSpecialPage, which picks the screen by topic
 * id.
 */
package com.raldator.drivingtestbook.view.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.raldator.drivingtestbook.ErrorTopicActivity;
import com.raldator.drivingtestbook.ExamTipsActivity;
import com.raldator.drivingtestbook.NotifyUrlActivity;
import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.TopicActivity;
import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.drivingtestbook.base.BaseConstraintLayout;
import com.raldator.drivingtestbook.bean.HomeBanner;
import com.raldator.drivingtestbook.bean.HomeUiBean;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.ms.banner.Banner;

import common.base.app.ui.banner.HomeBannerCreator;
import app.shared.core.util.OnItemClickListener;
import com.raldator.drivingtestbook.util.PrefKeys;
import com.raldator.drivingtestbook.util.topic.ZxlxHelper;

import java.util.ArrayList;

public class HomeBannerView extends BaseConstraintLayout {
    @BindView(R.id.banner)
    public Banner banner_home;

    public HomeBannerCreator bannerController;
    /**
     * The same list instance is given to setPages and later cleared and refilled in place, so a
     * click position indexes the pages currently shown.
     */
    public ArrayList<HomeBanner> bannerList = new ArrayList<>();
    public String subjectCode = "km1";  // 科目编码
    /**
     * Time of the last accepted banner click, used for a 500 ms debounce.
     */
    public long lastClickTime;

    public HomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBanner();

    }

    /**
     * At construction bannerList is still empty; updateBanners fills it later and repeats the same
     * banner setup.
     */
    public final void initBanner() {
        bannerController = new HomeBannerCreator();
        banner_home.setPages(bannerList, bannerController);
        banner_home.setCurrentPage(0);
        banner_home.setOffscreenPageLimit(bannerList.size() - 1);
        banner_home.start();
        bannerController.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (banner_home == null) {
                    return;
                }
                // A click less than 500 ms after the last accepted one is ignored, e.g. clicks at
                // 1000 and 1300 ms keep only the first. The time is updated only for accepted
                // clicks.
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                String bannerType = bannerList.get(position).getBannerType();
                String pathId = bannerList.get(position).getPathId();
                // Banner types other than "url" and "tiku" do nothing when clicked.
                if (bannerType.equals("url")) {
                    // The path id is stored under "myUrl" before NotifyUrlActivity starts.
                    PreferenceUtil.put("banShowHomePopAd", true);
                    PreferenceUtil.put("myUrl", pathId);
                    mContext.startActivity(new Intent(mContext, NotifyUrlActivity.class));
                } else if (bannerType.equals("tiku")) {//题库
                    Log.e("weibo", "题型id= " + pathId);
                    showTopicAd(pathId);
                }
            }
        });
    }

    public final void showTopicAd(String topicId) {
        Log.e("weibo", "题型id= " + topicId);
        PrefKeys.logEvent(mContext, "035-2.0.0-function21", "type", ZxlxHelper.getTypeName(topicId));
        // The key is driveType, subjectCode and topicId joined by "_", e.g. "x_km1_17". This order
        // differs from the subject-first key used for practice in ExamProgressView.
        String dayKey = PreferenceUtil.getString("driveType", "") + "_" + subjectCode + "_" + topicId;

        ZxlxHelper.checkAccess(topicId, true, true, dayKey, mContext, new ZxlxHelper.ZxlxCallback() {
            @Override
            public void onCheckResult(boolean locked) {
                // An open module opens at once. A locked one waits for onCheckDetail, which
                // navigates only when the ad was watched.
                if (!locked) {
                    jumpToSpecialPage(mContext, topicId);
                }
            }

            @Override
            public void onCheckDetail(boolean rewarded, boolean closeOperate) {
                // With no reward but closeOperate set, the hosting BaseActivity gets event 3 with
                // the topic id. With neither flag set, nothing happens.
                if (rewarded) {
                    PrefKeys.logEvent(mContext, "036-2.0.0-function22", "type", ZxlxHelper.getTypeName(topicId));
                    // The timestamp is saved under dayKey only when the ad was watched.
                    PreferenceUtil.put(dayKey, System.currentTimeMillis());
                    jumpToSpecialPage(mContext, topicId);
                } else if (closeOperate) {
                    ((BaseActivity) mContext).sendEvent(3, topicId);
                }
            }
        });
    }

    public final void jumpToSpecialPage(Context context, String subTypeId) {
        // "17" opens the error-topic list, "mnks" opens exam tips after a delay, and any other id
        // is stored under "intoMkId" before TopicActivity opens.
        switch (subTypeId) {
            case "17":// 易错题
                context.startActivity(new Intent(context, ErrorTopicActivity.class));
                break;
            case "mnks":// 模拟考试
                // After the 200 ms wait the context is cast to Activity and checked, so nothing
                // starts if it is already finishing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                        context.startActivity(new Intent(context, ExamTipsActivity.class));
                    }
                }, 200);
                break;

            default: {
                PreferenceUtil.put("intoMkId", subTypeId);
                context.startActivity(new Intent(context, TopicActivity.class));
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.view_home_banner;
    }

    public void updateBanners(HomeUiBean.HomeJZBean.HomeKMBean km_data, String subjectCode) {
        // Returns early when there is no data or no bound banner, which leaves the current pages
        // unchanged.
        if (km_data == null || banner_home == null) {
            return;
        }
        this.subjectCode = subjectCode;
        bannerList.clear();
        // Each bean's type, image URL and path id are copied into a new HomeBanner.
        for (HomeUiBean.HomeJZBean.HomeKMBean.HomeBannerBean bannerBar : km_data.getBannerBar()) {
            HomeBanner homeBanner = new HomeBanner();
            homeBanner.setBannerType(bannerBar.getBannerType());
            homeBanner.setBannerUrl(bannerBar.getBannerUrl());
            homeBanner.setPathId(bannerBar.getPathId());
            bannerList.add(homeBanner);
        }
        // Autoplay is stopped and restarted only for two or more pages, so a single banner stays
        // still.
        banner_home.stopAutoPlay();
        if (bannerList.size() > 1) {
            banner_home.startAutoPlay();
        }
        banner_home.setPages(bannerList, bannerController);
        banner_home.setCurrentPage(0);
        // Keeps all other pages off screen, e.g. 4 banners give a limit of 3.
        banner_home.setOffscreenPageLimit(bannerList.size() - 1);
        banner_home.start();
    }
}
