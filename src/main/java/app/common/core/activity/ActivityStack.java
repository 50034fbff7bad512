/*
 * Keeps a static list that App's lifecycle callbacks add to and remove from. The last entry is
 * therefore the most recently created activity still alive.
 */
package app.common.core.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in the order they were created, kept by App's lifecycle callbacks.
 */
public class ActivityStack {

    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        // Drops the first equal entry; an activity that was never added leaves the list unchanged.
        activities.remove(activity);
    }

    /** The newest live activity, or null when none is open. */
    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
