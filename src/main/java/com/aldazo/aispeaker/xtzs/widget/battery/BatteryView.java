/*
 * Computes its whole drawing from the view size. The stroke is a tenth of the height, at least 2
 * px, and the cap on the right is 1.5 strokes wide. The fill is inset 1.5 strokes and its width
 * scales with the charge level. The setters store the value and invalidate, so the next onDraw
 * shows the change.
 */
package com.aldazo.aispeaker.xtzs.widget.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery outline filled to the charge level (0..1): green while charging, red at 20 % or less,
 * grey otherwise.
 */
public class BatteryView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float process;
    private boolean charging;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProcess(float process) {
        // Keeps the value in range, so 1.3 becomes 1 and -0.2 becomes 0.
        this.process = Math.max(0f, Math.min(1f, process));
        invalidate();
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A height of 40 gives a stroke of 4 and a cap of 6; with a width of 100, bodyRight is 94.
        float stroke = Math.max(2f, getHeight() / 10f);
        float capWidth = stroke * 1.5f;
        float bodyRight = getWidth() - capWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.DKGRAY);
        // A half-stroke inset keeps the outline inside the view's bounds.
        rect.set(stroke / 2, stroke / 2, bodyRight - stroke / 2, getHeight() - stroke / 2);
        canvas.drawRoundRect(rect, stroke, stroke, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bodyRight, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
        // Charging takes precedence over the level, and a level of exactly 0.2 is already red.
        paint.setColor(charging ? Color.rgb(0x3C, 0xB3, 0x71) : process <= 0.2f ? Color.RED : Color.GRAY);
        float inner = stroke * 1.5f;
        // Continuing the example, inner is 6 and a full fill spans 94 − 12 = 82 px, so at 0.5 the
        // fill runs from 6 to 47.
        rect.set(inner, inner, inner + (bodyRight - 2 * inner) * process, getHeight() - inner);
        canvas.drawRect(rect, paint);
    }
}
