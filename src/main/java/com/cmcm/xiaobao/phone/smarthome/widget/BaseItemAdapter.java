/*
 * Generic RecyclerView adapter over a list of T. Subclasses create holders in getViewHolder and
 * fill them in bindView, while the base keeps the list, the latest parent context and the click
 * callback. Every bind attaches fresh click and long-click listeners built from the adapter,
 * holder and position. inflateItemView routes layout inflation through LayoutInflaterAspect's
 * around advice.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import app.aspect.LayoutInflaterAspect;

/**
 * RecyclerView 列表的通用适配器: 子类创建 ViewHolder 并绑定数据, 点击和长按交给 BrandItemClickCallback
 */
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Describes the inflate call site once for the whole class; the static block below fills it in
     * before any instance exists.
     */
    private static JoinPoint.StaticPart inflateStaticPart;

    protected Context context;
    List<T> items;
    BrandItemClickCallback onItemClickListener;

    static {
        Factory factory = new Factory("NormalRecyclerViewAdapter.java", BaseItemAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 60);
    }

    public void setList(List<T> list) {
        // Keeps the caller's list reference itself, not a copy, and refreshes the whole view; null
        // empties it.
        items = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return items;
    }

    public void setListener(BrandItemClickCallback listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached when there are no
        // items.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are replaced on each bind, so they carry the position from the latest bind.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, position));
        bindView(items.get(position), holder, position);
    }

    protected abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindView(T data, RecyclerView.ViewHolder holder, int position);

    /**
     * 不挂到 parent 上的条目布局, 经由切面 inflate
     */
    protected View inflateItemView(int layoutId, ViewGroup parent) {
        try {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(layoutId), parent, Conversions.booleanObject(false)});
            Object[] state = {this, inflater, Conversions.intObject(layoutId), parent, Conversions.booleanObject(false), joinPoint};
            // The state array holds the adapter, inflater, layout id, parent, attachToRoot and
            // join point in the same order as inflateView's parameters.
            return (View) LayoutInflaterAspect.aspectOf().aroundInflate(new AdapterInflateClosure(state).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // Anything the advice throws, including checked exceptions, leaves unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    static final View inflateView(BaseItemAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
                                  boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets a checked Throwable escape without being wrapped or declared; the
        // return type only lets callers write throw rethrow(...), since it never returns normally.
        throw (T) thrown;
    }

    public interface BrandItemClickCallback {
        void onItemClick(View view, Object data, int position);

        void onItemLongClick(View view, Object data, int position);
    }
}
