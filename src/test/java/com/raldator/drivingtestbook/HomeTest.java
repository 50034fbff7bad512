/*
 * Robolectric tests of the home screen, settings, banner web page and the daily question-bank
 * update. Each test builds MainActivity through TestUi or runs a full launch, then advances the
 * main looper to run posted work and timers. Results are read from fragment fields, started
 * intents and PreferenceUtil keys.
 */
package com.raldator.drivingtestbook;

import static com.raldator.drivingtestbook.TestUi.click;
import static com.raldator.drivingtestbook.TestUi.next;
import static com.raldator.drivingtestbook.TestUi.text;
import static com.raldator.drivingtestbook.TestUi.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.raldator.drivingtestbook.fragment.KMOneFragment;
import com.raldator.drivingtestbook.view.exam.ExamPaperView;
import com.raldator.zh.bafenyilib.activity.WebActivity;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.shared.core.util.event.EventMessage;

/** Home, settings, the web page of a banner, the daily bank update. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsTheSubjectPagesModulesAndTabs() {
        MainActivity main = TestUi.home();
        // Idling runs the posted work that fills the subject pages before their views are read.
        shadowOf(Looper.getMainLooper()).idle();
        ExamPaperView paper = main.examFragment.examPaperView;
        KMOneFragment km1 = paper.kmOneFragment;
        assertEquals(0, paper.mViewPager.getCurrentItem());
        assertEquals(8, km1.rv_xmk.getChildCount());
        // The progress line shows 106 questions in the subject-one bank.
        assertEquals(" /106题", km1.examProgressTwoView.tv_learn_tm_num.getText().toString());
        View decor = main.getWindow().getDecorView();
        // Switching to the subject-four tab stores km4 as the practice subject.
        click(text(decor, "科四"));
        assertEquals("km4", PreferenceUtil.getString("practiceKmType", ""));
        // The tap goes to the label's parent because the grid cell, not the text, holds the click
        // listener; the difficult-questions module opens as id 11.
        click((View) text(paper.kmFourFragment.rv_xmk, "难题攻克").getParent());
        next(main, TopicActivity.class);
        assertEquals("11", PreferenceUtil.getString("intoMkId", ""));
        // a refresh whose subject has no module list keeps the grid's modules
        km1.currentKm.mkBar = null;
        // A refresh event with code 1, sent after the subject's module list is cleared, must leave
        // the grid as it was, so its first cell still opens module 15.
        EventMessage.post(new EventMessage(1, null));
        click(km1.rv_xmk.getChildAt(0));
        next(main, TopicActivity.class);
        assertEquals("15", PreferenceUtil.getString("intoMkId", ""));

        click(main.findViewById(R.id.rl_main_setting));
        assertTrue(main.settingFragment.isVisible());
        assertNotNull(text(decor, main.getString(R.string.setting_update)));

        // the phone turned within the mock exam's 200 ms: the detached page starts nothing
        click((View) text(paper.kmFourFragment.rv_xmk, "模拟考试").getParent());
        // The mock exam starts after a 200 ms delay; recreating the activity inside that delay
        // detaches the page, and the delayed start must then be dropped.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void settingsItemsOpenTheirScreensAndTheUpdateCheckToasts() {
        MainActivity main = TestUi.home();
        click(main.examFragment.iv_home_set);
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        SettingActivity activity = settings.get();
        // Items and screens are paired by index: web items are identified by their EXTRA_TYPE and
        // native screens by their component class name.
        int[] items = {R.id.flPrivacyPolicy, R.id.flTermsOfUse, R.id.flPrecautions, R.id.flCallUs};
        String[] screens = {UrlType.UrlTypePrivacy.name(), UrlType.UrlTypeUserAgreement.name(),
                PrecautionsActivity.class.getName(), CallUsActivity.class.getName()};
        for (int i = 0; i < items.length; i++) {
            click(activity.findViewById(items[i]));
            Intent opened = shadowOf(activity).getNextStartedActivity();
            String type = opened.getStringExtra(WebActivity.EXTRA_TYPE);
            assertEquals(screens[i], type != null ? type : opened.getComponent().getClassName());
            // Pausing and resuming the settings activity after each item returns it to the
            // foreground before the next tap.
            settings.pause().resume();
        }
        click(activity.findViewById(R.id.flUpdate));
        // The update check only toasts that this is the latest version; it opens no screen.
        assertEquals(activity.getString(R.string.toast_latest_version), toastText());
        click(activity.findViewById(R.id.ivPageBack));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aUrlBannerOpensItsPage() {
        MainActivity main = TestUi.home();
        // After three seconds the banner has turned on its own to page 1, the banner that carries
        // a URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ViewPager pages = (ViewPager) main.examFragment.examPaperView.kmOneFragment.homeBannerView.banner_home.getChildAt(0);
        assertEquals("turned to the url banner", 1, pages.getCurrentItem());
        click(pages.getChildAt(1));
        NotifyUrlActivity web = next(main, NotifyUrlActivity.class);
        WebView webView = NotifyUrlActivity.getAgentWeb(web).getWebCreator().getWebView();
        // NotifyUrlActivity loads the banner's address into its AgentWeb WebView.
        assertEquals("https://www.example.com/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void afterAVersionChangeTheBankUpdatesThenTheDailyUpdateOffersOnceADay() {
        // These values describe a returning user with a saved car type whose stored app_version
        // differs from the installed one, which triggers the bank update.
        PreferenceUtil.put("driveType", "xc");
        PreferenceUtil.put("isFirstUse", false);
        PreferenceUtil.put("firstIntoMain", false);
        PreferenceUtil.put("app_version", "0.9");
        SplashActivity splash = TestUi.launch();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvKnow));
        // The splash waits two seconds before opening home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = next(splash, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // needUpdateDB reads false once the bank has been rebuilt, and the progress line again
        // counts 106 questions.
        assertFalse(PreferenceUtil.getBoolean("needUpdateDB", true));
        assertEquals(" /106题", main.examFragment.examPaperView.kmOneFragment.examProgressTwoView.tv_learn_tm_num.getText().toString());
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.update_topic_tip), ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        click(update.getButton(Dialog.BUTTON_POSITIVE));
        // Accepting the daily update stores today's date as yyyy-MM-dd in updateTopicDate.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), PreferenceUtil.getString("updateTopicDate", ""));

        splash = TestUi.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(splash, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A second launch on the same day offers nothing, so the latest dialog is still the first
        // one.
        assertEquals("no second offer today", update, ShadowDialog.getLatestDialog());
    }
}
