/*
 * Reports whether a given view can still scroll up or down.
 */
package app.ui.refresh;

import android.view.View;

public interface CanScrollChecker {
    boolean canScrollUp(View mScrollTargetView);
    boolean canScrollDown(View mScrollTargetView);
}
