/*
 * Robolectric tests for the album page (AlbumDetailFragment inside ContainsXyFragmentActivity).
 * openAlbum builds an Album with an id and a title and passes it through AlbumBundleUtil. The
 * tests read the track ListView by its adapter items and by its on-screen rows, then act on the
 * page: they click a row, the sort label or the subscribe label. The outcome is checked in the
 * speaker's status, fetched through OrionClient with the bound serial, in MediaStatusManager, in
 * toasts and dialogs, and in what the page shows.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.MediaStatusManager;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.LoadMoreListView;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * An album's page: its tracks page by page and in both orders, and a track played on the speaker,
 * which then shows as playing.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTracksTest {
    private final ContentTestHost host = new ContentTestHost();
    /**
     * Serial of the speaker bound in setUp; speakerStatus asks for this speaker's state.
     */
    private String sn;

    @Before
    public void setUp() {
        host.setUp();
        sn = host.bindSpeaker("SN-LIVING", "客厅音箱").sn;
    }

    /**
     * The fragment receives only id and title here; the tracks and the rest of the page are loaded
     * from the album id.
     */
    private Activity openAlbum(long id, String title) {
        Album album = new Album();
        album.setId(id);
        album.setAlbumTitle(title);
        Intent intent = ContainsXyFragmentActivity.getStartIntent(host.app, AlbumDetailFragment.class, title);
        intent.putExtras(AlbumBundleUtil.toBundle(album));
        return ContentTestHost.open(ContainsXyFragmentActivity.class, intent);
    }

    private static ListView trackList(Activity page) {
        // The track list is the inner scroll view of the page's sticky navigation layout, not a
        // view with the id list.
        return page.findViewById(R.id.id_stickynavlayout_innerscrollview);
    }

    /**
     * Keeps only TrackListBean.Track items, so rows of other kinds in the adapter don't shift the
     * titles.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof TrackListBean.Track) {
                titles.add(((TrackListBean.Track) adapter.getItem(i)).getTrack_title());
            }
        }
        return titles;
    }

    /** The row of the track list on screen at that position. */
    private static View row(ListView list, int position) {
        // getChildAt takes an index among the views on screen, so the adapter position is offset
        // by the first visible one; it is null for a row off screen.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            // The message reports the list's size, visibility and child count, so a failure shows
            // whether the list was laid out at all.
            throw new AssertionError("row " + position + " not on screen; list " + list.getWidth() + "x" + list.getHeight()
                    + " shown=" + list.isShown() + " children=" + list.getChildCount());
        }
        return row;
    }

    private SpeakerStatus speakerStatus() {
        // Passes a callback to getSpeakerStatus for the bound serial and returns the status that
        // ContentTestHost.answer hands back from that callback.
        return ContentTestHost.answer(callback -> OrionClient.getInstance().getSpeakerStatus(sn, callback));
    }

    @Test
    public void playsATrackOfTheAlbumOnTheSpeaker() {
        Activity page = openAlbum(101, "三国演义");
        assertEquals("三国演义", text(page.getWindow().getDecorView(), R.id.tv_album_title));
        ListView list = trackList(page);
        List<String> firstPage = titles(list);
        // The first page holds 20 tracks; one more page brings 5, for 25 in all.
        assertEquals(20, firstPage.size());
        assertEquals("宴桃园豪杰三结义", firstPage.get(0));

        ((LoadMoreListView) list).onLoadMore();
        idle();
        assertEquals(25, titles(list).size());

        // Row 1 is the album's second track; clicking it sends that track to the speaker.
        click(row(list, 1));
        SpeakerStatus status = speakerStatus();
        // The speaker now reports action "1" with track 101002, the second track of album 101.
        assertEquals("1", status.action);
        assertEquals("101002", status.action_vod.track_id);
        assertEquals("张翼德怒鞭督邮", status.action_vod.track);

        // The app's own playing state has the same id, and only that row shows the playing marker.
        assertEquals(101002, MediaStatusManager.getInstance().getMediaStatus().getId());
        View playing = row(list, 1);
        assertEquals(View.VISIBLE, playing.findViewById(R.id.tv_track_playing).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_track_playing).getVisibility());
    }

    @Test
    public void theSpeakerRefusesATrackOfAPaidAlbumNotBought() {
        Activity page = openAlbum(302, "隋唐演义");
        // Album 302 is paid and not bought, so clicking its second track shows a toast instead.
        click(row(trackList(page), 1));
        assertEquals("付费内容，购买后才能收听", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The speaker either plays nothing or plays something other than track 302002; the status
        // is fetched once for each side of the check.
        assertTrue(speakerStatus().action_vod == null || !"302002".equals(speakerStatus().action_vod.track_id));
    }

    @Test
    public void listsTracksNewestFirstWhenSorted() {
        Activity page = openAlbum(102, "西游记");
        ListView list = trackList(page);
        assertEquals("石猴出世", titles(list).get(0));
        TextView sort = page.findViewById(R.id.tv_sort);
        assertEquals("正序", sort.getText().toString());
        // Clicking the sort label flips its text and reloads the list in reverse order.
        click(sort);
        assertEquals("倒序", sort.getText().toString());
        List<String> desc = titles(list);
        // The album has 8 tracks, so the track that came first is now at index 7.
        assertEquals(8, desc.size());
        assertEquals("石猴出世", desc.get(7));
    }

    @Test
    public void offlineSpeakerIsReportedInsteadOfPlaying() {
        // Sends a power-off control through OrionClient before the page opens, so the speaker is
        // off when the track is clicked.
        ContentTestHost.<String>answer(callback -> OrionClient.getInstance().inverseControl("13", "", new java.util.HashMap<String, String>(), "power-off", callback));
        Activity page = openAlbum(201, "小猪佩奇故事");
        click(row(trackList(page), 0));
        // A dialog must be showing, and the speaker's status must not name track 201001.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(speakerStatus().action_vod == null || !"201001".equals(speakerStatus().action_vod.track_id));
    }

    @Test
    public void subscribesAndFindsTheAlbumUnderMySubscriptions() {
        Activity page = openAlbum(202, "安徒生童话");
        TextView subscribe = page.findViewById(R.id.tv_subscribe);
        assertEquals("订阅", subscribe.getText().toString());
        // Clicking flips the label to the subscribed text and shows a success toast.
        click(subscribe);
        assertEquals("已订阅", subscribe.getText().toString());
        assertEquals("订阅成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The subscriptions page lists album 202, and only that album.
        Activity mine = ContentTestHost.open(com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.class,
                com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity.getStartIntent(host.app, SubscribeFragment.class, "我的订阅"));
        ListView list = mine.findViewById(R.id.list);
        List<String> albums = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel) {
                albums.add(((com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel) list.getAdapter().getItem(i)).getAlbumTitle());
            }
        }
        assertEquals(List.of("安徒生童话"), albums);

        // Opening the album again shows it as subscribed, so the state comes from the subscription
        // and not from the earlier page; a second click unsubscribes.
        Activity again = openAlbum(202, "安徒生童话");
        TextView unsubscribe = again.findViewById(R.id.tv_subscribe);
        assertEquals("已订阅", unsubscribe.getText().toString());
        click(unsubscribe);
        assertEquals("订阅", unsubscribe.getText().toString());
    }
}
