// Stand-in for the Leonids particle system (com.plattysoft.leonids), written from this app's calls:
// new ParticleSystem(activity, most particles, particle drawable, life in ms); speeds in dp per ms,
// acceleration in dp per ms^2 with its angle, rotation speeds in degrees per s; oneShot(view, n)
// bursts n particles once from the view's centre, drawn on a layer over the activity's content that
// removes itself when they die.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import java.util.Random;

public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final Random random = new Random();
    private float speedMin, speedMax, scaleMin = 1f, scaleMax = 1f, acceleration, accelerationAngle;
    private float rotationMin, rotationMax;
    private long fadeOut;
    private Interpolator fadeInterpolator = new LinearInterpolator();

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawable = ContextCompat.getDrawable(activity, drawableRes);
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedRange(float min, float max) {
        speedMin = min;
        speedMax = max;
        return this;
    }

    public ParticleSystem setScaleRange(float min, float max) {
        scaleMin = min;
        scaleMax = max;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        accelerationAngle = angle;
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float min, float max) {
        rotationMin = min;
        rotationMax = max;
        return this;
    }

    public ParticleSystem setFadeOut(long duration, Interpolator interpolator) {
        fadeOut = duration;
        fadeInterpolator = interpolator;
        return this;
    }

    public void oneShot(View emitter, int count) {
        final int n = Math.min(count, maxParticles);
        final float density = activity.getResources().getDisplayMetrics().density;
        final float[][] particles = new float[n][];
        final ViewGroup parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        int[] at = new int[2];
        int[] origin = new int[2];
        emitter.getLocationInWindow(at);
        parent.getLocationInWindow(origin);
        for (int k = 0; k < n; k++) {
            double angle = random.nextDouble() * 2 * Math.PI;
            float speed = (speedMin + random.nextFloat() * (speedMax - speedMin)) * density;
            particles[k] = new float[]{at[0] - origin[0] + emitter.getWidth() / 2f, at[1] - origin[1] + emitter.getHeight() / 2f,
                    (float) Math.cos(angle) * speed, (float) Math.sin(angle) * speed,
                    scaleMin + random.nextFloat() * (scaleMax - scaleMin),
                    rotationMin + random.nextFloat() * (rotationMax - rotationMin)};
        }
        final float ax = (float) Math.cos(Math.toRadians(accelerationAngle)) * acceleration * density;
        final float ay = (float) Math.sin(Math.toRadians(accelerationAngle)) * acceleration * density;
        final ValueAnimator clock = ValueAnimator.ofFloat(0f, timeToLive).setDuration(timeToLive);
        View layer = new View(activity) {
            @Override
            protected void onDraw(Canvas canvas) {
                float t = (Float) clock.getAnimatedValue();
                float fade = t < timeToLive - fadeOut ? 0f : (t - (timeToLive - fadeOut)) / Math.max(1, fadeOut);
                int alpha = (int) (255 * (1 - fadeInterpolator.getInterpolation(Math.min(1f, fade))));
                for (float[] p : particles) {
                    float x = p[0] + p[2] * t + ax * t * t / 2;
                    float y = p[1] + p[3] * t + ay * t * t / 2;
                    // This stub sets square bounds sized from the drawable's intrinsic width
                    // alone, so a drawable that is not square is stretched to a square. Leonids
                    // instead scales the particle image by the same factor on both axes, which
                    // keeps its aspect ratio.
                    int half = (int) (drawable.getIntrinsicWidth() * p[4] / 2);
                    canvas.save();
                    canvas.rotate(p[5] * t / 1000f, x, y);
                    drawable.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
                    drawable.setAlpha(alpha);
                    drawable.draw(canvas);
                    canvas.restore();
                }
            }
        };
        parent.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        clock.addUpdateListener(animation -> layer.invalidate());
        clock.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(layer);
            }
        });
        clock.start();
    }
}
