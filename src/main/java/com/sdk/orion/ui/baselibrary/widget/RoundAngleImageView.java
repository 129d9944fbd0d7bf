/*
 * Clips an image view to a rounded rectangle whose corner radius is given in dp. setRoundValueDp
 * converts it to pixels and redraws. onDraw rebuilds the path at the current size on every draw
 * and clips before the image is painted.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片
 */
public class RoundAngleImageView extends AppCompatImageView {

    private float mRadius;
    private final Path mPath = new Path();

    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundValueDp(float dp) {
        // At density 3, 8 dp gives a 24 px radius.
        mRadius = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero, the default, draws the image unclipped.
        if (mRadius > 0) {
            mPath.reset();
            mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}
