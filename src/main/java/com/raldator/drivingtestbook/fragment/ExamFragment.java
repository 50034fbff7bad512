/*
 * Drives a screen that hosts an ExamPaperView and shows a label for the driving type stored in
 * preferences. initData sets up the two header images through base-class helpers, subscribes to
 * events and hands the fragment to the paper view. A code-1 event turns the paper back to page 0.
 * Clicking the settings image opens SettingActivity and clicking the type label opens
 * CarTypeActivity. Each onResume refreshes the label from the stored driveType.
 */
package com.raldator.drivingtestbook.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.drivingtestbook.CarTypeActivity;
import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.SettingActivity;
import com.raldator.drivingtestbook.view.exam.ExamPaperView;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.shared.core.base.BaseFragment;
import app.shared.core.util.event.EventMessage;

public class ExamFragment extends BaseFragment {
    @BindView(R.id.examPaperView)
    public ExamPaperView examPaperView;
    @BindView(R.id.iv_home_set)
    public ImageView iv_home_set;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_type_name)
    public TextView tv_type_name;

    private void handleEvent(EventMessage event) {
        // The null check covers events that arrive after unbind has cleared the bound field.
        if (event.getCode() == 1 && examPaperView != null) {
            examPaperView.selectPage(0);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupScreenView(iv_screen);
        setupHomeSetView(iv_home_set);
        subscribeEvents(event -> handleEvent(event));
        examPaperView.init(this);
    }

    @OnClick({R.id.iv_home_set, R.id.tv_type_name})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_home_set) {
            startActivity(new Intent(requireContext(), SettingActivity.class));
        } else if (viewId == R.id.tv_type_name) {
            startActivity(new Intent(requireContext(), CarTypeActivity.class));
        }
    }


    /**
     * Maps the stored driveType to a display label: "kc" and "hc" each have their own label, and
     * any other value, including a missing key, falls to the default label.
     */
    public final String getDriveTypeName() {
        String driveType = PreferenceUtil.getString("driveType", "");
        switch (driveType) {
            case "kc":
                return "客车";
            case "hc":
                return "货车";
            default:
                return "小车";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is set on every resume rather than once, so a driveType changed while this
        // screen was hidden shows when the user returns.
        tv_type_name.setText(getDriveTypeName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam;
    }
}
