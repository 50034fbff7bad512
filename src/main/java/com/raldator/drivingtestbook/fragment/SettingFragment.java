/*
 * Shows a settings screen with a version line revealed by rapid taps on the about row, a VIP
 * badge, a marker for an unseen privacy policy, and rows that open the policy, terms, precautions,
 * update check and contact screens. Clicks from the view binding arrive at onViewClicked, which
 * uses updateInProgress as a shared latch so only one navigation or update check starts at a time.
 * onResume and the update callback reopen that latch. registerTap keeps its streak across clicks
 * in lastTapTime and tapCount.
 */
package com.raldator.drivingtestbook.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.drivingtestbook.CallUsActivity;
import com.raldator.drivingtestbook.MainActivity;
import com.raldator.drivingtestbook.PrecautionsActivity;
import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.application.App;
import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;

import shared.common.util.app.AppInfoUtils;
import app.shared.core.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    /**
     * Time of the previous about-row tap in epoch milliseconds. It is zero before any tap, so the
     * first tap falls outside the window and resets the counter.
     */
    public long lastTapTime;
    public int tapCount = 0;
    @BindView(R.id.ivPageBack)
    public ImageView ivPageBack;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_vip)
    public ImageView iv_vip;
    public boolean updateInProgress = false;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.cl_about)
    public ConstraintLayout cl_about;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupScreenView(iv_screen);
        tvVersion.setText(String.format("%s %s / %s", getString(R.string.version), AppInfoUtils.getVersionName(), BFYMethod.getRelyVersion(App.getInstance())));
        if (App.isVip) {
            iv_vip.setVisibility(View.VISIBLE);
        } else {
            iv_vip.setVisibility(View.INVISIBLE);
        }
        // The back arrow is hidden when the host is MainActivity; in other hosts a tap on it
        // finishes the activity.
        if (requireContext() instanceof MainActivity) ivPageBack.setVisibility(View.GONE);
        // The version text starts hidden each time the view is set up and is shown only by the tap
        // gesture below.
        tvVersion.setVisibility(View.INVISIBLE);

        cl_about.setOnClickListener(v -> {
            if (registerTap()){
                tvVersion.setVisibility(View.VISIBLE);
            }
        });
    }

    // Returns true once enough quick successive taps have been counted.
    public final boolean registerTap() {
        long currentTimeMillis = System.currentTimeMillis();
        // Taps less than 400 ms apart extend the streak, and a longer gap restarts it at zero.
        // Trace: the first tap sets 0, and taps two to six, each within 400 ms, raise it to 5, so
        // the sixth tap returns true and clears the count.
        if (Math.abs(currentTimeMillis - lastTapTime) < 400) {
            tapCount++;
        } else {
            tapCount = 0;
        }
        lastTapTime = currentTimeMillis;

        if (tapCount >= 5) {
            tapCount = 0;
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateInProgress = false;
        // The marker stays visible until the locally stored policy value equals the one from
        // BFYConfig; both sides default to an empty string.
        viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.ivPageBack, R.id.flPrivacyPolicy, R.id.flTermsOfUse, R.id.flPrecautions, R.id.flUpdate, R.id.flCallUs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPageBack:
                requireActivity().finish();
                break;
            case R.id.flPrivacyPolicy:
                // The current policy value is stored before the latch check, so even a blocked tap
                // marks the policy as seen for the next onResume.
                PreferenceUtil.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
                if (updateInProgress) return;
                updateInProgress = true;
                // The host context must be a BaseActivity here, or the cast throws
                // ClassCastException.
                BFYMethod.openUrl((BaseActivity) requireContext(), UrlType.UrlTypePrivacy);
                break;
            case R.id.flTermsOfUse:
                if (updateInProgress) return;
                updateInProgress = true;
                BFYMethod.openUrl((BaseActivity) requireContext(), UrlType.UrlTypeUserAgreement);
                break;
            case R.id.flPrecautions:
                if (updateInProgress) return;
                updateInProgress = true;
                startActivity(new Intent(requireContext(), PrecautionsActivity.class));
                break;
            case R.id.flUpdate:
                if (updateInProgress) return;
                updateInProgress = true;
                BFYMethod.getUpdateType(false, true, this::onUpdateTypeResult);
                break;
            case R.id.flCallUs:
                if (updateInProgress) return;
                updateInProgress = true;
                startActivity(new Intent(requireContext(), CallUsActivity.class));
                break;
        }
    }

    private void onUpdateTypeResult(ShowUpdateType type) {
        updateInProgress = false;
        // tvVersion is nulled when the view binding is cleared, so a result that arrives after
        // that returns before requireContext is reached.
        if (tvVersion == null) return;
        // Any type other than ShowUpdateTypeNone starts the APK update; ShowUpdateTypeNone shows
        // the up-to-date toast instead.
        if (type != ShowUpdateType.ShowUpdateTypeNone) {
            BFYMethod.updateApk(requireContext());
        } else {
            ToastUtils.showShort(R.string.toast_latest_version);
        }
    }
}
