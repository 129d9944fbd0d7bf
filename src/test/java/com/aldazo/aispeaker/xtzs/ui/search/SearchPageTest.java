/*
 * Tests the search page as the home search bar opens it, hosted in XYMainActivity with one bound
 * speaker. type sets the box text and idles, so the page's watcher and the backend's replies
 * settle before rows reads the lists. rows renders each adapter row to plain text. The tests cover
 * suggestions while typing, results and opening an album, a stored history that persists across
 * reopening until cleared, a search with no result, and suggestions that follow the latest text.
 */
package com.aldazo.aispeaker.xtzs.ui.search;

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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.activity.XYMainActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.LoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The search page as the home search bar opens it: suggestions while typing, results of a search,
 * the history of searched words, and a search that finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {
    private final ContentTestHost host = new ContentTestHost();

    @Before
    public void setUp() {
        host.setUp();
        host.bindSpeaker("SN-LIVING", "客厅音箱");
    }

    /**
     * Opens the page the way the search bar does: the fragment is named by its canonical class
     * name, and a hint is passed for the box to show.
     */
    private Activity openSearch() {
        Intent intent = new Intent(host.app, XYMainActivity.class);
        intent.putExtra("class_name", SearchFragment.class.getCanonicalName());
        intent.putExtra("search_hint", "三国演义");
        return ContentTestHost.open(XYMainActivity.class, intent);
    }

    /**
     * Renders each adapter position with getView and reads its text, skipping positions whose item
     * is null. Each row is cast to TextView, so this fits only lists whose rows are plain text
     * views. An empty adapter gives an empty list.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item == null) {
                continue;
            }
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row).getText().toString());
        }
        return rows;
    }

    /**
     * Setting the text fires the box's watcher. The idle call then runs the posted work and
     * replies, so the lists match the new text before the caller checks them.
     */
    private static void type(Activity page, String text) {
        ((EditText) page.findViewById(R.id.et_search)).setText(text);
        idle();
    }

    @Test
    public void typesSearchesAndOpensAnAlbum() {
        Activity page = openSearch();
        assertEquals("三国演义", ((EditText) page.findViewById(R.id.et_search)).getHint().toString());

        type(page, "演义");
        assertTrue(shown(page.getWindow().getDecorView(), R.id.lv_searching));
        assertEquals("搜索“演义”", text(page.getWindow().getDecorView(), R.id.tv_search_prompt));
        assertEquals(List.of("三国演义", "隋唐演义", "三国演义 袁阔成"), rows(page.findViewById(R.id.lv_searching)));

        click(page.findViewById(R.id.tv_search));
        assertTrue(shown(page.getWindow().getDecorView(), R.id.ll_search_result));
        assertFalse(shown(page.getWindow().getDecorView(), R.id.lv_searching));
        // The count label must agree with the two rows listed below; the third suggestion is not
        // among the results.
        assertEquals("找到2个相关专辑", text(page.getWindow().getDecorView(), R.id.tv_search_result));
        LoadMoreListView results = page.findViewById(R.id.lv_search_result);
        assertEquals(List.of("三国演义", "隋唐演义"), rows(results));

        // Position 1 is the second result. Its detail page is a ContainsXyFragmentActivity naming
        // AlbumDetailFragment in the "class" extra, and the album rebuilt from the extras has id
        // 302.
        results.performItemClick(null, 1, 1);
        idle();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(ContainsXyFragmentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(AlbumDetailFragment.class.getName(), detail.getStringExtra("class"));
        assertEquals(302, AlbumBundleUtil.fromBundle(detail.getExtras()).getId());
    }

    @Test
    public void aSuggestedWordFindsTheAlbumItSuggests() {
        Activity page = openSearch();
        // Each case holds the typed word, the suggestion to tap, and the one album that
        // suggestion's search must give. The suggestion's position is looked up by text, so the
        // test does not depend on where it sits.
        String[][] cases = {{"西游", "西游记 原著", "西游记"}, {"儿歌", "儿歌 两只老虎", "经典儿歌"}};
        for (String[] words : cases) {
            type(page, words[0]);
            ListView suggestions = page.findViewById(R.id.lv_searching);
            int position = rows(suggestions).indexOf(words[1]);
            suggestions.performItemClick(null, position, position);
            idle();
            assertEquals(List.of(words[2]), rows(page.findViewById(R.id.lv_search_result)));
        }
    }

    @Test
    public void remembersSearchedWordsUntilCleared() {
        Activity page = openSearch();
        type(page, "红楼梦");
        click(page.findViewById(R.id.tv_search));
        // The box is emptied before the second word, so each search starts from empty text.
        type(page, "");
        type(page, "相声");
        click(page.findViewById(R.id.tv_search));
        page.finish();

        Activity again = openSearch();
        View root = again.getWindow().getDecorView();
        assertTrue(shown(root, R.id.ll_search_history));
        // On reopen the history is newest first: the word searched last is listed above the
        // earlier one.
        assertEquals(List.of("相声", "红楼梦"), rows(again.findViewById(R.id.lv_search_history)));

        ListView history = again.findViewById(R.id.lv_search_history);
        // Tapping history position 1 searches that older word again. Afterwards the history lists
        // it first, showing that a reused word moves to the top.
        history.performItemClick(null, 1, 1);
        idle();
        assertEquals(List.of("红楼梦细读"), rows(again.findViewById(R.id.lv_search_result)));

        type(again, "");
        assertEquals(List.of("红楼梦", "相声"), rows(again.findViewById(R.id.lv_search_history)));
        click(again.findViewById(R.id.tv_history_clear));
        assertFalse(shown(root, R.id.ll_search_history));
    }

    @Test
    public void searchThatFindsNothingSaysSo() {
        Activity page = openSearch();
        type(page, "火星探险");
        // An unknown word gives no suggestions, and searching it shows the no-result view instead
        // of the result block. Typing a known word afterwards hides that view again.
        assertEquals(List.of(), rows(page.findViewById(R.id.lv_searching)));
        click(page.findViewById(R.id.tv_search));
        assertFalse(shown(page.getWindow().getDecorView(), R.id.ll_search_result));
        assertTrue(shown(page.getWindow().getDecorView(), R.id.view_no_result));
        assertEquals(page.getString(R.string.search_no_result), text(page.getWindow().getDecorView(), R.id.view_no_result));

        type(page, "西游");
        assertFalse(shown(page.getWindow().getDecorView(), R.id.view_no_result));
        assertEquals(List.of("西游记", "西游记 原著"), rows(page.findViewById(R.id.lv_searching)));
    }

    @Test
    public void aLateReplyForEarlierTextLeavesTheSuggestionsOfTheBox() {
        Activity page = openSearch();
        type(page, "西游");
        EditText box = page.findViewById(R.id.et_search);
        // Two setText calls with no idle between them leave replies pending for both words. After
        // idle, the list must match the box's last text even if the reply for the earlier text is
        // handled last. Clearing and retyping must then give the same list.
        box.setText("演义");
        box.setText("西游");
        idle();
        assertEquals(List.of("西游记", "西游记 原著"), rows(page.findViewById(R.id.lv_searching)));
        type(page, "");
        type(page, "西游");
        assertEquals(List.of("西游记", "西游记 原著"), rows(page.findViewById(R.id.lv_searching)));
    }
}
