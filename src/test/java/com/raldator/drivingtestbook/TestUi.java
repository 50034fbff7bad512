package com.raldator.drivingtestbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.drivingtest.core.question.AnswerRecorder;
import app.drivingtest.core.question.QuestionStats;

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
        Thread.sleep(510);
    }

    /** The activity the given one started last, created and shown as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The bank sync as CarTypeActivity runs it once a car type is picked, then the car type (xc, km1) saved. */
    static void syncBankAndPickCar() {
        PreferenceUtil.put("driveType", "xc");
        PreferenceUtil.put("practiceKmType", "km1");
        Context app = RuntimeEnvironment.getApplication();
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
