/*
 * Builds the skill center category list, where each SkillCenterBean becomes one row whose view
 * type is its category style. onCreateViewHolder inflates the style's layout through
 * LayoutInflaterAspect's around advice, using a per-style AroundClosure that ends in a plain
 * LayoutInflater.inflate. It then picks an advice, query or category holder for the view. Category
 * holders nest an OrionSkillItemAdapter and hand it this adapter's click listener on every bind.
 * Binds and title clicks send exposure and click reports through SkillCenterReport.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.ui.baselibrary.infoc.SkillCenterReport;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import app.aspect.LayoutInflaterAspect;
import app.aspect.ViewClickAspect;

/**
 * 技能中心的分类列表: 每个分类一行, 分类里的技能由 OrionSkillItemAdapter 按分类样式展示
 */
public class OrionSkillCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 分类样式, 与 OrionSkillItemAdapter 的条目类型一致
     */
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_UPDATE = 1;
    public static final int STYLE_GRID = 2;
    public static final int STYLE_ADVICE = 3;
    public static final int STYLE_QUERY = 4;
    public static final int STYLE_RECOMMEND = 5;

    /**
     * Indexed by style: styles 0, 1, 2 and 5 share the category layout, while 3 and 4 have their
     * own. Its length also bounds the valid styles in getItemViewType.
     */
    private static final int[] LAYOUTS = {R.layout.orion_adapter_skill_center_category,
            R.layout.orion_adapter_skill_center_category, R.layout.orion_adapter_skill_center_category,
            R.layout.orion_adapter_skill_center_advice, R.layout.orion_adapter_skill_center_query,
            R.layout.orion_adapter_skill_center_category};

    /**
     * One static join-point part per style, indexed by view type like LAYOUTS and filled once by
     * the static block below.
     */
    private static JoinPoint.StaticPart[] sInflateParts = new JoinPoint.StaticPart[6];

    static {
        // Every part describes the same LayoutInflater.inflate(int, ViewGroup, boolean) call, so
        // the aspect sees one call shape for all styles.
        Factory factory = new Factory("OrionSkillCenterAdapter.java", OrionSkillCenterAdapter.class);
        for (int i = 0; i < sInflateParts.length; i++) {
            sInflateParts[i] = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate",
                    "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                    "resource:root:attachToRoot", "", "android.view.View"), 100 + i);
        }
    }

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Never null, because setData swaps in an empty list for null.
     */
    private List<SkillCenterBean> mData = new ArrayList<>();
    /**
     * Read when holders are created and again on each category bind, so a listener set later
     * reaches existing nested item adapters at their next bind.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(SkillCenterBean.SkillCollect skill, SkillCenterBean category);
    }

    public OrionSkillCenterAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<SkillCenterBean> data) {
        mData = data == null ? new ArrayList<SkillCenterBean>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int style = mData.get(position).getCategoryStyle();
        // Styles outside 0 to 5 fall back to STYLE_NORMAL; for example, 7 or -1 renders as a plain
        // category row. This keeps the LAYOUTS and sInflateParts lookups in bounds.
        return style >= 0 && style < LAYOUTS.length ? style : STYLE_NORMAL;
    }

    /**
     * These bodies are what each closure's run method calls. They do the real inflate with the
     * arguments packed into the closure state; the adapter and join point parameters are unused.
     */
    static final View inflate_aroundBody0(OrionSkillCenterAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    static final View inflate_aroundBody2(OrionSkillCenterAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    static final View inflate_aroundBody4(OrionSkillCenterAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    static final View inflate_aroundBody6(OrionSkillCenterAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    static final View inflate_aroundBody8(OrionSkillCenterAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    static final View inflate_aroundBody10(OrionSkillCenterAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    /**
     * inflate 经由 LayoutInflaterAspect 环绕处理, 每种样式一个闭包
     */
    private View inflate(int viewType, ViewGroup parent) {
        try {
            // viewType comes from getItemViewType, so it is already within 0 to 5.
            int layoutId = LAYOUTS[viewType];
            // The join point records the inflater as target and the layout id, the parent and
            // attachToRoot false as arguments, boxed through Conversions.
            JoinPoint joinPoint = Factory.makeJP(sInflateParts[viewType], this, mInflater,
                    new Object[]{Conversions.intObject(layoutId), parent, Conversions.booleanObject(false)});
            // Slot order is adapter, inflater, boxed layout id, parent, boxed false, join point;
            // the closures' run methods cast the slots in exactly this order.
            Object[] state = {this, mInflater, Conversions.intObject(layoutId), parent,
                    Conversions.booleanObject(false), joinPoint};
            AroundClosure closure;
            // STYLE_NORMAL and any unmatched type take the default closure.
            switch (viewType) {
                case STYLE_UPDATE:
                    closure = new UpdateStyleInflateClosure(state);
                    break;
                case STYLE_GRID:
                    closure = new GridStyleInflateClosure(state);
                    break;
                case STYLE_ADVICE:
                    closure = new AdviceStyleInflateClosure(state);
                    break;
                case STYLE_QUERY:
                    closure = new QueryStyleInflateClosure(state);
                    break;
                case STYLE_RECOMMEND:
                    closure = new RecommendStyleInflateClosure(state);
                    break;
                default:
                    closure = new NormalStyleInflateClosure(state);
                    break;
            }
            // The aspect wraps the inflate and its result is cast back to View. attachToRoot stays
            // false so that RecyclerView attaches the row itself.
            return (View) LayoutInflaterAspect.aspectOf().aroundInflate(closure.linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect, checked ones included, leave this method
            // unchanged without being declared.
            throw rethrow(throwable);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(viewType, parent);
        // Only the advice and query styles get dedicated holders; normal, update, grid and
        // recommend rows share the category ViewHolder, which adapts by viewType.
        if (viewType == STYLE_ADVICE) {
            return new SkillAdviceViewHolder(view);
        }
        if (viewType == STYLE_QUERY) {
            return new QueryViewHolder(view);
        }
        return new ViewHolder(this, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SkillCenterBean category = mData.get(position);
        // The holder's class, not the row's style, decides which setData runs.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(category);
        } else if (holder instanceof SkillAdviceViewHolder) {
            ((SkillAdviceViewHolder) holder).setData(category);
        } else if (holder instanceof QueryViewHolder) {
            ((QueryViewHolder) holder).setData(category);
        }
    }

    /**
     * The unchecked cast to an inferred T throws the throwable as is, even a checked one. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 一个分类: 标题和该分类的技能列表
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Built per holder in the constructor to describe execution of onClick(View).
         */
        private JoinPoint.StaticPart mClickPart;
        final OrionSkillCenterAdapter mAdapter;
        TextView mTitle;
        RecyclerView mSkillList;
        OrionSkillItemAdapter mItemAdapter;
        SkillCenterBean mCategory;

        ViewHolder(OrionSkillCenterAdapter adapter, View itemView, int viewType) {
            super(itemView);
            mAdapter = adapter;
            Factory factory = new Factory("OrionSkillCenterAdapter.java", ViewHolder.class);
            mClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.sdk.orion.lib.skillbase.adapter.OrionSkillCenterAdapter$ViewHolder",
                    "android.view.View", "v", "", "void"), 300);
            mTitle = itemView.findViewById(R.id.tv_category_title);
            mSkillList = itemView.findViewById(R.id.recycler_view);
            // Grid style lays skills out four per row; every other style lists them vertically.
            mSkillList.setLayoutManager(viewType == STYLE_GRID
                    ? new GridLayoutManager(adapter.mContext, 4) : new LinearLayoutManager(adapter.mContext));
            // Nested scrolling is off so the inner list moves with the outer list instead of
            // scrolling on its own.
            mSkillList.setNestedScrollingEnabled(false);
            // Recommend categories reuse the normal item style inside the item adapter; other
            // types pass through unchanged.
            mItemAdapter = new OrionSkillItemAdapter(adapter.mContext, viewType == STYLE_RECOMMEND ? STYLE_NORMAL : viewType);
            mItemAdapter.setOnItemClickListener(adapter.mOnItemClickListener);
            mSkillList.setAdapter(mItemAdapter);
            mTitle.setOnClickListener(this);
        }

        void setData(SkillCenterBean category) {
            mCategory = category;
            mTitle.setText(category.getCategoryName());
            // Set again on each bind, so a listener installed after this holder was created still
            // takes effect.
            mItemAdapter.setOnItemClickListener(mAdapter.mOnItemClickListener);
            mItemAdapter.setData(category);
            // The exposure report fires on every bind, including rebinding the same category when
            // it scrolls back into view.
            SkillCenterReport.report(SkillCenterReport.ACTION_EXPOSE, "", category.getCategoryName(),
                    category.getModuleId(), category.getModuleName());
        }

        /**
         * Runs inside ViewClickAspect's around advice. PluginAgent receives the join point first,
         * and a click report is sent only once a category has been bound.
         */
        static final void onClick_aroundBody0(ViewHolder holder, View v, JoinPoint joinPoint) {
            PluginAgent.aspectOf().onClick(joinPoint);
            if (holder.mCategory != null) {
                SkillCenterReport.report(SkillCenterReport.ACTION_CLICK, "", holder.mCategory.getCategoryName(),
                        holder.mCategory.getModuleId(), holder.mCategory.getModuleName());
            }
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(mClickPart, this, this, v);
                // Wraps the click body in a CategoryClickClosure that carries this holder, the
                // clicked view and the join point.
                ViewClickAspect.aspectOf().aroundOnClick(new CategoryClickClosure(
                        new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
    }

    /**
     * 推荐位: 一张图, 点击交给宿主跳转
     */
    public class SkillAdviceViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;
        TextView mTitle;

        SkillAdviceViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.iv_advice);
            mTitle = itemView.findViewById(R.id.tv_category_title);
        }

        void setData(SkillCenterBean category) {
            mTitle.setText(category.getCategoryName());
            ImageLoader.loadImage(category.getImage(), mImage);
            // Each bind installs a new listener holding the current category's module id, name and
            // url, replacing the previous category's listener.
            itemView.setOnClickListener(new AdviceClickListener(this,
                    category.getModuleId(), category.getModuleName(), category.getUrl()));
        }
    }

    /**
     * 可以这样问: 分类的问法列表
     */
    class QueryViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mQueries;

        QueryViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_category_title);
            mQueries = itemView.findViewById(R.id.tv_query);
        }

        /**
         * Each query becomes one formatted line, and a null query list leaves the text empty.
         */
        void setData(SkillCenterBean category) {
            mTitle.setText(category.getCategoryName());
            StringBuilder sb = new StringBuilder();
            if (category.getQueryCollect() != null) {
                // Two queries give "line1\nline2\n", and trim then drops the trailing newline.
                for (String query : category.getQueryCollect()) {
                    sb.append(String.format(mContext.getString(R.string.orion_sdk_skill_text), query)).append('\n');
                }
            }
            mQueries.setText(sb.toString().trim());
        }
    }
}
