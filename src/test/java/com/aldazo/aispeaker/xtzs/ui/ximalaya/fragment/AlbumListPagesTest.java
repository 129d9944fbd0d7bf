/*
 * Robolectric tests for the pages a banner opens, driven through ContainsFragmentActivity with a
 * fragment class and title. Each page's ListView adapter is read by albumTitles, which keeps only
 * AlbumModel items. The test itself subscribes to EventBus to catch the TabHolder that the
 * all-categories page posts. That page reads tabs stored by CategoryTabLoader, so the test loads
 * and stores them before opening it. Paging, item clicks and error states are checked through
 * views found by resource id.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.shown;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.HomePageTabModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.CategoryTabLoader;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.LoadMoreListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages a banner opens: a recommended album list page by page (its albums open the album
 * page), an unknown list, and the page of all categories that switches the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumListPagesTest {
    /**
     * Sets up the app and binds one speaker before each test; the pages below read that binding.
     */
    private final ContentTestHost host = new ContentTestHost();
    /**
     * Filled only by onTabPicked, so it holds every TabHolder posted while this test is
     * registered.
     */
    private final List<CategoryFragmentV2.TabHolder> tabsPicked = new ArrayList<>();

    @Before
    public void setUp() {
        host.setUp();
        host.bindSpeaker("SN-LIVING", "客厅音箱");
        // The test object registers on the shared default EventBus; it must unregister after each
        // test, or the instance would keep receiving events in later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers TabHolder posts here; the assert straight after the click expects delivery
     * on the posting thread, with no idle() in between.
     */
    @Subscribe
    public void onTabPicked(CategoryFragmentV2.TabHolder holder) {
        tabsPicked.add(holder);
    }

    /**
     * The list id goes in as a string extra named album_list_id, on top of the fragment class and
     * title that getStartIntent puts in.
     */
    private Activity openAlbumList(String listId, String title) {
        Intent intent = ContainsFragmentActivity.getStartIntent(host.app, CustomizeRecommendFragment.class, title);
        intent.putExtra("album_list_id", listId);
        return ContentTestHost.open(ContainsFragmentActivity.class, intent);
    }

    /**
     * Skips adapter items that are not AlbumModel, so only album rows are counted and named.
     */
    private static List<String> albumTitles(ListView list) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof AlbumModel) {
                titles.add(((AlbumModel) adapter.getItem(i)).getAlbumTitle());
            }
        }
        return titles;
    }

    @Test
    public void listsARecommendedListPageByPage() {
        Activity page = openAlbumList("11", "为你推荐");
        View root = page.getWindow().getDecorView();
        LoadMoreListView list = page.findViewById(R.id.list);
        List<String> titles = albumTitles(list);
        assertEquals(10, titles.size());
        assertEquals("三国演义", titles.get(0));
        // The hint quotes the title of the first album on the page.
        assertEquals("“我想听 ‘三国演义’", text(root, R.id.tv_hint));
        // The error and retry container stays hidden when the list loads.
        assertFalse(shown(root, R.id.rl_container));

        // Asks for page 2; after idle() the two remaining albums are appended: 10 + 2 = 12, and
        // index 11 is the last one.
        list.onLoadMore();
        idle();
        titles = albumTitles(list);
        assertEquals(12, titles.size());
        assertEquals("红楼梦细读", titles.get(11));

        // Position and id 11 are the twelfth album, which has id 502, so the detail intent below
        // must carry 502.
        list.performItemClick(null, 11, 11);
        idle();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(ContainsXyFragmentActivity.class.getName(), detail.getComponent().getClassName());
        // The album page is opened as ContainsXyFragmentActivity, with the fragment class name in
        // the extra "class" and the album in the extras, read back through AlbumBundleUtil.
        assertEquals(AlbumDetailFragment.class.getName(), detail.getStringExtra("class"));
        assertEquals(502, AlbumBundleUtil.fromBundle(detail.getExtras()).getId());
    }

    @Test
    public void anUnknownListShowsTheErrorThatRetries() {
        // List 77 is unknown, so the page shows the retry container and its list holds no albums.
        Activity page = openAlbumList("77", "为你推荐");
        View root = page.getWindow().getDecorView();
        assertTrue(shown(root, R.id.rl_container));
        assertEquals("网络好像不好,点击重试", text(root, R.id.tv_des));
        assertEquals(0, albumTitles(page.findViewById(R.id.list)).size());
    }

    @Test
    public void allCategoriesSwitchTheHomeTab() {
        // The content page keeps the tabs it loaded, as ContentFragment does.
        XimalayaApi.loadHomeTabs(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // Stores the loaded tabs in CategoryTabLoader, where the all-categories page reads
                // them when it is created.
                CategoryTabLoader.setCategoryTabs(((HomePageTabModel) result).getData());
            }

            @Override
            public void onFail(String s) {
                // A failed tab load throws at once, so the test cannot go on without tabs.
                throw new AssertionError(s);
            }
        });
        // Lets the tab load finish and be stored before the page that reads it is opened.
        idle();
        Intent intent = ContainsFragmentActivity.getStartIntent(host.app, CategoryFragmentV2.class, "全部分类", true);
        Activity page = ContentTestHost.open(ContainsFragmentActivity.class, intent);
        LinearLayout grid = page.findViewById(R.id.ll_category_container);
        assertEquals(1, grid.getChildCount());
        LinearLayout row = (LinearLayout) grid.getChildAt(0);
        // The only row has four cells; the fourth is present but invisible, while the second is a
        // named category.
        assertEquals(4, row.getChildCount());
        assertEquals("儿童", ((TextView) row.getChildAt(1).findViewById(R.id.tv_category_name)).getText().toString());
        assertEquals(View.INVISIBLE, row.getChildAt(3).getVisibility());

        // Tapping a category posts its TabHolder on EventBus and finishes the page, so the home
        // screen switches tabs.
        click(row.getChildAt(1));
        assertEquals(1, tabsPicked.size());
        assertEquals("儿童", tabsPicked.get(0).getTabData().getName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRankListsItsAlbums() {
        // RankAlbumListFragment builds its own intent from a rank id; rank_id_hot lists three
        // albums, in the order asserted.
        Activity page = ContentTestHost.open(ContainsFragmentActivity.class, RankAlbumListFragment.createIntent(host.app, "rank_id_hot"));
        assertEquals(List.of("三国演义", "西游记", "隋唐演义"), albumTitles(page.findViewById(R.id.list)));

        // An unknown rank id shows the error container with an empty list.
        Activity unknown = ContentTestHost.open(ContainsFragmentActivity.class, RankAlbumListFragment.createIntent(host.app, "rank_id_none"));
        assertTrue(shown(unknown.getWindow().getDecorView(), R.id.rl_container));
        assertEquals(0, albumTitles(unknown.findViewById(R.id.list)).size());
    }
}
