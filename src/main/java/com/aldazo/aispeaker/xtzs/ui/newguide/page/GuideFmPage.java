/*
 * FM interest page: it shows up to three named groups, each with its own three-column selectable
 * grid filled from the presenter by group index 0 to 2. Inflation builds and fills the three
 * adapters, then labels the groups and fills them again. Next gathers the selections from all
 * three grids into the presenter and moves to the child page. Skip moves there without storing
 * anything.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.page;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.newguide.adapter.GuideFlagAdapter;
import com.aldazo.aispeaker.xtzs.widget.list.GridRecyclerView;
import com.sdk.orion.bean.BeginnerInfoListBean;

import java.util.List;

public class GuideFmPage extends BaseSubGuidePage {

    private TextView skipView;
    TextView nextButton;

    private TextView group1View;
    private TextView group2View;
    private TextView group3View;

    private GridRecyclerView recyclerView1;
    private GridRecyclerView recyclerView2;
    private GridRecyclerView recyclerView3;

    GuideFlagAdapter adapter1;
    GuideFlagAdapter adapter2;
    GuideFlagAdapter adapter3;

    /**
     * One listener instance, created with this page, is shared by all three adapters.
     */
    private GuideFlagAdapter.GuideFlagListener itemListener = new FmGroupListener(this);


    public GuideFmPage(Context context) {
        super(context);
    }

    /**
     * Group labels need at least three groups; with fewer, the labels keep the layout's text and
     * no refresh happens. A null entry among the first three leaves only its own label unchanged.
     * Groups beyond the third are not shown.
     */
    private void loadGroups() {
        BeginnerInfoListBean.FmBean bean = presenter.getFmBean();
        if (bean != null) {
            List<BeginnerInfoListBean.FmBean.GroupsBean> list = bean.getGroups();
            if (list.size() < 3) {
                return;
            }

            if (list.get(0) != null) {
                group1View.setText(list.get(0).getGroup_name());
            }

            if (list.get(1) != null) {
                group2View.setText(list.get(1).getGroup_name());
            }

            if (list.get(2) != null) {
                group3View.setText(list.get(2).getGroup_name());
            }

            // Re-fills all three grids from the presenter after the labels are set.
            refresh();
        }
    }

    private void setupRecyclers() {
        // Three columns per grid; the adapters are created here, so refreshLists does nothing
        // before this call.
        recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView3.setLayoutManager(new GridLayoutManager(getContext(), 3));

        adapter1 = new GuideFlagAdapter();
        adapter2 = new GuideFlagAdapter();
        adapter3 = new GuideFlagAdapter();

        adapter1.setListener(itemListener);
        adapter2.setListener(itemListener);
        adapter3.setListener(itemListener);

        recyclerView1.setAdapter(adapter1);
        recyclerView2.setAdapter(adapter2);
        recyclerView3.setAdapter(adapter3);
        refreshLists();
    }

    /**
     * Group indexes 0, 1 and 2 map to adapter1, adapter2 and adapter3. The null checks let refresh
     * be called before setupRecyclers has run.
     */
    private void refreshLists() {
        if (adapter1 != null) {
            adapter1.setList(presenter.getFmGroupItems(0));

        }

        if (adapter2 != null) {
            adapter2.setList(presenter.getFmGroupItems(1));

        }

        if (adapter3 != null) {
            adapter3.setList(presenter.getFmGroupItems(2));

        }
    }

    private void bindClicks() {
        // Selections from all three grids replace the presenter's before switching. Skip adds
        // nothing.
        nextButton.setOnClickListener(view -> {
            presenter.clearSelectedFm();
            presenter.addSelectedFm(adapter1.getSelectedIds());
            presenter.addSelectedFm(adapter2.getSelectedIds());
            presenter.addSelectedFm(adapter3.getSelectedIds());

            pageCallback.switchPage(PageId.PAGE_CHILD);
        });

        skipView.setOnClickListener(view -> pageCallback.switchPage(PageId.PAGE_CHILD));
    }

    @Override
    protected void initViews() {
        super.initViews();
        bindClicks();
    }

    @Override
    public void inflateLayout() {
        super.inflateLayout();
        TextView titleView = (TextView) findViewById(R.id.title);
        TextView subTitleView = (TextView) findViewById(R.id.sub_title);

        nextButton = (TextView) findViewById(R.id.next);
        skipView = (TextView) findViewById(R.id.tv_skip);
        ImageView exchangeView = (ImageView) findViewById(R.id.iv_exchange);
        group1View = (TextView) findViewById(R.id.tv_group1);
        group2View = (TextView) findViewById(R.id.tv_group2);
        group3View = (TextView) findViewById(R.id.tv_group3);
        recyclerView1 = (GridRecyclerView) findViewById(R.id.recycler_view1);
        recyclerView2 = (GridRecyclerView) findViewById(R.id.recycler_view2);
        recyclerView3 = (GridRecyclerView) findViewById(R.id.recycler_view3);

        // A missing FM bean throws here and is only logged; the page still builds its grids.
        try {
            titleView.setText(presenter.getFmBean().getP_title());
            subTitleView.setText(presenter.getFmBean().getP_sub_title());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The grids are created and filled first; loadGroups then labels them and fills them
        // again.
        setupRecyclers();
        loadGroups();
    }

    /**
     * Public entry point that re-reads all three group lists from the presenter into the grids.
     */
    public void refresh() {
        refreshLists();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_guide_view_fm;
    }
}
