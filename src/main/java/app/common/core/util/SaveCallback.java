/*
 * A single hook with no arguments, so it passes no path or result of the save.
 */
package app.common.core.util;

/** Told once an image has been saved (on the thread that saved it). */
public interface SaveCallback {
    void onSaved();
}
