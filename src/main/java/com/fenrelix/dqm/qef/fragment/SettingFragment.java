/*
 * Settings tab with four rows: feedback opens a URL through BFYMethod, score and invite call
 * BFYMethod with the context, and about starts AboutActivity. On each resume it hands viewTag to
 * MainActivity.privacyPolicyShowState, and initData does nothing.
 */
package com.fenrelix.dqm.qef.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.activity.WebActivity;
import com.fenrelix.dqm.qef.AboutActivity;
import com.fenrelix.dqm.qef.MainActivity;
import com.fenrelix.dqm.qef.R;

import f.b.a.a.a;
import app.common.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.viewTag)
    public View viewTag;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.flFeedback, R.id.flScore, R.id.flInvited,R.id.flAboutUs})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flFeedback:
                // Returns with nothing opened when the object that a.a() gives is already a
                // WebActivity.
                if (a.a() instanceof WebActivity) {
                    return;
                }
                BFYMethod.openUrl((MainActivity) requireActivity(),
                        com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypeFeedBack);
                break;
            case R.id.flScore:
                BFYMethod.score(requireContext());
                break;
            case R.id.flInvited:
                BFYMethod.share(requireContext());
                break;
            case R.id.flAboutUs:
                // The same guard for AboutActivity, so no second intent goes out.
                if (a.a() instanceof AboutActivity) return;
                startActivity(new Intent(requireContext(), AboutActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).privacyPolicyShowState(viewTag);
    }
}
