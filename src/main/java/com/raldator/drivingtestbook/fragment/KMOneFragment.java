/*
 * Shows one subject page, fixed by kmType as "km1", for the driving type stored in preferences: a
 * banner, a progress view, a practice view and a four-column grid of module buttons. refreshKmData
 * rereads driveType, finds the matching entry in the HomeUiBean singleton through findCurrentKm,
 * and pushes it into the banner, the progress view and the grid adapter. It runs once from
 * initData after setupRecycler has created the adapter, and again on each code-1 event. A grid
 * click goes through handleTopicClick, which may require an unlock before navigateToTopic opens
 * the matching activity.
 */
package com.raldator.drivingtestbook.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.drivingtestbook.ErrorTopicActivity;
import com.raldator.drivingtestbook.ExamTipsActivity;
import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.TopicActivity;
import com.raldator.drivingtestbook.bean.HomeUiBean;
import com.raldator.drivingtestbook.view.ShareView;
import com.raldator.drivingtestbook.view.exam.ExamProgressTwoView;
import com.raldator.drivingtestbook.view.exam.HomeBannerView;
import com.raldator.drivingtestbook.view.exam.ZxlxView;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.shared.core.adapter.MkBarAdapter;
import app.shared.core.base.BaseFragment;
import app.shared.core.util.OnItemClickListener;
import com.raldator.drivingtestbook.util.PrefKeys;
import com.raldator.drivingtestbook.util.topic.ZxlxHelper;
import app.shared.core.util.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class KMOneFragment extends BaseFragment {

    @BindView(R.id.homeBannerView)
    public HomeBannerView homeBannerView;
    @BindView(R.id.rv_xmk)
    public RecyclerView rv_xmk;
    @BindView(R.id.shareView)
    public ShareView shareView;
    @BindView(R.id.cl_ban_click)
    public ConstraintLayout cl_ban_click;
    @BindView(R.id.zxlxView)
    public ZxlxView zxlxView;
    @BindView(R.id.examProgressTwoView)
    public ExamProgressTwoView examProgressTwoView;
    /**
     * Empty until refreshKmData reads it from preferences; the subject lookup and the unlock key
     * both use it.
     */
    public String driveType = "";
    public String kmType = "km1"; // km1、km4
    public List<HomeUiBean.HomeJZBean.HomeKMBean.ZxlxBarBean> zhuangxianBarList;
    public MkBarAdapter adapter;
    /**
     * Starts empty so the adapter can be built before any data arrives. The click listener reads
     * this field at click time, so positions map into whichever list refreshKmData stored last.
     */
    public List<HomeUiBean.HomeJZBean.HomeKMBean.MKBarBean> mkBarList = new ArrayList<>();
    public HomeUiBean.HomeJZBean.HomeKMBean currentKm;
    /**
     * Last seen value of the newErrorKm preference, which onResume compares against to decide
     * whether the grid must be redrawn.
     */
    public int newErrorKmCount;

    private void handleEvent(EventMessage event) {
        // Each code is tested separately. Codes 2 and 8 cast the payload to Boolean, so those
        // events must carry a non-null Boolean or unboxing throws.
        if (event.getCode() == 1) {
            refreshKmData();
        }
        if (event.getCode() == 2) {
            if (examProgressTwoView != null) {
                examProgressTwoView.setUpdateVisible((Boolean) event.getData());
            }
        }
        if (event.getCode() == 7) {
            // The learn click fires only on the page whose kmType matches practiceKmType. That
            // preference defaults to "km1" when unset, so in that case this page responds.
            if (examProgressTwoView != null && PreferenceUtil.getString("practiceKmType", "km1").equals(kmType)) {
                examProgressTwoView.performLearnClick();
            }
        }
        if (event.getCode() == 8) {
            setBannerVisible((Boolean) event.getData());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setupRecycler must run first, because refreshKmData calls adapter.update and the adapter
        // is created there.
        setupRecycler();
        refreshKmData();
        subscribeEvents(event -> handleEvent(event));
    }

    public final HomeUiBean.HomeJZBean.HomeKMBean findCurrentKm() {
        // Takes the first getJiazhao entry whose type equals driveType, then returns the first of
        // its subjects whose kmType matches. It returns null when the singleton is absent or when
        // either search finds nothing.
        if (HomeUiBean.getInstance() == null) {
            return null;
        }
        List<HomeUiBean.HomeJZBean.HomeKMBean> currentKmList = null;
        for (int i = 0; i < HomeUiBean.getInstance().getJiazhao().size(); i++) {
            if (HomeUiBean.getInstance().getJiazhao().get(i).getType().equals(driveType)) {
                currentKmList = HomeUiBean.getInstance().getJiazhao().get(i).getKm();
                break;
            }
        }
        if (currentKmList != null) {
            for (HomeUiBean.HomeJZBean.HomeKMBean km : currentKmList) {
                if (km.getKmType().equals(kmType)) {
                    return km;
                }
            }
        }
        return null;
    }

    public final void setupRecycler() {
        newErrorKmCount = PreferenceUtil.getInt(PrefKeys.getKey("newErrorKm"), 0);
        rv_xmk.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        adapter = new MkBarAdapter(requireContext(), mkBarList, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String mkId = mkBarList.get(position).getMkId();
                handleTopicClick(mkId, "type");
            }
        });
        rv_xmk.setAdapter(adapter);
        zxlxView.setKmType(kmType);
    }

    public final void navigateToTopic(Context context, String mkId) {
        // The id "17" opens ErrorTopicActivity and "mnks" opens ExamTipsActivity after 200 ms.
        // Every other id is stored under intoMkId before TopicActivity starts.
        switch (mkId) {
            case "17":
                startActivity(new Intent(context, ErrorTopicActivity.class));
                break;
            case "mnks":
                // new Handler() binds to the looper of the calling thread, so the Runnable later
                // runs on that same thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have started finishing, or this fragment been detached,
                        // during the 200 ms delay.
                        if (((Activity) context).isFinishing() || !isAdded()) {
                            return;
                        }
                        startActivity(new Intent(context, ExamTipsActivity.class));
                    }
                }, 200L);
                break;
            default:
                PreferenceUtil.put("intoMkId", mkId);
                startActivity(new Intent(context, TopicActivity.class));
                break;
        }
    }

    public final void handleTopicClick(final String mkId, final String logLabel) {
        Log.e("weibo", "题型id= " + mkId);
        // Example: driveType "hc", kmType "km1" and mkId "17" give "hc_km1_17". The rewarded
        // branch writes its timestamp under exactly this key.
        final String unlockKey = driveType + "_" + kmType + "_" + mkId;
        PrefKeys.logEvent(requireContext(), "033-2.0.0-function19", logLabel, ZxlxHelper.getTypeName(mkId));
        // Not locked: navigate at once. Rewarded: store the current time under unlockKey, then
        // navigate. closeOperate is acted on only when there is no reward.
        ZxlxHelper.checkAccess(mkId, true, false, unlockKey, requireContext(), new ZxlxHelper.ZxlxCallback() {
            @Override
            public void onCheckResult(boolean locked) {
                if (!locked) {
                    navigateToTopic(requireContext(), mkId);
                }
            }

            @Override
            public void onCheckDetail(boolean rewarded, boolean closeOperate) {
                if (rewarded) {
                    PrefKeys.logEvent(requireContext(), "034-2.0.0-function20", logLabel, ZxlxHelper.getTypeName(mkId));
                    PreferenceUtil.put(unlockKey, System.currentTimeMillis());
                    navigateToTopic(requireContext(), mkId);
                } else if (closeOperate) {
                    // Posts a code-3 event carrying mkId; this fragment's own handleEvent does not
                    // act on code 3.
                    KMOneFragment.this.sendEvent(3, mkId);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (examProgressTwoView != null) {
            examProgressTwoView.bindKmType(kmType);
        }
        // The error count is checked only on the page that matches practiceKmType; that preference
        // defaults to "km1", so this page checks even when it is unset. Example: if the stored
        // count was 3 and is now 5, newErrorKmCount becomes 5 and the grid is redrawn; if it is
        // still 3, the grid is not redrawn.
        if (kmType.equals(PreferenceUtil.getString("practiceKmType", "km1"))) {
            if (newErrorKmCount != PreferenceUtil.getInt(PrefKeys.getKey("newErrorKm"), 0)) {
                newErrorKmCount = PreferenceUtil.getInt(PrefKeys.getKey("newErrorKm"), 0);
                if (adapter != null) {
                    adapter.notifyDataChanged();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_km_one;
    }

    public void setBannerVisible(boolean visible) {
        // Returns early when the field is null, as it is after unbind.
        if (cl_ban_click == null) {
            return;
        }
        if (visible) {
            cl_ban_click.setVisibility(View.INVISIBLE);
        } else {
            cl_ban_click.setVisibility(View.VISIBLE);
        }
    }

    /**
     * driveType is reread on each refresh. If no subject matches, the list, adapter contents and
     * banner keep their previous values; a subject without a module list keeps the list and
     * adapter contents.
     */
    public void refreshKmData() {
        driveType = PreferenceUtil.getString("driveType", "");
        currentKm = findCurrentKm();
        if (currentKm != null) {
            if (homeBannerView != null) {
                homeBannerView.updateBanners(currentKm, kmType);
                // The progress view is refreshed only inside the banner's null check, so it is
                // skipped whenever homeBannerView is null.
                examProgressTwoView.refreshProgress(kmType);
            }
            // 刷新题库数据
            if (currentKm.getMkBar() != null) {
                // The field and the adapter get the same new list, so grid positions and click
                // lookups refer to one list.
                mkBarList = currentKm.getMkBar();
                adapter.update(mkBarList);
            }
            zhuangxianBarList = currentKm.getZhuangxianBar();
        }
    }
}
