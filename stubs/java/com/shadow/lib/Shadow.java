// Stand-in for the shadow-drawing library com.shadow.lib (outside code, not served by any registry):
// ShadowBuilder gives a view a rounded background that casts a soft shadow, with the setters the app calls.
package com.shadow.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class Shadow {
    /** Shadow on every side. */
    public static final int ALL = 4096;

    public static class ShadowBuilder {
        private Context context;
        private int direction = ALL;
        private float shadowRadius;
        private int shadowColor = Color.parseColor("#33000000");
        private int backgroundColor = Color.WHITE;
        private float corner;
        private String impl = "drawer";

        public ShadowBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public ShadowBuilder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public ShadowBuilder setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public ShadowBuilder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public ShadowBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public ShadowBuilder setCorner(float corner) {
            this.corner = corner;
            return this;
        }

        /** "drawer" or "wrapper": both draw the shadow as the view's background here. */
        public ShadowBuilder setImpl(String impl) {
            this.impl = impl;
            return this;
        }

        public void apply(View view) {
            if (view == null) {
                return;
            }
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            view.setBackground(new ShadowDrawable(backgroundColor, shadowColor, shadowRadius, corner,
                    direction == ALL ? shadowRadius : 0));
        }
    }

    /** A rounded rectangle inset by the shadow's radius, its shadow drawn by the paint. */
    static class ShadowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float corner;
        private final float inset;

        ShadowDrawable(int color, int shadowColor, float radius, float corner, float inset) {
            this.corner = corner;
            this.inset = inset;
            paint.setColor(color);
            if (radius > 0) {
                paint.setShadowLayer(radius, 0, 0, shadowColor);
            }
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            canvas.drawRoundRect(new RectF(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset), corner, corner, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
