/*
 * Shows a static precautions page; the only behaviour is setting up the screen view in initData
 * and closing the activity when the page-back view is tapped.
 */
package com.raldator.drivingtestbook;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.drivingtestbook.base.BaseActivity;

public class PrecautionsActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    /**
     * Bound from the layout but not used by this class.
     */
    @BindView(R.id.tvCopyright)
    public TextView tvCopyright;
    @BindView(R.id.tv_email_1)
    public TextView tv_email_1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_precautions;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupScreenView(iv_screen);
    }

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }
}
