// Stand-in for AgentWeb (com.just.agentweb), written from this app's calls: a WebView placed in the
// given parent, with an optional progress indicator, the app's chrome client, an error view for a
// failed main page, links with schemes other than http, https and file kept inside, back through
// the history, and the WebView's lifecycle.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class AgentWeb {

    public enum SecurityType {
        STRICT_CHECK
    }

    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(Builder builder) {
        final WebView webView = new WebView(builder.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        if (builder.chromeClient != null) {
            builder.chromeClient.indicator = builder.indicator;
            webView.setWebChromeClient(builder.chromeClient);
        }
        final View errorView = builder.errorLayout == 0 ? null
                : LayoutInflater.from(builder.activity).inflate(builder.errorLayout, builder.parent, false);
        final boolean interceptUnknownUrl = builder.interceptUnknownUrl;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                boolean known = "http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme);
                return !known && interceptUnknownUrl;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (errorView != null) errorView.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (errorView != null && request.isForMainFrame()) {
                    view.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        });
        if (builder.indicator != null) builder.parent.addView(builder.indicator);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            builder.parent.addView(errorView, builder.layoutParams);
        }
        builder.parent.addView(webView, builder.layoutParams);
        webCreator = new WebCreator(webView);
        webLifeCycle = new WebLifeCycle(webView);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webCreator.getWebView().loadUrl(url);
        return this;
    }

    /** Goes one page back in the history; false when there is none. */
    public boolean back() {
        WebView webView = webCreator.getWebView();
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private ProgressBar indicator;
        private WebChromeClient chromeClient;
        private int errorLayout;
        private boolean interceptUnknownUrl;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        /** The layout shown in place of the page when the main page fails; the click id is unused here. */
        public Builder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayout = layoutRes;
            return this;
        }

        /**
         * Ignored here, unlike AgentWeb, which applies its security checks according to this type.
         */
        public Builder setSecurityType(SecurityType securityType) {
            return this;
        }

        /**
         * Ignored here; in AgentWeb it decides whether links to other apps open directly, ask
         * first or are blocked.
         */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            webView.destroy();
        }
    }
}
