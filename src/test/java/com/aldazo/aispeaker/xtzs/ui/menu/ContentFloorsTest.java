/*
 * Robolectric tests open ContentFragment inside ContainsXyFragmentActivity, after a
 * ContentTestHost is set up with a bound speaker, on a tall 360 by 2400 dp screen so more floor
 * rows are laid out at once. Helpers walk the view tree: texts() gathers the trimmed text of every
 * visible TextView depth-first, withText() finds the first such view showing a given text, and
 * tap() climbs from it to the nearest clickable ancestor and clicks. floors() finds a tab's
 * content list by its floor_id, and started() pops the next started intent. Tests tap tabs,
 * banners and rows, then check the texts shown or the intent each tap started.
 */
package com.aldazo.aispeaker.xtzs.ui.menu;

import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.HomePageContentFragment;
import com.aldazo.aispeaker.xtzs.ui.search.SearchFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.activity.XYMainActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.CategoryFragmentV2;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.CustomizeRecommendFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.HistoryRootFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.RankAlbumListFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.SubscribeFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.GuessYouLikeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The content tab of the home screen: its tabs, the floors of each tab as the platform sends
 * them, and where the search bar, the banners and the floor rows lead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ContentFloorsTest {
    private final ContentTestHost host = new ContentTestHost();
    /**
     * setUp opens the activity, and theBannerTurnsOnlyWhileThePageIsInFront replaces it with its
     * own. floors() and started() always read whatever this field holds.
     */
    private Activity activity;

    @Before
    public void setUp() {
        host.setUp();
        host.bindSpeaker("SN-LIVING", "客厅音箱");
        // The intent names ContentFragment as the fragment the container hosts, with "内容" as its
        // title.
        Intent intent = ContainsXyFragmentActivity.getStartIntent(host.app, ContentFragment.class, "内容", true);
        activity = ContentTestHost.open(ContainsXyFragmentActivity.class, intent);
    }

    /** The floors of the tab with that id, as shown. */
    private View floors(String floorId) {
        // Looks for ContentFragment among the activity's fragments, then for the child page whose
        // floor_id argument matches. A tab's page exists only once the pager has created it, so
        // tests tap "儿童" before asking for floor "2".
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof ContentFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof HomePageContentFragment && floorId.equals(page.getArguments().getString("floor_id"))) {
                        return page.getView().findViewById(R.id.content_recycle_view);
                    }
                }
            }
        }
        throw new AssertionError("no floors of tab " + floorId);
    }

    private static void texts(View v, List<String> out) {
        // A hidden view ends the walk for its whole subtree, because its children are not shown
        // either.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // Texts are trimmed and added depth-first in child order; the order checks in
            // showsTheFloorsOfEachTab rely on this.
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    /** The first shown view under root that shows the text. */
    private static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The same visibility rule applies. The search is depth-first, so when a text appears
        // twice the earlier match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row that shows the text: the nearest clickable view around it. */
    private static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no \"" + text + "\" on screen", view);
        // The TextView itself is often not clickable, so the click goes to the row or card around
        // it.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The first view under root of that class. */
    private static <T extends View> T first(View root, Class<T> cls) {
        // root is tested before its children, so the match nearest the top of the tree is
        // returned.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        // The instanceof check in the loop condition makes a leaf view end at once with null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Intent started() {
        // The intent is removed from the queue, and a tap that started nothing fails here with a
        // clear assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void showsTheFloorsOfEachTab() {
        // The speaker name comes from the speaker bound in setUp.
        assertEquals("客厅音箱", ((TextView) activity.findViewById(R.id.tv_speaker_name)).getText().toString());
        List<String> tabs = texts(activity.findViewById(R.id.tab_strip));
        // The tab labels must appear in this exact order, as read from left to right.
        assertEquals(List.of("推荐", "儿童", "有声书"), tabs);

        List<String> first = texts(floors("1"));
        assertTrue(first.containsAll(List.of("搜索专辑、主播", "三国演义", "为你定制", "全部分类", "播放历史", "我的订阅",
                "你可以对音箱说", "“我想听三国演义”", "排行榜", "免费榜", "热播榜", "限时折扣", "红楼梦细读")));
        assertTrue(first.containsAll(List.of("小猪佩奇故事", "相声精选", "西游记", "安徒生童话", "经典老歌")));

        tap(activity.findViewById(R.id.tab_strip), "儿童");
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_content)).getCurrentItem());
        List<String> second = texts(floors("2"));
        assertTrue(second.containsAll(List.of("搜索儿童内容", "猜你喜欢", "儿童推荐", "综合排序", "最火", "最新")));
        // Under the default order, the first 小猪佩奇故事 comes before the last 经典儿歌. After tapping 最火
        // the last 经典儿歌 comes before the last 小猪佩奇故事, so the sort has reordered the rows.
        int pig = second.indexOf("小猪佩奇故事");
        int songs = second.lastIndexOf("经典儿歌");

        tap(floors("2"), "最火");
        // The list is read again after the tap because its rows were rebound in the new order.
        List<String> hot = texts(floors("2"));
        assertTrue(hot.lastIndexOf("经典儿歌") < hot.lastIndexOf("小猪佩奇故事"));
        assertTrue(pig < songs);

        tap(activity.findViewById(R.id.tab_strip), "有声书");
        List<String> third = texts(floors("3"));
        assertTrue(third.containsAll(List.of("分类", "我的订阅", "播放历史", "有声书推荐", "三国演义", "平凡的世界")));
    }

    @Test
    public void theGuessYouLikeFloorShowsTheListOfItsMorePage() {
        tap(activity.findViewById(R.id.tab_strip), "儿童");
        GuessYouLikeView floor = first(floors("2"), GuessYouLikeView.class);
        RecyclerView albums = floor.findViewById(R.id.rv_albums);
        List<String> shown = texts(albums);

        click(floor.findViewById(R.id.tv_more));
        // The intent started by the more link is opened as a real container activity, so its list
        // can be read.
        Activity more = ContentTestHost.open(ContainsFragmentActivity.class, started());
        ListView list = more.findViewById(R.id.list);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Only AlbumModel items count as albums; other adapter items are skipped.
            if (list.getAdapter().getItem(i) instanceof AlbumModel) {
                listed.add(((AlbumModel) list.getAdapter().getItem(i)).getAlbumTitle());
            }
        }
        // The more page lists as many albums as the floor holds, and each listed title was shown
        // on the floor.
        assertEquals(albums.getAdapter().getItemCount(), listed.size());
        assertTrue(shown.containsAll(listed));
    }

    @Test
    public void theSearchBarOpensTheSearchPage() {
        click(floors("1").findViewById(R.id.rl_home_search));
        Intent search = started();
        assertEquals(XYMainActivity.class.getName(), search.getComponent().getClassName());
        // The class is named by canonical name here, while other pages use getName in the "class"
        // extra.
        assertEquals(SearchFragment.class.getCanonicalName(), search.getStringExtra("class_name"));
        assertEquals("搜索专辑、主播", search.getStringExtra("search_hint"));
    }

    @Test
    public void bannersAndRowsOpenTheirPages() {
        tap(floors("1"), "三国演义");
        Intent album = started();
        assertEquals(ContainsXyFragmentActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(AlbumDetailFragment.class.getName(), album.getStringExtra("class"));
        // AlbumBundleUtil reads the album back from the intent's extras, so the id checks which
        // row was tapped.
        assertEquals(101, AlbumBundleUtil.fromBundle(album.getExtras()).getId());

        ViewPager banner = floors("1").findViewById(R.id.vp_banner);
        // Passing false switches the page at once, without a smooth scroll, so the page's views
        // are in place after idle().
        banner.setCurrentItem(1, false);
        idle();
        tap(banner, "为你定制");
        Intent list = started();
        assertEquals(ContainsFragmentActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(CustomizeRecommendFragment.class.getName(), list.getStringExtra("class"));
        // The banner and the recommend floor's more link (checked at the end) open the same album
        // list, "11".
        assertEquals("11", list.getStringExtra("album_list_id"));

        banner.setCurrentItem(2, false);
        idle();
        tap(banner, "全部分类");
        assertEquals(CategoryFragmentV2.class.getName(), started().getStringExtra("class"));

        View recommend = floors("1").findViewById(R.id.customizeRecommendView);
        tap(recommend, "相声精选");
        Intent detail = started();
        assertEquals(AlbumDetailFragment.class.getName(), detail.getStringExtra("class"));
        assertEquals(301, AlbumBundleUtil.fromBundle(detail.getExtras()).getId());

        // The search is limited to the rank list view so 热播榜 is matched on that floor and nowhere
        // else.
        tap(floors("1").findViewById(R.id.view_floor_rank_list), "热播榜");
        Intent rank = started();
        assertEquals(RankAlbumListFragment.class.getName(), rank.getStringExtra("class"));
        assertEquals("rank_id_hot", rank.getStringExtra("rank_id"));

        click(recommend.findViewById(R.id.tv_more));
        Intent more = started();
        assertEquals(CustomizeRecommendFragment.class.getName(), more.getStringExtra("class"));
        assertEquals("11", more.getStringExtra("album_list_id"));
    }

    @Test
    public void theQuickEntriesOpenTheirPages() {
        // The search is limited to the quick-entry view because 全部分类 also appears on a banner page
        // and would otherwise match there first.
        View entries = floors("1").findViewById(R.id.quickEntryView);
        tap(entries, "全部分类");
        assertEquals(CategoryFragmentV2.class.getName(), started().getStringExtra("class"));

        tap(entries, "播放历史");
        Intent history = started();
        assertEquals(ContainsXyFragmentActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(HistoryRootFragment.class.getName(), history.getStringExtra("class"));

        tap(entries, "我的订阅");
        assertEquals(SubscribeFragment.class.getName(), started().getStringExtra("class"));
    }

    @Test
    public void theBannerTurnsOnlyWhileThePageIsInFront() {
        // A controller of its own is needed so the test can pause and resume the page. activity is
        // reassigned so floors() searches this instance.
        ActivityController<ContainsXyFragmentActivity> controller = Robolectric.buildActivity(ContainsXyFragmentActivity.class,
                ContainsXyFragmentActivity.getStartIntent(host.app, ContentFragment.class, "内容", true)).setup();
        idle();
        activity = controller.get();
        ViewPager banner = floors("1").findViewById(R.id.vp_banner);

        controller.pause();
        // While the page is paused, six seconds pass and the banner stays on page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, banner.getCurrentItem());

        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // After resume the same six seconds move the banner on by exactly one page.
        assertEquals(1, banner.getCurrentItem());
        // This class has no @After, so the activity built here is torn down at the end of the
        // test.
        controller.pause().stop().destroy();
    }
}
