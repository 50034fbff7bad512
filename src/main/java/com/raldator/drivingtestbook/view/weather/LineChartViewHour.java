package com.raldator.drivingtestbook.view.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.raldator.drivingtestbook.R;
import com.raldator.drivingtestbook.bean.WeatherModel;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The hourly temperature line of CustomLineChart: one point per forecast hour, centred in its
 * twenty-fourth of the width, with the temperature written above it.
 */
public class LineChartViewHour extends View {
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean selectBg;
    public int[] tempDay = new int[0];
    public List<WeatherModel.HourlyForecastBean> hourlyData = new ArrayList<>();

    public LineChartViewHour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectBg(boolean selectBg) {
        this.selectBg = selectBg;
    }

    /** Sets the paints in the colours of the chosen background. */
    public void initView() {
        linePaint.setColor(getResources().getColor(selectBg ? R.color.C1E4F7 : R.color.FF9023));
        linePaint.setStrokeWidth(SizeUtils.dp2px(2));
        textPaint.setColor(getResources().getColor(selectBg ? R.color.white : R.color.cl_644C46));
        textPaint.setTextSize(SizeUtils.dp2px(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTempDay(int[] tempDay) {
        this.tempDay = tempDay;
    }

    public void setHourlyData(List<WeatherModel.HourlyForecastBean> hourlyData) {
        this.hourlyData = hourlyData;
    }

    public void refreshChart() {
        initView();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = Math.min(hourlyData.size(), tempDay.length);
        if (count == 0) return;
        int min = tempDay[0], max = tempDay[0];
        for (int i = 1; i < count; i++) {
            min = Math.min(min, tempDay[i]);
            max = Math.max(max, tempDay[i]);
        }
        float cell = getWidth() / 24f;
        float top = textPaint.getTextSize() * 2, bottom = getHeight() - textPaint.getTextSize();
        float lastX = 0, lastY = 0;
        for (int i = 0; i < count; i++) {
            float x = cell * (i + 0.5f);
            float y = max == min ? (top + bottom) / 2 : bottom - (tempDay[i] - min) * (bottom - top) / (max - min);
            if (i > 0) canvas.drawLine(lastX, lastY, x, y, linePaint);
            canvas.drawCircle(x, y, SizeUtils.dp2px(3), linePaint);
            canvas.drawText(tempDay[i] + "°", x, y - SizeUtils.dp2px(8), textPaint);
            lastX = x;
            lastY = y;
        }
    }
}
