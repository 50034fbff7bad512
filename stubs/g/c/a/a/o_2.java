// Stand-in for AndroidUtilCode's size helper (obfuscated g.c.a.a.o): a converts dp to px.
package g.c.a.a;

import android.content.res.Resources;

public final class o_2 {

    private o_2() {
    }

    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
