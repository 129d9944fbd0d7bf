/*
 * Loads either a drawable resource id or a URL string into an ImageView through Glide, which ties
 * the request to the given context's lifecycle.
 */
package com.tencent.liteav.trtcvideocalldemo.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TrtcImageLoader {

    public static void loadImage(Context context, int resId, ImageView imageView) {
        AppMethodBeat.i(14799);
        Glide.with(context).load(resId).into(imageView);
        AppMethodBeat.o(14799);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        AppMethodBeat.i(14803);
        // The URL is passed as given; Glide loads it asynchronously and sets the image when it is
        // ready.
        Glide.with(context).load(url).into(imageView);
        AppMethodBeat.o(14803);
    }
}
