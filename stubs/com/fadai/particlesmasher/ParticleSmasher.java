// Stand-in for ParticleSmasher (com.fadai.particlesmasher), under the obfuscated member names this
// app calls: g starts building the smash of a view (g.g.a.a), e brings a smashed view back.
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

import g.g.a.a;

public class ParticleSmasher {

    public ParticleSmasher(Activity activity) {
    }

    public a g(View view) {
        return new a(view);
    }

    public void e(View view) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationY(0f);
        view.setVisibility(View.VISIBLE);
    }
}
