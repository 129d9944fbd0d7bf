/*
 * Checks the parcel list against the phone number bound for the skill. With no number bound, the
 * empty view shows. After a number is bound, the list holds its two parcels; after another number
 * is bound, the list is empty again. Each check builds a new list activity, and the download link
 * is checked only as a view intent and its host.
 */
package com.sdk.orion.lib.expost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sdk.orion.bean.XYOpenPlatform;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.LibTestHost;
import com.sdk.orion.orion.OrionClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpostListTest {

    private Activity open(Application app) {
        Activity list = Robolectric.buildActivity(OrionExpostListActivity.class,
                new Intent(app, OrionExpostListActivity.class)).setup().get();
        LibTestHost.idle();
        return list;
    }

    @Test
    public void theParcelsOfTheBoundPhoneAreListedAndCainiaoOpensOutside() {
        Application app = LibTestHost.startWithSpeaker();
        Activity list = open(app);
        assertEquals(View.VISIBLE, list.findViewById(R.id.expost_list_empty).getVisibility());

        // the phone number bound on the skill page
        bindPhone("13800138000");
        list = open(app);
        assertEquals(View.GONE, list.findViewById(R.id.expost_list_empty).getVisibility());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Measuring and laying out the list makes it create its rows, so getChildAt(0) and
        // getChildAt(1) return them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("顺丰速运 SF1001", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_company)).getText().toString());
        assertEquals("已签收", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());

        list.findViewById(R.id.cainiao_download).performClick();
        // The link leaves the app as ACTION_VIEW, so only its action and host are checked.
        Intent cainiao = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, cainiao.getAction());
        assertEquals("m.guoguo-app.com", cainiao.getData().getHost());

        // parcels belong to a number: another one has none
        bindPhone("13900139000");
        assertEquals(View.VISIBLE, open(app).findViewById(R.id.expost_list_empty).getVisibility());
    }

    private static void bindPhone(String number) {
        // Both callback methods are empty and nothing idles here; the next open idles the main
        // looper before its list is checked.
        OrionClient.getInstance().setFindPhoneNumberXY(number, new JsonXYCallback<XYOpenPlatform.XYStatusBesn>() {
            @Override
            public void onSucceed(XYOpenPlatform.XYStatusBesn result) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }
}
