/*
 * Tests the JS dialog bridge. OrionJSHandler.dialog reads a dialog description for a WebView,
 * shows an XDialog with its texts and buttons, and runs the chosen button's script in that
 * WebView. A description with no texts shows nothing.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.OrionTestEnv;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.web.OrionJSHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XDialogTest {

    @Test
    public void aWebPagesDialogShowsItsTextsAndRunsTheChosenButtonsScript() {
        OrionTestEnv.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView page = new WebView(activity);

        // XDialog.getTestBean supplies a sample description; the middle button it leaves out is
        // hidden.
        OrionJSHandler.dialog(activity, page, XDialog.getTestBean());
        OrionTestEnv.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("今天还没有和小豹音箱互动哦",
                ((TextView) dialog.findViewById(R.id.x_dialog_content_first_text)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.x_dialog_btn_middle).getVisibility());

        // The right button evaluates its script in the page and then dismisses the dialog.
        dialog.findViewById(R.id.x_dialog_btn_right).performClick();
        assertEquals("hybrid.refresh()", shadowOf(page).getLastEvaluatedJavascript());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDialogWithoutTextsIsNotShown() {
        OrionTestEnv.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With empty texts and buttons arrays, getLatestDialog stays null, so no dialog was shown
        // at all.
        OrionJSHandler.dialog(activity, new WebView(activity), "{\"texts\":[],\"buttons\":[]}");
        OrionTestEnv.idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
