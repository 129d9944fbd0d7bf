/*
 * Horizontal RecyclerView adapter that shows one rounded text tab per category title model and
 * tracks the chosen tab through each model's selected flag. onCreateViewHolder inflates the tab
 * layout through LayoutInflaterAspect's around advice, and the holder remembers the title's
 * default layout params and padding. onBindViewHolder styles each tab from its model, giving
 * position 0 its own margins. A tab click rewrites the selected flags in the held list, redraws
 * every tab and then tells the listener the position; this happens only when a TabSelectedListener
 * is set.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.aspect.LayoutInflaterAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPXimaLectureCategoryTitleModel;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class VIPXimaLectureHorizontalRecycleAdapter extends RecyclerView.Adapter implements ItemDataProvider {

    /**
     * Null is allowed: getItemCount then reports 0 and getItem returns null.
     */
    private List<VIPXimaLectureCategoryTitleModel> categoryTitles;
    private String categoryName;
    private int selectedPosition;
    private List<TextView> tabViews = new ArrayList<>();
    private Context context;

    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * Without a listener, tab clicks do nothing, not even change the selection.
     */
    private TabSelectedListener tabSelectedListener;

    public interface TabSelectedListener {
        void onTabSelected(int position);
    }

    public VIPXimaLectureHorizontalRecycleAdapter(Context context, List<VIPXimaLectureCategoryTitleModel> categoryTitles) {
        AppMethodBeat.i(96629);
        this.context = context;
        this.categoryTitles = categoryTitles;
        AppMethodBeat.o(96629);
    }


    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(96634);
        // An out-of-range position throws from List.get; only a null list yields null.
        Object item = categoryTitles != null ? categoryTitles.get(position) : null;
        AppMethodBeat.o(96634);
        return item;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(96632);
        int count = categoryTitles == null ? 0 : categoryTitles.size();
        AppMethodBeat.o(96632);
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(96635);
        // The cast holds because onCreateViewHolder only makes VIPXimaLectureHorizontalViewHolder
        // instances.
        this.bindTabView((VIPXimaLectureHorizontalViewHolder) holder, position);
        AppMethodBeat.o(96635);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(96636);
        VIPXimaLectureHorizontalViewHolder holder = createTabViewHolder(parent, viewType);
        AppMethodBeat.o(96636);
        return holder;
    }

    public void bindTabView(final VIPXimaLectureHorizontalViewHolder holder, final int position) {
        AppMethodBeat.i(96631);
        // A null entry is skipped and the holder is left as it was.
        VIPXimaLectureCategoryTitleModel categoryModel = categoryTitles.get(position);
        if (categoryModel != null) {
            // The first tab gets a fresh FrameLayout.LayoutParams (wrap width, 24dp high, margins
            // 15dp left, 6dp right, 8dp top and bottom) and 12dp side padding. Building a new
            // object keeps the holder's saved defaultParams untouched.
            if (position == 0) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(24.0F));
                params.leftMargin = DensityUtil.dp2px(15.0F);
                params.rightMargin = DensityUtil.dp2px(6.0F);
                params.topMargin = DensityUtil.dp2px(8.0F);
                params.bottomMargin = DensityUtil.dp2px(8.0F);
                holder.tvTitle.setPadding(DensityUtil.dp2px(12.0F),0,DensityUtil.dp2px(12.0F),0);
                holder.tvTitle.setLayoutParams(params);
            } else {
                holder.tvTitle.setPadding(holder.defaultPaddingLeft, holder.defaultPaddingTop, holder.defaultPaddingRight, holder.defaultPaddingBottom);
                holder.tvTitle.setLayoutParams(holder.defaultParams);
            }

            holder.tvTitle.setText(categoryModel.getCategory_name());

            // Both branches set background, color and bold, so a recycled view never keeps the
            // other state's styling.
            if (categoryModel.isSelected()) {
                holder.tvTitle.setBackgroundResource(R.drawable.bg_vip_tab_round12_select);
                holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_353535));
                holder.tvTitle.getPaint().setFakeBoldText(true);
            } else {
                holder.tvTitle.setBackgroundResource(R.drawable.bg_vip_tab_round12_normal);
                holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white_80));
                holder.tvTitle.getPaint().setFakeBoldText(false);
            }

            // position is captured at bind time. updateSelection runs before the callback, so the
            // listener already sees the new flags in the list.
            holder.tvTitle.setOnClickListener(v -> {
                AppMethodBeat.i(96637);
                if (tabSelectedListener != null) {
                    updateSelection(position, holder);
                    tabSelectedListener.onTabSelected(position);
                }
                AppMethodBeat.o(96637);
            });
        }
        AppMethodBeat.o(96631);
    }

    public VIPXimaLectureHorizontalViewHolder createTabViewHolder(ViewGroup parent, int viewType) {
        try {
            AppMethodBeat.i(96630);
            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToRoot is false because RecyclerView attaches item views itself. The state
            // array follows inflateTabView's parameter order: adapter, inflater, layout id,
            // parent, flag, join point.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, new Object[]{Conversions.intObject(R.layout.layout_vip_xima_lecture_tab_view), parent, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.getInstance();
            View view = (View) aspect.aroundInflate(new VipXimaLectureViewClosure(new Object[]{this, inflater, Conversions.intObject(R.layout.layout_vip_xima_lecture_tab_view), parent, Conversions.booleanObject(false), joinPoint}).linkClosureAndJoinPoint(4112));
            VIPXimaLectureHorizontalViewHolder holder = new VIPXimaLectureHorizontalViewHolder(view);
            AppMethodBeat.o(96630);
            return holder;
        } catch (Throwable e) {
            // rethrow always throws, so any Throwable from the advice leaves unwrapped.
            throw rethrow(e);
        }
    }

    public void setCategoryAndPosition(String categoryName, int position) {
        this.categoryName = categoryName;
        this.selectedPosition = position;
    }

    private void updateSelection(int position, VIPXimaLectureHorizontalViewHolder holder) {
        AppMethodBeat.i(96633);
        // Exactly one flag ends up true, at index position, and all others are cleared. For
        // example, clicking index 2 of 4 leaves false, false, true, false.
        for (int i = 0; i < categoryTitles.size(); i++) {
            if (i == position) {
                categoryTitles.get(i).setSelected(true);
            } else {
                categoryTitles.get(i).setSelected(false);
            }
        }
        // notifyDataSetChanged rebinds every visible tab, so the old and new selection both
        // restyle.
        notifyDataSetChanged();
        AppMethodBeat.o(96633);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holder for one tab; it captures tvTitle's layout params and padding right after inflation so
     * bindTabView can restore them for tabs other than the first.
     */
    static class VIPXimaLectureHorizontalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title) TextView tvTitle;
        ViewGroup.LayoutParams defaultParams;
        int defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom;

        VIPXimaLectureHorizontalViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(86869);
            // bind must run first, since it fills tvTitle through the matching _ViewBinding class
            // before the defaults are read from it.
            ButterKnife.bind(this, itemView);
            defaultParams = tvTitle.getLayoutParams();
            defaultPaddingLeft = tvTitle.getPaddingLeft();
            defaultPaddingTop = tvTitle.getPaddingTop();
            defaultPaddingRight = tvTitle.getPaddingRight();
            defaultPaddingBottom = tvTitle.getPaddingBottom();
            AppMethodBeat.o(86869);
        }
    }

    /**
     * Set by the static block, which must stay after this declaration so the explicit null
     * initializer does not overwrite it.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    static {
        AppMethodBeat.i(96638);
        initJoinPoints();
        AppMethodBeat.o(96638);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(96640);
        Factory factory = new Factory("VIPXimaLectureHorizontalRecycleAdapter.java", VIPXimaLectureHorizontalRecycleAdapter.class);
        // Describes a method-call join point for LayoutInflater.inflate(int, ViewGroup, boolean),
        // the call wrapped in createTabViewHolder.
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 39);
        AppMethodBeat.o(96640);
    }

    /**
     * Takes the same six values, in the same order, as the closure state built in
     * createTabViewHolder, and returns the plain inflate result.
     */
    static final View inflateTabView(VIPXimaLectureHorizontalRecycleAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint){
        AppMethodBeat.i(96639);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(96639);
        return view;
    }

}
