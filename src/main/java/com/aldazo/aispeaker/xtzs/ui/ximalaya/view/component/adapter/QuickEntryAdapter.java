/*
 * RecyclerView adapter for quick entries: each item shows the entry name and gets a
 * ContentClickListener built from the entry's link. onCreateViewHolder routes a non-attaching
 * inflate of item_quick_entry through LayoutInflaterAspect and wraps the view in an empty
 * ViewHolder subclass, so binding looks views up by id.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.QuickEntryModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import app.aspect.LayoutInflaterAspect;

/**
 * 快捷入口：名称，点击打开入口的链接
 */
public class QuickEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static JoinPoint.StaticPart inflateStaticPart;
    private final Context context;
    /**
     * Kept by reference; changes show only after a notify call.
     */
    private final List<QuickEntryModel> entries;

    static {
        Factory factory = new Factory("QuickEntryAdapter.java", QuickEntryAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 40);
    }

    public QuickEntryAdapter(Context context, List<QuickEntryModel> entries) {
        this.context = context;
        this.entries = entries;
    }

    static final View inflateItemView(QuickEntryAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
                                      boolean attachToRoot, JoinPoint joinPoint) {
        // Plain inflate; its parameter order matches the state array in onCreateViewHolder.
        return inflater.inflate(resource, root, attachToRoot);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, new Object[]{
                    Conversions.intObject(R.layout.item_quick_entry), parent, Conversions.booleanObject(false)});
            Object[] state = {this, inflater, Conversions.intObject(R.layout.item_quick_entry), parent,
                    Conversions.booleanObject(false), joinPoint};
            View view = (View) LayoutInflaterAspect.aspectOf().aroundInflate(new RankListViewClosure(state).linkClosureAndJoinPoint(4112));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // hold the view.
            return new RecyclerView.ViewHolder(view) {
            };
        } catch (Throwable throwable) {
            // Passes the Throwable on unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The name view is looked up on each bind because the holder keeps no references.
        QuickEntryModel entry = entries.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_entry_name)).setText(entry.getName());
        // A new listener on each bind, so a recycled item uses its current entry's link.
        holder.itemView.setOnClickListener(new ContentClickListener(entry.getLink()));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * The erased cast lets a checked Throwable escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
