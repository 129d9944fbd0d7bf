/*
 * Shows a single video full screen and closes itself on back press or when the close view is
 * tapped. A start overload puts the URL into the intent. onCreate inflates the layout, and
 * parseParams hands that URL to the player and taps its start button so playback begins without
 * user action. initView attaches a CloseClickListener, which finishes the activity. Back presses
 * are reported to FireworkTracer before the player may consume them. onPause releases players
 * through the static JCVideoPlayer API.
 */
package com.sdk.orion.ui.baselibrary.widget.video;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.ximalaya.ting.android.firework.FireworkTracer;
import com.sdk.orion.ui.baselibrary.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class VideoFullActivity extends AppCompatActivity {

    /**
     * Intent extra key, written by the start overloads and read back in parseParams.
     */
    private static final String PARAM_VIDEO = "param_video";
    /**
     * Built once at class load, then combined with this activity on each back press to make a join
     * point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(22410);
        initJoinPoints();
        AppMethodBeat.o(22410);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(22412);
        Factory factory = new Factory("VideoFullActivity.java", VideoFullActivity.class);
        // Describes the execution of onBackPressed, which takes no parameters and returns void.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed",
                "com.sdk.orion.ui.baselibrary.widget.video.VideoFullActivity", "", "", "", "void"), 78);
        AppMethodBeat.o(22412);
    }

    private void initView() {
        AppMethodBeat.i(22406);
        findViewById(R.id.activity_video_tutorial).setOnClickListener(new CloseClickListener(this));
        AppMethodBeat.o(22406);
    }

    private void parseParams() {
        AppMethodBeat.i(22407);
        Intent intent = getIntent();
        // Without an intent the player is never set up or started, but the close listener is still
        // attached afterwards.
        if (intent == null) {
            AppMethodBeat.o(22407);
            return;
        }

        // If the extra is missing, this is null and is passed to setUp unchanged.
        String videoPath = intent.getStringExtra(PARAM_VIDEO);
        JCVideoPlayerFull videoFull = findViewById(R.id.video_full);
        videoFull.setUp(videoPath, 0, "");
        // The tap is simulated only after setUp, so it acts on the path just given to the player.
        videoFull.startButton.performClick();
        AppMethodBeat.o(22407);
    }

    /**
     * An Activity context runs in an existing task, so no new-task flag is added here.
     */
    public static void start(Activity activity, String playUrl) {
        AppMethodBeat.i(22401);
        Intent intent = new Intent(activity, VideoFullActivity.class);
        intent.putExtra(PARAM_VIDEO, playUrl);
        activity.startActivity(intent);
        AppMethodBeat.o(22401);
    }

    public static void start(Context context, String playUrl) {
        AppMethodBeat.i(22402);
        Intent intent = new Intent(context, VideoFullActivity.class);
        intent.putExtra(PARAM_VIDEO, playUrl);
        if (!(context instanceof Activity)) {
            // 如果context不是Activity的实例，则要添加Intent.FLAG_ACTIVITY_NEW_TASK的flag
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        AppMethodBeat.o(22402);
    }

    public static void start(Fragment fragment, String playUrl) {
        AppMethodBeat.i(22399);
        // The variable's type is Activity, so the Activity overload is chosen at compile time.
        Activity activity = fragment.getActivity();
        start(activity, playUrl);
        AppMethodBeat.o(22399);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(22409);
        JoinPoint backPressedJoinPoint = Factory.makeJP(joinPoint, this, this);
        // Reported first, so every back press is traced, whether or not the player consumes it.
        FireworkTracer.getInstance().onBackPressed(backPressedJoinPoint);
        // When this returns true the press is consumed and the activity stays open; otherwise the
        // default handling closes it.
        if (JCVideoPlayer.backPress()) {
            AppMethodBeat.o(22409);
            return;
        }
        super.onBackPressed();
        AppMethodBeat.o(22409);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(22405);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        // The layout must be set first, because parseParams and initView both look up views with
        // findViewById.
        setContentView(R.layout.orion_sdk_activity_video_full);
        parseParams();
        initView();
        AppMethodBeat.o(22405);
    }

    @Override
    protected void onPause() {
        AppMethodBeat.i(22408);
        super.onPause();
        // This is a static call not tied to this activity's player, so playback stops whenever the
        // activity goes to the background.
        JCVideoPlayer.releaseAllVideos();
        AppMethodBeat.o(22408);
    }

}
