/*
 * A floor of phrases to say to the speaker. The constructor inflates the layout, then binds the
 * title and a horizontal list fed by a string ArrayAdapter. setValue fills the title and list from
 * a floor bean. The change button only forwards to the listener set through
 * setOnClickWordListener.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.HorizontalListView;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.VoicePromptWordModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.marker.ItemTypeMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音提示词楼层：可以对音箱说的话，点“换一换”换一批
 */
public class VoicePromptWordView extends LinearLayout implements ItemTypeMarker<ContentFloorData.FloorBean> {
    private final TextView titleView;
    private final ArrayAdapter<String> adapter;
    private OnWordClickListener onWordClickListener;

    public interface OnWordClickListener {
        void onWordClick(int position);
    }

    public VoicePromptWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_voice_prompt_word, this);
        titleView = findViewById(R.id.tv_title);
        // The adapter is backed by a new ArrayList, so it can be resized by clear and add.
        adapter = new ArrayAdapter<>(context, R.layout.item_prompt_word, new ArrayList<>());
        ((HorizontalListView) findViewById(R.id.lv_words)).setAdapter(adapter);
        // The listener is read when a click happens, so it can be set before or after the view is
        // built; with none set, the click does nothing.
        findViewById(R.id.tv_change).setOnClickListener(v -> {
            if (onWordClickListener != null) {
                onWordClickListener.onWordClick(0);
            }
        });
    }

    public void setOnClickWordListener(OnWordClickListener listener) {
        onWordClickListener = listener;
    }

    @Override
    public void setValue(ContentFloorData.FloorBean floorBean) {
        titleView.setText(floorBean.getName());
        // Cleared first so that repeated setValue calls replace the phrases rather than pile them
        // up.
        adapter.clear();
        // A style that is not a List, including null, leaves the list empty.
        if (floorBean.getStyle() instanceof List) {
            for (Object word : (List) floorBean.getStyle()) {
                // Each element must be a VoicePromptWordModel, or the cast throws. The word is
                // wrapped in Chinese quotes, so abc shows as “abc”.
                adapter.add("“" + ((VoicePromptWordModel) word).getWord() + "”");
            }
        }
    }
}
