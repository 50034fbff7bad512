// Stand-in for AndroidUtilCode's key-value store (obfuscated g.c.a.a.l): d puts a string, b reads
// one, in the library's own SharedPreferences file.
package g.c.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public final class l_2 {

    private l_2() {
    }

    private static SharedPreferences store() {
        return Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static void d(String key, String value) {
        store().edit().putString(key, value).apply();
    }

    public static String b(String key, String defValue) {
        return store().getString(key, defValue);
    }
}
