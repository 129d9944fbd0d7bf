/*
 * Covers the bar-code page, the result page and the scanner with SetupTestHost's static helpers.
 * Host set-up is not run. NATIVE graphics makes bitmaps really drawn and read back. The scanner
 * test writes a QR picture with BarcodeActivity.encode into the cache directory, so the page's own
 * encoder feeds the scanner's decoder. The picker's result is delivered by hand through the
 * activity's shadow.
 */
package com.aldazo.aispeaker.xtzs.ui.codeScanner.ui;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.open;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.google.zxing.BarcodeFormat;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The bar-code page draws the text typed as a QR code or a Code 128; the scanner reads such a code
 * from a picture; the result page opens a web address and shows other text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeTest {

    @Test
    public void textBecomesQrOrCode128() {
        BarcodeActivity page = open(BarcodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), BarcodeActivity.class));
        // Pressing create with the field still empty draws nothing, so codeBitmap stays null.
        click(page, R.id.btn_create);
        assertNull(page.codeBitmap);
        ((EditText) page.findViewById(R.id.et_content)).setText("XT-4455");
        click(page, R.id.btn_create);
        // The code is drawn off the main thread, so waitFor idles and sleeps until the ImageView
        // holds a drawable.
        waitFor(() -> ((ImageView) page.findViewById(R.id.iv_code)).getDrawable() != null);
        // A QR code comes out as a square that is codeSize wide and codeSize high.
        assertEquals(page.codeSize, page.codeBitmap.getWidth());
        assertEquals(page.codeSize, page.codeBitmap.getHeight());
        click(page, R.id.rb_code_128);
        click(page, R.id.btn_create);
        // With Code 128 selected, the height is half of codeSize, for example 300 for a codeSize
        // of 600, while the width stays codeSize.
        waitFor(() -> page.codeBitmap.getHeight() == page.codeSize / 2);
    }

    @Test
    public void resultShowsTextOrOpensTheAddress() {
        Intent text = new Intent(RuntimeEnvironment.getApplication(), ShowResultActivity.class).putExtra("text_from_pic", "小谈-4455");
        ShowResultActivity shown = open(ShowResultActivity.class, text);
        assertEquals("小谈-4455", ((TextView) shown.findViewById(R.id.tv)).getText().toString());
        // Plain text goes into the TextView, and the WebView stays GONE.
        assertEquals(View.GONE, shown.findViewById(R.id.web_content).getVisibility());
        Intent url = new Intent(RuntimeEnvironment.getApplication(), ShowResultActivity.class).putExtra("text_from_pic", "https://example.com/a");
        ShowResultActivity web = open(ShowResultActivity.class, url);
        // A web address is loaded into the WebView as it stands, which the shadow records as its
        // last loaded URL.
        assertEquals("https://example.com/a", shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    @Test
    public void scannerReadsTheCodeInAPicture() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A quality of 100 has no effect for PNG, which is lossless, so the decoder sees
            // exactly the encoded modules.
            BarcodeActivity.encode("小谈-4455", BarcodeFormat.QR_CODE, 300, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // start only records an intent on the application, and the scanner is then built from that
        // intent.
        ScannerActivity.start(RuntimeEnvironment.getApplication(), "", true);
        ScannerActivity scanner = open(ScannerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // On opening, the scanner asks for a picture with ACTION_GET_CONTENT.
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult hands back the file Uri as if the picker had returned it. The scanner
        // decodes the picture and starts the result page with the text in "text_from_pic".
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent result = shadowOf(scanner).getNextStartedActivity();
        assertEquals("小谈-4455", result.getStringExtra("text_from_pic"));
    }
}
