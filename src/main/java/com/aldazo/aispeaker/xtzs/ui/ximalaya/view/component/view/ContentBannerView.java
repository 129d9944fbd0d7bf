/*
 * Static helpers for banner color. One averages a bitmap's pixels into a darkened, opaque color
 * and hands it to a listener synchronously; the other sets a color on the status bar, but only
 * when the context is an Activity.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.focusimage.ViewPagerInScroll;

/**
 * 焦点图主色：从图片取主色，并把主色用作页面状态栏的颜色
 */
public class ContentBannerView {

    public interface EvaluatorColorListener {
        void onEvaluatorColorChanged(int evaluatedColor);
    }

    /**
     * 一组焦点图的宿主：是否取色，以及它的翻页
     */
    public static class BannerPageHost {
        boolean enabled = true;
        ViewPagerInScroll pager;

        public BannerPageHost(ViewPagerInScroll pager) {
            this.pager = pager;
        }
    }

    /**
     * 图片各像素的平均色，略微压暗，以便白字可读
     */
    public static void evaluateBitmapColor(Bitmap bitmap, EvaluatorColorListener listener) {
        // Downscaled to 8x8 with filtering, so the loops below always read 64 samples. The long
        // division comes before the 0.8 factor: an all-white image gives 16320 / 64 = 255, then
        // 204 per channel.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 8, 8, true);
        long red = 0;
        long green = 0;
        long blue = 0;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                int pixel = small.getPixel(x, y);
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
            }
        }
        listener.onEvaluatorColorChanged(Color.rgb((int) (red / 64 * 0.8f), (int) (green / 64 * 0.8f), (int) (blue / 64 * 0.8f)));
    }

    public static void applyEvaluatorColor(int color, Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setStatusBarColor(color);
        }
    }
}
