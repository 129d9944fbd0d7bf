/*
 * Draws a rounded bar as a full-width background with a foreground on top, whose width is progress
 * / MAX of the view's width.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar of a set-up in progress: it fills up to MAX, which stands for online.
 */
public class ConnectProgressView extends View {
    public static final float MAX = 124f;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public ConnectProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0xFFE5E5E5);
        progressPaint.setColor(0xFFF86442);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped to the range 0 to MAX: 130 becomes 124 and -5 becomes 0, so the fill never grows
        // past the bar.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height gives the bar round ends.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, backgroundPaint);
        // At a progress of 62, the fill covers half the width.
        canvas.drawRoundRect(0, 0, getWidth() * progress / MAX, getHeight(), radius, radius, progressPaint);
    }
}
