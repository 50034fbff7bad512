/*
 * Sends PrecautionsActivity through stop and restart and watches whether the app then starts
 * SplashAdActivity. It also checks how the banAd preference and App.oaidReady steer that decision.
 * A banAd that is set skips one return and is then cleared. The ad screen itself clears banAd when
 * it runs, except when the device id is not ready: then it closes at once and leaves banAd set.
 */
package com.raldator.drivingtestbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raldator.drivingtestbook.application.App;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The splash ad screen the app shows when it comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh, fully set-up screen.
     */
    private final ActivityController<PrecautionsActivity> screen = Robolectric.buildActivity(PrecautionsActivity.class).setup();

    private Intent returnToForeground() {
        // Earlier starts are cleared, so only a start made by this return is seen; null means no
        // screen was started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.pause().stop();
        screen.restart().resume();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void backInTheForegroundTheAdScreenSkipsAndCloses() {
        App.getInstance().initAfterAgree();
        Intent shown = returnToForeground();
        assertEquals(SplashAdActivity.class.getName(), shown.getComponent().getClassName());
        // banAd is set just before the ad screen is built, so the assert below shows that the
        // screen clears it.
        PreferenceUtil.put("banAd", true);
        SplashAdActivity activity = Robolectric.buildActivity(SplashAdActivity.class, shown).setup().get();
        assertFalse(PreferenceUtil.getBoolean("banAd", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBanFromTheLastAdSkipsOneReturnAndIsCleared() {
        PreferenceUtil.put("banAd", true);
        assertNull(returnToForeground());
        assertFalse(PreferenceUtil.getBoolean("banAd", true));
        assertEquals(SplashAdActivity.class.getName(), returnToForeground().getComponent().getClassName());
    }

    @Test
    public void turningThePhoneShowsNoAdScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // recreate passes through stop and start as a configuration change, yet no ad screen may
        // follow.
        screen.recreate();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withoutTheDeviceIdTheAdScreenClosesAtOnce() {
        App.oaidReady = false;
        PreferenceUtil.put("banAd", true);
        SplashAdActivity activity = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertTrue(PreferenceUtil.getBoolean("banAd", false));
    }
}
