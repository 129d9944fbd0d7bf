/*
 * Encodes the text the user types into a code image. onCreate hands this activity to listener
 * objects for the format radio group and the create button. scanBitmap encodes on a worker thread
 * and stores the image in codeBitmap. It then posts BitmapUpdater to the main thread to show the
 * image, or posts a toast with the writer's error.
 */
package com.aldazo.aispeaker.xtzs.ui.codeScanner.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.aldazo.aispeaker.app.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;

import java.util.Collections;

/**
 * Turns the text typed into a QR code (format 17, square) or a Code 128 bar code (format 18, half
 * as high as wide).
 */
public class BarcodeActivity extends AppCompatActivity {
    static final int FORMAT_QR_CODE = 17;
    static final int FORMAT_CODE_128 = 18;

    EditText contentInput;
    ImageView codeImage;
    Bitmap codeBitmap;
    int codeSize;
    int codeWidth;
    int codeHeight;
    /**
     * QR is the format until the radio group changes it.
     */
    int codeFormat = FORMAT_QR_CODE;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);
        contentInput = findViewById(R.id.et_content);
        codeImage = findViewById(R.id.iv_code);
        // Both sides start at the barcode_size dimension, so the first code is square.
        codeSize = getResources().getDimensionPixelSize(R.dimen.barcode_size);
        codeWidth = codeSize;
        codeHeight = codeSize;
        ((RadioGroup) findViewById(R.id.rg_format)).setOnCheckedChangeListener(new BarcodeRadioListener(this));
        findViewById(R.id.btn_create).setOnClickListener(new BarcodeClickListener(this));
    }

    /** Encodes off the main thread; BitmapUpdater shows the result. */
    void scanBitmap(final String content) {
        // Any format value other than FORMAT_CODE_128 encodes a QR code.
        final BarcodeFormat format = codeFormat == FORMAT_CODE_128 ? BarcodeFormat.CODE_128 : BarcodeFormat.QR_CODE;
        // Format and size are copied before the thread starts, so a later change to the fields
        // cannot mix into this encode.
        final int width = codeWidth;
        final int height = codeHeight;
        new Thread(() -> {
            try {
                codeBitmap = encode(content, format, width, height);
                // Views may only be touched on the main thread, so the display step is posted
                // there.
                runOnUiThread(new BitmapUpdater(this));
            } catch (WriterException | IllegalArgumentException e) {
                // Writer errors, including ones caused by unusable input, are shown as a toast
                // rather than crashing the worker thread.
                runOnUiThread(() -> Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    static Bitmap encode(String content, BarcodeFormat format, int width, int height) throws WriterException {
        // The UTF-8 hint lets the writer encode text beyond ASCII.
        BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // Sizes are taken from the matrix rather than from the requested width and height, so the
        // pixel array always matches what was encoded.
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Pixels are laid out row by row: in a 3-wide matrix, the module at x=2, y=1 lands
                // at index 1*3+2=5.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
