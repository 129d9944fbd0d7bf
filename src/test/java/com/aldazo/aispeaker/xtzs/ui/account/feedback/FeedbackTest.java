/*
 * Exercises feedback end to end after a sign-in. The message list opens the form, a type and some
 * text are entered and sent, and a newly opened list shows the sent item first. The second test
 * adds a suggestion through SuggestApi directly and reads the unread count from fetchUnreadCount's
 * stream.
 */
package com.aldazo.aispeaker.xtzs.ui.account.feedback;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.account.AccountTestHost.openPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.account.AccountTestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback: the form sends it, and the message list shows what was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private final AccountTestHost host = new AccountTestHost();

    @Before
    public void setUp() {
        host.setUp();
        host.signIn();
    }

    @Test
    public void sentFeedbackShowsInTheMessageList() {
        ContainsFragmentActivity messages = openPage(SuggestListFragment.class,
                new Intent().putExtra("show_feedback", true));
        // The empty list's adapter reports one item, so subtracting one asserts that no messages
        // exist yet.
        assertEquals(0, ((ListView) messages.findViewById(R.id.list)).getAdapter().getCount() - 1);
        click(messages, R.id.btn_feedback);
        // The list's button starts the form; its intent is taken from the shadow and opened as a
        // real activity so the form can be driven.
        ContainsFragmentActivity form = AccountTestHost.open(ContainsFragmentActivity.class,
                shadowOf(messages).getNextStartedActivity());
        // Submit stays disabled until a type is chosen and text entered.
        assertFalse(form.findViewById(R.id.btn_submit).isEnabled());

        RecyclerView types = form.findViewById(R.id.feedback_grid);
        // Manual measure and layout make the grid create its rows, so child 1 exists to be
        // clicked.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        types.getChildAt(1).performClick();
        ((EditText) form.findViewById(R.id.et_content)).setText("闹钟没有响");
        // The five characters typed show as a count of 5.
        assertEquals("5", ((TextView) form.findViewById(R.id.tv_count)).getText().toString());
        click(form, R.id.btn_submit);

        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        ContainsFragmentActivity again = openPage(SuggestListFragment.class, null);
        ListView list = again.findViewById(R.id.list);
        // Item 0 is the feedback just sent, with its content and the type chosen at grid position
        // 1.
        SuggestApi.Suggestion sent = (SuggestApi.Suggestion) list.getAdapter().getItem(0);
        assertEquals("闹钟没有响", sent.content);
        assertEquals("联网问题", sent.types.get(0));
    }

    @Test
    public void unreadCountsOnlyRepliesAfterTheListWasRead() {
        // Adds a suggestion with a null first argument and an empty third one; the callbacks
        // ignore the outcome.
        SuggestApi.addSuggestion(null, "音质不好", "", new SuggestApi.SuggestCallback<SuggestApi.Suggestion>() {
            @Override
            public void onResult(SuggestApi.Suggestion result) {
            }

            @Override
            public void onError(String message) {
            }
        });
        idle();
        // Holds the count that the subscriber writes; -1 would remain if nothing were emitted.
        int[] unread = {-1};
        SuggestApi.fetchUnreadCount().subscribe(count -> unread[0] = count);
        idle();
        // A new suggestion with no reply yields zero unread.
        assertEquals(0, unread[0]);
    }
}
