package com.sdk.orion.lib.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.LibTestHost;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.orion.OrionCloud;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * The audio URL used as the spoken answer of every recorded conversation. The replay test
     * registers media info under it.
     */
    private static final String TTS = "http://speaker.example/tts/1.mp3";
    private Application app;
    private Activity page;

    @Before
    public void setUp() {
        app = LibTestHost.startWithSpeaker();
        // Recorded oldest first. The list shows the newest first, so music is row 0 and weather is
        // row 1.
        OrionCloud.get().speakerAnswered("SN001", "weather", "今天天气怎么样", "今天晴，25度", TTS);
        OrionCloud.get().speakerAnswered("SN001", "music", "播放周杰伦的歌", "好的，来听晴天", TTS);
        page = LibTestHost.openLink(ContainsFragmentActivity.class, "ovs://chat");
    }

    private View row(int position) {
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // measure(0, 0) passes UNSPECIFIED specs. The 4000-pixel-tall layout then keeps the few
        // rows of these tests attached, so a child index equals an adapter position.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        return rows.getChildAt(position);
    }

    /**
     * Reads the stored history afresh and returns the entry at position. If the call fails,
     * onFailed does nothing and the result stays null.
     */
    private XYSpeakerHistory.ListBean stored(final int position) {
        final XYSpeakerHistory.ListBean[] bean = new XYSpeakerHistory.ListBean[1];
        OrionClient.getInstance().getSpeakerHistoryXY(new JsonXYCallback<XYSpeakerHistory>() {
            @Override
            public void onSucceed(XYSpeakerHistory history) {
                bean[0] = history.getList().get(position);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        LibTestHost.idle();
        return bean[0];
    }

    @Test
    public void conversationsAreListedNewestFirstAndTheHeardRightFeedbackIsKept() {
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Row 0 shows the music request and row 1 the weather answer, which confirms newest-first
        // order.
        assertEquals("播放周杰伦的歌", ((TextView) row(0).findViewById(R.id.hor_item_voice_text)).getText().toString());
        assertEquals("今天晴，25度", ((TextView) row(1).findViewById(R.id.box_text)).getText().toString());

        // Marks the weather answer as heard right. The button should then show the done text and
        // be disabled, and the stored request should carry the ok feedback string.
        row(1).findViewById(R.id.voice_sucess).performClick();
        LibTestHost.idle();
        TextView heard = row(1).findViewById(R.id.voice_sucess);
        assertEquals(app.getString(R.string.orion_sdk_response_correct_donw), heard.getText().toString());
        assertFalse(heard.isEnabled());
        assertEquals(app.getString(R.string.orion_sdk_response_ok), stored(1).request.feedback);
    }

    @Test
    public void aRowReusedForAnAnswerWithoutTextShowsNoEarlierAnswer() {
        // One answer with empty text, followed by twenty newer ones. Newest first puts the empty
        // answer at adapter position 20, below the first screen.
        OrionCloud.get().speakerAnswered("SN001", "system", "关机", "", TTS);
        for (int i = 0; i < 20; i++) {
            OrionCloud.get().speakerAnswered("SN001", "weather", "明天天气怎么样", "明天多云", TTS);
        }
        page = LibTestHost.openLink(ContainsFragmentActivity.class, "ovs://chat");
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // Exact 1080x1920 specs keep only one screen of rows attached, so scrolling recycles
        // holders for later positions.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // scrolled down to the answer without text: rows that scroll out are shown again for later answers
        for (int i = 0; i < 40 && rows.findViewHolderForAdapterPosition(20) == null; i++) {
            // Scrolls 200 pixels at a time, at most forty times, until position 20 has a bound
            // holder. If it never gets one, the next line throws.
            rows.scrollBy(0, 200);
        }
        View row = rows.findViewHolderForAdapterPosition(20).itemView;
        // The reused holder must show the empty text, not text from a row bound to it earlier.
        assertEquals("关机", ((TextView) row.findViewById(R.id.hor_item_voice_text)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.box_text)).getText().toString());
    }

    @Test
    public void aWrongAnswerIsReportedWithTheReasonsOfItsDomain() {
        // Reporting the music answer as wrong opens a dialog with the reasons for its domain.
        row(0).findViewById(R.id.response_error).performClick();
        LibTestHost.idle();
        Dialog bar = ShadowDialog.getLatestDialog();
        // the two first reasons of music, then 更多 for all of them
        ViewGroup root = (ViewGroup) ((ViewGroup) bar.findViewById(android.R.id.content)).getChildAt(0);
        // The dialog is read by position. Its content frame's first child is the root, and the
        // root's first child holds the reason views, with the more button as the last of them.
        ViewGroup container = (ViewGroup) root.getChildAt(0);
        assertEquals("歌曲不对", ((TextView) container.getChildAt(0)).getText().toString());
        container.getChildAt(container.getChildCount() - 1).performClick();
        LibTestHost.idle();

        Dialog more = ShadowDialog.getLatestDialog();
        android.widget.GridView reasons = more.findViewById(R.id.gv_feedback);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 900, 900);
        // Picks the second and fourth reasons in the grid. The stored response feedback joins them
        // with '|'.
        reasons.getChildAt(1).findViewById(R.id.tv_feedback_resion).performClick();
        reasons.getChildAt(3).findViewById(R.id.tv_feedback_resion).performClick();
        more.findViewById(R.id.tv_submit).performClick();
        LibTestHost.idle();

        assertEquals("歌手不对|没有播放", stored(0).response.feedback);
        // The wrong-answer button then shows the done text as well.
        assertEquals(app.getString(R.string.orion_sdk_response_correct_donw),
                ((TextView) row(0).findViewById(R.id.response_error)).getText().toString());
    }

    @Test
    public void replayPlaysTheSpokenAnswerWhileTheRowShowsItSpeaking() {
        // Registers a 2000 ms clip at the TTS URL so that ShadowMediaPlayer can prepare and play
        // it. Without media info the shadow player cannot play that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TTS), new ShadowMediaPlayer.MediaInfo(2000, 0));
        row(0).findViewById(R.id.hor_item_voice_layout).performClick();
        LibTestHost.idle();
        ImageView voice = row(0).findViewById(R.id.hor_item_voice);
        // While the answer plays, the voice icon holds an AnimationDrawable.
        assertTrue(voice.getDrawable() instanceof AnimationDrawable);

        // the answer ends after its two seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After completion the icon no longer holds an AnimationDrawable.
        assertFalse(((ImageView) row(0).findViewById(R.id.hor_item_voice)).getDrawable() instanceof AnimationDrawable);
    }
}
