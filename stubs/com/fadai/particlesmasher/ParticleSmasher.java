// Stand-in for ParticleSmasher (com.fadai.particlesmasher), written from this app's calls: with
// starts building the smash of a view, reShowView brings a smashed view back.
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

public class ParticleSmasher {

    /**
     * The activity is ignored here, whereas the library lays a particle-drawing view over that
     * activity's window.
     */
    public ParticleSmasher(Activity activity) {
    }

    public SmashAnimator with(View view) {
        return new SmashAnimator(view);
    }

    public void reShowView(View view) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationY(0f);
        view.setVisibility(View.VISIBLE);
    }
}
