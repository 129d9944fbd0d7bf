/*
 * Lists version entries in a RecyclerView, with one row per SkillHistoryBean showing its version,
 * formatted update time and message. The adapter owns its list: setData copies the given beans
 * into it and refreshes the view, and getItemCount, getItem and onBindViewHolder read it by
 * position. onCreateViewHolder inflates each row through the layout inflater aspect's around
 * advice. A HistoryInflateClosure carries the call, with a join point built from the static part
 * that the static block sets up.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;

import com.sdk.orion.bean.SkillHistoryBean;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.lib.skillbase.utils.OrionTimeTransformUtils;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class OrionSkillUpdateHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemDataProvider {
    private static final String TAG = "OrionSkillUpdateHistory";
    /**
     * Built once in the static block and shared by every onCreateViewHolder call, which makes a
     * fresh join point from it for each inflate.
     */
    private static JoinPoint.StaticPart inflateStaticPart;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Created empty in the constructor and afterwards only cleared and refilled, never replaced,
     * so it is not null once the adapter exists.
     */
    private List<SkillHistoryBean> mSkillHistoryList;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mHistoryMsg;
        private TextView mHistoryTime;
        private TextView mHistoryVersion;

        public ViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(59966);
            this.mHistoryVersion = (TextView) itemView.findViewById(R.id.tv_history_version);
            this.mHistoryTime = (TextView) itemView.findViewById(R.id.tv_history_time);
            this.mHistoryMsg = (TextView) itemView.findViewById(R.id.tv_history_msg);
            AppMethodBeat.o(59966);
        }

        /**
         * A null bean is skipped, so the views keep whatever text they held; on a recycled row
         * that is the previous item's text.
         */
        public void setData(SkillHistoryBean data) {
            AppMethodBeat.i(59977);
            if (data != null) {
                this.mHistoryVersion.setText(data.getVersion());
                // The update time is turned into a String by concatenation before it is formatted.
                this.mHistoryTime.setText(OrionTimeTransformUtils.getTimeFormatText(data.getVersion_update_time() + ""));
                this.mHistoryMsg.setText(data.getVersion_info());
            }
            AppMethodBeat.o(59977);
        }
    }

    static {
        AppMethodBeat.i(55784);
        initJoinPoints();
        AppMethodBeat.o(55784);
    }

    /**
     * This runs from the static block, so inflateStaticPart is set before onCreateViewHolder uses it.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(55788);
        Factory factory = new Factory("OrionSkillUpdateHistoryAdapter.java", OrionSkillUpdateHistoryAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 48);
        AppMethodBeat.o(55788);
    }

    /**
     * This is the body the closure runs when the aspect proceeds; it inflates with exactly the
     * captured resource, root and attach flag.
     */
    static final View inflate_aroundBody0(OrionSkillUpdateHistoryAdapter adapter, LayoutInflater layoutInflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(55786);
        View view = layoutInflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(55786);
        return view;
    }

    public OrionSkillUpdateHistoryAdapter(Context context) {
        AppMethodBeat.i(55762);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mSkillHistoryList = new ArrayList<>();
        AppMethodBeat.o(55762);
    }

    /**
     * Returns the live backing list, not a copy; changes made through it reach the screen only
     * after the caller notifies the adapter.
     */
    public List<SkillHistoryBean> getDataList() {
        return this.mSkillHistoryList;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same view type, 12, so all rows share one layout and one holder
        // kind.
        return 12;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(55783);
        SkillHistoryBean skillHistoryBean = null;
        if (this.mSkillHistoryList != null) {
            skillHistoryBean = this.mSkillHistoryList.get(position);
        }
        AppMethodBeat.o(55783);
        return skillHistoryBean;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(55777);
        int size = this.mSkillHistoryList.size();
        AppMethodBeat.o(55777);
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(55772);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(this.mSkillHistoryList.get(position));
        }
        AppMethodBeat.o(55772);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            AppMethodBeat.i(55770);
            LayoutInflater layoutInflater = this.mInflater;
            int resource = R.layout.orion_item_skill_update_history;
            // The inflate call runs through the around advice of the layout inflater aspect
            ViewHolder viewHolder = new ViewHolder((View) LayoutInflaterAspect.getInstance().aroundInflate(new HistoryInflateClosure(new Object[]{this, layoutInflater, Conversions.intObject(resource), parent, Conversions.booleanObject(false), Factory.makeJP(inflateStaticPart, this, layoutInflater, new Object[]{Conversions.intObject(resource), parent, Conversions.booleanObject(false)})}).linkClosureAndJoinPoint(4112)));
            AppMethodBeat.o(55770);
            return viewHolder;
        } catch (Throwable throwable) {
            // Throwables from the advice leave unchanged, including checked ones.
            throw rethrow(throwable);
        }
    }

    public void setData(List<SkillHistoryBean> list) {
        AppMethodBeat.i(55782);
        // A null list is ignored and keeps the current rows, while an empty list clears them.
        if (list == null) {
            AppMethodBeat.o(55782);
            return;
        }
        // Copying into the adapter's own list means later changes to the caller's list do not
        // reach the adapter.
        this.mSkillHistoryList.clear();
        this.mSkillHistoryList.addAll(list);
        notifyDataSetChanged();
        AppMethodBeat.o(55782);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
