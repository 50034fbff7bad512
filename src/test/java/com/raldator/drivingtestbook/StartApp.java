/*
 * Walks the first-run path screen by screen. open builds the activity an intent names, follow runs
 * the looper and then opens whatever the previous screen started, and show records each screen.
 * The consent is a dialog over the splash, so its decor view is captured instead of the
 * activity's.
 */
package com.raldator.drivingtestbook;

import static com.raldator.drivingtestbook.TestUi.click;
import static com.raldator.drivingtestbook.TestUi.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app (not a test; the default test run leaves it out): the manifest's launcher activity
 * under Robolectric with the stand-ins, then the screens a first-time user reaches: the consent
 * (taps 同意), the car type (taps 小车 and 完成), home. Prints each screen's activity and visible
 * texts and saves a PNG of it under target/screens/. Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Incremented before use, so the first screen gets number 01 and the files sort in the order
     * the screens were reached.
     */
    private int screens;

    @Test
    public void start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the manifest's launch intent, so the same activity opens that the launcher would
        // open.
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        show(splash, consent);
        click(text(consent, "同意"));
        Activity carType = follow(splash);
        // The tap goes to the parent of the car-type label, the view that takes the click.
        click((View) text(carType.getWindow().getDecorView(), getString(R.string.car_xc)).getParent());
        click(text(carType.getWindow().getDecorView(), getString(R.string.done)));
        follow(carType);
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Lets the splash's timers run out, then opens and shows the activity `from` started. */
    private Activity follow(Activity from) throws ClassNotFoundException {
        // Only looper time passes; nothing waits in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity next = open(shadowOf(from).getNextStartedActivity());
        show(next, next.getWindow().getDecorView());
        return next;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so any started screen can be opened. A
        // class that is not an Activity fails in asSubclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs the work onCreate posted before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void show(Activity activity, View root) {
        // For example, the third screen, a SplashActivity, is named 03-SplashActivity.
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("SCREEN " + name + ": " + String.join(" | ", texts));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A root of zero width or height makes createBitmap throw, and the catch then reports
            // the PNG as skipped.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("  saved " + file);
        } catch (Throwable e) {
            file.delete();
            System.out.println("  PNG skipped (native graphics not available here: " + e + ")");
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden views and views wholly off screen are skipped together with all their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        // The loop runs only for a ViewGroup; for a plain view it stops at the condition.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
