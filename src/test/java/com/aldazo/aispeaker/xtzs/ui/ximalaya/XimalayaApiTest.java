/*
 * Tests for the content facade XimalayaApi, run under Robolectric against a speaker bound by
 * ContentTestHost. Each request takes a ResultCallback, and the test collects its answers in an
 * Answers instance. Calls are queued, and the callbacks run only once idle() drains the pending
 * work, so most asserts come after idle(). The tests cover these cases: a first request logs in
 * for a platform token, paging returns album lists, unknown ids come back as failure strings, and
 * a second categories request is answered from the cache at once.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya;

import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.search.model.SearchResultModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.SubscribeModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's content facade: a user's request without a valid platform token gets one from the
 * Orion cloud first, lists page, the categories come from the cache first, and refusals reach the
 * caller.
 */
@RunWith(RobolectricTestRunner.class)
public class XimalayaApiTest {
    /**
     * Shared fixture that sets up the app and binds the speakers each test uses; setUp must run
     * before any XimalayaApi call.
     */
    private final ContentTestHost host = new ContentTestHost();

    @Before
    public void setUp() {
        host.setUp();
        host.bindSpeaker("SN-LIVING", "客厅音箱");
    }

    /** Collects what a request hands back: the results, or "fail: message". */
    private static class Answers implements ResultCallback {
        /**
         * Holds every answer in arrival order, so a second request's answer lands after the first;
         * a failure is stored as the string "fail: " plus the message, not as an exception.
         */
        final List<Object> results = new ArrayList<>();

        @Override
        public void onSuccess(@NonNull Object o) {
            results.add(o);
        }

        @Override
        public void onFail(String s) {
            results.add("fail: " + s);
        }

        /**
         * Returns the newest answer; it throws IndexOutOfBoundsException if no answer has arrived
         * yet, which a test sees as an error rather than a failed assert.
         */
        Object last() {
            return results.get(results.size() - 1);
        }
    }

    @Test
    public void aUserRequestGetsAPlatformTokenFirst() {
        // Precondition: no token is held before the first user request, so the login seen
        // afterwards can only come from the search itself.
        assertFalse(AccessTokenManager.getInstanse().hasLogin());
        Answers answers = new Answers();
        XimalayaApi.searchAlbums(new SearchResultModel("童话", 1), answers);
        idle();
        // The search alone must have produced the login, with uid 10001, before its own answer was
        // delivered.
        assertTrue(AccessTokenManager.getInstanse().hasLogin());
        assertEquals("10001", AccessTokenManager.getInstanse().getUid());
        assertEquals(1, answers.results.size());
        SearchResultModel result = (SearchResultModel) answers.last();
        // The search for the query returns two albums; index 1 is the second of them.
        assertEquals(2, result.getTotal_count());
        assertEquals("安徒生童话", result.getItems().get(1).getAlbumTitle());

        Answers subscribe = new Answers();
        // After this call, album 202 is the one and only entry in the subscription list read next,
        // so the arguments 1 and "202" add a subscription here.
        XimalayaApi.addOrDelSubscribe(1, "202", subscribe);
        idle();
        Answers subscribed = new Answers();
        XimalayaApi.getSubscribedAlbums(subscribed);
        idle();
        SubscribeModel model = (SubscribeModel) subscribed.last();
        assertEquals(1, model.getAlbums().size());
        assertEquals(202, model.getAlbums().get(0).getId());
    }

    @Test
    public void requestsMadeWhileTheTokenIsFetchedWaitForIt() {
        Answers first = new Answers();
        Answers second = new Answers();
        XimalayaApi.searchAlbums(new SearchResultModel("童话", 1), first);
        // The second request is issued before idle(), while the token from the first is still
        // being fetched.
        XimalayaApi.getSubscribedAlbums(second);
        idle();
        assertEquals(2, ((SearchResultModel) first.last()).getTotal_count());
        // Exactly one answer, and it must be a SubscribeModel rather than a "fail: ..." string, so
        // the waiting request was neither dropped nor refused.
        assertEquals(1, second.results.size());
        assertTrue(String.valueOf(second.last()), second.last() instanceof SubscribeModel);
    }

    @Test
    public void albumListsPageAndEndWithTheLastPage() {
        Answers answers = new Answers();
        AlbumListModel query = new AlbumListModel();
        query.setAlbum_list_id(11);
        query.setPage(1);
        query.setLimit(10);
        XimalayaApi.getFloorAlbumList(query, answers);
        query = new AlbumListModel();
        query.setAlbum_list_id(11);
        query.setPage(2);
        query.setLimit(10);
        // Both page requests are queued before idle(), so results.get(0) and get(1) depend on
        // answers keeping the order of the calls.
        XimalayaApi.getFloorAlbumList(query, answers);
        idle();
        AlbumListModel first = (AlbumListModel) answers.results.get(0);
        AlbumListModel second = (AlbumListModel) answers.results.get(1);
        // Limit 10 and two pages: page 1 is full with 10 albums and page 2 holds the remaining 2,
        // so the list has 12 albums and its last has id 502.
        assertEquals(2, first.getTotal_page());
        assertEquals(10, first.getAlbums().size());
        assertEquals(2, second.getAlbums().size());
        assertEquals(502, second.getAlbums().get(1).getId());
    }

    @Test
    public void unknownAlbumsAndTracksAreRefused() {
        Answers answers = new Answers();
        // Album 999 is unknown, so the answer is a failure string starting with "fail".
        XimalayaApi.loadTracks(999, 1, "asc", answers);
        idle();
        assertTrue(String.valueOf(answers.last()).startsWith("fail"));

        Answers tracks = new Answers();
        XimalayaApi.loadTracks(203, 1, "asc", tracks);
        idle();
        TrackListBean list = (TrackListBean) tracks.last();
        // Album 203 has six tracks on page 1, and each track carries its album id.
        assertEquals(6, list.getItems().size());
        assertEquals(203, list.getItems().get(0).getAlbum().getAlbum_id());
    }

    @Test
    public void anUnknownUsersProfileIsRefused() {
        Answers answers = new Answers();
        XimalayaApi.loadUserInfo(host.app, "999", answers);
        idle();
        // The failure message names the unknown uid, as built by Answers.onFail.
        assertEquals("fail: no such user: 999", answers.last());
    }

    @Test
    public void categoriesComeFromTheCacheFirst() {
        Answers first = new Answers();
        XimalayaApi.loadCategories(host.app, first);
        idle();
        assertEquals(1, first.results.size());
        assertEquals(5, ((CategoryList) first.last()).getCategories().size());

        Answers second = new Answers();
        XimalayaApi.loadCategories(host.app, second);
        // The answer is checked before idle(): with the list already cached, it is handed back
        // synchronously inside loadCategories.
        assertEquals("cached list is handed over at once", 1, second.results.size());
        idle();
        // No second answer follows once the queue drains, so a cached list is not fetched again
        // and delivered twice.
        assertEquals(1, second.results.size());
    }
}
