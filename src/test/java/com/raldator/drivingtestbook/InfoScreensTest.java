/*
 * Robolectric tests of the precautions and contact screens and of NotifyUrlActivity, which reads
 * its address from the myUrl preference, loads it into an AgentWeb WebView and shows the page
 * title in its header.
 */
package com.raldator.drivingtestbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.raldator.drivingtestbook.TestUi.click;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings' information screens and the notification web page. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Test
    public void precautionsShowsItsTextAndBackCloses() {
        PrecautionsActivity activity = Robolectric.buildActivity(PrecautionsActivity.class).setup().get();
        // The precautions text is read from the activity's tv_email_1 field, which holds the
        // subject-one notes.
        assertTrue(activity.tv_email_1.getText().toString().contains("科目一"));
        click(activity.findViewById(R.id.ivPageBack));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callUsShowsTheAddressesAndBackCloses() {
        CallUsActivity activity = Robolectric.buildActivity(CallUsActivity.class).setup().get();
        // Both contact fields must contain an address.
        assertTrue(activity.tv_email_1.getText().toString().contains("@"));
        assertTrue(activity.tv_email_2.getText().toString().contains("@"));
        click(activity.findViewById(R.id.ivPageBack));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notifyUrlLoadsThePageAndShowsItsTitle() {
        String url = "file:///android_asset/notice.html";
        // The activity takes its address only from the myUrl preference, so the test sets that
        // value before building it.
        PreferenceUtil.put("myUrl", url);
        NotifyUrlActivity activity = Robolectric.buildActivity(NotifyUrlActivity.class).setup().get();
        WebView webView = NotifyUrlActivity.getAgentWeb(activity).getWebCreator().getWebView();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // the WebView reports the page's title through the activity's chrome client
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "考试通知");
        assertEquals("考试通知", ((TextView) activity.findViewById(R.id.tv_web_title)).getText().toString());
        assertFalse(activity.isFinishing());
        // The close icon finishes the page.
        click(activity.iv_close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notifyUrlWithoutAnAddressClosesAtOnce() {
        // With an empty address, the activity finishes itself once the main looper runs its posted
        // work.
        PreferenceUtil.put("myUrl", "");
        NotifyUrlActivity activity = Robolectric.buildActivity(NotifyUrlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
