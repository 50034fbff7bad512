/*
 * Lets the user choose a vehicle type from three rows, which map to "hc", "kc" and "xc". The
 * choice is held in type. isEdit selects one of two flows. On first use, confirming refreshes
 * QuestionStats and then card data, and only after both succeed does it save the choice and open
 * MainActivity. Once isFirstUse is false the screen works as an editor: the saved type is
 * preselected, Skip and back close the screen without saving, and confirming saves at once and
 * sends event 1.
 */
package com.raldator.drivingtestbook;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;

import app.drivingtest.core.question.AnswerRecorder;
import app.drivingtest.core.question.QuestionStats;
import com.raldator.drivingtestbook.util.PrefKeys;
import app.book.core.util.dialog.LoadingDialog;
import app.common.core.activity.ActivityStack;

public class CarTypeActivity extends BaseActivity {

    @BindView(R.id.lnTruck)
    LinearLayout lnTruck;
    @BindView(R.id.lnBus)
    LinearLayout lnBus;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    /**
     * Empty until a row is picked. tvDone refuses to submit while it is "".
     */
    private String type = "";
    @BindView(R.id.lnTrolley)
    LinearLayout lnTrolley;
    /**
     * True when isFirstUse is already false. It decides what Skip, back and submit do.
     */
    private boolean isEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_type;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Swipe-back is off, so leaving goes through onBackPressed, which acts like Skip.
        getSwipeBackLayout().setEnableGesture(false);

        setupScreenView(iv_screen);

        // Edit mode preselects the row by calling onClick directly, which both highlights the row
        // and sets type. A saved value that matches no case, including "", falls through to "xc".
        if (!PreferenceUtil.getBoolean("isFirstUse", true)) {
            isEdit = true;
            tvSkip.setText("取消");
            String driveType = PreferenceUtil.getString("driveType", "");
            switch (driveType) {
                case "hc":
                    onClick(lnTruck);
                    break;
                case "kc":
                    onClick(lnBus);
                    break;
                case "xc":
                default:
                    onClick(lnTrolley);
                    break;
            }
        }
    }

    @OnClick({R.id.lnTruck, R.id.lnBus, R.id.lnTrolley, R.id.tvSkip, R.id.tvDone})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.lnTruck:
                // Each row first resets all three backgrounds, so at most one row is highlighted.
                resetCarTypeBackgrounds();
                lnTruck.setBackgroundResource(R.drawable.shape_bg_gray_blue_border_corner);

                type = "hc";
                break;
            case R.id.lnBus:
                resetCarTypeBackgrounds();
                lnBus.setBackgroundResource(R.drawable.shape_bg_gray_blue_border_corner);

                type = "kc";
                break;
            case R.id.lnTrolley:
                resetCarTypeBackgrounds();
                lnTrolley.setBackgroundResource(R.drawable.shape_bg_gray_blue_border_corner);

                type = "xc";

                break;
            case R.id.tvSkip:
                // On first use, Skip does not leave without a type: it submits "xc".
                if (isEdit) finish();
                else {
                    type = "xc";
                    submitSelection();
                }
                break;
            case R.id.tvDone:
                if (type.equals("")) {
                    ToastUtils.showShort(R.string.toast_select_car);
                } else submitSelection();
                break;
        }
    }

    private void submitSelection() {
        // First-use flow: the stats update and the card-data request run in sequence, and saving
        // happens only when both succeed. If either fails, the dialog is dismissed and a toast is
        // shown, and the user stays on this screen to try again.
        if (!isEdit) {
            LoadingDialog.show(this, "加载中...");
            QuestionStats.update(this, new QuestionStats.StatsCallback() {
                @Override
                public void onSuccess() {
                    AnswerRecorder.requestCardData(CarTypeActivity.this, new AnswerRecorder.CardDataCallback() {
                        @Override
                        public void onSuccess() {
                            finishSelection(CarTypeActivity.this);
                            LoadingDialog.dismiss();
                        }

                        @Override
                        public void onError(String message) {
                            Log.i(logTag, "requestCardData: 333" + message);
                            LoadingDialog.dismiss();
                            ToastUtils.showShort(message);
                        }
                    });
                }

                @Override
                public void onError(String message) {
                    LoadingDialog.dismiss();
                    ToastUtils.showShort(message);
                }
            });
            // The updateVeri flag limits this event to one log for as long as the preference
            // lasts. The log is sent as soon as the update starts, not after it succeeds.
            if (!PreferenceUtil.getBoolean("updateVeri", false)) {
                PreferenceUtil.put("updateVeri", true);
                PrefKeys.logEvent(this, "048-2.0.0-function34", "type", type);

            }
        } else {

            // The edit flow logs on every submit and saves immediately, with no network step.
            PrefKeys.logEvent(this, "048-2.0.0-function34", "type", type);


            saveAndNavigate();
        }
    }


    /**
     * Returns all three rows to the plain gray background before one of them is highlighted.
     */
    private void resetCarTypeBackgrounds() {
        lnTrolley.setBackgroundResource(R.drawable.shape_bg_gray_corner);
        lnTruck.setBackgroundResource(R.drawable.shape_bg_gray_corner);
        lnBus.setBackgroundResource(R.drawable.shape_bg_gray_corner);
    }

    private void saveAndNavigate() {
        // When MainActivity is at the top of ActivityStack, nothing is saved and this screen stays
        // open.
        if (ActivityStack.getTopActivity() instanceof MainActivity) return;
        // Clearing isFirstUse makes the next visit to this screen open in edit mode.
        PreferenceUtil.put("isFirstUse", false);
        PreferenceUtil.put("driveType", type);

        // In edit mode the earlier screens are notified with sendEvent(1, null) instead of opening
        // a new MainActivity.
        if (isEdit) sendEvent(1, null);
        else startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * A static helper that only forwards to saveAndNavigate; it is called from the nested
     * card-data callback.
     */
    private static void finishSelection(CarTypeActivity carTypeActivity) {
        carTypeActivity.saveAndNavigate();
    }

    /**
     * Back acts like Skip: in edit mode it closes without saving, on first use it forces "xc" and
     * submits.
     */
    @Override
    public void onBackPressed() {
        onClick(tvSkip);
    }
}
