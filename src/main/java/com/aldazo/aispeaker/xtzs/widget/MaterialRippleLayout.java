/*
 * Draws the child first, then a translucent circle centred on the layout over it. startRipple
 * animates the radius from 0 to the larger side while the alpha falls from 51 to 0. Each frame
 * goes through property objects whose writes reach setRadius and setRippleAlpha, and those
 * invalidate so draw runs again. The end action is handed to RippleAnimatorListener.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Draws a ripple over its one child: a circle that grows and fades (RippleRadiusProperty,
 * RippleAlphaProperty, RippleAnimatorListener). Nothing in the app places one, so it holds only what
 * those helpers, RippleGestureListener and RippleResetPressedTask call.
 */
public class MaterialRippleLayout extends FrameLayout {
    View childView;
    boolean persistentRipple = false;
    boolean runActionOnRippleEnd = false;
    boolean rippleOnLongPress = true;
    boolean longClickPerformed;
    /**
     * Paint alpha runs from 0 to 255, so 51 is a fifth of full opacity.
     */
    final int defaultRippleAlpha = 51;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip draw() by default, which would leave the circle undrawn; this call turns
        // drawing on.
        setWillNotDraw(false);
        // The starting alpha. The radius starts at 0, so nothing shows before a ripple.
        paint.setAlpha(defaultRippleAlpha);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is kept. childView stays null until inflation from XML finishes.
        childView = getChildAt(0);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // With a 200×100 layout the centre is (100, 50), and the animation ends at radius 200,
        // which covers every corner.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * Boxed as Integer because RippleAlphaProperty is declared with Integer.class.
     */
    public Integer getRippleAlpha() {
        return paint.getAlpha();
    }

    public void setRippleAlpha(Integer alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    private void startRipple(Runnable endAction) {
        AnimatorSet ripple = new AnimatorSet();
        // Both animators are played together, so the circle grows and fades over the same time
        // span.
        ripple.playTogether(
                ObjectAnimator.ofFloat(this, new RippleRadiusProperty(this, Float.class, "radius"), 0f, Math.max(getWidth(), getHeight())),
                ObjectAnimator.ofInt(this, new RippleAlphaProperty(this, Integer.class, "rippleAlpha"), defaultRippleAlpha, 0));
        ripple.addListener(new RippleAnimatorListener(this, endAction));
        ripple.start();
    }

    /** The child's press ends without a click. */
    static void releaseChildPress(MaterialRippleLayout layout) {
        layout.childView.setPressed(false);
    }

    static Float getRadius(MaterialRippleLayout layout) {
        return layout.radius;
    }

    /**
     * Package-level entry point that lets the helper classes start a ripple through the private
     * method.
     */
    static void startRipple(MaterialRippleLayout layout, Runnable endAction) {
        layout.startRipple(endAction);
    }
}
