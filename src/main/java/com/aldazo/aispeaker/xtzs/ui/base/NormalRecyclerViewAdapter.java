/*
 * Generic RecyclerView adapter over a list of items, with optional click and long-click callbacks.
 * Subclasses create holders in getViewHolder and fill them in bindView, and onBindViewHolder
 * attaches the listeners before calling bindView. inflateItemView passes LayoutInflater.inflate
 * through LayoutInflaterAspect by way of InflateItemViewClosure and doInflate. The join-point
 * static part is built once when the class loads.
 */
package com.aldazo.aispeaker.xtzs.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.aspect.LayoutInflaterAspect;
import com.aldazo.aispeaker.app.SpeakerApp;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public abstract class NormalRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    protected List<T> items = new ArrayList<>();
    protected ItemClickListener itemClickListener;
    protected final LayoutInflater inflater;

    public interface ItemClickListener<T> {
        void onItemClick(View itemView, T data, int position);

        void onItemLongClick(View itemView, T data, int position);
    }

    public NormalRecyclerViewAdapter() {
        // Uses the application context from SpeakerApp, so the adapter can be built without an
        // activity.
        context = SpeakerApp.getAppContext();
        inflater = LayoutInflater.from(context);
    }

    public void clearData() {
        // Clears the list in place, which also empties any list passed to setList. It notifies
        // only when something was removed.
        if (this.items != null && !this.items.isEmpty()) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // items can be null after setList(null), which counts as empty.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips stale or out-of-range binds instead of throwing.
        if (items == null || items.size() <= position || holder == null) {
            return;
        }

        T data = items.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read again at click time, so after inserts or removes the
                // callback gets the holder's current item, not the one bound earlier.
                int pos = holder.getAdapterPosition();
                if (items != null && pos != RecyclerView.NO_POSITION && pos < items.size()) {
                    itemClickListener.onItemClick(holder.itemView, items.get(pos), pos);
                }
            }
        });

        holder.itemView.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                int pos = holder.getAdapterPosition();
                if (items != null && pos != RecyclerView.NO_POSITION && pos < items.size()) {
                    itemClickListener.onItemLongClick(holder.itemView, items.get(pos), pos);
                }
            }
            // Returns true even without a listener, so long presses are always consumed.
            return true;
        });
        bindView(data, holder, position);
    }

    public void setList(List<T> data) {
        // Keeps the caller's list itself, so later changes the caller makes show up here after the
        // next notify.
        this.items = data;
        notifyDataSetChanged();
    }

    protected abstract void bindView(T data, RecyclerView.ViewHolder holder, int position);

    protected abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

    // 通过切面织入的 LayoutInflater.inflate 调用
    protected View inflateItemView(int layoutResId, ViewGroup parent) {
        // Always inflates with attachToRoot false, because RecyclerView adds item views to the
        // parent itself.
        try {
            LayoutInflater inflater = this.inflater;
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater,
                    new Object[]{Conversions.intObject(layoutResId), parent, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
            Object[] args = {this, inflater, Conversions.intObject(layoutResId), parent, Conversions.booleanObject(false), joinPoint};
            return (View) aspect.aroundInflate(new InflateItemViewClosure(args).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Declared above the static block so its "= null" runs before initJoinPoints assigns it.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jFac = new Factory("NormalRecyclerViewAdapter.java", NormalRecyclerViewAdapter.class);
        inflateJoinPoint = jFac.makeSJP("method-call", jFac.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 95);
    }

    static final View doInflate(NormalRecyclerViewAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    /**
     * Rethrows any Throwable unchanged without declaring it; the RuntimeException return type only
     * lets callers write "throw sneakyThrow(t)".
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
