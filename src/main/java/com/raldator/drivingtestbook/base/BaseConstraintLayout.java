/*
 * The layout is inflated and bound inside this super constructor, which calls getLayout before the
 * subclass's own fields are initialised. getLayout must therefore return a constant and not read
 * instance fields.
 */
package com.raldator.drivingtestbook.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

/**
 * Base of the app's compound views: inflates getLayout() into itself and binds Butter Knife before
 * the subclass constructor goes on.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout {

    public Context mContext;

    public BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(getLayout(), this);
        // Binds the children just inflated into this view, so subclass fields are set by the time
        // the subclass constructor body runs.
        ButterKnife.bind(this);
    }

    public abstract int getLayout();

    public static boolean isFastClick() {
        return BaseActivity.isFastClick();
    }

    public void setClickAnimation(View view) {
        BaseActivity.addScaleTouch(view);
    }
}
