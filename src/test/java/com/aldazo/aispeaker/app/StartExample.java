/*
 * Starts the splash activity from a launcher intent and lets the main looper run what its start
 * posted. It then renders the activity's window into a 1080×1920 bitmap. If a dialog is showing,
 * the screen is dimmed, the dialog is drawn centred over it, and only the dialog's texts are
 * printed; otherwise the activity's visible texts are printed. The bitmap is then saved as a PNG.
 * draw measures, lays out and optionally paints a view tree, and printTexts walks the visible
 * views depth first.
 */
package com.aldazo.aispeaker.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Starts the program as Android does: the manifest's Application, then the launcher activity.
 * Prints the texts on the screen and writes target/screen.png.
 * Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartExample {
    /**
     * The qualifiers give a 360dp × 640dp screen at xxhdpi, which has density 3, so 360 × 3 = 1080
     * and 640 × 3 = 1920 pixels.
     */
    private static final int WIDTH = 1080;
    private static final int HEIGHT = 1920;

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Runs the tasks posted during creation and resume, such as showing a dialog, so they show
        // up in the picture and in the printed texts.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // EXACTLY makes the decor view fill the whole bitmap, as a full-screen window would.
        draw(activity.getWindow().getDecorView(), canvas, View.MeasureSpec.EXACTLY);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // ARGB colour: alpha 0x99 (153 of 255, about 60%) over black, a scrim over the
            // activity drawn before it.
            canvas.drawColor(0x99000000);
            View decor = dialog.getWindow().getDecorView();
            canvas.save();
            // AT_MOST lets the dialog take its own size, up to the screen. A null canvas only
            // measures and lays it out, because it must be painted after the translation below.
            draw(decor, null, View.MeasureSpec.AT_MOST);
            // Centres the dialog, for example a 900×600 decor is moved by (1080−900)/2 = 90 and
            // (1920−600)/2 = 660.
            canvas.translate((WIDTH - decor.getMeasuredWidth()) / 2f, (HEIGHT - decor.getMeasuredHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
            // Only the dialog's texts are printed, since the activity behind it is covered.
            printTexts(decor);
        } else {
            printTexts(activity.getWindow().getDecorView());
        }
        // The path is relative to the working directory, and the target folder must already exist
        // there or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }

    /**
     * Measures root against the screen size with the same mode for width and height, lays it out
     * at the origin at its measured size, and paints it only when a canvas is given.
     */
    private static void draw(View root, Canvas canvas, int mode) {
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, mode), View.MeasureSpec.makeMeasureSpec(HEIGHT, mode));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        if (canvas != null) {
            root.draw(canvas);
        }
    }

    /**
     * Prints each non-empty TextView text, including buttons and edit fields, in depth-first
     * order. A view that is not VISIBLE is skipped together with all of its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
