/*
 * Shows an overlay with a tip panel that pops in, bursts particles, and is then smashed apart by
 * the activity's ParticleSmasher. startSmash is the entry point: it takes the smasher from
 * MainActivity and does nothing if there is none; otherwise showTips runs the sequence. In that
 * sequence, ll_tips scales from 0.3 to 1 over 500 ms, particles burst from iv_tips at 100 ms, and
 * the smash starts 500 ms after the scale ends, at about 1000 ms. At 2300 ms startSmash shows
 * ll_tips again and hides the overlay.
 */
package com.raldator.drivingtestbook.view.smasher;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.raldator.drivingtestbook.MainActivity;
import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.base.BaseConstraintLayout;
import com.fadai.particlesmasher.ParticleSmasher;

import com.fadai.particlesmasher.SmashAnimator;
import com.plattysoft.leonids.ParticleSystem;

public class ParticleSmasherView extends BaseConstraintLayout {
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;

    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    /**
     * Stays null until startSmash finds a MainActivity; if showTips is called without startSmash,
     * it shows the tip but never smashes it.
     */
    public ParticleSmasher smasher = null;

    public ParticleSmasherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initOverlay uses cl_show_ad_over_tips right after super, so it must already be bound by
        // the base constructor.
        initOverlay();
    }

    @Override
    public int getLayout() {
        return R.layout.view_particle_smasher;
    }

    // Consumes clicks so they do not reach the views below the overlay
    public final void initOverlay() {
        cl_show_ad_over_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public final void showTips() {
        // Returns when the overlay field is unset, for example after the bindings have been
        // cleared.
        if (cl_show_ad_over_tips == null) {
            return;
        }
        cl_show_ad_over_tips.setVisibility(VISIBLE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(ll_tips, "scaleX", 0.3f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(ll_tips, "scaleY", 0.3f, 1f);
        animatorX.setDuration(500);
        animatorY.setDuration(500);

        AnimatorSet animatorAll = new AnimatorSet();
        animatorAll.play(animatorX).with(animatorY);
        animatorAll.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cl_show_ad_over_tips == null) {
                    return;
                }
                // A Leonids system with at most 130 particles of the white circle drawable, each
                // living 450 ms; the cast requires mContext to be an Activity.
                ParticleSystem explosionField = new ParticleSystem((Activity) mContext, 130, R.drawable.circle_white_8, 450L);
                explosionField.setSpeedRange(0.2f, 0.35f);
                explosionField.setScaleRange(0.8f, 1.3f);
                explosionField.setAcceleration(0.0001f, 90);
                explosionField.setRotationSpeedRange(90.0f, 180.0f);
                explosionField.setFadeOut(200L, new AccelerateInterpolator());
                // Emits 100 particles at once from iv_tips, 100 ms after the scale starts, while
                // the panel is still growing.
                explosionField.oneShot(iv_tips, 100);
            }
        }, 100);
        // The listener is attached after start(), which is still in time because the end callback
        // only fires 500 ms later.
        animatorAll.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Log.e("asfasf", "-1");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    // Smashes only while the overlay is still visible and ll_tips has been laid
                    // out with a non-zero size; if startSmash has already hidden the overlay, this
                    // step is skipped.
                    if (cl_show_ad_over_tips != null && cl_show_ad_over_tips.getVisibility() == VISIBLE && smasher != null) {
                        Log.e("asfasf", "00");
                        if (ll_tips != null && ll_tips.getWidth() > 0 && ll_tips.getHeight() > 0) {
                            Log.e("asfasf", "11");
                            SmashAnimator builder = smasher.with(ll_tips);
                            builder.setStyle(1);
                            builder.setHorizontalMultiple(1.3f);
                            // Spreads the fragments 1.3 times the panel's width horizontally and 6
                            // times its height vertically.
                            builder.setVerticalMultiple(6.0f);
                            builder.start();
                        }
                    }
                    }
                },500);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public void startSmash() {
        if (mContext instanceof MainActivity)
            smasher = ((MainActivity) mContext).particleSmasher;

        if (smasher == null) {
            return;
        }

        showTips();
        // At 2300 ms, well after the smash at about 1000 ms, reShowView brings ll_tips back and
        // the overlay is hidden for the next run.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (smasher != null && ll_tips != null) {
                    smasher.reShowView(ll_tips);
                }
                if (cl_show_ad_over_tips != null) {
                    cl_show_ad_over_tips.setVisibility(INVISIBLE);
                    ll_tips.clearAnimation();
                }

            }
        }, 2300);
    }
}
