/*
 * A contact screen with no data of its own: it lays out activity_call_us, prepares iv_screen
 * through setupScreenView, and closes when the back icon is tapped. CallUsActivity_ViewBinding
 * fills the view fields and wires the click.
 */
package com.raldator.drivingtestbook;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.drivingtestbook.base.BaseActivity;

public class CallUsActivity extends BaseActivity {

    @BindView(R.id.tvCopyright)
    TextView tvCopyright;
    @BindView(R.id.tv_email_1)
    TextView tv_email_1;
    @BindView(R.id.tv_email_2)
    TextView tv_email_2;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setupScreenView(iv_screen);
    }


    /**
     * Reached through CallUsActivity_ViewBinding's debounced listener on ivPageBack.
     */
    @OnClick({R.id.ivPageBack})
    public void onClick() {
        finish();

    }
}
