// Stand-in for AndroidUtilCode's ToastUtils (com.blankj.utilcode), under the obfuscated member names
// this app calls: r shows a string resource, s a text, both as a short toast.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void r(int resId) {
        s(Utils.getApp().getString(resId));
    }

    public static void s(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
