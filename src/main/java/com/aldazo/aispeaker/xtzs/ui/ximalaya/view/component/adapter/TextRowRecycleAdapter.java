/*
 * Base for single-text-row lists. Each row is inflated from item_search_text, shows textOf(item)
 * and uses clickListenerOf(item) as its click handler. Subclasses also supply inflateClosure, the
 * closure LayoutInflaterAspect's around advice receives for inflating a row through an AspectJ
 * join point. The static part is built per instance from the subclass's file name and runtime
 * class, so one base can serve every subclass.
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import app.aspect.LayoutInflaterAspect;

/**
 * 会员页一行文字的列表：每项一行（item_search_text），点击交给子类的监听；行的 inflate 经过布局切面
 */
public abstract class TextRowRecycleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context context;
    private final List<T> items;
    private final JoinPoint.StaticPart inflateStaticPart;

    /**
     * sourceFile names the subclass's file for the join point's source location, and getClass()
     * gives the runtime subclass rather than TextRowRecycleAdapter.
     */
    TextRowRecycleAdapter(Context context, List<T> items, String sourceFile) {
        this.context = context;
        this.items = items;
        Factory factory = new Factory(sourceFile, getClass());
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 50);
    }

    /** The woven closure that inflates a row with the state it is given. */
    protected abstract AroundClosure inflateClosure(Object[] state);

    protected abstract String textOf(T item);

    protected abstract View.OnClickListener clickListenerOf(T item);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, new Object[]{
                    Conversions.intObject(R.layout.item_search_text), parent, Conversions.booleanObject(false)});
            // The order of adapter, inflater, layout id, parent, attach flag and join point
            // matches the parameters of the subclasses' inflateItemView methods.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.item_search_text), parent,
                    Conversions.booleanObject(false), joinPoint};
            return new RecyclerView.ViewHolder((View) LayoutInflaterAspect.aspectOf().aroundInflate(
                    inflateClosure(state).linkClosureAndJoinPoint(4112))) {
            };
        } catch (Throwable throwable) {
            throw CustomizeRecommendViewRecycleAdapter.rethrow(throwable);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position must be below items.size(), and the root of item_search_text must be a
        // TextView, or the cast below throws ClassCastException.
        T item = items.get(position);
        ((TextView) holder.itemView).setText(textOf(item));
        // Set again on each bind because rows are recycled; a stale listener would act on an
        // earlier item.
        holder.itemView.setOnClickListener(clickListenerOf(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
