/*
 * Checks three things: VideoFullActivity.start launches an intent carrying the video URL, the
 * launched activity passes that URL to its full-screen player, and a click on the root layout
 * finishes it.
 */
package com.sdk.orion.ui.baselibrary.widget.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sdk.orion.ui.baselibrary.OrionTestEnv;
import com.sdk.orion.ui.baselibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoFullActivityTest {

    @Test
    public void playsTheGivenVideoFullScreenAndClosesOnATapBesideIt() {
        OrionTestEnv.init();
        Activity guide = Robolectric.buildActivity(Activity.class).setup().get();
        VideoFullActivity.start(guide, "http://video.example/guide.mp4");
        // start only launches the activity, so the captured intent is used to build a new activity
        // and inspect it.
        Intent intent = shadowOf(guide).getNextStartedActivity();

        VideoFullActivity video = Robolectric.buildActivity(VideoFullActivity.class, intent).setup().get();
        JCVideoPlayerFull player = video.findViewById(R.id.video_full);
        assertEquals("http://video.example/guide.mp4", player.url);

        // The root layout around the player is the tap target that closes the screen.
        video.findViewById(R.id.activity_video_tutorial).performClick();
        assertTrue(video.isFinishing());
    }
}
