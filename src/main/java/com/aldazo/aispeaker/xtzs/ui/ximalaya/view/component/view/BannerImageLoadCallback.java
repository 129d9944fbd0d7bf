/*
 * Decides whether a loaded banner image still needs a color computed from it and starts that
 * computation. A color is evaluated only when the banner host is enabled and the model holds no
 * color yet, meaning zero or ContentBannerModel.DEFUALT_COLOR. A non-null bitmap is passed to
 * ContentBannerView.evaluateBitmapColor with a BitmapColorCallback. A null bitmap falls back to
 * the host_default_focus_img drawable with a DefaultImageColorCallback. Both callbacks read this
 * object's fields to store the result and to decide whether to apply it.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.ContentBannerModel;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

// Derives the banner color from the loaded image, or from the default image when none was loaded.
class BannerImageLoadCallback implements ImageLoader.ImageLoadListener {
    final BaseFragment fragment;
    /**
     * The color callbacks check this reference so that a color is applied only while the fragment
     * still exists and reports a visible user hint.
     */
    final WeakReference fragmentRef;
    final ContentBannerView.BannerPageHost bannerHost;
    final Context context;
    final ContentBannerModel model;
    /**
     * The color callbacks apply a color only when the pager's current index equals this page
     * index.
     */
    final int position;

    BannerImageLoadCallback(ContentBannerView.BannerPageHost bannerPageHost, 
                            ContentBannerModel model, WeakReference fragmentRef, int position, BaseFragment fragment, Context context) {
        this.bannerHost = bannerPageHost;
        this.model = model;
        this.fragmentRef = fragmentRef;
        this.position = position;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onImageLoaded(String url, Bitmap bitmap) {
        AppMethodBeat.i(95296);
        // A model that already has a color other than zero or DEFUALT_COLOR is left alone, so
        // loading the same banner again does not start a second evaluation.
        if (this.bannerHost.enabled && (this.model.getEvaluatorColor() == 0 || this.model.getEvaluatorColor() == ContentBannerModel.DEFUALT_COLOR)) {
            if (bitmap != null) {
                ContentBannerView.evaluateBitmapColor(bitmap, new BitmapColorCallback(this));
            } else {
                Drawable defaultDrawable = ContextCompat.getDrawable(this.context, R.drawable.host_default_focus_img);
                // If the default drawable is not a BitmapDrawable, there is no bitmap to read and
                // no color is evaluated.
                if (defaultDrawable instanceof BitmapDrawable) {
                    ContentBannerView.evaluateBitmapColor(((BitmapDrawable) defaultDrawable).getBitmap(), new DefaultImageColorCallback(this));
                }
            }
        }
        AppMethodBeat.o(95296);
    }
}
