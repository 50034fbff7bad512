// Stand-in for the immersion-bar library (obfuscated g.i.a.h): i0 takes the activity, A picks the
// bars to hide, C applies it to the window.
package g.i.a;

import android.app.Activity;
import android.view.View;

public final class h_2 {

    private final Activity activity;
    private b barHide;

    private h_2(Activity activity) {
        this.activity = activity;
    }

    public static h_2 i0(Activity activity) {
        return new h_2(activity);
    }

    public h_2 A(b barHide) {
        this.barHide = barHide;
        return this;
    }

    public void C() {
        if (barHide == b.FLAG_HIDE_BAR) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
