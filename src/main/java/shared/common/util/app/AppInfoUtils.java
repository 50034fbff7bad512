/*
 * Reads the installed app's version name from the package manager, using App.getInstance() as the
 * context, and returns an empty string when the package lookup throws NameNotFoundException.
 */
package shared.common.util.app;

import android.content.pm.PackageManager;

import com.raldator.drivingtestbook.application.App;

/**
 * Facts about the installed app.
 */
public class AppInfoUtils {

    /** The version name from the manifest, or "" when the package cannot be read. */
    public static String getVersionName() {
        try {
            return App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
