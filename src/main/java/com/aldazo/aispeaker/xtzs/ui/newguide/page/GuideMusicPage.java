/*
 * Music interest page: a three-column selectable grid is filled from the presenter's music items.
 * Next stores the grid's selected ids in the presenter and switches to the singer page. Skip
 * switches without storing, so any selection stored earlier stays.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.page;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.newguide.adapter.GuideFlagAdapter;

public class GuideMusicPage extends BaseSubGuidePage {

    private TextView skipView;
    TextView nextButton;

    private RecyclerView recyclerView;
    private GuideFlagAdapter adapter;

    public GuideMusicPage(Context context) {
        super(context);
    }

    private void bindClicks() {
        // setSelectedMusic receives the adapter's selected ids as they are at the moment next is
        // tapped.
        nextButton.setOnClickListener(view -> {
            presenter.setSelectedMusic(adapter.getSelectedIds());
            pageCallback.switchPage(PageId.PAGE_MUSIC_SINGER);
        });

        skipView.setOnClickListener(view -> pageCallback.switchPage(PageId.PAGE_MUSIC_SINGER));
    }


    private void setupRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new GuideFlagAdapter();
        adapter.setListener(new MusicSelectListener(this));
        recyclerView.setAdapter(adapter);
        refreshList();
    }


    /**
     * Does nothing before setupRecycler has created the adapter.
     */
    private void refreshList() {
        if (adapter != null) {
            adapter.setList(presenter.getMusicItems());
        }
    }

    @Override
    public void inflateLayout() {
        super.inflateLayout();
        TextView titleView = (TextView) findViewById(R.id.title);
        TextView subTitleView = (TextView) findViewById(R.id.sub_title);
        nextButton = (TextView) findViewById(R.id.next);
        skipView = (TextView) findViewById(R.id.tv_skip);
        ImageView exchangeView = (ImageView) findViewById(R.id.iv_exchange);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Uses the music bean's p_ titles; the singer page reuses this layout with the c_ titles.
        // A missing bean is only logged.
        try {
            titleView.setText(presenter.getMusicBean().getP_title());
            subTitleView.setText(presenter.getMusicBean().getP_sub_title());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupRecycler();
    }

    @Override
    protected void initViews() {
        super.initViews();
        bindClicks();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_guide_view_music;
    }
}
