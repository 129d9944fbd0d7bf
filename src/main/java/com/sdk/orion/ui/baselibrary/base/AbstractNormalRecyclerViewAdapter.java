/*
 * A generic RecyclerView adapter base that holds a list of items, leaves holder creation and
 * binding to subclasses, and routes item click and long-click events to one shared
 * OnItemClickListener. Each mutator changes mList and then notifies RecyclerView so rows rebind.
 * onBindViewHolder reads the item at the holder's adapter position, installs both click handlers,
 * then calls bindView. inflateItemView sends LayoutInflater.inflate through LayoutInflaterAspect's
 * around advice, using a join point built once in the static block; InflateClosure calls back into
 * inflateAroundBody to do the inflate itself.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.aspect.LayoutInflaterAspect;

import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public abstract class AbstractNormalRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Describes the inflate call; initJoinPoints sets it once in the static block, before any
     * instance can reach inflateItemView.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AbstractNormalRecyclerViewAdapter.java", AbstractNormalRecyclerViewAdapter.class);
        inflateJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate",
                        "android.view.LayoutInflater",
                        "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot",
                        "",
                        "android.view.View"),
                100);
    }

    /**
     * Does the actual inflate when the aspect proceeds through InflateClosure; the adapter and
     * joinPoint arguments are not used here.
     */
    static final View inflateAroundBody(AbstractNormalRecyclerViewAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T itemData, int position);

        void onItemLongClick(View view, T itemData, int position);
    }


    /**
     * setList can replace this with the caller's own list, including null, which is why
     * getItemCount and onBindViewHolder check for null.
     */
    protected List<T> mList = new ArrayList<>();
    /**
     * The context comes from OrionClient rather than from a parent view, so the inflater is ready
     * as soon as the adapter is built.
     */
    protected final Context mContext = OrionClient.getOrionContext();
    protected final LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
    /**
     * Shared by all rows and read at event time by both ItemClickListener and the long-click
     * handler, so a listener set after binding still receives events.
     */
    protected OnItemClickListener onItemClickListener;

    public void addData(T data) {
        mList.add(data);
        notifyDataSetChanged();
    }

    /**
     * Notifies a full data change rather than an inserted range, so every visible row rebinds.
     */
    public void addData(List<T> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns early on a null or empty list so no needless full refresh is posted.
     */
    public void clearData() {
        if (mList == null || mList.isEmpty()) {
            return;
        }
        mList.clear();
        notifyDataSetChanged();
    }


    protected abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        // Reports zero rows when setList was given null.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Returns the live list, not a copy; a caller that changes it must call a notify method for
     * the change to show.
     */
    public List<T> getList() {
        return mList;
    }

    protected abstract void bindView(T data, RecyclerView.ViewHolder holder, int position);

    /**
     * Subclasses call this from getViewHolder; attachToRoot is always false so RecyclerView can
     * attach the view itself, while parent still supplies the layout params.
     */
    protected View inflateItemView(int layoutId, ViewGroup parent) {
        try {
            LayoutInflater inflater = mLayoutInflater;
            // Boxes the inflate arguments into the join point so the aspect sees the same call it
            // wraps.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater, new Object[]{Conversions.intObject(layoutId), parent, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
            // The state array order (adapter, inflater, layoutId, parent, attachToRoot, joinPoint)
            // must match the indexes that InflateClosure.run casts.
            return (View) aspect.aroundInflate(new InflateClosure(new Object[]{this, inflater, Conversions.intObject(layoutId), parent, Conversions.booleanObject(false), joinPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, leaves the method as it is through
            // rethrow.
            throw rethrow(throwable);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Binds by the holder's adapter position rather than the position argument; the size check
        // skips binding when that position is past the end of the list.
        int adapterPosition = holder.getAdapterPosition();

        if (mList != null && mList.size() > adapterPosition) {
            T data = mList.get(adapterPosition);
            // The click listener keeps the position from this bind, so a click reports the position
            // as of the last bind. The long-click listener reads the holder's current position.
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder, adapterPosition));

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppMethodBeat.i(65629);
                    // Re-reads the position at long-click time and checks it against both bounds,
                    // so a row that was removed or has no position is ignored.
                    int currentPosition = holder.getAdapterPosition();
                    if (onItemClickListener != null && mList != null && currentPosition >= 0 && currentPosition < mList.size()) {
                        onItemClickListener.onItemLongClick(holder.itemView, mList.get(currentPosition), currentPosition);
                    }
                    AppMethodBeat.o(65629);
                    // Returning false leaves the event unconsumed, so the click listener can still
                    // fire when the finger lifts.
                    return false;
                }
            });

            // bindView runs last, after both handlers are set, so a subclass may replace them on
            // the item view.
            bindView(data, holder, adapterPosition);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);

    }

    public void removeData(int position) {
        mList.remove(position);
        // An item-level notify, so RecyclerView animates only this row's removal; an out-of-range
        // position throws from remove before any notify.
        notifyItemRemoved(position);
    }

    public void setList(List<T> list) {
        // Keeps the given list itself, so later outside changes reach the adapter but need a
        // notify call to show.
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // Rethrows the aspect's throwables without declaring them
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to the type variable is unchecked, so the throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (E) thrown;
    }

}
