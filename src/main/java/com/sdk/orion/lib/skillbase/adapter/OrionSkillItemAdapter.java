/*
 * Adapter for one horizontal or vertical strip of skills inside the skill center, fed by a single
 * SkillCenterBean passed to setData and shown with one of four row layouts picked by the item type
 * given at construction. onCreateViewHolder maps that type to a holder class, and onBindViewHolder
 * hands each holder the skill at its position from the bean's skill list. Every holder reads the
 * shared mDataBean, the maxEms limit computed once in the constructor, and the shared click
 * listener. Clicks report both the tapped skill and the whole bean. setData must run before rows
 * can bind, since getItemCount stays 0 while no bean is stored.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.widget.OrionRatingBar;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;

import java.util.List;

/**
 * @ClassName OrionSkillItemAdapter
 * @Description 技能中心item
 */
public class OrionSkillItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemDataProvider {

    private static final String TAG = "SkillCenterItem";
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * View type returned for every position, so all rows of one adapter use the same holder class.
     */
    private int mItemType;
    /**
     * Shared by all holders: it supplies the skill list for binding, the list size for last-row
     * detection, and the bean passed to the click listener.
     */
    private SkillCenterBean mDataBean;
    private OrionSkillCenterAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Highest character count kept by the holders' setText before the text is cut and "..." is
     * appended.
     */
    private int maxEms;

    public OrionSkillItemAdapter(Context context, int itemType) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mItemType = itemType;

        // Width left for usage text: the screen width minus 158dp, which is reserved for the parts
        // of the row that are not text.
        int screenWidth =
                mContext
                        .getResources()
                        .getDisplayMetrics()
                        .widthPixels
                        - DensityUtil.dip2px(mContext, 158.0f);
        // Integer division by the pixel size of 16sp gives about how many characters fit; for
        // example 606 px left and 48 px per sp-16 character give 606 / 48 = 12.
        maxEms = screenWidth / DensityUtil.sp2px(mContext, 16.0f);
    }

    /**
     * Hiding an item only with setVisibility(View.GONE) does not work, so the item also gets
     * a height and width of 0.
     */
    private void setVisibility(View itemView, boolean isUpdate) {
        // The cast works because the rows are inflated with the RecyclerView as parent, so their
        // layout params are RecyclerView.LayoutParams.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (isUpdate) {
            // Restoring WRAP_CONTENT and MATCH_PARENT undoes an earlier collapse when a recycled
            // holder is bound to a row that should be shown.
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        // Writing the params back is what makes the view lay out again with the new size; changing
        // the fields alone does not.
        itemView.setLayoutParams(param);

    }

    /**
     * Returns the skill at the position, or null when no bean or no skill list is set.
     */
    @Override
    public Object getItem(int position) {
        if (mDataBean != null && mDataBean.getSkillCollect() != null) {
            return mDataBean.getSkillCollect().get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (mDataBean != null) {
            // For category style 4 the row count comes from the query list, but no more rows than
            // the skill list holds, since rows bind skills. A non-null bean with neither list
            // counts as 0 rows.
            if (mDataBean.getCategoryStyle() == 4 && mDataBean.getQueryCollect() != null) {
                // Example: 5 queries and 3 skills give 3 rows; 5 queries and no skill list give 0.
                return Math.min(mDataBean.getQueryCollect().size(),
                        mDataBean.getSkillCollect() == null ? 0 : mDataBean.getSkillCollect().size());
            }
            if (mDataBean.getSkillCollect() != null) {
                return mDataBean.getSkillCollect().size();
            }
        }
        return 0;
    }

    /**
     * The type is the same for every position, so RecyclerView only ever creates and recycles one
     * holder kind per adapter.
     */
    @Override
    public int getItemViewType(int position) {
        return mItemType;
    }

    public SkillCenterBean getSkillCenterBean() {
        return mDataBean;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch binds the skill at the same position from the bean's skill list. A non-zero
        // item count means setData has stored a bean, so mDataBean is set whenever this runs.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(mDataBean.getSkillCollect().get(position), position);
        } else if (holder instanceof SkillGridViewHolder) {
            ((SkillGridViewHolder) holder).setData(mDataBean.getSkillCollect().get(position), position);
        } else if (holder instanceof SkillUpdateViewHolder) {
            ((SkillUpdateViewHolder) holder).setData(mDataBean.getSkillCollect().get(position), position);
        } else if (holder instanceof SkillAdviceViewHolder) {
            ((SkillAdviceViewHolder) holder).setData(mDataBean.getSkillCollect().get(position), position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 shows the update row, 2 the grid cell and 3 the advice row. Any other value, 0 or
        // 4 included, falls back to the default ViewHolder layout.
        if (viewType == 1) {
            SkillUpdateViewHolder holder = new SkillUpdateViewHolder(inflater.inflate(R.layout.orion_adapter_skill_item_update, viewGroup, false));
            return holder;
        } else if (viewType == 2) {
            SkillGridViewHolder holder = new SkillGridViewHolder(inflater.inflate(R.layout.orion_adapter_skill_item_grid, viewGroup, false));
            return holder;
        } else if (viewType == 3) {
            SkillAdviceViewHolder holder = new SkillAdviceViewHolder(inflater.inflate(R.layout.orion_adapter_skill_item_advice, viewGroup, false));
            return holder;
        } else {
            ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.orion_adapter_skill_item_nomal, viewGroup, false));
            return holder;
        }

    }

    /**
     * A null bean is ignored and the previous data stays shown. Otherwise every row is redrawn,
     * since notifyDataSetChanged does not track single changes.
     */
    public void setData(SkillCenterBean dataBean) {
        if (dataBean == null) {
            return;
        }
        this.mDataBean = dataBean;
        notifyDataSetChanged();
    }

    /**
     * set item click listener
     */
    public void setOnItemClickListener(
            OrionSkillCenterAdapter.OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    /**
     * 更新技能类型
     */
    class SkillUpdateViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView mTitle;
        OrionRatingBar mRatingBar;
        TextView mScore;
        TextView content;
        TextView contentMore;
        ImageView image;
        Button mUpdateHint;
        TextView tv_layout_line;
        TextView tv_layout_line_last;

        SkillCenterBean.SkillCollect mSkillBean;
        int mPostion;

        public SkillUpdateViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.skill_item_title);
            mRatingBar = itemView.findViewById(R.id.tb_start);
            mScore = itemView.findViewById(R.id.tv_score);
            content = itemView.findViewById(R.id.skill_item_context);
            contentMore = itemView.findViewById(R.id.skill_item_context_more);
            image = itemView.findViewById(R.id.skill_item_image);
            mUpdateHint = itemView.findViewById(R.id.btn_update_hint);
            tv_layout_line = itemView.findViewById(R.id.tv_layout_line);
            tv_layout_line_last = itemView.findViewById(R.id.tv_layout_line_last);
            // The whole row and the update button share one onClick, so both report the same
            // skill.
            itemView.findViewById(R.id.layout_nomal_item).setOnClickListener(this);
            mUpdateHint.setOnClickListener(this);
        }

        /**
         * Both text lines are hidden first, then filled from the first two usage details only.
         * Later entries are ignored, and an empty list leaves both lines hidden.
         */
        private void setContent(List<SkillCenterBean.UsageDetail> detailList) {
            if (detailList == null) {
                content.setVisibility(View.GONE);
                contentMore.setVisibility(View.GONE);
                return;
            }
            int size = detailList.size();
            content.setVisibility(View.GONE);
            contentMore.setVisibility(View.GONE);
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    setText(content, detailList.get(i).getUsageDetail());
                } else if (i == 1) {
                    setText(contentMore, detailList.get(i).getUsageDetail());
                }
            }
        }

        /**
         * Null or empty text hides the view. Longer text is cut to maxEms characters plus "...":
         * with maxEms 12, a 20-character detail shows its first 12 characters and then "...". The
         * result is put into the shared text format string.
         */
        private void setText(TextView tx, String content) {
            if (!TextUtils.isEmpty(content)) {
                if (content.length() > maxEms) {
                    String temp = content.substring(0, maxEms) + "...";
                    tx.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text), temp));
                } else {
                    tx.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text), content));
                }
                tx.setVisibility(View.VISIBLE);

            } else {
                tx.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // After notifying the listener, the row is collapsed to zero size, so it drops out of
            // view without the data changing. With no listener set, nothing happens.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mSkillBean, mDataBean);
                setVisibility(itemView, false);
                Log.d(TAG, "SkillUpdateViewHolder:onClick");
            }
        }
        public void setData(SkillCenterBean.SkillCollect skillBean, int position) {
            this.mPostion = position;
            this.mSkillBean = skillBean;
            mTitle.setText(skillBean.getSkillName());
            // A score of 0 hides both the score text and the rating bar. Other scores are shown
            // through the score format string.
            if (skillBean.getSkillScore() == 0) {
                mScore.setVisibility(View.GONE);
                mRatingBar.setVisibility(View.GONE);
            } else {
                mScore.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.VISIBLE);
                mScore.setText(String.format(mContext.getResources().getString(R.string.orion_sdk_skill_score), String.valueOf(skillBean.getSkillScore())));
            }
            // setStar runs even when the bar is hidden, so a recycled view never keeps an earlier
            // row's stars.
            mRatingBar.setStar(skillBean.getSkillScore());
            setContent(skillBean.getUsageDetailList());
            ImageLoader.loadImage(skillBean.getSkillIcon(), R.mipmap.orion_sdk_skill_default_icon_xiaoya, image);
            // Skills whose update flag is not 1 are collapsed to zero size, so this layout shows
            // only skills marked for update.
            boolean isUpdate = skillBean.getSkillUpdate() == 1 ? true : false;
            setVisibility(itemView, isUpdate);
            mUpdateHint.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
            // The last row of the skill list gets the closing divider in place of the normal line.
            // Both views are set on every bind, because holders are recycled.
            if (mDataBean.getSkillCollect() != null
                    && position == mDataBean.getSkillCollect().size() - 1) {
                tv_layout_line.setVisibility(View.GONE);
                tv_layout_line_last.setVisibility(View.VISIBLE);
            } else {
                tv_layout_line.setVisibility(View.VISIBLE);
                tv_layout_line_last.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 默认的降级类型
     */
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView mTitle;
        OrionRatingBar mRatingBar;
        TextView mScore;
        TextView content;
        TextView contentMore;
        ImageView image;
        View newFlag;
        Button mUpdateHint;
        TextView tv_layout_line;
        TextView tv_layout_line_last;

        SkillCenterBean.SkillCollect mSkillBean;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.skill_item_title);
            mRatingBar = itemView.findViewById(R.id.tb_start);
            mScore = itemView.findViewById(R.id.tv_score);
            content = itemView.findViewById(R.id.skill_item_context);
            contentMore = itemView.findViewById(R.id.skill_item_context_more);
            image = itemView.findViewById(R.id.skill_item_image);
            newFlag = itemView.findViewById(R.id.branch_new);
            mUpdateHint = itemView.findViewById(R.id.btn_update_hint);
            tv_layout_line = itemView.findViewById(R.id.tv_layout_line);
            tv_layout_line_last = itemView.findViewById(R.id.tv_layout_line_last);
            // Clicks are taken on the press_view overlay and on the update button, and both go to
            // the same handler.
            itemView.findViewById(R.id.press_view).setOnClickListener(this);
            mUpdateHint.setOnClickListener(this);
        }

        /**
         * A null or empty list hides both lines. With a single entry the second line is hidden
         * explicitly, because the loop never reaches it. With two or more entries, setText sets
         * the visibility of each line itself.
         */
        private void setContent(List<SkillCenterBean.UsageDetail> detailList) {
            if (detailList == null || detailList.isEmpty()) {
                content.setVisibility(View.GONE);
                contentMore.setVisibility(View.GONE);
                return;
            }
            int size = detailList.size();
            if (size == 1) {
                contentMore.setVisibility(View.GONE);
            }
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    setText(content, detailList.get(0).getUsageDetail());
                } else if (i == 1) {
                    setText(contentMore, detailList.get(1).getUsageDetail());
                }
            }
        }

        private void setText(TextView tx, String content) {
            if (!TextUtils.isEmpty(content)) {
                if (content.length() > maxEms) {
                    String temp = content.substring(0, maxEms) + "...";
                    tx.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text), temp));
                } else {
                    tx.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text), content));
                }
                tx.setVisibility(View.VISIBLE);
            } else {
                tx.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Unlike the update row, this row stays visible after a click; only the update button
            // is hidden. Nothing happens when no listener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mSkillBean, mDataBean);
                Log.d(TAG, "ViewHolder:onClick");
                mUpdateHint.setVisibility(View.GONE);
            }
        }
        public void setData(SkillCenterBean.SkillCollect skillBean, int position) {
            this.mSkillBean = skillBean;
            mTitle.setText(skillBean.getSkillName());
            setContent(skillBean.getUsageDetailList());
            if (skillBean.getSkillScore() == 0) {
                mScore.setVisibility(View.GONE);
                mRatingBar.setVisibility(View.GONE);
            } else {
                mScore.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.VISIBLE);
                mScore.setText(String.format(mContext.getResources().getString(R.string.orion_sdk_skill_score), String.valueOf(skillBean.getSkillScore())));
            }
            mRatingBar.setStar(skillBean.getSkillScore());
            ImageLoader.loadImage(skillBean.getSkillIcon(), R.mipmap.orion_sdk_skill_default_icon_xiaoya, image);

            // The update button shows only when the skill's update flag equals 1.
            mUpdateHint.setVisibility(skillBean.getSkillUpdate() == 1 ? View.VISIBLE : View.GONE);
            // For category styles 2 and 3 every row keeps the normal line. For other styles the
            // last row of the skill list switches to the closing divider.
            if (mDataBean.getCategoryStyle() != 2 && mDataBean.getCategoryStyle() != 3 && mDataBean.getSkillCollect() != null
                    && position == mDataBean.getSkillCollect().size() - 1) {
                tv_layout_line.setVisibility(View.GONE);
                tv_layout_line_last.setVisibility(View.VISIBLE);
            } else {
                tv_layout_line.setVisibility(View.VISIBLE);
                tv_layout_line_last.setVisibility(View.GONE);
            }
        }
    }

    class SkillAdviceViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView mTitle;
        OrionRatingBar mRatingBar;
        TextView mScore;
        TextView content;
        TextView contentMore;
        ImageView image;

        SkillCenterBean.SkillCollect mSkillBean;
        int mPosition;

        public SkillAdviceViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.skill_item_title);
            mRatingBar = itemView.findViewById(R.id.tb_start);
            mScore = itemView.findViewById(R.id.tv_score);
            content = itemView.findViewById(R.id.skill_item_context);
            contentMore = itemView.findViewById(R.id.skill_item_context_more);
            image = itemView.findViewById(R.id.skill_item_image);

            // Only the row itself is clickable; this layout has no update button and no divider
            // handling.
            itemView.findViewById(R.id.layout_nomal_item).setOnClickListener(this);
        }

        /**
         * Same two-line filling as the update row: both lines are hidden, then at most the first
         * two usage details are shown.
         */
        private void setContent(List<SkillCenterBean.UsageDetail> detailList) {
            if (detailList == null) {
                content.setVisibility(View.GONE);
                contentMore.setVisibility(View.GONE);
                return;
            }
            int size = detailList.size();
            content.setVisibility(View.GONE);
            contentMore.setVisibility(View.GONE);
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    setText(content, detailList.get(i).getUsageDetail());
                } else if (i == 1) {
                    setText(contentMore, detailList.get(i).getUsageDetail());
                }
            }
        }

        private void setText(TextView tx, String content) {
            if (!TextUtils.isEmpty(content)) {
                if (content.length() > maxEms) {
                    String temp = content.substring(0, maxEms) + "...";
                    tx.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text), temp));
                } else {
                    tx.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text), content));
                }
                tx.setVisibility(View.VISIBLE);

            } else {
                tx.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The listener gets the bound skill and the whole bean. The log line runs whether or
            // not a listener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mSkillBean, mDataBean);
            }
            Log.d(TAG, "SkillAdviceViewHolder:postion--" + mPosition);
        }

        /**
         * Binds the title, score, rating, usage lines and icon. The position is kept only for the
         * click log.
         */
        public void setData(SkillCenterBean.SkillCollect skillBean, int position) {
            this.mPosition = position;
            this.mSkillBean = skillBean;
            mTitle.setText(skillBean.getSkillName());
            if (skillBean.getSkillScore() == 0) {
                mScore.setVisibility(View.GONE);
                mRatingBar.setVisibility(View.GONE);
            } else {
                mScore.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.VISIBLE);
                mScore.setText(String.format(mContext.getResources().getString(R.string.orion_sdk_skill_score), String.valueOf(skillBean.getSkillScore())));
            }
            mRatingBar.setStar(skillBean.getSkillScore());
            setContent(skillBean.getUsageDetailList());
            // The default icon resource is used for this row's image.
            ImageLoader.loadImage(skillBean.getSkillIcon(), R.mipmap.orion_sdk_skill_default_icon_xiaoya, image);
        }
    }

    /**
     * 网格
     */
    class SkillGridViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private TextView mNameTv;
        private OrionRatingBar mRatingBar;
        private TextView mScore;
        private TextView mDescTv;
        private ImageView mIconIv;

        private int mPosition;
        private SkillCenterBean.SkillCollect mSkillBean;

        public SkillGridViewHolder(View view) {
            super(view);
            mNameTv = view.findViewById(R.id.tv_name);
            mRatingBar = view.findViewById(R.id.tb_start);
            mScore = view.findViewById(R.id.tv_score);
            mDescTv = view.findViewById(R.id.tv_desc);
            mIconIv = view.findViewById(R.id.iv_icon);
            view.findViewById(R.id.layout_grid)
                    .setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks on the grid cell are forwarded with the bound skill; nothing happens without
            // a listener.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mSkillBean, mDataBean);
                Log.d(TAG, "SkillGridViewHolder:onClick");
            }
        }

        public void setData(SkillCenterBean.SkillCollect bean, int position) {
            // A null skill returns at once, so the cell keeps whatever a previous bind put in its
            // views and in mSkillBean.
            if (bean == null) {
                return;
            }
            try {
                this.mPosition = position;
                this.mSkillBean = bean;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The grid cell shows only the first usage detail and does not cut it to maxEms.
            String content = "";
            if (bean.getUsageDetailList() != null && bean.getUsageDetailList().size() > 0) {
                content = bean.getUsageDetailList().get(0).getUsageDetail();
            }

            // A null detail becomes "" so that String.format does not put the word "null" into the
            // description.
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            if (bean.getSkillScore() == 0) {
                mScore.setVisibility(View.GONE);
                mRatingBar.setVisibility(View.GONE);
            } else {
                mScore.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.VISIBLE);
                mScore.setText(String.format(mContext.getResources().getString(R.string.orion_sdk_skill_score), String.valueOf(bean.getSkillScore())));
            }

            // The stars are set even when the score is 0 and the bar is hidden, which clears
            // values left by a recycled cell.
            mRatingBar.setStar(bean.getSkillScore());
            mDescTv.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text), content));
            mNameTv.setText(bean.getSkillName());
            ImageLoader.loadImage(bean.getSkillIcon(), R.mipmap.orion_sdk_skill_default_icon_xiaoya, mIconIv);
        }
    }
}
