/*
 * Robolectric tests of the favourites page. The two tests collect two tracks through OrionClient's
 * inverse-control calls and open the page in an XYContainsFragmentActivity that hosts
 * OrionFavoritesFragment. They then lay out its RecyclerView and check the rows. One test checks
 * which row has the playing colour, runs the edit-select-delete flow, and confirms through
 * getCollectionListXY that the store lost the entry. The other taps a row and waits for the next
 * speaker status poll. Every step that starts asynchronous work is followed by LibTestHost.idle()
 * or a looper idle, so that callbacks and UI updates have run before the assertions.
 */
package com.sdk.orion.lib.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sdk.orion.lib.LibTestHost.laidOut;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sdk.orion.bean.HammerMusicBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.LibTestHost;
import com.sdk.orion.orion.OrionClient;
import com.aldazo.aispeaker.xtzs.base.XYContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Callback for setup calls whose result is not needed. Success is dropped. A failure throws
     * AssertionError with the message, so a failed setup call fails the test and no missing state
     * goes unnoticed.
     */
    private static final JsonXYCallback<String> IGNORE = new JsonXYCallback<String>() {
        @Override
        public void onSucceed(String s) {
        }

        @Override
        public void onFailed(int code, String msg) {
            throw new AssertionError(msg);
        }
    };

    /** The speaker plays a track and the user collects it there (the player's heart). */
    private static void playAndCollect(String albumId, String trackId) {
        // The first call carries the album and track ids in its JSON body. The second sends an
        // empty body. Both are issued before the looper is drained.
        JsonObject track = new JsonObject();
        track.addProperty("album_id", albumId);
        track.addProperty("track_id", trackId);
        OrionClient.getInstance().inverseControl("1", "", track, "k", IGNORE);
        OrionClient.getInstance().inverseControl("10", "", new JsonObject(), "k", IGNORE);
        LibTestHost.idle();
    }

    /** Two tracks collected on the speaker, which still plays the second, and the Me tab's 收藏 entry opened. */
    private static Activity twoFavourites(Application app) {
        // Both tracks share album 101. The last one collected, 101002, is the one still playing
        // when the page opens.
        playAndCollect("101", "101001");
        playAndCollect("101", "101002");
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // before idle() lets its list load.
        Activity page = Robolectric.buildActivity(XYContainsFragmentActivity.class, XYContainsFragmentActivity.getStartIntent(app,
                OrionFavoritesFragment.class, app.getString(R.string.orion_sdk_text_title_my_favourite), false, true))
                .setup().get();
        LibTestHost.idle();
        return page;
    }

    @Test
    public void thePlayingFavouriteIsMarkedAndTheSelectedOnesAreDeleted() {
        Application app = LibTestHost.startWithSpeaker();
        Activity page = twoFavourites(app);
        // the speaker's status poll reports what it plays
        OrionSpeakerStatusManager.getInstance().getSpeakerStatus(false);
        LibTestHost.idle();

        RecyclerView rows = laidOut(page);
        // One row for each collected track.
        assertEquals(2, rows.getAdapter().getItemCount());
        TextView first = rows.getChildAt(0).findViewById(R.id.tv_music_title);
        TextView second = rows.getChildAt(1).findViewById(R.id.tv_music_title);
        // The first row's title fixes the list order. Only the second row, the track the poll
        // reports, gets the orange colour.
        assertEquals("宴桃园豪杰三结义", first.getText().toString());
        int playing = ContextCompat.getColor(app, R.color.orion_sdk_orange);
        assertTrue(second.getCurrentTextColor() == playing && first.getCurrentTextColor() != playing);

        // 编辑: pick the first row and delete it
        TextView edit = page.findViewById(com.sdk.orion.ui.baselibrary.R.id.tv_right);
        assertEquals(app.getString(R.string.orion_sdk_favorite_edit), edit.getText().toString());
        // Clicking the edit button switches the rows into selection mode. The list is laid out
        // again so that the choice image on the rebound child can be checked.
        edit.performClick();
        rows = laidOut(page);
        assertTrue(rows.getChildAt(0).findViewById(R.id.image_choice).isShown());
        // This selects the first row and deletes it. idle() lets the delete request and the list
        // refresh finish.
        rows.getChildAt(0).findViewById(R.id.root).performClick();
        page.findViewById(R.id.tv_delete).performClick();
        LibTestHost.idle();

        rows = laidOut(page);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("张翼德怒鞭督邮", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_music_title)).getText().toString());
        // A one-element array lets the anonymous callback pass the count back, because captured
        // locals must be effectively final.
        final int[] left = new int[1];
        // Reading the collection afresh proves the delete reached the store and not only the
        // adapter. If the call fails, the count stays 0 and the assertion below fails too.
        OrionClient.getInstance().getCollectionListXY(0, new JsonXYCallback<List<HammerMusicBean>>() {
            @Override
            public void onSucceed(List<HammerMusicBean> list) {
                left[0] = list.size();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        LibTestHost.idle();
        assertEquals(1, left[0]);
    }

    @Test
    public void aTappedFavouritePlaysOnTheSpeaker() {
        Application app = LibTestHost.startWithSpeaker();
        Activity page = twoFavourites(app);

        // The first row holds track 101001, which is not the one playing at this point.
        laidOut(page).getChildAt(0).findViewById(R.id.root).performClick();
        // the next poll of the speaker's status
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The last polled status now names the tapped track. The colours follow it: orange on the
        // first row, not on the second.
        assertEquals("101001", OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus().action_vod.track_id);
        RecyclerView rows = laidOut(page);
        int playing = ContextCompat.getColor(app, R.color.orion_sdk_orange);
        assertEquals(playing, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_music_title)).getCurrentTextColor());
        assertTrue(((TextView) rows.getChildAt(1).findViewById(R.id.tv_music_title)).getCurrentTextColor() != playing);
    }
}
