/*
 * Runs the beginner guide from GuideVipActivity, which is skipped, through the interest pages of
 * NewGuideActivity to HomeActivity. The next button is disabled until a page has a pick, and
 * pickFirst supplies that pick on the grids. The first test then asks OrionClient whether the
 * account counts both the member page and the interest pages as seen. The second test goes back
 * one page and picks again, then reads the state saved in the orion_cloud preferences to check
 * that the later pick replaced the earlier one.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.follow;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.open;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost;
import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.google.gson.JsonParser;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The beginner guide after a set-up: the member gift page is skipped, the interest pages are
 * answered one by one, and the account then counts both as seen.
 */
@RunWith(RobolectricTestRunner.class)
public class NewGuideTest {
    private final SetupTestHost host = new SetupTestHost();

    @Before
    public void setUp() {
        host.setUp();
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out. This forces an exact
     * 1080-pixel width with unspecified height, lays the grid out at its measured height, and
     * clicks the picture in the first row. If the adapter were empty, getChildAt(0) would be null
     * and the click would throw.
     */
    private static void pickFirst(View page, int recyclerId) {
        RecyclerView grid = page.findViewById(recyclerId);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.getChildAt(0).findViewById(R.id.iv_guide_item_pic).performClick();
    }

    @Test
    public void interestGuideIsAnsweredAndSeen() {
        GuideVipActivity vip = open(GuideVipActivity.class, GuideVipActivity.createIntent(host.app));
        click(vip, R.id.tv_skip);
        NewGuideActivity guide = follow(vip, NewGuideActivity.class);
        assertEquals("我想听周杰伦的歌”", text(guide, R.id.tv_suc_prompt3));
        click(guide, R.id.next);

        // Next stays disabled until a choice is made on this page, so the pick below is what
        // enables it.
        assertFalse(guide.findViewById(R.id.next).isEnabled());
        pickFirst(guide.findViewById(R.id.fl_guide), R.id.recycler_view);
        assertTrue(guide.findViewById(R.id.next).isEnabled());
        click(guide, R.id.next);
        // The skip control passes over an interest page without a pick; the grid that is shown
        // next is found by its id below.
        click(guide, R.id.tv_skip);
        pickFirst(guide.findViewById(R.id.fl_guide), R.id.recycler_view2);
        click(guide, R.id.next);

        click(guide, R.id.tv_girl);
        GridView ages = guide.findViewById(R.id.grid_view);
        // Selects the age at position 1 (id 1), the second entry, as a tap would; no row view is
        // passed.
        ages.performItemClick(null, 1, 1);
        assertTrue(guide.findViewById(R.id.next).isEnabled());
        click(guide, R.id.next);
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // The anonymous callback can only capture effectively final locals, so it writes into this
        // two-element array. The idle call below runs the pending reply so the callback has fired
        // before the assert.
        boolean[] seen = new boolean[2];
        OrionClient.getInstance().getBeginnerInit(0, 0, new JsonXYCallback<BeginnerInitBean>() {
            @Override
            public void onSucceed(BeginnerInitBean bean) {
                seen[0] = bean.isVip_showed();
                seen[1] = bean.isInterest_showed();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        idle();
        // Both flags must be set: seen[0] is the member page and seen[1] the interest pages.
        assertTrue(seen[0] && seen[1]);
    }

    @Test
    public void programmesPickedAgainAfterBackReplaceTheEarlierOnes() {
        GuideVipActivity vip = open(GuideVipActivity.class, GuideVipActivity.createIntent(host.app));
        click(vip, R.id.tv_skip);
        NewGuideActivity guide = follow(vip, NewGuideActivity.class);
        click(guide, R.id.next);
        pickFirst(guide.findViewById(R.id.fl_guide), R.id.recycler_view);
        click(guide, R.id.next);
        click(guide, R.id.tv_skip);
        pickFirst(guide.findViewById(R.id.fl_guide), R.id.recycler_view1);
        click(guide, R.id.next);

        guide.onBackPressed();
        pickFirst(guide.findViewById(R.id.fl_guide), R.id.recycler_view2);
        click(guide, R.id.next);
        click(guide, R.id.tv_girl);
        ((GridView) guide.findViewById(R.id.grid_view)).performItemClick(null, 1, 1);
        click(guide, R.id.next);
        idle();

        // Reads the saved state, defaulting to an empty JSON object, and follows
        // user.beginner_info.fm. The single-entry array "[311]" shows the programme picked before
        // onBackPressed was replaced by the new pick rather than added to it.
        String state = host.app.getSharedPreferences("orion_cloud", Context.MODE_PRIVATE).getString("state", "{}");
        assertEquals("[311]", JsonParser.parseString(state).getAsJsonObject().getAsJsonObject("user")
                .getAsJsonObject("beginner_info").get("fm").toString());
    }
}
