package com.raldator.drivingtestbook.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The rounded line under the selected tab title. It slides and changes colour with the pager.
 * Mode 2 draws it lineWidth wide; any other mode as wide as the title.
 */
public class MyLineIndicator extends View implements IPagerIndicator {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<Rect> titles = new ArrayList<>();
    private int mode;
    private float lineWidth, lineHeight, yOffset, roundRadius;
    private int[] colors = {0xFF000000};
    private int position;
    private float positionOffset;

    public MyLineIndicator(Context context) {
        super(context);
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        titles = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty()) {
            return;
        }
        Rect current = titles.get(Math.min(position, titles.size() - 1));
        Rect next = titles.get(Math.min(position + 1, titles.size() - 1));
        float width = mode == 2 ? lineWidth : current.width() + (next.width() - current.width()) * positionOffset;
        float centerX = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * positionOffset;
        line.set(centerX - width / 2, getHeight() - yOffset - lineHeight, centerX + width / 2, getHeight() - yOffset);
        paint.setColor((Integer) EVALUATOR.evaluate(positionOffset, colors[position % colors.length], colors[(position + 1) % colors.length]));
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
