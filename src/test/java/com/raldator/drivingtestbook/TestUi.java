package com.raldator.drivingtestbook;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/** Test helper: taps as a user would. */
final class TestUi {

    private TestUi() {
    }

    /** A click as Butter Knife's debouncing listener takes it: the next click waits for the main looper. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
