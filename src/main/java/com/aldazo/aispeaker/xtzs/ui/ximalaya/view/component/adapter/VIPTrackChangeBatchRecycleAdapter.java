package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.XimaLectureBookModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import app.aspect.LayoutInflaterAspect;

/**
 * 讲堂一个分类下的书，点击打开专辑并播放这本书
 */
public class VIPTrackChangeBatchRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static JoinPoint.StaticPart inflateStaticPart;
    final Context context;
    private final List<XimaLectureBookModel> items;
    /**
     * 书所在的专辑
     */
    final long albumId;

    static {
        Factory factory = new Factory("VIPTrackChangeBatchRecycleAdapter.java", VIPTrackChangeBatchRecycleAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 50);
    }

    public VIPTrackChangeBatchRecycleAdapter(Context context, List<XimaLectureBookModel> items, long albumId) {
        this.context = context;
        this.items = items;
        this.albumId = albumId;
    }

    static final View inflateItemView(VIPTrackChangeBatchRecycleAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
                                      boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, new Object[]{
                    Conversions.intObject(R.layout.item_search_text), parent, Conversions.booleanObject(false)});
            Object[] state = {this, inflater, Conversions.intObject(R.layout.item_search_text), parent,
                    Conversions.booleanObject(false), joinPoint};
            return new RecyclerView.ViewHolder((View) LayoutInflaterAspect.aspectOf().aroundInflate(
                    new VipTrackChangeViewClosure(state).linkClosureAndJoinPoint(4112))) {
            };
        } catch (Throwable throwable) {
            throw CustomizeRecommendViewRecycleAdapter.rethrow(throwable);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        XimaLectureBookModel item = items.get(position);
        ((TextView) holder.itemView).setText(item.getTitle());
        holder.itemView.setOnClickListener(new VipTrackChangeClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
