/*
 * Shared helpers that bring the app into a known state under Robolectric. syncBankAndPickCar
 * prepares the bank and car type; launch and next start activities the way the system does, and
 * home chains them for a returning user. click, text and toastText act on views and read them. The
 * main looper is idled after each step so that posted work finishes before the test looks.
 */
package com.raldator.drivingtestbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.drivingtest.core.question.AnswerRecorder;
import app.drivingtest.core.question.QuestionStats;
import shared.common.util.app.AppInfoUtils;

/** Test helper: taps as a user would. */
final class TestUi {

    private TestUi() {
    }

    /** A click as Butter Knife's debouncing listener takes it: the next click waits for the main looper. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets BaseActivity.isFastClick's real 500 ms pass, so the next guarded step is taken. */
    static void afterDebounce() throws InterruptedException {
        // Sleeps in real time, 10 ms past the 500 ms window, so the window has surely ended.
        Thread.sleep(510);
    }

    /** The activity the given one started last, created and shown as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the intent consumes that start, so a later call sees the start after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher activity of the manifest, started as the launcher starts it. */
    static SplashActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Home as the launcher reaches it for a user who agreed and picked a car type (xc, km1) before. */
    static MainActivity home() {
        syncBankAndPickCar();
        // Marks the user as not new and on the current version before the splash starts.
        PreferenceUtil.put("isFirstUse", false);
        PreferenceUtil.put("app_version", AppInfoUtils.getVersionName());
        SplashActivity splash = launch();
        // Two seconds of looper time let the splash reach its start of MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(splash, MainActivity.class);
    }

    /** The text of the latest toast, which AndroidUtilCode's ToastUtils shows in a view of its own. */
    static String toastText() {
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** The first view under root showing text, or null. */
    static TextView text(View root, String text) {
        // contentEquals compares with any CharSequence, so styled text matches as well.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // The search is depth first in child order, and the first match found wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The bank sync as CarTypeActivity runs it once a car type is picked, then the car type (xc, km1) saved. */
    static void syncBankAndPickCar() {
        PreferenceUtil.put("driveType", "xc");
        PreferenceUtil.put("practiceKmType", "km1");
        Context app = RuntimeEnvironment.getApplication();
        // The calls nest: card data is requested only after the stats update succeeds. An error
        // from either call fails the test by throwing.
        QuestionStats.update(app, new QuestionStats.StatsCallback() {
            @Override
            public void onSuccess() {
                AnswerRecorder.requestCardData(app, new AnswerRecorder.CardDataCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(String message) {
                        throw new AssertionError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
    }
}
