package com.aldazo.aispeaker.xtzs.ui.newguide.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.aldazo.aispeaker.app.R;
import com.bumptech.glide.Glide;

/**
 * The picture of a guide tag; a tap picks it or drops it and tells the listener.
 */
public class TagSelectItemView extends ImageView {
    private OnTagSelectListener listener;

    public interface OnTagSelectListener {
        void onTagSelected(boolean isSelected);
    }

    public TagSelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setSelectStatus(!isSelected());
            if (listener != null) {
                listener.onTagSelected(isSelected());
            }
        });
    }

    public void setSelectStatus(boolean selected) {
        setSelected(selected);
    }

    /** A tag without a picture shows the plain tag background. */
    public void setPic(String url) {
        if (TextUtils.isEmpty(url)) {
            setImageResource(R.drawable.guide_tag_placeholder);
        } else {
            Glide.with(getContext()).load(url).into(this);
        }
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.listener = listener;
    }
}
