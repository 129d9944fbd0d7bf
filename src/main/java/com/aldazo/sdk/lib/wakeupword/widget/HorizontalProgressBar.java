/*
 * Draws a rounded bar in two layers: a track the full width of the view, then a fill on top whose
 * width is the progress share of that width.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 唤醒词切换进度条：灰色底，已完成部分为主题色，进度 0 到 100
 */
public class HorizontalProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0xFFE5E5E5);
        progressPaint.setColor(0xFF328CFD);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // The value is clamped to 0..100, so setProgress(130) stores 100 and setProgress(-5)
        // stores 0. Then invalidate schedules a redraw with the new width.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Using half the height as the corner radius gives both the track and the fill fully round
        // ends.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, backgroundPaint);
        // The fill width is computed in float: a 300 px wide view at progress 40 fills 0 to 120
        // px.
        canvas.drawRoundRect(0, 0, getWidth() * progress / 100f, getHeight(), radius, radius, progressPaint);
    }
}
