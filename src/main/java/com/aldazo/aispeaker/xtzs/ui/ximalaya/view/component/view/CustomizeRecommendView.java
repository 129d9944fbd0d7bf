/*
 * Shows a titled three-column grid of albums for one floor and pages through them on request.
 * setValue resets to page 1 and shows the floor's albums. A tap on the change button increments
 * page and asks OnLoadMoreListener for that page, and the caller hands the result back through
 * setAlbums. An empty page after the first sends the view back to page 1 and requests it again.
 * Clicks reach handleClick through ViewClickAspect's around advice, and the more button opens the
 * full list with the floor's album list id.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.CustomizeRecommendFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.CustomizeRecommendViewRecycleAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.CustomizeRecommendModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.marker.ItemTypeMarker;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import app.aspect.ViewClickAspect;

/**
 * 为你定制楼层：专辑宫格，“换一批”取下一页（到最后一页后回到第一页），“更多”打开整个专辑列表
 */
public class CustomizeRecommendView extends LinearLayout implements ItemTypeMarker<ContentFloorData.FloorBean>, View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart;
    TextView tvTitle;
    TextView tvChange;
    TextView tvMore;
    RecyclerView rvAlbums;
    /**
     * The same list instance is given to the adapter, so setAlbums updates it in place and only
     * needs notifyDataSetChanged.
     */
    private final List<AlbumModel> albums = new ArrayList<>();
    private final CustomizeRecommendViewRecycleAdapter adapter;
    private XYBaseActivityLikeFragment fragment;
    private OnLoadMoreListener onLoadMoreListener;
    private long albumListId;
    /**
     * 1-based index of the page last requested or shown.
     */
    private int page = 1;

    static {
        Factory factory = new Factory("CustomizeRecommendView.java", CustomizeRecommendView.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.CustomizeRecommendView", "android.view.View", "v", "", "void"), 90);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }

    public CustomizeRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // inflate attaches the layout to this view and returns this view, so ButterKnife binds the
        // four view fields from its children; they are null before this line.
        ButterKnife.bind(this, inflate(context, R.layout.view_album_floor, this));
        adapter = new CustomizeRecommendViewRecycleAdapter(context, albums);
        adapter.setReport("首页", "为你定制");
        rvAlbums.setLayoutManager(new GridLayoutManager(context, 3));
        rvAlbums.setAdapter(adapter);
    }

    public void setFragment(XYBaseActivityLikeFragment fragment) {
        this.fragment = fragment;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void setValue(ContentFloorData.FloorBean floorBean) {
        tvTitle.setText(floorBean.getName());
        // Cast with no null or type check, so a style of any other type throws ClassCastException.
        CustomizeRecommendModel model = (CustomizeRecommendModel) floorBean.getStyle();
        albumListId = model.getAlbum_list_id();
        page = 1;
        setAlbums(model.getAlbums() == null ? new ArrayList<>() : model.getAlbums());
    }

    /**
     * 一页为空时回到第一页
     */
    public void setAlbums(List<AlbumModel> pageAlbums) {
        // Example: page is 3 and the response is empty, so page becomes 1 and page 1 is requested,
        // while the grid keeps showing page 2's albums. An empty first page instead clears the
        // grid.
        if (pageAlbums.isEmpty() && page > 1) {
            page = 1;
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore(page);
            }
            return;
        }
        albums.clear();
        albums.addAll(pageAlbums);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The click body is wrapped in a join point and run through ViewClickAspect's around
        // advice; any Throwable is rethrown unchanged.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            ViewClickAspect.aspectOf().aroundOnClick(new CustomizeRecommendViewClickClosure(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(CustomizeRecommendView view, View clicked, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        if (clicked.getId() == R.id.tv_change) {
            // page is incremented even when no listener is set, so the count moves on without any
            // request.
            view.page++;
            if (view.onLoadMoreListener != null) {
                view.onLoadMoreListener.onLoadMore(view.page);
            }
        } else if (clicked.getId() == R.id.tv_more) {
            Intent intent = ContainsFragmentActivity.getStartIntent(view.getContext(), CustomizeRecommendFragment.class,
                    view.tvTitle.getText().toString());
            // Sent as a string extra, not a long.
            intent.putExtra("album_list_id", String.valueOf(view.albumListId));
            view.getContext().startActivity(intent);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
