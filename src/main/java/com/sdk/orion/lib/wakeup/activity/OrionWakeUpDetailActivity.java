/*
 * Shows one wake-up track. getStartIntent copies the bean's title, content, cover, audio url and a
 * joined date-time text into extras, and onCreate reads them back into the views. Tapping play
 * hands the url to an OrionWakeUpPlayer built with this activity. The play icon switches between
 * its stop and play images through onPlayStart and onPlayStop. onDestroy releases the player's
 * media manager.
 */
package com.sdk.orion.lib.wakeup.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.bean.WakeUpListBean;
import com.sdk.orion.lib.wakeup.R;
import com.sdk.orion.lib.wakeup.widgets.OrionWakeUpPlayer;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.widget.MediaPlayerManager;

/**
 * 唤醒内容详情: 封面、介绍、闹钟时间, 可试听
 */
public class OrionWakeUpDetailActivity extends BaseActivity implements MediaPlayerManager.OnPlayListener {

    /**
     * Extra keys shared by getStartIntent and onCreate; both sides must use the same names.
     */
    private static final String KEY_TITLE = "track_title";
    private static final String KEY_CONTENT = "track_content";
    private static final String KEY_COVER = "track_cover";
    private static final String KEY_URL = "track_url";
    private static final String KEY_TIME = "time";

    private OrionWakeUpPlayer mPlayer;
    private ImageView mPlayIv;

    public static Intent getStartIntent(Context context, WakeUpListBean bean) {
        Intent intent = new Intent(context, OrionWakeUpDetailActivity.class);
        intent.putExtra(KEY_TITLE, bean.getTrack_title());
        intent.putExtra(KEY_CONTENT, bean.getTrack_content());
        intent.putExtra(KEY_COVER, bean.getTrack_cover());
        intent.putExtra(KEY_URL, bean.getTrack_url());
        // Null parts are dropped. Date "Mon" with time "07:30" gives "Mon 07:30", a null date
        // gives "07:30", and a null time leaves "Mon " with a trailing space.
        intent.putExtra(KEY_TIME, (bean.getDate() == null ? "" : bean.getDate() + " ")
                + (bean.getTime() == null ? "" : bean.getTime()));
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_wake_up_detail);
        // Final so the play click listener can read the url extra at click time.
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra(KEY_TITLE));
        ((TextView) findViewById(R.id.wake_up_item_context)).setText(intent.getStringExtra(KEY_CONTENT));
        ((TextView) findViewById(R.id.wake_up_time)).setText(intent.getStringExtra(KEY_TIME));
        ImageLoader.loadRoundImage(intent.getStringExtra(KEY_COVER), (ImageView) findViewById(R.id.wake_up_item_image));
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Built with this activity, which is also the MediaPlayerManager.OnPlayListener whose
        // callbacks swap the play icon.
        mPlayer = new OrionWakeUpPlayer(this);
        mPlayIv = findViewById(R.id.iv_play);
        mPlayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is read from the intent on each click, and position 0 is passed because
                // this page holds a single track.
                mPlayer.playMusic(0, intent.getStringExtra(KEY_URL));
            }
        });
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPlayer is always assigned in onCreate, so its media manager is released here when the
        // page closes.
        mPlayer.getMediaPlayerManager().release();
    }

    @Override
    public void onPlayStart(int position) {
        // Shows the stop image while playing, and onPlayStop restores the play image; position is
        // unused in both.
        mPlayIv.setImageResource(R.drawable.orion_sdk_wakeup_stop_ring);
    }

    @Override
    public void onPlayStop(int position) {
        mPlayIv.setImageResource(R.drawable.orion_sdk_wakeup_play_ring);
    }
}
