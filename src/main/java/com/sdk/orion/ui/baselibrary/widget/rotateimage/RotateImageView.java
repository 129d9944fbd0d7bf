/*
 * An image view that is turned to an absolute clockwise angle, either at once or by animation.
 */
package com.sdk.orion.ui.baselibrary.widget.rotateimage;

import android.content.Context;
import android.widget.ImageView;

/**
 * 可旋转到指定角度的图片 (如表盘指针)
 */
public class RotateImageView extends ImageView {

    public RotateImageView(Context context) {
        super(context);
    }

    /**
     * @param degree    顺时针角度
     * @param animation 是否以动画转过去
     */
    public void setOrientation(int degree, boolean animation) {
        if (animation) {
            // Animates to the angle rather than by it, so repeated calls with 90 stay at 90.
            animate().rotation(degree).start();
        } else {
            setRotation(degree);
        }
    }
}
