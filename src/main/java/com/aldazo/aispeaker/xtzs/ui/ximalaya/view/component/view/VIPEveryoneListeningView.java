/*
 * Shows three albums at a time out of a longer list in a VIP floor. "Change" rotates the list by
 * three and shows the next page; "more" opens the audiobook list, titled with this floor's title.
 * Clicks arrive in onClick, which passes them through ViewClickAspect. handleClick then records
 * the click with PluginAgent and dispatches on which view was tapped.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.VIPAudiobookListFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.VIPEveryoneListeningRecycleAdapter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.aspect.ViewClickAspect;

/**
 * 会员页“大家都在听”：每次显示三张专辑，“换一批”换下三张，“更多”打开会员有声书列表
 */
public class VIPEveryoneListeningView extends VIPFloorView implements View.OnClickListener {
    private static final int PAGE = 3;
    private static JoinPoint.StaticPart onClickPart;
    private final List<AlbumModel> albums = new ArrayList<>();
    /**
     * The window the adapter reads from. showPage refills it in place from the front of albums.
     */
    private final List<AlbumModel> shown = new ArrayList<>();

    static {
        Factory factory = new Factory("VIPEveryoneListeningView.java", VIPEveryoneListeningView.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.VIPEveryoneListeningView", "android.view.View", "v", "", "void"), 80);
    }

    public VIPEveryoneListeningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Binds through VIPEveryoneListeningView_ViewBinding. That reassigns the shared fields and
        // attaches the click listeners to "change" and "more".
        ButterKnife.bind(this, this);
        rvAlbums.setAdapter(new VIPEveryoneListeningRecycleAdapter(context, shown));
    }

    public void setValue(List<AlbumModel> list) {
        albums.clear();
        // Copies the list, so later changes to the caller's list do not reach this view. A null
        // list throws NullPointerException.
        albums.addAll(list);
        showPage();
    }

    private void showPage() {
        shown.clear();
        // Shows at most the first three albums. With fewer, all of them show, and with none the
        // window is empty.
        shown.addAll(albums.subList(0, Math.min(PAGE, albums.size())));
        rvAlbums.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds a join point for this onClick and hands a closure to
            // ViewClickAspect.aroundOnClick. Any Throwable it raises is rethrown unchanged.
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            ViewClickAspect.aspectOf().aroundOnClick(new VIPEveryoneListeningViewClickClosure(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(VIPEveryoneListeningView view, View clicked, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        if (clicked == view.tvChange) {
            // Moves the first three albums to the end, so the next three come to the front. For
            // example, [a,b,c,d,e] becomes [d,e,a,b,c] and shows d, e, a. With fewer than three
            // albums, rotate wraps the distance, and an empty list is unchanged.
            Collections.rotate(view.albums, -PAGE);
            view.showPage();
        } else if (clicked == view.tvMore) {
            view.getContext().startActivity(ContainsFragmentActivity.getStartIntent(view.getContext(),
                    VIPAudiobookListFragment.class, view.tvTitle.getText().toString()));
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
