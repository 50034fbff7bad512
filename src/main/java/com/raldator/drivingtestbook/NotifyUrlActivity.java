/*
 * Shows the web page whose URL MainActivity stored under "myUrl", in an AgentWeb view built inside
 * ll_web, and finishes at once when no URL is stored. The chrome client keeps the title bar in
 * step with the page title and shows a loading tip until progress reaches 70. The close icon steps
 * back through the page history before it closes the screen, while the finish icon always closes
 * it. Pause, resume and destroy are passed on to AgentWeb only once it has been created.
 */
package com.raldator.drivingtestbook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldator.drivingtestbook.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;

/**
 * 通知页面
 */
public class NotifyUrlActivity extends BaseActivity {
    @BindView(R.id.iv_notch)
    public ImageView iv_notch;
    @BindView(R.id.ll_web)
    public LinearLayout ll_web;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_web_title)
    public TextView tv_web_title;
    @BindView(R.id.iv_finish)
    public ImageView iv_finish;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;

    /**
     * 创建 AgentWeb
     */
    public AgentWeb mAgentWeb;

    /**
     * 定义 WebChromeClient，通过 WebChromeClient
     * 的回调方法在加载 url 过程中做出响应
     */
    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The tip is tied to progress: 50 keeps it visible, and 70 or more hides it. The null
            // checks cover callbacks that arrive after the views are unbound.
            if (newProgress >= 70) {
                if (tv_tips != null) {
                    tv_tips.setVisibility(View.INVISIBLE);
                }
            } else {
                if (tv_tips != null) {
                    tv_tips.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        /**
         * 获取当前界面的 title 来动态设置 App 顶部的 title
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (tv_web_title != null) {
                tv_web_title.setText(title);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_url;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupScreenView(iv_notch);
        String url = PreferenceUtil.getString("myUrl", "");
        // With an empty URL, mAgentWeb is never created and stays null, which the lifecycle
        // methods check for.
        if (url.equals("")) {
            finish();
            return;
        }
        mAgentWeb = AgentWeb.with(this)//谁去渲染 webView, 决定在谁宿主之内
                //AgentWeb中，只有该参数可强制指定宿主是 Activity 还是 Fragment
                // 选择 View 后，需要调用该方法 setAgentWebParent() 实现绑定
                //选择 View ，意味着 webView 以上的所属类型为 View
                .setAgentWebParent(ll_web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator() // 使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setMainFrameErrorView(R.layout.layout_web_error, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes one page back while the WebView has history, and only closes the
                // screen once there is none.
                if (getAgentWeb(NotifyUrlActivity.this).getWebCreator().getWebView().canGoBack()) {
                    getAgentWeb(NotifyUrlActivity.this).back();
                } else {
                    finish();
                }
            }
        });
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns null until initData has built the AgentWeb.
     */
    public static AgentWeb getAgentWeb(NotifyUrlActivity activity) {
        return activity.mAgentWeb;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy also checks that AgentWeb returned a lifecycle object before forwarding to it.
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }
}
