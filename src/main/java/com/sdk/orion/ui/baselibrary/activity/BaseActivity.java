/*
 * Base activity for SDK screens. onCreate applies the configured theme and status bar mode. While
 * resumed and showPlayer is true, the activity listens to OrionMediaPlayerInfoManager. The cached
 * info, each later result and the show and hide calls all go through updateMiniPlayer, which adds
 * a bottom bar over the content view on first need and afterwards only sets its title and
 * visibility. Tapping the bar opens the full-screen player.
 */
package com.sdk.orion.ui.baselibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.orion.bean.MediaPlayerInfoBean;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionIMediaPlayerInfoCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionMediaPlayerInfoManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.OrionMiniPlayerUtil;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.StatusBarUtils;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.util.UIUtil;

/**
 * 基类Activity: 主题与沉浸式状态栏, 以及底部的迷你播放条
 * (showPlayer 为 true 时显示音箱正在播放的内容, 点击打开全屏播放页)
 */
public class BaseActivity extends AppCompatActivity implements OrionIMediaPlayerInfoCallback {

    protected Activity mActivity;
    /**
     * 状态栏已设为透明时为 true, 此时标题栏需要自行留出状态栏高度
     */
    protected boolean mHandleStatusBar;

    private View mMiniPlayerView;
    private boolean mMiniPlayerHide;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mActivity = this;
        // The theme is set before super.onCreate so that the window and any restored views are
        // built with it.
        setTheme(OrionResConfig.getInstance().getThemeId());
        super.onCreate(savedInstanceState);
        // This is read after super.onCreate. Subclasses check mHandleStatusBar to pad their title
        // bar by the status bar height.
        mHandleStatusBar = OrionResConfig.handleStatusBar(this);
        if (needStatusBlackFont()) {
            StatusBarUtils.statusBarMode(this, true);
        }
    }

    /**
     * 本页是否要黑色的状态栏文字 (浅色标题栏的页面)
     */
    protected boolean needStatusBlackFont() {
        return false;
    }

    /**
     * 空的文字不提示
     */
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int viewId) {
        return (T) findViewById(viewId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showPlayer()) {
            // The order is: register, then show the cached info at once so the bar appears without
            // waiting, then request fresh info, which arrives later through onSucceed.
            OrionMediaPlayerInfoManager.getInstance().registerListener(this);
            updateMiniPlayer(OrionMediaPlayerInfoManager.getInstance().getLastMediaPlayInfo());
            OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            // 轮询音箱状态, 播放内容变化时会再刷新播放信息
            OrionSpeakerStatusManager.getInstance().getSpeakerStatus(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the registration in onResume, so a paused activity no longer receives
        // player updates.
        OrionMediaPlayerInfoManager.getInstance().unregisterListener(this);
    }

    /**
     * 是否显示迷你播放条
     */
    protected boolean showPlayer() {
        return true;
    }

    protected String getPlayerTag() {
        return getClass().getSimpleName();
    }

    /**
     * 迷你播放条距底部的距离
     */
    protected int getMiniPlayerBottomMargin() {
        return DensityUtil.dip2px(this, 15);
    }

    public void updateMargin(int bottomMargin) {
        if (mMiniPlayerView != null) {
            // The cast holds because updateMiniPlayer adds the bar with FrameLayout.LayoutParams.
            // Before the bar exists, this method does nothing.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mMiniPlayerView.getLayoutParams();
            params.bottomMargin = bottomMargin;
            mMiniPlayerView.setLayoutParams(params);
        }
    }

    public void setMiniPlayerShow() {
        mMiniPlayerHide = false;
        // Clearing the flag does not show the bar by itself. The bar is redrawn from the cached
        // info, and it stays hidden if that info has no play item.
        updateMiniPlayer(OrionMediaPlayerInfoManager.getInstance().getLastMediaPlayInfo());
    }

    public void setMiniPlayerHide() {
        mMiniPlayerHide = true;
        if (mMiniPlayerView != null) {
            mMiniPlayerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSucceed(MediaPlayerInfoBean mediaPlayerInfoBean) {
        updateMiniPlayer(mediaPlayerInfoBean);
    }

    @Override
    public void onFailed(int code, String message) {
    }

    private void updateMiniPlayer(MediaPlayerInfoBean bean) {
        // The bar shows only when all of these hold: the page wants a player, setMiniPlayerHide
        // has not hidden it, the util allows it, and the info carries a play item. For example, a
        // bean whose getInfo() is null hides an existing bar and creates none.
        boolean show = showPlayer() && !mMiniPlayerHide && OrionMiniPlayerUtil.isShowEnabled()
                && bean != null && bean.getInfo() != null && bean.getInfo().getPlay_item() != null;
        if (!show) {
            if (mMiniPlayerView != null) {
                mMiniPlayerView.setVisibility(View.GONE);
            }
            return;
        }
        // The bar is created once per activity, on the first show. Later calls reuse it, so
        // getMiniPlayerBottomMargin is read only here, and after that only updateMargin changes
        // the margin.
        if (mMiniPlayerView == null) {
            ViewGroup content = findViewById(android.R.id.content);
            // The content frame is passed so that layout params resolve, but the view is not
            // attached here, because addView below attaches it with bottom gravity.
            mMiniPlayerView = getLayoutInflater().inflate(R.layout.orion_sdk_mini_player_bar, content, false);
            mMiniPlayerView.setTag(getPlayerTag());
            mMiniPlayerView.setOnClickListener(new MiniPlayerClickListener(this));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.bottomMargin = getMiniPlayerBottomMargin();
            content.addView(mMiniPlayerView, params);
        }
        ((TextView) mMiniPlayerView.findViewById(R.id.tv_mini_player_title))
                .setText(bean.getInfo().getPlay_item().getTitle());
        mMiniPlayerView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        UIUtil.hideKeyboard(this);
    }

    public void hideKeyboard(View view) {
        UIUtil.hideKeyboard(view);
    }

    /**
     * This is a static nested class, so it holds only the activity it is given and no implicit
     * reference to an outer instance.
     */
    private static class MiniPlayerClickListener implements View.OnClickListener {
        private final Activity mActivity;

        MiniPlayerClickListener(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onClick(View v) {
            mActivity.startActivity(new Intent(mActivity, MiniPlayerScreenActivity.class));
        }
    }
}
