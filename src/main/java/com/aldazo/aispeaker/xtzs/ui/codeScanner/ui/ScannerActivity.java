/*
 * Lets the user pick a picture and reads a QR or bar code from it. start builds the launching
 * intent with a title and a flag that opens the picker straight away. The picker's result comes
 * back to onActivityResult, which decodes the picture. It then opens ShowResultActivity with the
 * text or shows a not-found toast. decode loads the picture in two passes, first measuring it and
 * then decoding it scaled down by sampleSize, and hands the pixels to ZXing.
 */
package com.aldazo.aispeaker.xtzs.ui.codeScanner.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.aldazo.aispeaker.app.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;

/**
 * 扫一扫: reads the QR or bar code in a picture the user picks and shows its text on the result
 * page ("text_from_pic").
 */
public class ScannerActivity extends AppCompatActivity {
    private static final int REQUEST_PICTURE = 1;

    /** pickPicture opens the picture picker at once. */
    public static void start(Context context, String title, boolean pickPicture) {
        Intent intent = new Intent(context, ScannerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("pick_picture", pickPicture);
        // Starting an activity from a context that is not an Activity needs a new task; without
        // this flag Android refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.scanner_title) : title);
        findViewById(R.id.tv_pick).setOnClickListener(v -> pickPicture());
        // The picker opens only on a first creation, so it is not opened again after the activity
        // is recreated, for example on rotation.
        if (savedInstanceState == null && getIntent().getBooleanExtra("pick_picture", false)) {
            pickPicture();
        }
    }

    private void pickPicture() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, a cancelled pick, and a result without a picture URI are all
        // ignored.
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = decode(data.getData());
        if (text == null) {
            Toast.makeText(this, R.string.scanner_not_found, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, ShowResultActivity.class).putExtra("text_from_pic", text));
        }
    }

    /** The code's text, or null when the picture has none. */
    private String decode(Uri picture) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the picture's size, without loading any pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
        // If the size could not be read, outWidth and outHeight are negative, so sampleSize
        // returns 1 and the second decode decides.
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        // The stream is opened again because the first pass has consumed it.
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                return null;
            }
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The bitmap is recycled once its pixels and size are copied; only the int array is
            // used after this.
            bitmap.recycle();
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            // The reader throws NotFoundException when the picture holds no readable code, and the
            // catch below turns that into null.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (IOException | NotFoundException e) {
            return null;
        }
    }

    /** Power-of-two sample size that brings the picture down to about the screen's size. */
    private int sampleSize(int width, int height) {
        // The longer side of the screen is the target, whatever the orientation.
        int max = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        // Doubles the sample while the longer side, divided by the next sample, would still reach
        // the screen's size. A 4000x3000 picture on a 1080x1920 screen gives 4000/2=2000 ≥ 1920,
        // so the sample becomes 2. Then 4000/4=1000 < 1920 stops the loop, and 2 is returned.
        while (Math.max(width, height) / (sample * 2) >= max) {
            sample *= 2;
        }
        return sample;
    }
}
