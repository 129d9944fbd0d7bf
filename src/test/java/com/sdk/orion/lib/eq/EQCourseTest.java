/*
 * Opens the detail page of course 30 with a bound speaker and walks its lesson list by flat
 * position. Position 2 is a free lesson whose tap shows a dialog naming its voice command.
 * Position 3 is a paid lesson whose tap shows a pay dialog, and confirming it ends in the not-paid
 * toast. Last, the course profile row must show the web view and load the intro page.
 */
package com.sdk.orion.lib.eq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sdk.orion.lib.LibTestHost;
import com.sdk.orion.lib.eq.mvp.OrionEQView;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class EQCourseTest {

    @Test
    public void aFreeSessionTellsItsCommandAndAPaidOneIsOrderedButStaysUnpaid() throws InterruptedException {
        Application app = LibTestHost.startWithSpeaker();
        Activity page = Robolectric.buildActivity(OrionEQDetailActivity.class,
                OrionEQDetailActivity.getStartIntent(app, 30)).setup().get();
        LibTestHost.idle();
        assertEquals("情商课：好好说话", ((TextView) page.findViewById(R.id.tv_detail_iv_title)).getText().toString());

        // the first lesson is open: its heading, then 课程介绍, 学会倾听 (free) and 倾听的练习 (paid)
        ExpandableListView lessons = page.findViewById(R.id.expand_listview);
        // The item is picked by flat position only, with a null view and id 0. Position 2 holds
        // only because the first group is open, as the comment above lays out.
        lessons.performItemClick(null, 2, 0);
        CommonDialog hint = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) hint.findViewById(com.sdk.orion.ui.baselibrary.R.id.tv_dialog_message)).getText()
                .toString().contains("播放情商课第一课"));
        hint.dismiss();

        // taps closer than a second are dropped (the list reads the wall clock), so the user waits
        Thread.sleep(OrionEQView.DOUBLE_CLICK_DUR + 100);
        lessons.performItemClick(null, 3, 0);
        CommonDialog pay = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("¥ 9.9", ((TextView) pay.findViewById(R.id.text_pay_price)).getText().toString());
        pay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the order request answer before the toast is read.
        LibTestHost.idle();
        assertEquals(app.getString(R.string.orion_sdk_lib_eq_not_paid), ShadowToast.getTextOfLatestToast());

        // 课程简介 is the course's page
        page.findViewById(R.id.profile_relativeLayout).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.webView_layout).getVisibility());
        assertEquals("http://speaker.example/eq/intro.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
