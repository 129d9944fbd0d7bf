/*
 * ImageSpan that centres its drawable on the text's font box instead of sitting it on the
 * baseline. draw works out a vertical offset from the paint's font metrics and the drawable's
 * bounds, then paints the drawable on a canvas shifted by that offset.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VerticallyCenteredImageSpan extends ImageSpan {

    public VerticallyCenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

	/* (non-Javadoc)
     * @see android.text.style.ImageSpan#draw(android.graphics.Canvas, java.lang.CharSequence, int, int, float, int, int, int, android.graphics.Paint)
	 */

    /**
     * Draws the drawable vertically centered on the text line.
     */
    @Override
    public void draw(@NonNull final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, @NonNull final Paint paint) {
        AppMethodBeat.i(98581);
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The midpoint of baseline + descent and baseline + ascent is the font box centre; half
        // the drawable's bottom bound is then subtracted. Example: y 100, ascent -40, descent 10
        // gives (110 + 60) / 2 = 85; a bottom of 30 gives 85 - 15 = 70, so the drawable spans 70
        // to 100, centred on 85.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        // Save and restore undo the translate, so text and spans drawn later keep their
        // coordinates.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
        AppMethodBeat.o(98581);
    }
}
