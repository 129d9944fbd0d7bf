/*
 * Backs a RecyclerView list of alarm options, each row showing a bean's title and subtitle, with a
 * check icon marked when its position equals mSelectedItem. Row inflation and row clicks are not
 * called directly. createItemViewHolder and ItemViewHolder.onClick pack their arguments and a join
 * point into InflateClosure or ItemClickClosure and pass them to LayoutInflaterAspect or
 * ViewClickAspect, whose around advice calls back into inflateAroundBody or onClickAroundBody.
 * Each class's static initialiser builds its join point static part before any such call. Data,
 * selection and subtitle changes all redraw the whole list via notifyDataSetChanged.
 */
package com.sdk.orion.lib.myalarm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;
import app.aspect.ViewClickAspect;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.bean.OrionDefaultAlarmCustomBean;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class OrionAlarmCustomAdapter extends RecyclerView.Adapter {

    /**
     * Describes the inflate call site and stays null until initJoinPoints runs in the static
     * initialiser.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    /**
     * updateData replaces this reference with the caller's own list, so later changes the caller
     * makes to that list show up here; getItemCount treats null as empty.
     */
    private ArrayList<OrionDefaultAlarmCustomBean> mData = new ArrayList<>();
    /**
     * May be null; onClickAroundBody checks it before notifying.
     */
    private IViewItemListener iViewItemListener;
    private Context context;
    /**
     * Position of the checked row, where -1 means none; getItem maps -1 to null, so
     * getSelectedItem then returns null.
     */
    public int mSelectedItem = -1;

    private String currentId;

    static {
        AppMethodBeat.i(5950);
        // inflateStaticPart must be set before createItemViewHolder builds a join point from it, and
        // static initialisation runs before any instance exists.
        initJoinPoints();
        AppMethodBeat.o(5950);
    }

    public OrionAlarmCustomAdapter(Context context) {
        AppMethodBeat.i(5922);
        this.context = context;
        AppMethodBeat.o(5922);
    }

    /**
     * Builds the static part for a call to LayoutInflater.inflate(int resource, ViewGroup root,
     * boolean attachToRoot) returning View.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(5956);
        Factory factory = new Factory("OrionAlarmCustomAdapter.java", OrionAlarmCustomAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 82);
        AppMethodBeat.o(5956);
    }

    /**
     * Performs the real inflation once the advice proceeds; adapter and joinPoint only match the
     * closure's argument list and are not read.
     */
    static final View inflateAroundBody(OrionAlarmCustomAdapter adapter, LayoutInflater inflater, int resource,
            ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(5952);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(5952);
        return view;
    }

    public void updateData(ArrayList<OrionDefaultAlarmCustomBean> data) {
        AppMethodBeat.i(5923);
        this.mData = data;
        notifyDataSetChanged();
        AppMethodBeat.o(5923);
    }

    /**
     * Out-of-range positions are ignored; otherwise the bean is changed in place, e.g. position 2
     * of 5 gets the new subtitle, shown when the rows are rebound.
     */
    public void updateItemSubTitle(int position, String subTitle) {
        AppMethodBeat.i(5926);
        if (getItem(position) == null) {
            AppMethodBeat.o(5926);
            return;
        }
        getItem(position).setSubTitle(subTitle);
        notifyDataSetChanged();
        AppMethodBeat.o(5926);
    }

    public List<OrionDefaultAlarmCustomBean> getData() {
        return mData;
    }

    public OrionDefaultAlarmCustomBean getItem(int index) {
        AppMethodBeat.i(5934);
        OrionDefaultAlarmCustomBean item;
        try {
            // Yields null rather than throwing for any index outside 0..count-1, e.g. -1 with no
            // selection or 5 in a 5-item list; any exception from the list is printed and also
            // turns into null.
            item = index >= 0 && index < getItemCount() && index >= 0 ? mData.get(index) : null;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(5934);
            return null;
        }
        AppMethodBeat.o(5934);
        return item;
    }

    public void setCurrentItem(String itemId) {
        this.currentId = itemId;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(5943);
        int count = (mData == null) ? 0 : mData.size();
        AppMethodBeat.o(5943);
        return count;
    }

    public OrionDefaultAlarmCustomBean getSelectedItem() {
        AppMethodBeat.i(5932);
        // Null when nothing is selected or when the stored position now lies past the end because
        // the data shrank.
        OrionDefaultAlarmCustomBean item = getItem(mSelectedItem);
        AppMethodBeat.o(5932);
        return item;
    }

    public void setSelectedPosition(int position) {
        AppMethodBeat.i(5928);
        // No range check is made; an out-of-range value matches no row when binding, so no row
        // shows as checked.
        mSelectedItem = position;
        notifyDataSetChanged();
        AppMethodBeat.o(5928);
    }

    public int getSelectedPosition() {
        return mSelectedItem;
    }

    public void setIViewItemListener(IViewItemListener iViewItemListener) {
        this.iViewItemListener = iViewItemListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(5948);
        ItemViewHolder holder = createItemViewHolder(parent, viewType);
        AppMethodBeat.o(5948);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(5947);
        // Hands off to the typed overload; a holder that is not an ItemViewHolder would fail this
        // cast.
        onBindViewHolder((ItemViewHolder) holder, position);
        AppMethodBeat.o(5947);
    }

    private void matchType(ItemViewHolder holder, OrionDefaultAlarmCustomBean.Type type) {

    }

    /**
     * Every bind sets the selected state and divider visibility, so a recycled holder keeps no
     * stale state. Both the icon and the root are selected only at mSelectedItem, and the divider
     * is hidden on the last row, e.g. with 3 items row 2 has no bottom line.
     */
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        AppMethodBeat.i(5940);
        OrionDefaultAlarmCustomBean orionDefaultCustomBean = mData.get(position);
        holder.mLeftTv.setText(orionDefaultCustomBean.getTitle());
        holder.mArrowRightTv.setText(orionDefaultCustomBean.getSubTitle());
        holder.mCheckIv.setSelected(position == mSelectedItem);
        holder.root.setSelected(position == mSelectedItem);
        if (position == getItemCount() - 1) {
            holder.mBottomLineView.setVisibility(View.GONE);
        } else {
            holder.mBottomLineView.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(5940);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated with attachToRoot false because RecyclerView adds item views
        // itself. The holder is built only from the View the advice returns.
        try {
            AppMethodBeat.i(5937);
            LayoutInflater inflater = LayoutInflater.from(context);
            int layoutId = R.layout.orion_sdk_layout_item_alarm_custom;
            // The join point records this adapter as caller, the inflater as target, and the three
            // inflate arguments.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(layoutId), parent, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
            // run in InflateClosure reads this array by index, so the order
            // must stay: adapter, inflater, resource, root, attachToRoot, join point.
            Object[] state = {this, inflater, Conversions.intObject(layoutId), parent,
                    Conversions.booleanObject(false), joinPoint};
            // The inflate call runs through the aspect's around advice
            View view = (View) aspect.aroundInflate(new InflateClosure(state).linkClosureAndJoinPoint(4112));
            ItemViewHolder holder = new ItemViewHolder(this, view);
            AppMethodBeat.o(5937);
            return holder;
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked ones included, propagates unchanged instead
            // of being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape; the RuntimeException return type
        // exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * onClickAroundBody invokes onItemClickListener with the clicked View, which is the row or its
     * check icon, and the holder's adapter position.
     */
    public interface IViewItemListener {

        void onItemClickListener(View itemView, int position);

        void onItemLongClickListener(View itemView, int position);
    }

    /**
     * Caches the row's child views and sends clicks on the row and its check icon through
     * ViewClickAspect.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Describes execution of onClick(View v) and is set once by the static initialiser before
         * any click.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;
        /**
         * Owning adapter, read at click time to reach its listener.
         */
        private final OrionAlarmCustomAdapter adapter;
        public RelativeLayout root;
        public ImageView mCheckIv;
        public TextView mLeftTv;
        public TextView mArrowRightTv;
        public View mBottomLineView;

        static {
            AppMethodBeat.i(5205);
            initJoinPoints();
            AppMethodBeat.o(5205);
        }

        /**
         * Child views are looked up once by id. The row and the check icon both send clicks to
         * this holder, so a listener can tell them apart by the View it gets, for example with
         * isCheckIcon(v.getId()).
         */
        public ItemViewHolder(OrionAlarmCustomAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            AppMethodBeat.i(5199);
            root = (RelativeLayout) itemView.findViewById(R.id.root);
            mCheckIv = (ImageView) itemView.findViewById(R.id.iv_check);
            mArrowRightTv = (TextView) itemView.findViewById(R.id.tv_arrow_right);
            mLeftTv = (TextView) itemView.findViewById(R.id.tv_left);
            mBottomLineView = itemView.findViewById(R.id.view_bottom_line);

            itemView.setOnClickListener(this);
            mCheckIv.setOnClickListener(this);
            AppMethodBeat.o(5199);
        }

        private static void initJoinPoints() {
            AppMethodBeat.i(5211);
            Factory factory = new Factory("OrionAlarmCustomAdapter.java", ItemViewHolder.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.sdk.orion.lib.myalarm.adapter.OrionAlarmCustomAdapter$ItemViewHolder",
                            "android.view.View", "v", "", "void"), 137);
            AppMethodBeat.o(5211);
        }

        static final void onClickAroundBody(ItemViewHolder holder, final View v, JoinPoint joinPoint) {
            AppMethodBeat.i(5209);
            // The click is reported to PluginAgent before the listener runs. getAdapterPosition
            // may be RecyclerView.NO_POSITION (-1) while the row awaits layout or after its
            // removal, and that value is passed on unchanged.
            PluginAgent.aspectOf().onClick(joinPoint);
            if (holder.outerAdapter().iViewItemListener != null) {
                holder.outerAdapter().iViewItemListener.onItemClickListener(v, holder.getAdapterPosition());
            }
            AppMethodBeat.o(5209);
        }

        @Override
        public void onClick(final View v) {
            try {
                AppMethodBeat.i(5203);
                // This holder is both the executing object and the target, and v is the only
                // argument.
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                ViewClickAspect aspect = ViewClickAspect.aspectOf();
                Object[] state = {this, v, joinPoint};
                // The click handling runs through the aspect's around advice
                aspect.aroundOnClick(new ItemClickClosure(state).linkClosureAndJoinPoint(69648));
                AppMethodBeat.o(5203);
            } catch (Throwable throwable) {
                // Same unchanged propagation as in createItemViewHolder.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private OrionAlarmCustomAdapter outerAdapter() {
            return adapter;
        }
    }

    /**
     * True only for the check icon's id, which lets a listener tell an icon click from a whole-row
     * click.
     */
    public boolean isCheckIcon(int viewId) {
        return viewId == R.id.iv_check;
    }
}
