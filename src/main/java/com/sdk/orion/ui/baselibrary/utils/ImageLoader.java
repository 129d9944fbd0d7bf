/*
 * Loads images into an ImageView through Glide. Each public overload builds RequestOptions
 * (placeholder, rounded corners, circle crop or center crop) and hands them to load, which ties
 * the request to the view's context. Overloads with a placeholder use the same drawable for both
 * the loading and the error state. The last two public methods release memory held by Glide.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载 (Glide). 占位图同时用作加载失败时的图片
 */
public class ImageLoader {

    /**
     * 图片取到后（失败时 bitmap 为 null）的通知
     */
    public interface ImageLoadListener {
        void onImageLoaded(String url, Bitmap bitmap);
    }

    public static void loadImage(String url, ImageView imageView) {
        load(url, imageView, new RequestOptions());
    }

    public static void loadImage(String url, ImageView imageView, @DrawableRes int placeholder) {
        load(url, imageView, placeholder(placeholder));
    }

    /**
     * Identical to the overload above; only the order of the parameters differs.
     */
    public static void loadImage(String url, @DrawableRes int placeholder, ImageView imageView) {
        load(url, imageView, placeholder(placeholder));
    }

    public static void loadRoundImage(String url, ImageView imageView) {
        // Uses a fixed 5dp corner radius, converted to pixels with the view's display density, and
        // sets no placeholder.
        load(url, imageView, RequestOptions.bitmapTransform(new RoundedCorners(dp(imageView, 5))));
    }

    /**
     * radius 的单位为 dp, 为 0 时不做圆角
     */
    public static void loadRoundImage(String url, @DrawableRes int placeholder, int radius, ImageView imageView) {
        RequestOptions options = placeholder(placeholder);
        // A radius of 0 or less skips the corner transform and leaves only the placeholder
        // options.
        if (radius > 0) {
            options = options.transform(new RoundedCorners(dp(imageView, radius)));
        }
        load(url, imageView, options);
    }

    public static void loadRoundImage(@DrawableRes int resId, int radius, ImageView imageView) {
        // Loads a drawable resource rather than a URL; radius is given in dp.
        Glide.with(imageView.getContext()).load(resId)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(dp(imageView, radius)))).into(imageView);
    }

    public static void loadCircleImage(@DrawableRes int resId, ImageView imageView) {
        Glide.with(imageView.getContext()).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadCircleImage(String url, @DrawableRes int placeholder, ImageView imageView) {
        load(url, imageView, placeholder(placeholder).transform(new CircleCrop()));
    }

    /**
     * radiusPx 的单位为像素
     */
    public static void loadCenterCropRoundImage(String url, int radiusPx, ImageView imageView, @DrawableRes int placeholder) {
        // Center-crops first and then rounds the cropped result. Math.max keeps the radius at 1px
        // or more, because Glide's RoundedCorners requires a positive radius.
        load(url, imageView, placeholder(placeholder).transforms(new CenterCrop(), new RoundedCorners(Math.max(radiusPx, 1))));
    }

    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    public static void onTrimMemory(Context context, int level) {
        // Passes the system trim level from onTrimMemory to Glide so that it can shrink its caches
        // to match.
        Glide.get(context).trimMemory(level);
    }

    private static RequestOptions placeholder(@DrawableRes int placeholder) {
        return new RequestOptions().placeholder(placeholder).error(placeholder);
    }

    private static void load(String url, ImageView imageView, RequestOptions options) {
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    /**
     * Converts dp to pixels using the image view's own context.
     */
    private static int dp(ImageView imageView, int dp) {
        return DensityUtil.dip2px(imageView.getContext(), dp);
    }
}
