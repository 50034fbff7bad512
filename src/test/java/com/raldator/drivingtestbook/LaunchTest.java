/*
 * Robolectric tests of the first launch: the consent dialog, the splash delay, the car type pick
 * and the hand-off to home. Each run starts from TestUi.launch() and waits two seconds of looper
 * time for the splash to move on.
 */
package com.raldator.drivingtestbook;

import static com.raldator.drivingtestbook.TestUi.click;
import static com.raldator.drivingtestbook.TestUi.next;
import static com.raldator.drivingtestbook.TestUi.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Launch and the car type, as the launcher starts the app. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void consentRefusedTwiceClosesAgreedLeadsToCarTypeThenHome() {
        // A first refusal opens the stay dialog and a second one closes the splash.
        SplashActivity splash = TestUi.launch();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRefuse));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRefuse));
        assertTrue(splash.isFinishing());

        splash = TestUi.launch();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvKnow));
        // After consent, the splash waits two seconds, then sends a first-time user to the car
        // type picker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(splash, CarTypeActivity.class);

        // Clearing isFirstUse makes the next launch act as a returning user; consent was already
        // given above.
        PreferenceUtil.put("isFirstUse", false);
        Dialog consent = ShadowDialog.getLatestDialog();
        splash = TestUi.launch();
        // The latest dialog is still the one from the earlier launch, so no new consent dialog was
        // shown.
        assertEquals("no consent once agreed", consent, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A returning user goes straight to home.
        next(splash, MainActivity.class);
    }

    @Test
    public void carTypeNeedsAPickThenSyncsTheBankAndOpensHome() {
        SplashActivity splash = TestUi.launch();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvKnow));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CarTypeActivity carType = next(splash, CarTypeActivity.class);
        // Done without a pick shows a toast and keeps the picker open.
        click(carType.findViewById(R.id.tvDone));
        assertEquals(carType.getString(R.string.toast_select_car), toastText());
        assertFalse(carType.isFinishing());

        click(carType.lnTruck);
        click(carType.findViewById(R.id.tvDone));
        // The truck pick saves hc as the car type and clears the first-use flag.
        assertEquals("hc", PreferenceUtil.getString("driveType", ""));
        assertFalse(PreferenceUtil.getBoolean("isFirstUse", true));
        assertTrue(carType.isFinishing());
        MainActivity main = next(carType, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The new home shows the synced bank's 106 questions.
        assertEquals("the bank is synced", " /106题",
                main.examFragment.examPaperView.kmOneFragment.examProgressTwoView.tv_learn_tm_num.getText().toString());
    }
}
