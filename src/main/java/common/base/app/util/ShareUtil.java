package common.base.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** Shares a text to a named app when it is installed, otherwise through the system chooser. */
public class ShareUtil {

    public static void shareTextToWechat(Context context, String text) {
        shareText(context, text, "com.tencent.mm");
    }

    public static void shareTextToQQ(Context context, String text) {
        shareText(context, text, "com.tencent.mobileqq");
    }

    private static void shareText(Context context, String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain");
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            context.startActivity(intent.setPackage(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            context.startActivity(Intent.createChooser(intent, "分享"));
        }
    }
}
