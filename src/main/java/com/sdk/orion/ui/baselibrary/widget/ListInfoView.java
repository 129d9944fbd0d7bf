/*
 * Shows either a one-line status banner (Wi-Fi off, microphone off, child mode, Bluetooth on) or
 * an upgrade notice, chosen by an integer mode. The constructors inflate one layout into the view.
 * setMode then looks up the child views, switches between the status row and the upgrade row, and
 * sets the icon, text, colours and click handlers for that mode. Clicks on the hint texts pass
 * through small static listener classes to the listeners stored by setTextClickListener and
 * setCloseClickListener. Those listeners are read only when a click happens, so the setters may be
 * called before or after setMode.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.utils.OrionSpeakerMode;

import java.util.Map;

/**
 * 列表信息提示View
 */
public class ListInfoView extends FrameLayout {

    /**
     * Mode codes passed to setMode. Only WIFI_CLOSE, MIC_CLOSE, UPUPGRADE_SHOW, CHILD_MODE and
     * BLUETOOTH_OPEN have their own branch, so TYPE_NONE, TYPE_UPUPGRADE_OFFLINE and any other
     * value hide both rows.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI_CLOSE = 1;
    public static final int TYPE_MIC_CLOSE = 16;
    public static final int TYPE_UPUPGRADE_SHOW = 10;
    public static final int TYPE_UPUPGRADE_OFFLINE = 11;
    public static final int TYPE_CHILD_MODE = 12;
    public static final int TYPE_BLUETOOTH_OPEN = 0x100;
    /**
     * Holds the last value passed to setMode, even when it fell through to the default branch, and
     * is what getMode returns.
     */
    private int mode;

    /**
     * The Wi-Fi text, the microphone text and the upgrade hint all share this listener, so a
     * caller that must tell them apart has to check the View passed to onClick.
     */
    OnClickListener mOnClickListener;
    /**
     * Only the upgrade close icon reaches this listener.
     */
    OnClickListener mCloseCliskListener;

    public ListInfoView(Context context) {
        super(context);
        initView(context);
    }

    public ListInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ListInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching the layout to this view makes its views children of it, which lets setMode
        // find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.orion_sdk_layout_list_info_view, this, true);
    }

    public int getMode() {
        return mode;
    }

    public void setCloseClickListener(OnClickListener listener) {
        mCloseCliskListener = listener;
    }

    public void setMode(int mode) {
        // Same as passing a null map. For TYPE_UPUPGRADE_SHOW this leaves the hint text as it was.
        setMode(mode, null);
    }

    public void setTextClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Each call rebuilds the display: the status row is made visible first, and each branch hides
     * what it does not use. For TYPE_UPUPGRADE_SHOW, a non-null map must hold a "content" entry,
     * whose toString() becomes the hint text.
     */
    public void setMode(int mode, Map map) {
        this.mode = mode;
        ImageView listInfoImage = (ImageView) findViewById(R.id.list_info_image);
        ImageView imageViewClose = findViewById(R.id.iv_upgrade_close);
        TextView listInfoText = (TextView) findViewById(R.id.list_info_text);
        TextView listInfoTextClick = findViewById(R.id.list_info_text_click);
        TextView tvUpgradeHint = findViewById(R.id.tv_upgrade_hint);
        LinearLayout llStatus = findViewById(R.id.layout_status);
        RelativeLayout llUgrade = findViewById(R.id.layout_upgrade);
        // The upgrade and default branches hide the status row, so it is made visible again here;
        // without this a later status mode would stay invisible.
        llStatus.setVisibility(VISIBLE);

        switch (mode) {
            // Wifi不可用，提示
            case TYPE_WIFI_CLOSE:
                setVisibility(VISIBLE);
                llUgrade.setVisibility(GONE);
                listInfoImage.setImageResource(R.drawable.orion_sdk_ic_home_status_wifi);
                listInfoText.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_list_info_wifi_close));
                listInfoText.setTextColor(AttrUtils.getColorAttr(getContext(), R.attr.orion_sdk_list_info_wifi_text_color));
                setBackgroundColor(AttrUtils.getColorAttr(getContext(), R.attr.orion_sdk_list_info_wifi_background_color));
                // Wrapping the string in <u> tags and parsing it with Html.fromHtml underlines the
                // link-style text.
                listInfoTextClick.setText(
                        Html.fromHtml("<u>" + getResources().getString(R.string.orion_sdk_list_info_wifi_close_config) + "</u>"));
                listInfoTextClick.setVisibility(VISIBLE);
                listInfoTextClick.setTextColor(Color.parseColor("#FFFFFF"));
                listInfoTextClick.setOnClickListener(new WifiTextClickListener(ListInfoView.this));
                break;
            // 麦克风不可用，提示
            case TYPE_MIC_CLOSE:
                setVisibility(VISIBLE);
                llUgrade.setVisibility(GONE);
                listInfoImage.setImageResource(R.drawable.orion_sdk_ic_home_status_mute);
                listInfoText.setText(R.string.orion_sdk_list_info_mic_close);
                listInfoText.setTextColor(AttrUtils.getColorAttr(getContext(), R.attr.orion_sdk_list_info_mic_text_color));
                setBackgroundColor(AttrUtils.getColorAttr(getContext(), R.attr.orion_sdk_list_info_mic_background_color));
                // In these two speaker modes, which are the only ones that show the config link, a
                // full-width comma is added to the message; for example "X" becomes "X，".
                if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
                    CharSequence text = listInfoText.getText();
                    listInfoText.setText(String.format("%s，", text));
                }
                listInfoTextClick.setVisibility(OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD() ? VISIBLE : GONE);
                listInfoTextClick.setText(Html.fromHtml("<u>" + getResources().getString(R.string.orion_sdk_list_info_mic_close_config) + "</u>"));
                listInfoTextClick.setTextColor(AttrUtils.getColorAttr(getContext(), R.attr.orion_sdk_list_info_mic_text_color));
                listInfoTextClick.setOnClickListener(new MicTextClickListener(ListInfoView.this));
                break;
            // 有新版本，且可以升级
            case TYPE_UPUPGRADE_SHOW:
                // This branch does not call setVisibility on this view or set its background, so
                // both stay as the previous mode left them.
                llStatus.setVisibility(GONE);
                llUgrade.setVisibility(VISIBLE);
                if (map != null) {
                    tvUpgradeHint.setText(map.get("content").toString());
                }
                tvUpgradeHint.setOnClickListener(new UpgradeHintClickListener(ListInfoView.this));
                imageViewClose.setOnClickListener(new UpgradeCloseClickListener(ListInfoView.this));
                break;
            // 儿童模式开启
            case TYPE_CHILD_MODE:
                setVisibility(VISIBLE);
                llUgrade.setVisibility(GONE);
                listInfoImage.setImageResource(R.drawable.orion_sdk_ic_home_status_child);
                listInfoText.setText(R.string.orion_sdk_list_info_child_mode_open);
                listInfoText.setTextColor(AttrUtils.getColorAttr(getContext(), R.attr.orion_sdk_list_info_child_mode_text_color));
                setBackgroundColor(AttrUtils.getColorAttr(getContext(), R.attr.orion_sdk_list_info_child_mode_background_color));
                listInfoTextClick.setVisibility(GONE);
                break;
            case TYPE_BLUETOOTH_OPEN:
                setVisibility(VISIBLE);
                llUgrade.setVisibility(GONE);
                listInfoImage.setImageResource(R.drawable.orion_sdk_ic_home_status_bluetooth);
                listInfoText.setText(R.string.orion_sdk_list_info_bluetooth_open);
                listInfoText.setTextColor(AttrUtils.getColorAttr(getContext(), R.attr.orion_sdk_list_info_bluetooth_text_color));
                setBackgroundColor(AttrUtils.getColorAttr(getContext(), R.attr.orion_sdk_list_info_bluetooth_background_color));
                listInfoTextClick.setVisibility(GONE);
                break;
            // Only the two rows are hidden; the view's own visibility and background stay as the
            // last mode set them.
            default:
                llStatus.setVisibility(GONE);
                llUgrade.setVisibility(GONE);
                break;
        }
    }

    /**
     * A static nested class holding an explicit reference to the view. It forwards to
     * mOnClickListener only if one is set, so a click before setTextClickListener does nothing.
     */
    private static class WifiTextClickListener implements OnClickListener {

        final ListInfoView listInfoView;

        WifiTextClickListener(ListInfoView listInfoView) {
            this.listInfoView = listInfoView;
        }

        @Override
        public void onClick(View v) {
            if (listInfoView.mOnClickListener != null) {
                listInfoView.mOnClickListener.onClick(v);
            }
        }
    }

    private static class MicTextClickListener implements OnClickListener {

        final ListInfoView listInfoView;

        MicTextClickListener(ListInfoView listInfoView) {
            this.listInfoView = listInfoView;
        }

        @Override
        public void onClick(View v) {
            if (listInfoView.mOnClickListener != null) {
                listInfoView.mOnClickListener.onClick(v);
            }
        }
    }

    private static class UpgradeHintClickListener implements OnClickListener {

        final ListInfoView listInfoView;

        UpgradeHintClickListener(ListInfoView listInfoView) {
            this.listInfoView = listInfoView;
        }

        @Override
        public void onClick(View v) {
            if (listInfoView.mOnClickListener != null) {
                listInfoView.mOnClickListener.onClick(v);
            }
        }
    }

    /**
     * Works like the other listeners but forwards to the listener from setCloseClickListener.
     */
    private static class UpgradeCloseClickListener implements OnClickListener {

        final ListInfoView listInfoView;

        UpgradeCloseClickListener(ListInfoView listInfoView) {
            this.listInfoView = listInfoView;
        }

        @Override
        public void onClick(View v) {
            if (listInfoView.mCloseCliskListener != null) {
                listInfoView.mCloseCliskListener.onClick(v);
            }
        }
    }
}
