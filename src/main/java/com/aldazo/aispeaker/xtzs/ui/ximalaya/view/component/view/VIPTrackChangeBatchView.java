/*
 * Shows the books of one lecture category three at a time, and each click on the change button
 * moves on to the next three. setValue copies the category's books into books and gives a new
 * adapter the shown list. showPage refills shown from the front of books and notifies the adapter,
 * so shown keeps its identity as the adapter's data. A click runs from onClick through
 * ViewClickAspect, and handleClick rotates books and calls showPage.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.XimaLectureBookModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.XimaLectureCategoryModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.VIPTrackChangeBatchRecycleAdapter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.aspect.ViewClickAspect;

/**
 * 讲堂一个分类下的书，每次显示三本，“换一批”换下三本
 */
public class VIPTrackChangeBatchView extends VIPFloorView implements View.OnClickListener {
    private static final int PAGE = 3;
    private static JoinPoint.StaticPart onClickPart;
    /**
     * Every book of the current category, in rotating order: the front three are the ones on
     * screen.
     */
    private final List<XimaLectureBookModel> books = new ArrayList<>();
    /**
     * The adapter's own list; it is only ever cleared and refilled, never replaced.
     */
    private final List<XimaLectureBookModel> shown = new ArrayList<>();

    static {
        Factory factory = new Factory("VIPTrackChangeBatchView.java", VIPTrackChangeBatchView.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.VIPTrackChangeBatchView", "android.view.View", "v", "", "void"), 70);
    }

    public VIPTrackChangeBatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ButterKnife runs VIPTrackChangeBatchView_ViewBinding here, which fills tvTitle, rvAlbums
        // and tvChange and sets the change button's click listener.
        ButterKnife.bind(this, this);
        tvMore.setVisibility(GONE);
    }

    public void setValue(XimaLectureCategoryModel category) {
        books.clear();
        // Null data leaves books empty, and showPage then shows nothing.
        if (category.getData() != null) {
            books.addAll(category.getData());
        }
        rvAlbums.setAdapter(new VIPTrackChangeBatchRecycleAdapter(getContext(), shown, category.getAlbumId()));
        showPage();
    }

    private void showPage() {
        shown.clear();
        // min keeps subList in range: 0 books gives subList(0, 0), and 2 books shows both. addAll
        // copies the elements, so later rotations of books do not reach the screen until the next
        // showPage.
        shown.addAll(books.subList(0, Math.min(PAGE, books.size())));
        // The adapter is set only by setValue, so it can be null before that first call.
        if (rvAlbums.getAdapter() != null) {
            rvAlbums.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            // The click's work is not done here: the closure carrying this view, v and the join
            // point is handed to ViewClickAspect.aroundOnClick.
            ViewClickAspect.aspectOf().aroundOnClick(new VIPTrackChangeBatchClosure(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns; throwing its result only ends the catch block.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(VIPTrackChangeBatchView view, View clicked, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        // Example with 7 books: [0..6] becomes [3,4,5,6,0,1,2] and shows 3,4,5; the next click
        // gives [6,0,1,...] and shows 6,0,1, so pages wrap around the list.
        Collections.rotate(view.books, -PAGE);
        view.showPage();
    }

    /**
     * T is inferred as RuntimeException at the call, so a checked Throwable passes out unwrapped;
     * the cast is erased, so it never fails.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
