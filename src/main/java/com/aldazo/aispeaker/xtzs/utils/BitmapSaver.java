/*
 * Saves a bitmap to the gallery in two steps. It first inserts a MediaStore image row with a
 * timestamped PNG name, then writes the PNG through an output stream opened on the returned uri.
 */
package com.aldazo.aispeaker.xtzs.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a picture to the phone's gallery.
 */
public class BitmapSaver {

    /**
     * Stores the bitmap as a PNG in the gallery; false when the gallery refused it.
     */
    public static boolean saveToGallery(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        // The name comes from the current milliseconds, so two saves within one millisecond get
        // the same display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "img_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null uri means the provider did not create the row.
        if (uri == null) {
            return false;
        }
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            // PNG is lossless, so the quality of 100 has no effect. A null stream or a failed
            // compress returns false, and try-with-resources closes the stream either way.
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
