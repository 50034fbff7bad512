// Stand-in for ParticleSmasher's smash animator builder (com.fadai.particlesmasher), written from
// this app's calls. The view breaks away: it fades out while it widens by the horizontal spread and
// falls by the vertical spread times a tenth of its height.
// This stand-in draws one style for every style number.
package com.fadai.particlesmasher;

import android.view.View;

public class SmashAnimator {

    private final View view;
    private float horizontalMultiple = 1f;
    private float verticalMultiple = 1f;

    public SmashAnimator(View view) {
        this.view = view;
    }

    public SmashAnimator setStyle(int style) {
        return this;
    }

    public SmashAnimator setHorizontalMultiple(float horizontalMultiple) {
        this.horizontalMultiple = horizontalMultiple;
        return this;
    }

    public SmashAnimator setVerticalMultiple(float verticalMultiple) {
        this.verticalMultiple = verticalMultiple;
        return this;
    }

    /**
     * The library breaks the view into drawn particles; here only the view itself animates, for
     * 700 ms.
     */
    public void start() {
        view.animate().alpha(0f).scaleX(horizontalMultiple)
                .translationY(view.getHeight() * verticalMultiple / 10f).setDuration(700L).start();
    }
}
