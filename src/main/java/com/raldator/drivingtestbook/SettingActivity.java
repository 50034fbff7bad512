/*
 * Hosts a single SettingFragment in the R.id.tb container and forwards permission results to it.
 * The fragment is created with the activity, so forwarding works before initData has placed it.
 */
package com.raldator.drivingtestbook;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.drivingtestbook.fragment.SettingFragment;

public class SettingActivity extends BaseActivity {
    public SettingFragment settingFragment = new SettingFragment();
    public FragmentManager fragmentManager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // initData is the only caller, so the fragment is placed once per activity setup.
        showSettingFragment();
    }

    public final void showSettingFragment() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.tb, settingFragment);
        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the fragment, which is created with the activity, whether or not it
        // issued the request.
        if (settingFragment != null) {
            settingFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
