// Stand-in for AndroidUtilCode's app info helper (obfuscated g.c.a.a.d): a is the package name.
package g.c.a.a;

import com.blankj.utilcode.util.Utils;

public final class d_2 {

    private d_2() {
    }

    public static String a() {
        return Utils.getApp().getPackageName();
    }
}
