/*
 * Exercises the About screen: the version label and its reaction to five taps, saving the QR code
 * image into the gallery through a dialog, and opening the community page either in the installed
 * content app or on its market listing. It also checks that tapping the account text copies it.
 * Each test opens AboutFragment inside the shared fragment host after AccountTestHost has set up
 * the app.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.account.AccountTestHost.openPage;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * About: the app's version and its like, the QR code saved to the gallery, the community page and the contacts copied.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private final AccountTestHost host = new AccountTestHost();

    @Before
    public void setUp() {
        host.setUp();
    }

    @Test
    public void theVersionIsShownAndFiveQuickTapsLikeIt() {
        ContainsFragmentActivity about = openPage(AboutFragment.class, null);
        assertEquals("V2.1.7", text(about, R.id.tv_version));

        // The five taps run back to back with no idle between them, so they count as quick taps.
        // The toast text carries 217, the digits of V2.1.7.
        for (int i = 0; i < 5; i++) {
            click(about, R.id.tv_version);
        }
        assertEquals("送你217个赞", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQrCodeIsSavedToTheGallery() {
        ContainsFragmentActivity about = openPage(AboutFragment.class, null);
        // The gallery's file of the first picture inserted.
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to whatever writes to the first inserted image
        // row, the one ending in /1, so the saved bytes can be inspected.
        shadowOf(about.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);

        click(about, R.id.iv_qcode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping save and then idling lets the save and its toast finish before the dialog's
        // state is checked.
        dialog.findViewById(R.id.btn_save).performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        byte[] png = gallery.toByteArray();
        // In a PNG file, bytes 1 to 3 are the ASCII letters PNG, following the leading signature
        // byte, so this confirms a PNG image was written.
        assertEquals("PNG", new String(png, 1, 3));
    }

    @Test
    public void theCommunityOpensInThePlatformAppOrElseInTheMarket() {
        ContainsFragmentActivity about = openPage(AboutFragment.class, null);
        click(about, R.id.rl_xm_zone);
        // The first tap happens before the app is installed, so it starts the market listing.
        // Installing the package through the package-manager shadow then makes the second tap open
        // the app itself with the community link.
        Intent market = shadowOf(about).getNextStartedActivity();

        PackageInfo platformApp = new PackageInfo();
        platformApp.packageName = "com.ximalaya.ting.android";
        shadowOf(about.getPackageManager()).installPackage(platformApp);
        click(about, R.id.rl_xm_zone);
        Intent community = shadowOf(about).getNextStartedActivity();

        assertEquals("market://details?id=com.ximalaya.ting.android", market.getDataString());
        assertEquals("com.ximalaya.ting.android", community.getComponent().getPackageName());
        assertEquals("iting://open?msg_type=86&community_id=1762", community.getDataString());
    }

    @Test
    public void theWeiboAccountIsCopied() {
        ContainsFragmentActivity about = openPage(AboutFragment.class, null);
        assertEquals("@DemoAccount", text(about, R.id.rt_weibo_content));

        // The tap puts the shown account text on the clipboard as the first item of the primary
        // clip.
        click(about, R.id.rt_weibo_content);

        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("@DemoAccount", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
