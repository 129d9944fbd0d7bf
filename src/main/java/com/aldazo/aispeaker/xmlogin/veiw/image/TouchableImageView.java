package com.aldazo.aispeaker.xmlogin.veiw.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image button that dims while pressed (type 1); type 0 stays as it is.
 */
public class TouchableImageView extends ImageView {
    private int imageType;

    public TouchableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (imageType == 1) {
            setAlpha(isPressed() ? 0.5f : 1f);
        }
    }
}
