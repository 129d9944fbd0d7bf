/*
 * Text-row list of XimaLectureBookModel items, each row showing its title. A book's click listener
 * is given this adapter, so it can read albumId along with the book.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.XimaLectureBookModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.util.List;

/**
 * 讲堂一个分类下的书，点击打开专辑并播放这本书
 */
public class VIPTrackChangeBatchRecycleAdapter extends TextRowRecycleAdapter<XimaLectureBookModel> {
    /**
     * 书所在的专辑
     */
    final long albumId;

    public VIPTrackChangeBatchRecycleAdapter(Context context, List<XimaLectureBookModel> items, long albumId) {
        // Every row shares the single albumId given here, and it cannot change afterwards.
        super(context, items, "VIPTrackChangeBatchRecycleAdapter.java");
        this.albumId = albumId;
    }

    static final View inflateItemView(VIPTrackChangeBatchRecycleAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
                                      boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    @Override
    protected AroundClosure inflateClosure(Object[] state) {
        // The base onCreateViewHolder calls this once per created row, passing that row's state.
        return new VipTrackChangeViewClosure(state);
    }

    @Override
    protected String textOf(XimaLectureBookModel item) {
        return item.getTitle();
    }

    @Override
    protected View.OnClickListener clickListenerOf(XimaLectureBookModel item) {
        // Built on each bind, so a recycled row always clicks through to the book it now shows.
        return new VipTrackChangeClickListener(this, item);
    }
}
