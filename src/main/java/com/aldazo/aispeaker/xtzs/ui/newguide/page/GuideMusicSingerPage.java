/*
 * Singer page of the guide: a three-column grid shows one group of singer items at a time, chosen
 * by currentIndex, and the exchange icon steps through the groups. The presenter builds the items
 * from its singer list, the index and whether any singers exist. Next stores the selected ids and
 * switches to the FM page; skip switches without storing.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.page;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.newguide.adapter.GuideFlagAdapter;
import com.aldazo.aispeaker.xtzs.ui.newguide.bean.GuideItemBean;

import java.util.List;

public class GuideMusicSingerPage extends BaseSubGuidePage {

    private TextView skipView;
    TextView nextButton;
    private ImageView exchangeIcon;

    private RecyclerView recyclerView;
    private GuideFlagAdapter adapter;

    /**
     * Which group the grid shows; the exchange click handler resets it to 0 when it wraps.
     */
    private int currentIndex = 0;

    public GuideMusicSingerPage(Context context) {
        super(context);
    }

    private void bindClicks() {
        nextButton.setOnClickListener(view -> {
            presenter.setSelectedSingers(adapter.getSelectedIds());
            pageCallback.switchPage(PageId.PAGE_FM);
        });

        skipView.setOnClickListener(view -> pageCallback.switchPage(PageId.PAGE_FM));
    }

    /**
     * True only for a non-null singer list with at least one entry.
     */
    private boolean hasSingers() {
        presenter.getSingerList();
        return presenter.getSingerList() != null && presenter.getSingerList().size() > 0;
    }


    private void setupRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new GuideFlagAdapter();
        adapter.setListener(new SingerSelectListener(this));
        recyclerView.setAdapter(adapter);
        // Clearing first means that a null singer list, which makes refreshList skip, leaves an
        // empty grid.
        adapter.clearData();
        refreshList();
    }


    private void refreshList() {
        if (adapter != null && presenter.getSingerList() != null) {
            List<GuideItemBean> list = presenter.getSingerItems(hasSingers(), presenter.getSingerList(), currentIndex);
            adapter.setList(list);
        }
    }

    /**
     * Number of positions the exchange cycles through: the singer list size, or 2 when there are
     * no singers.
     */
    private int getChildMaxSize() {
        if (!hasSingers()) {
            return 2;
        }
        int result = 0;
        try {
            result = presenter.getSingerList().size();
        } catch (Exception e) {

        }
        return result;
    }

    private void updateExchange() {
        // The icon is hidden only for exactly one group. It stays visible for an empty or null
        // list, where cycling still uses the count of 2.
        if (presenter.getSingerList() != null && presenter.getSingerList().size() == 1) {
            exchangeIcon.setVisibility(View.INVISIBLE);
        } else {
            exchangeIcon.setVisibility(View.VISIBLE);
        }

        // max is read once here and captured by the click handler, so refresh must call
        // updateExchange again to pick up a new list size.
        final int max = getChildMaxSize();
        // cycles through the singer groups, wrapping back to the first
        exchangeIcon.setOnClickListener(view -> {
            // With max 3, taps move currentIndex from 0 to 1 to 2, then back to 0.
            currentIndex++;
            if (currentIndex >= max) {
                currentIndex = 0;
            }
            refreshList();
        });
    }

    @Override
    public void inflateLayout() {
        super.inflateLayout();
        TextView titleView = (TextView) findViewById(R.id.title);
        TextView subTitleView = (TextView) findViewById(R.id.sub_title);
        nextButton = (TextView) findViewById(R.id.next);
        skipView = (TextView) findViewById(R.id.tv_skip);
        exchangeIcon = (ImageView) findViewById(R.id.iv_exchange);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);


        try {
            titleView.setText(presenter.getMusicBean().getC_title());
            subTitleView.setText(presenter.getMusicBean().getC_sub_title());
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupRecycler();
        updateExchange();
    }

    public void refresh() {
        updateExchange();
        refreshList();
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
