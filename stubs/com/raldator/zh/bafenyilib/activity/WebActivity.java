// Stand-in for the maker's SDK (com.raldator.zh.bafenyilib) web page screen. The real pages (privacy
// policy, user agreement) live on the maker's server, which is not rebuilt: this screen shows a
// title and a plain page that names the document.
package com.raldator.zh.bafenyilib.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.Enum;

public class WebActivity extends BFYBaseActivity {

    public static final String EXTRA_TYPE = "urlType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = Enum.UrlType.UrlTypePrivacy.name().equals(getIntent().getStringExtra(EXTRA_TYPE)) ? "隐私政策" : "用户协议";
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setPadding(32, 32, 32, 32);
        titleView.setOnClickListener(v -> finish());
        WebView webView = new WebView(this);
        webView.loadDataWithBaseURL(null, "<html><body><h3>" + title + "</h3></body></html>", "text/html", "utf-8", null);
        root.addView(titleView);
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }
}
