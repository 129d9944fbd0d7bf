/*
 * The shared base for VIP-page floors. It inflates view_album_floor vertically and exposes the
 * title, "change", "more" and a three-column grid. Subclasses hide the parts they don't use and
 * attach their own click handling.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;

/**
 * 会员页楼层的共同部分：标题、“换一批”、“更多”和三列的内容
 */
abstract class VIPFloorView extends LinearLayout {
    /**
     * These fields are package-private, so subclasses and the _ViewBinding classes in this package
     * can reassign them.
     */
    TextView tvTitle;
    TextView tvChange;
    TextView tvMore;
    RecyclerView rvAlbums;

    VIPFloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_album_floor, this);
        tvTitle = findViewById(R.id.tv_title);
        tvChange = findViewById(R.id.tv_change);
        tvMore = findViewById(R.id.tv_more);
        rvAlbums = findViewById(R.id.rv_albums);
        // Every subclass inherits this three-column grid, though some of them hide it.
        rvAlbums.setLayoutManager(new GridLayoutManager(context, 3));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
