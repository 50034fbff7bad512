// Stand-in for ParticleSmasher's smash animator builder (obfuscated g.g.a.a): j picks the style,
// i the horizontal and l the vertical spread, m starts. The view breaks away: it fades out while it
// widens by the horizontal spread and falls by the vertical spread times a tenth of its height.
// This stand-in draws one style for every style number.
package g.g.a;

import android.view.View;

public class a {

    private final View view;
    private float horizontalMultiple = 1f;
    private float verticalMultiple = 1f;

    public a(View view) {
        this.view = view;
    }

    public a j(int style) {
        return this;
    }

    public a i(float horizontalMultiple) {
        this.horizontalMultiple = horizontalMultiple;
        return this;
    }

    public a l(float verticalMultiple) {
        this.verticalMultiple = verticalMultiple;
        return this;
    }

    public void m() {
        view.animate().alpha(0f).scaleX(horizontalMultiple)
                .translationY(view.getHeight() * verticalMultiple / 10f).setDuration(700L).start();
    }
}
