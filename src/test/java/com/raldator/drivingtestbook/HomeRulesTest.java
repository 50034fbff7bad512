/*
 * Robolectric tests of the launch, home and settings rules. They drive real activities, read the
 * started intents, dialogs and toasts through Robolectric shadows, and check the results through
 * PreferenceUtil values. Tests that switch ads on restore them in a finally block, because
 * BFYMethod's ad state must be off for the next test.
 */
package com.raldator.drivingtestbook;

import static com.raldator.drivingtestbook.TestUi.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.raldator.drivingtestbook.TestUi.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.raldator.drivingtestbook.bean.HomeUiBean;
import com.raldator.drivingtestbook.util.PrefKeys;
import com.raldator.drivingtestbook.view.ShareView;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.activity.WebActivity;
import com.raldator.zh.bafenyilib.util.Enum;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.book.core.util.selector.PopupSelector;

import app.util.PrivacyDialogUtils;

/**
 * Rules of the launch and home screens: the consent dialogs' links and second step, the share row,
 * the pages of an edited car type, the active popup, the back-twice exit, the version line.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void consentLinksOpenTheirPageOnceAndTheStayDialogLeadsBack() {
        // CallUsActivity only serves as a host activity for the consent dialog.
        CallUsActivity host = Robolectric.buildActivity(CallUsActivity.class).setup().get();
        Boolean[] result = {null};
        // The callback stores isCancel in a one-slot array so the lambda can write it; it stays
        // null while no final answer is given.
        PrivacyDialogUtils.showPrivacyDialog(host, isCancel -> result[0] = isCancel);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        // The consent text holds clickable spans in order: index 0 opens the user agreement, index
        // 1 the privacy page.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(Enum.UrlType.UrlTypeUserAgreement.name(), page.getStringExtra(WebActivity.EXTRA_TYPE));
        links[1].onClick(content);
        assertEquals(Enum.UrlType.UrlTypePrivacy.name(), shadowOf(host).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_TYPE));
        // with the page already on top, a second tap opens nothing
        Robolectric.buildActivity(WebActivity.class, page).setup();
        // The WebActivity built from the first intent is now the top activity, so tapping the same
        // link again must start nothing.
        links[0].onClick(content);
        assertNull(shadowOf(host).getNextStartedActivity());

        // Refusing once does not close the app; it opens a second dialog asking the user to stay.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRefuse));
        Dialog stay = ShadowDialog.getLatestDialog();
        click(stay.findViewById(R.id.tvKnow));
        // Choosing to stay shows a new consent dialog, recognised by its tvContent view, rather
        // than the stay dialog again.
        assertTrue(ShadowDialog.getLatestDialog() != stay && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
        // Neither link taps nor the refuse-and-stay round trip produce a consent result.
        assertNull(result[0]);
    }

    @Test
    public void shareRowSendsTheSloganToTheNamedAppWhenInstalledElseToTheChooser() {
        CallUsActivity host = Robolectric.buildActivity(CallUsActivity.class).setup().get();
        ShareView shareView = new ShareView(host, null);
        // banAd starts false so the test can see that sharing sets it.
        PreferenceUtil.put("banAd", false);
        // With no target app installed, the tile falls back to a system chooser that wraps an
        // ACTION_SEND intent carrying the slogan.
        click(shareView.tv_share_wechat);
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shareView.shareText, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(shareView.shareText.startsWith("市面上最权威"));
        // A share also switches banAd on.
        assertTrue(PreferenceUtil.getBoolean("banAd", false));

        // Installing the package that the friend tile targets turns its share into a direct
        // ACTION_SEND addressed to that package, with no chooser.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(host.getPackageManager()).installPackage(qq);
        click(shareView.tv_share_wechat_friend);
        Intent direct = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, direct.getAction());
        assertEquals("com.tencent.mobileqq", direct.getPackage());
    }

    @Test
    public void editingTheCarTypeFromHomeLoadsThatTypesPages() {
        MainActivity main = TestUi.home();
        // Opening the car type from home shows its skip button as a cancel, because a type is
        // already saved.
        click(main.examFragment.tv_type_name);
        CarTypeActivity carType = next(main, CarTypeActivity.class);
        assertEquals("取消", carType.tvSkip.getText().toString());
        click(carType.lnBus);
        click(carType.findViewById(R.id.tvDone));
        assertTrue(carType.isFinishing());
        // Done closes the picker without starting another MainActivity, so the existing home must
        // reload in place.
        assertNull("no second home", shadowOf(carType).getNextStartedActivity());
        // Licence index 2 is the bus type picked above; its first subject goes to the subject-one
        // page and its second to the subject-four page.
        List<HomeUiBean.HomeJZBean.HomeKMBean> bus = HomeUiBean.getInstance().getJiazhao().get(2).getKm();
        assertSame(bus.get(0), main.examFragment.examPaperView.kmOneFragment.currentKm);
        assertSame(bus.get(1), main.examFragment.examPaperView.kmFourFragment.currentKm);

        carType = Robolectric.buildActivity(CarTypeActivity.class).setup().get();
        // A fresh picker left with back finishes and keeps the type saved by the bus pick.
        carType.onBackPressed();
        assertTrue(carType.isFinishing());
        assertEquals("back keeps the saved type", "kc", PreferenceUtil.getString("driveType", ""));
    }

    @Test
    public void theActivePopupOffersInTurnTheModulesStillLockedTodayOnlyWhileAdsAreOn() {
        MainActivity main = TestUi.home();
        // With ads off, nextId returns an empty string, meaning no popup.
        assertEquals("ads off: nothing is locked", "", PopupSelector.nextId(true, ""));
        BFYMethod.setShowAdState(true);
        try {
            // Stamping module 15 with the current time marks it unlocked today, so the next locked
            // module, 9, is offered whatever the boolean argument is.
            PreferenceUtil.put("xc_km1_15", System.currentTimeMillis());
            assertEquals("9", PopupSelector.nextId(true, ""));
            assertEquals("9", PopupSelector.nextId(false, ""));
            main.showActiveDialog();
            // Accepting the popup unlocks module 10 and opens TopicActivity with intoMkId set to
            // 10.
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
            assertTrue(PrefKeys.isUnlocked("xc_km1_10"));
            next(main, TopicActivity.class);
            assertEquals("10", PreferenceUtil.getString("intoMkId", ""));
            // Once 15 and 10 are unlocked, stamping these remaining ids leaves no module to offer.
            for (String id : new String[]{"9", "13", "11", "16", "mnks"}) {
                PreferenceUtil.put(PrefKeys.getKey(id), System.currentTimeMillis());
            }
            assertEquals("the wrong-answer book is never offered", "", PopupSelector.nextId(true, ""));
        } finally {
            BFYMethod.setShowAdState(false);
        }
    }

    @Test
    public void backOnceWarnsTwiceExits() {
        MainActivity main = TestUi.home();
        // The first back press only shows the warning toast and keeps the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press right after the first finishes the home screen.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theVersionLineShowsAfterSixQuickTaps() throws InterruptedException {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View about = settings.findViewById(R.id.cl_about);
        TextView version = settings.findViewById(R.id.tvVersion);
        // Five taps, a pause longer than the tap window, then five more: the pause resets the
        // count, so ten taps in all still hide the version line.
        for (int i = 0; i < 5; i++) {
            about.performClick();
        }
        Thread.sleep(410);
        for (int i = 0; i < 5; i++) {
            about.performClick();
        }
        assertEquals("a pause starts the count again", View.INVISIBLE, version.getVisibility());
        // The sixth tap after the pause completes the quick run and shows the version line.
        about.performClick();
        assertEquals(View.VISIBLE, version.getVisibility());
        // The line shows two version values, both 1.0.0 in the test build.
        assertEquals("版本 1.0.0 / 1.0.0", version.getText().toString());
    }
}
