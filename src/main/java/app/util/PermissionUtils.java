/*
 * Static helpers for a runtime-permission check, plus pass-throughs for BFYMethod's review-state
 * flag and a fixed ad-id JSON string.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.raldator.zh.bafenyilib.BFYMethod;

public class PermissionUtils {
    /**
     * Returns false at the first permission not granted; an empty array yields true.
     */
    public static boolean checkPermissions(Context requestContext, String[] permissions) {
        for (String permission : permissions) {
            boolean isGranted = ContextCompat.checkSelfPermission(requestContext, permission)
                    == PackageManager.PERMISSION_GRANTED;
            if (!isGranted) {
                return false;
            }
        }
        return true;
    }

    public static boolean isReviewState() {
        return BFYMethod.isReviewState();
    }

    public static String getAdIds() {
        return "{\"gdt_id\":\"\",\"tt_id\":\"\"}";
    }
}
