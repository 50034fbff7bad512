package com.raldator.drivingtestbook.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.raldator.drivingtestbook.R;

import app.shared.core.base.BaseFragment;

/**
 * The home screen's web tab (its tab starts hidden): a status-bar spacer over an empty page block.
 */
public class WebFragment extends BaseFragment {
    @BindView(R.id.iv_notch)
    public ImageView iv_notch;
    @BindView(R.id.parent_block)
    public RelativeLayout parent_block;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupScreenView(iv_notch);
    }
}
