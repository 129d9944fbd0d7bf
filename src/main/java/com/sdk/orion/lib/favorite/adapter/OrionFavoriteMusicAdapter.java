/*
 * Backs a swipeable RecyclerView of favourite tracks, shown as FM rows when the collection type is
 * 1 and as music rows for any other type. The HammerMusicBean list holds all row state: each bean
 * carries its own selected, selectable, playing and loading flags. Click listeners, select-mode
 * switches and speaker-status updates change those flags before the views are refreshed.
 * onCreateContentView inflates rows through LayoutInflaterAspect, onCompatCreateViewHolder wraps
 * them in a holder of the matching kind, and the two bind methods fill them and attach fresh
 * listeners per position. Data changes notify both the RecyclerView and the optional
 * ListAdapterCallback.
 */
package com.sdk.orion.lib.favorite.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;

import com.evlavo.swipe.SwipeMenuAdapter;
import com.evlavo.swipe.SwipeMenuLayout;
import com.sdk.orion.bean.HammerMusicBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.lib.favorite.R;
import com.sdk.orion.ui.baselibrary.callback.ListAdapterCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 我的收藏音乐适配器
 */
public class OrionFavoriteMusicAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {
    /**
     * Placed after every title by getSelectedItemsSongNames.
     */
    public static final String REPORT_SEPARATOR = "|";
    public static final String IDS_SEPARATOR = ";";

    private final Context mContext;
    /**
     * Starts empty, but setData stores the caller's list object itself. Appends and removals
     * therefore change that same list. It may become null through setData; getItemCount, getItem
     * and getMusicsList allow for that.
     */
    private List<HammerMusicBean> mMusicsList = new ArrayList<>();
    /**
     * Set only in the constructor. Creation and binding both branch on it, so the holders created
     * match the casts in onBindViewHolder.
     */
    private int mCollectionType;
    /**
     * Package-visible so the click listeners can reach it. It may be null, and every call site
     * checks before using it.
     */
    ListAdapterCallback mListAdapterCallback;
    /**
     * Select mode, set by showSelectView. The row click listeners read it to decide whether a row
     * click toggles selection.
     */
    boolean mIsShowSelectView;
    /**
     * setSwipeEnable writes this and isshowPlayStatus together. The bind methods reapply it to
     * each SwipeMenuLayout row.
     */
    private boolean mIsSwipeEnable = true;
    /**
     * When false, rows keep the play status frame's space but make it INVISIBLE.
     */
    private boolean isshowPlayStatus = true;
    /**
     * The last status accepted by updatePlayStatus. A new status that compares equal to it is
     * skipped.
     */
    private SpeakerStatus mLastSpeakerStatus;

    public OrionFavoriteMusicAdapter(Context context, int collection_type) {
        AppMethodBeat.i(24900);
        mContext = context;
        mCollectionType = collection_type;
        AppMethodBeat.o(24900);
    }

    /**
     * A status counts as usable only when it, its action_vod and a non-empty track_id are all
     * present. Both initPlayStatus and updatePlayStatus stop early otherwise.
     */
    private boolean checkSpeakStatus(SpeakerStatus ss) {
        AppMethodBeat.i(24983);
        if (ss == null) {
            AppMethodBeat.o(24983);
            return false;
        }
        if (ss.action_vod == null) {
            AppMethodBeat.o(24983);
            return false;
        }
        if (TextUtils.isEmpty(ss.action_vod.track_id)) {
            AppMethodBeat.o(24983);
            return false;
        }
        AppMethodBeat.o(24983);
        return true;
    }


    private int getColorByResId(int resId) {
        AppMethodBeat.i(24974);
        // Resolves the colour resource against the adapter's context. Both holders' setCopyRight
        // methods use it.
        int color = ContextCompat.getColor(mContext, resId);
        AppMethodBeat.o(24974);
        return color;
    }

    private void initPlayStatus() {
        AppMethodBeat.i(24975);
        // Reads the manager's last known status instead of one passed in. When its action is "1",
        // every loaded bean that matches is marked playing. Flags are only ever set here, never
        // cleared.
        SpeakerStatus ss = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        if (!checkSpeakStatus(ss)) {
            AppMethodBeat.o(24975);
            return;
        }

        // Only action "1" marks rows as playing, the same rule updatePlayStatus applies.
        if (ss.action.equals("1")) {
            for (HammerMusicBean music : mMusicsList) {
                if (isSameSong(ss, music)) {
                    music.setPlaying(true);
                }
            }
        }
        AppMethodBeat.o(24975);
    }

    /**
     * item是否被选中
     */
    final boolean isItemSelected(int position) {
        AppMethodBeat.i(24954);
        // List.get throws IndexOutOfBoundsException outside the list, so the loops in this class
        // stay below getItemCount.
        boolean selected = mMusicsList.get(position).isSelected();
        AppMethodBeat.o(24954);
        return selected;
    }

    /**
     * 设置item选中状态
     */
    final void setItemSelected(boolean isItemSelected, int position) {
        AppMethodBeat.i(24955);
        // Only the bean changes. The caller must refresh the views, as the listeners and
        // setAllItemsSelected do.
        HammerMusicBean hammerMusicBean = mMusicsList.get(position);
        hammerMusicBean.setSelected(isItemSelected);
        AppMethodBeat.o(24955);
    }

    /**
     * Matches on track id first. Failing that, it matches when both artists are non-empty and
     * equal and the title equals the status track. Example: ids "a1" and "b2", artist "X" on both,
     * and title "Song" with track "Song" give a match. An empty artist on either side gives no
     * match.
     */
    private boolean isSameSong(SpeakerStatus ss, HammerMusicBean music) {
        AppMethodBeat.i(24985);
        if (ss == null || music == null || ss.action_vod == null) {
            AppMethodBeat.o(24985);
            return false;
        }

        // An equal track id is enough, even if artist or title differ.
        if (music.getTrack_id().equals(ss.action_vod.track_id)) {
            AppMethodBeat.o(24985);
            return true;
        }

        if (TextUtils.isEmpty(music.getArtist()) || TextUtils.isEmpty(ss.action_vod.artist)) {
            AppMethodBeat.o(24985);
            return false;
        }

        if (music.getArtist().equals(ss.action_vod.artist)) {
            if (music.getTitle().equals(ss.action_vod.track)) {
                AppMethodBeat.o(24985);
                return true;
            }
        }
        AppMethodBeat.o(24985);
        return false;
    }

    /**
     * 绑定调频view holder
     */
    private void onBindFMViewHolder(FmViewHolder holder, final int position) {
        AppMethodBeat.i(24944);

        // Holders are recycled, so swipe enablement is reapplied and any menu left open by an
        // earlier row is closed.
        if (holder.itemView instanceof SwipeMenuLayout) {
            SwipeMenuLayout swipeMenuLayout = ((SwipeMenuLayout) holder.itemView);

            swipeMenuLayout.setSwipeEnable(mIsSwipeEnable);//初始化时设置是否支持滑动关闭

            if (swipeMenuLayout.isMenuOpen()) {
                swipeMenuLayout.smoothCloseMenu();//如果在滑动状态，就关闭
            }
        }
        // Reset to the default colour first, so a recycled holder that last showed a playing row
        // loses its orange title. setCopyRight and the playing branch below may still override it.
        holder.mTitleTv
                .setTextColor(mContext.getResources().getColor(R.color.orion_sdk_black_90));
        HammerMusicBean music = mMusicsList.get(position);
        // 设置音乐名称
        String title = music.getTitle();
        holder.setTitle(title);

        // 设置艺术家名称
        String artist = music.getArtist();
        // An empty or null artist hides the source line rather than showing blank text.
        if (TextUtils.isEmpty(artist)) {
            holder.mSourceTv.setVisibility(View.GONE);
        } else {
            holder.setSourceTv(artist);
            holder.mSourceTv.setVisibility(View.VISIBLE);
        }

        // 设置专辑名称
        String album = music.getAlbum();
        // The same rule applies to the album: no text means the view is GONE.
        if (TextUtils.isEmpty(album)) {
            holder.mAlbumTv.setVisibility(View.GONE);
        } else {
            holder.mAlbumTv.setVisibility(View.VISIBLE);
            holder.setAlbum(album);
        }

        // 设置标号
        holder.setNumber(String.valueOf(position + 1));

        // 设置copyright
        holder.setCopyRight(music.getCopyright() == 1);

        // 设置selected状态
        holder.mSelectIv.setSelected(music.isSelected());

        // The select icon and number frame follow the bean's selectable flag, which showSelectView
        // sets on every bean.
        holder.showSelectView(music.isSelectable());
        // INVISIBLE rather than GONE keeps the row layout the same when play status is hidden.
        holder.mPlayStatusFl.setVisibility(isshowPlayStatus ? View.VISIBLE : View.INVISIBLE);

        // The new listeners capture this bind's position. Removals call notifyDataSetChanged,
        // which rebinds rows, so the captured positions are refreshed.
        holder.mSelectIv.setOnClickListener(new FmSelectClickListener(OrionFavoriteMusicAdapter.this, position));
        holder.mRootRlayout.setOnClickListener(new FmRootClickListener(OrionFavoriteMusicAdapter.this, position));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppMethodBeat.i(24769);
                if (mListAdapterCallback != null) {
                    mListAdapterCallback.onItemLongClick(position);
                }

                AppMethodBeat.o(24769);
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            }
        });

        // 先停止已有的播放动画
        Drawable drawable = holder.mPlayStatusIv.getBackground();
        // A recycled holder may still run the previous row's animation, so it is stopped before
        // the new state is applied.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        // The spinner follows isVodLoading, but the playing branch below hides it again.
        holder.mPlayLoadingPb.setVisibility(music.isVodLoading() ? View.VISIBLE : View.GONE);
        if (music.isPlaying()) {
            holder.mTitleTv.setTextColor(mContext.getResources()
                    .getColor(R.color.orion_sdk_orange));
            holder.mPlayStatusIv.setVisibility(View.VISIBLE);
            // The animation becomes the background and the foreground image is cleared so that the
            // animation shows through. It is then read back from the view and started.
            holder.mPlayStatusIv.setBackgroundResource(R.drawable.anim_play);
            holder.mPlayStatusIv.setImageResource(0);
            holder.mPlayLoadingPb.setVisibility(View.GONE);
            // 开始播放动画
            AnimationDrawable animationDrawable =
                    (AnimationDrawable) holder.mPlayStatusIv.getBackground();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        } else {
            holder.mPlayStatusIv.setBackgroundResource(0);
            holder.mPlayStatusIv.setImageResource(music.getCopyright() == 1 ? R.drawable.orion_sdk_ic_play : R.drawable.orion_sdk_ic_play_no_copyright);
        }
        AppMethodBeat.o(24944);
    }

    /**
     * 绑定音乐view holder
     */
    private void onBindMusicViewHolder(MusicViewHolder holder, final int position) {
        AppMethodBeat.i(24933);

        // Same recycling concern as for FM rows: reapply swipe enablement and close a menu left
        // open.
        if (holder.itemView instanceof SwipeMenuLayout) {
            SwipeMenuLayout swipeMenuLayout = ((SwipeMenuLayout) holder.itemView);

            swipeMenuLayout.setSwipeEnable(mIsSwipeEnable);//初始化时设置是否支持滑动关闭

            if (swipeMenuLayout.isMenuOpen()) {
                swipeMenuLayout.smoothCloseMenu();//如果在滑动状态，就关闭
            }
        }

        HammerMusicBean music = mMusicsList.get(position);

        holder.mTitleTv
                .setTextColor(mContext.getResources().getColor(R.color.orion_sdk_black_90));
        // 设置音乐名称
        String title = music.getTitle();
        holder.setTitle(title);

        // 设置艺术家名称
        String artist = music.getArtist();
        // An empty or null artist hides the artist line.
        if (TextUtils.isEmpty(artist)) {
            holder.mArtistTv.setVisibility(View.GONE);
        } else {
            holder.setArtist(artist);
            holder.mArtistTv.setVisibility(View.VISIBLE);
        }

        // 设置专辑名称
        String album = music.getAlbum();
        if (TextUtils.isEmpty(album)) {
            holder.mAlbumTv.setVisibility(View.GONE);
        } else {
            holder.mAlbumTv.setVisibility(View.VISIBLE);
            holder.setAlbum(album);
        }

        //是否显示播放状态
        holder.mPlayStatusFl.setVisibility(isshowPlayStatus ? View.VISIBLE : View.INVISIBLE);

        // Collection types 0 and 2 put the record icon at the start of the album line, and other
        // types the album icon. setBounds is needed because setCompoundDrawables draws with
        // whatever bounds the drawable already has.
        if (mCollectionType == 0
                || mCollectionType == 2) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.orion_sdk_ic_record);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mAlbumTv.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.orion_sdk_ic_album);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.mAlbumTv.setCompoundDrawables(drawable, null, null, null);
        }

        // 设置标号
        holder.setNumber(String.valueOf(position + 1));

        // 设置copyright
        holder.setCopyRight(music.getCopyright() == 1);

        // 设置selected状态
        holder.mSelectIv.setSelected(music.isSelected());

        holder.showSelectView(music.isSelectable());

        // The listeners capture this position and are replaced on the next bind.
        holder.mSelectIv.setOnClickListener(new MusicSelectClickListener(OrionFavoriteMusicAdapter.this, position));
        holder.mRootRlayout.setOnClickListener(new MusicRootClickListener(OrionFavoriteMusicAdapter.this, position));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppMethodBeat.i(24801);
                if (mListAdapterCallback != null) {
                    mListAdapterCallback.onItemLongClick(position);
                }

                AppMethodBeat.o(24801);
                // Consumes the long press so it is not followed by a click.
                return true;
            }
        });

        // 先停止已有的播放动画
        Drawable drawable = holder.mPlayStatusIv.getBackground();
        // Stops an animation a recycled holder may still be running.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        holder.mPlayLoadingPb.setVisibility(music.isVodLoading() ? View.VISIBLE : View.GONE);
        if (music.isPlaying()) {
            holder.mTitleTv.setTextColor(mContext.getResources()
                    .getColor(R.color.orion_sdk_orange));
            holder.mPlayStatusIv.setVisibility(View.VISIBLE);
            // The foreground is cleared so the animated background stays visible, and the
            // animation is then started.
            holder.mPlayStatusIv.setImageResource(0);
            holder.mPlayStatusIv.setBackgroundResource(R.drawable.anim_play);
            holder.mPlayLoadingPb.setVisibility(View.GONE);
            // 开始播放动画
            AnimationDrawable animationDrawable =
                    (AnimationDrawable) holder.mPlayStatusIv.getBackground();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        } else {
            holder.mPlayStatusIv.setBackgroundResource(0);
            holder.mPlayStatusIv.setImageResource(music.getCopyright() == 1 ? R.drawable.orion_sdk_ic_play : R.drawable.orion_sdk_ic_play_no_copyright);
        }
        AppMethodBeat.o(24933);
    }

    public void updateVodLoaidng(HammerMusicBean music, boolean isVodLoading) {
    }

    /**
     * 增量追加数据
     */
    public void appendData(List<HammerMusicBean> appendMusicList) {
        AppMethodBeat.i(24950);
        // A null list appends nothing and triggers no refresh or callback.
        if (appendMusicList == null) {
            AppMethodBeat.o(24950);
            return;
        }
        mMusicsList.addAll(appendMusicList);
        // initPlayStatus walks the whole list, so beans added earlier are checked again along with
        // the new ones.
        initPlayStatus();
        notifyDataSetChanged();
        if (mListAdapterCallback != null) {
            mListAdapterCallback.onDataChanged();
        }
        AppMethodBeat.o(24950);
    }

    /**
     * 获取某一项的数据
     */
    public HammerMusicBean getItem(int position) {
        AppMethodBeat.i(24953);
        // A null list gives null. Otherwise an out-of-range position throws.
        HammerMusicBean item = mMusicsList == null ? null : mMusicsList.get(position);
        AppMethodBeat.o(24953);
        return item;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(24901);
        int count = mMusicsList == null ? 0 : mMusicsList.size();
        AppMethodBeat.o(24901);
        return count;
    }

    public List<HammerMusicBean> getMusicsList() {
        AppMethodBeat.i(24903);
        // Never returns null. With no list, a new empty list is returned, and adding to it does
        // not reach the adapter.
        List<HammerMusicBean> list = mMusicsList == null ? new ArrayList<HammerMusicBean>() : mMusicsList;
        AppMethodBeat.o(24903);
        return list;
    }

    /**
     * 获取选中Id
     */
    public List<Slots.DelCollectionItem> getSelectedIds() {
        AppMethodBeat.i(24957);
        List<Slots.DelCollectionItem> list = new ArrayList<>();

        // Each selected bean becomes a DelCollectionItem of sub source, track id and source, in
        // list order.
        for (int i = 0; i < getItemCount(); i += 1) {
            if (isItemSelected(i)) {
                HammerMusicBean item = mMusicsList.get(i);
                String sub_source = item.getSub_source();

                list.add(new Slots.DelCollectionItem(sub_source, item.getTrack_id(), item.getSource()));
            }
        }

        AppMethodBeat.o(24957);
        return list;
    }

    /**
     * 获取选中数据源
     */
    public List<HammerMusicBean> getSelectedItems() {
        AppMethodBeat.i(24959);
        List<HammerMusicBean> list = new ArrayList<>();

        // Collects the selected beans themselves, in list order. removeSelectedItems relies on
        // this.
        for (int i = 0; i < getItemCount(); i += 1) {
            if (isItemSelected(i)) {
                list.add(mMusicsList.get(i));
            }
        }

        AppMethodBeat.o(24959);
        return list;
    }

    /**
     * 获取选中歌曲名，以|分隔
     */
    public String getSelectedItemsSongNames() {
        AppMethodBeat.i(24964);
        StringBuilder builder = new StringBuilder();

        // A separator follows every title, so the last character is always a separator and is
        // removed. Example: titles "A" and "B" build "A|B|" and return "A|B". No selection returns
        // an empty string.
        for (HammerMusicBean item : getSelectedItems()) {
            builder.append(item.getTitle());
            builder.append(REPORT_SEPARATOR);
        }

        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        String names = builder.toString();
        AppMethodBeat.o(24964);
        return names;
    }

    public boolean isEmpty() {
        AppMethodBeat.i(24951);
        // Uses getItemCount, so a null list also counts as empty.
        boolean empty = getItemCount() == 0;
        AppMethodBeat.o(24951);
        return empty;
    }

    public boolean isSelectViewShown() {
        return mIsShowSelectView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(24916);
        // The casts rely on onCompatCreateViewHolder having chosen the holder by the same type
        // field.
        if (mCollectionType == 1) {
            onBindFMViewHolder(((FmViewHolder) holder), position);
        } else {
            onBindMusicViewHolder(((MusicViewHolder) holder), position);
        }
        AppMethodBeat.o(24916);
    }

    @Override
    public void onCompatBindViewHolder(RecyclerView.ViewHolder holder, int position,
            List payloads) {
        AppMethodBeat.i(24913);
        // Empty payloads mean a full bind. Any payload refreshes only the loading spinner from the
        // bean's isVodLoading.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof FmViewHolder) {
                ((FmViewHolder) holder).mPlayLoadingPb
                        .setVisibility(mMusicsList.get(position).isVodLoading() ? View.VISIBLE : View.GONE);
            } else if (holder instanceof MusicViewHolder) {
                ((MusicViewHolder) holder).mPlayLoadingPb
                        .setVisibility(mMusicsList.get(position).isVodLoading() ? View.VISIBLE : View.GONE);
            }
        }

        AppMethodBeat.o(24913);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        AppMethodBeat.i(24908);
        // FM holders for type 1 and music holders otherwise, the same split that onBindViewHolder
        // casts by.
        if (mCollectionType == 1) {
            FmViewHolder holder = new FmViewHolder(realContentView);
            AppMethodBeat.o(24908);
            return holder;
        } else {
            MusicViewHolder holder = new MusicViewHolder(realContentView);
            AppMethodBeat.o(24908);
            return holder;
        }
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        try {
            AppMethodBeat.i(24906);
            // inflate 调用经由 LayoutInflaterAspect 环绕处理
            if (mCollectionType == 1) {
                // Builds a join point for inflater.inflate(layout, parent, false) and packs the
                // same values, plus adapter and join point, into the closure state.
                // LayoutInflaterAspect.aroundInflate receives the linked closure and returns the
                // view that inflateFmItem produced. The attach flag is false because RecyclerView
                // adds rows to the parent itself.
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                int layoutId = R.layout.orion_sdk_layout_item_favorite_fm;
                JoinPoint joinPoint = Factory.makeJP(fmInflateStaticPart, this, inflater,
                        new Object[]{Conversions.intObject(layoutId), parent, Conversions.booleanObject(false)});
                LayoutInflaterAspect aspect = LayoutInflaterAspect.getInstance();
                Object[] state = {this, inflater, Conversions.intObject(layoutId), parent,
                        Conversions.booleanObject(false), joinPoint};
                View view = (View) aspect.aroundInflate(new FmInflateClosure(state).linkClosureAndJoinPoint(4112));
                AppMethodBeat.o(24906);
                return view;
            } else {
                // Same route for music rows, with the music layout and MusicInflateClosure.
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                int layoutId = R.layout.orion_sdk_layout_item_favorite_music;
                JoinPoint joinPoint = Factory.makeJP(musicInflateStaticPart, this, inflater,
                        new Object[]{Conversions.intObject(layoutId), parent, Conversions.booleanObject(false)});
                LayoutInflaterAspect aspect = LayoutInflaterAspect.getInstance();
                Object[] state = {this, inflater, Conversions.intObject(layoutId), parent,
                        Conversions.booleanObject(false), joinPoint};
                View view = (View) aspect.aroundInflate(new MusicInflateClosure(state).linkClosureAndJoinPoint(4112));
                AppMethodBeat.o(24906);
                return view;
            }
        } catch (Throwable throwable) {
            // rethrow passes any Throwable from the aspect out without wrapping it.
            throw rethrow(throwable);
        }
    }

    static final View inflateFmItem(OrionFavoriteMusicAdapter adapter, LayoutInflater inflater, int resource,
            ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(24999);
        // Reached only through FmInflateClosure. Of its parameters only inflater, resource, root
        // and attachToRoot are read.
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(24999);
        return view;
    }

    static final View inflateMusicItem(OrionFavoriteMusicAdapter adapter, LayoutInflater inflater, int resource,
            ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(25001);
        // Reached only through MusicInflateClosure. It reads the same four parameters as
        // inflateFmItem.
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(25001);
        return view;
    }

    /**
     * 移除一个数据源并刷新 + 回调数据变化
     */
    public void removeSelectedItem(int position) {
        AppMethodBeat.i(24973);
        // Removes by index, so position must lie within the list. The whole list is refreshed
        // because later rows shift and their bound positions change.
        mMusicsList.remove(position);

        notifyDataSetChanged();
        if (mListAdapterCallback != null) {
            mListAdapterCallback.onDataChanged();
        }
        AppMethodBeat.o(24973);
    }

    /**
     * 移除选中数据源
     */
    public void removeSelectedItems() {
        AppMethodBeat.i(24971);
        // removeAll drops every element equal to a selected bean, then the whole list is redrawn.
        mMusicsList.removeAll(getSelectedItems());

        notifyDataSetChanged();
        if (mListAdapterCallback != null) {
            mListAdapterCallback.onDataChanged();
        }
        AppMethodBeat.o(24971);
    }

    /**
     * 设置所有item选中状态
     */
    public void setAllItemsSelected(boolean isAllItemSelected) {
        AppMethodBeat.i(24965);
        // The loop only changes flags. One notifyDataSetChanged afterwards redraws all rows.
        for (int i = 0; i < getItemCount(); i += 1) {
            setItemSelected(isAllItemSelected, i);
        }

        notifyDataSetChanged();
        AppMethodBeat.o(24965);
    }

    /**
     * 设置数据源 接口 + 回调数据变化
     */
    public void setData(List<HammerMusicBean> musicsList) {
        AppMethodBeat.i(24946);
        // Stores the given list itself, so caller and adapter share it. Playing flags are then
        // restored from the status manager before the refresh.
        mMusicsList = musicsList;
        initPlayStatus();
        notifyDataSetChanged();

        if (mListAdapterCallback != null) {
            mListAdapterCallback.onDataChanged();
        }
        AppMethodBeat.o(24946);
    }

    public void setListAdapterCallback(ListAdapterCallback listAdapterCallback) {
        mListAdapterCallback = listAdapterCallback;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        AppMethodBeat.i(24945);
        // Disabling swipe also makes the play status frame INVISIBLE on the next bind. Enabling
        // restores both.
        isshowPlayStatus = swipeEnable;
        mIsSwipeEnable = swipeEnable;
        notifyDataSetChanged();
        AppMethodBeat.o(24945);
    }

    /**
     * 设置是否显示选择按钮
     */
    public void showSelectView(boolean isShow) {
        AppMethodBeat.i(24969);
        // Every bean gets the selectable flag, so bound rows show or hide their select views.
        mIsShowSelectView = isShow;

        for (int i = 0; i < getItemCount(); i += 1) {
            mMusicsList.get(i).setSelectable(isShow);
        }

        // Hiding also clears every selection through setAllItemsSelected, which refreshes by
        // itself. Showing needs its own refresh. Either branch refreshes once.
        if (!isShow) {
            // 还原成未选中状态
            setAllItemsSelected(false);
        } else {
            notifyDataSetChanged();
        }
        AppMethodBeat.o(24969);
    }

    /**
     * 更新播放状态
     */
    public void updatePlayStatus(SpeakerStatus status) {
        AppMethodBeat.i(24981);
        if (!checkSpeakStatus(status)) {
            AppMethodBeat.o(24981);
            return;
        }

        // A status equal to the last accepted one is ignored.
        if (mLastSpeakerStatus != null
                && mLastSpeakerStatus.equals(status)) {
            AppMethodBeat.o(24981);
            return;
        }

        // Stored before the scan, so the status is remembered even when no row matches.
        mLastSpeakerStatus = status;

        //找到当前播放音乐
        for (int i = 0; i < mMusicsList.size(); i++) {
            // Each row ends in one of three states: a match with action "1" plays, a match with
            // another action stops, and a non-match stops. Only rows whose playing flag actually
            // changes have their loading flag cleared and are redrawn with notifyItemChanged.
            // Example: row A playing, row B idle, and a status for B with action "1": B starts, A
            // stops, and two items are redrawn.
            if (isSameSong(status, mMusicsList.get(i))) {
                if (status.action.equals("1")) {
                    if (!mMusicsList.get(i).isPlaying()) {
                        mMusicsList.get(i).setVodLoading(false);
                        mMusicsList.get(i).setPlaying(true);
                        notifyItemChanged(i);
                    }
                } else {
                    if (mMusicsList.get(i).isPlaying()) {
                        mMusicsList.get(i).setPlaying(false);
                        mMusicsList.get(i).setVodLoading(false);
                        notifyItemChanged(i);
                    }
                }
            } else {
                if (mMusicsList.get(i).isPlaying()) {
                    mMusicsList.get(i).setPlaying(false);
                    mMusicsList.get(i).setVodLoading(false);
                    notifyItemChanged(i);
                }
            }
        }
        AppMethodBeat.o(24981);
    }

    /**
     * The unchecked cast lets a checked Throwable leave a method with no throws clause. The return
     * type lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static descriptors for the two inflate calls. They are filled by initJoinPoints in the static
     * initializer before any instance exists.
     */
    private static /* synthetic */ JoinPoint.StaticPart fmInflateStaticPart = null;
    private static /* synthetic */ JoinPoint.StaticPart musicInflateStaticPart = null;

    private static /* synthetic */ void initJoinPoints() {
        AppMethodBeat.i(25003);
        // Runs once from the static initializer below. It fills both static parts used by
        // onCreateContentView.
        Factory factory = new Factory("OrionFavoriteMusicAdapter.java", OrionFavoriteMusicAdapter.class);
        fmInflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 100);
        musicInflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 104);
        AppMethodBeat.o(25003);
    }

    static {
        AppMethodBeat.i(24998);
        initJoinPoints();
        AppMethodBeat.o(24998);
    }

    /**
     * An inner class, so setCopyRight can reach the adapter's context through getColorByResId. The
     * fields are set once per holder and read directly by the adapter's bind code.
     */
    public class FmViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTv;
        private TextView mSourceTv;
        private TextView mAlbumTv;
        private TextView mNumberTv;
        private ImageView mSelectIv;
        private ImageView mPlayStatusIv;
        private ProgressBar mPlayLoadingPb;
        private FrameLayout mPlayStatusFl;

        private RelativeLayout mRootRlayout;
        private final FrameLayout mNumberFlayout;

        public FmViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(24737);

            mRootRlayout = itemView.findViewById(R.id.root);
            mTitleTv = itemView.findViewById(R.id.tv_fm_title);
            mNumberTv = itemView.findViewById(R.id.tv_number);
            mSourceTv = itemView.findViewById(R.id.tv_source);
            mNumberFlayout = itemView.findViewById(R.id.fl_number);
            mAlbumTv = itemView.findViewById(R.id.tv_album);
            mSelectIv = itemView.findViewById(R.id.image_choice);
            mPlayStatusIv = itemView.findViewById(R.id.iv_play_status);
            mPlayStatusFl = itemView.findViewById(R.id.fl_play_status);
            mPlayLoadingPb = itemView.findViewById(R.id.pb_play_loading);
            AppMethodBeat.o(24737);
        }

        public void setAlbum(String album) {
            AppMethodBeat.i(24743);
            mAlbumTv.setText(album);
            AppMethodBeat.o(24743);
        }

        public void setCopyRight(boolean isCopyRight) {
            AppMethodBeat.i(24749);
            mNumberTv.setTextColor(getColorByResId(isCopyRight ? R.color.orion_sdk_black_90
                    : R.color.orion_sdk_black_30));
            mTitleTv.setTextColor(getColorByResId(isCopyRight ? R.color.orion_sdk_black_90
                    : R.color.orion_sdk_black_30));
            mSourceTv.setTextColor(getColorByResId(isCopyRight ? R.color.orion_sdk_9f9f9f
                    : R.color.orion_sdk_black_30));
            mAlbumTv.setTextColor(getColorByResId(isCopyRight ? R.color.orion_sdk_9f9f9f
                    : R.color.orion_sdk_black_30));
            mPlayStatusIv.setImageResource(isCopyRight ? R.drawable.orion_sdk_ic_play : R.drawable.orion_sdk_ic_play_no_copyright);
            AppMethodBeat.o(24749);
        }

        public void setNumber(String number) {
            AppMethodBeat.i(24746);
            mNumberTv.setText(number);
            // One character, as for rows 1 to 9, uses 18dip. Two or more, as for "10", uses 16dip.
            if (number.trim().length() <= 1) {
                mNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else {
                mNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
            AppMethodBeat.o(24746);
        }

        public void setSourceTv(String source) {
            AppMethodBeat.i(24740);
            mSourceTv.setText(source);
            AppMethodBeat.o(24740);
        }

        public void setTitle(String title) {
            AppMethodBeat.i(24738);
            mTitleTv.setText(title);
            AppMethodBeat.o(24738);
        }

        public void showSelectView(boolean isShow) {
            AppMethodBeat.i(24752);
            // FM rows show or hide the select icon and the number frame together.
            mSelectIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
            mNumberFlayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
            AppMethodBeat.o(24752);
        }

    }

    /**
     * Plays the same role for music rows, adding an artist line and a divider text that
     * setCopyRight also colours.
     */
    public class MusicViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTv;
        private TextView mArtistTv;
        private TextView mAlbumTv;
        private TextView mNumberTv;
        private TextView mDivideTv;
        private ImageView mSelectIv;
        private ImageView mPlayStatusIv;
        private ProgressBar mPlayLoadingPb;
        private FrameLayout mPlayStatusFl;

        private RelativeLayout mRootRlayout;
        private final FrameLayout mNumberFlayout;

        public MusicViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(24598);

            mRootRlayout = itemView.findViewById(R.id.root);
            mNumberFlayout = itemView.findViewById(R.id.fl_number);
            mTitleTv = itemView.findViewById(R.id.tv_music_title);
            mNumberTv = itemView.findViewById(R.id.tv_number);
            mArtistTv = itemView.findViewById(R.id.tv_music_artist);
            mAlbumTv = itemView.findViewById(R.id.tv_music_album);
            mSelectIv = itemView.findViewById(R.id.image_choice);
            mDivideTv = itemView.findViewById(R.id.divide);
            mPlayStatusIv = itemView.findViewById(R.id.iv_play_status);
            mPlayStatusFl = itemView.findViewById(R.id.fl_play_status);
            mPlayLoadingPb = itemView.findViewById(R.id.pb_play_loading);
            AppMethodBeat.o(24598);
        }

        public void setAlbum(String album) {
            AppMethodBeat.i(24611);
            mAlbumTv.setText(album);
            AppMethodBeat.o(24611);
        }

        public void setArtist(String artist) {
            AppMethodBeat.i(24608);
            mArtistTv.setText(artist);
            AppMethodBeat.o(24608);
        }

        public void setCopyRight(boolean isCopyRight) {
            AppMethodBeat.i(24624);
            mNumberTv.setTextColor(getColorByResId(isCopyRight ? R.color.orion_sdk_black_90
                    : R.color.orion_sdk_black_30));
            mTitleTv.setTextColor(getColorByResId(isCopyRight ? R.color.orion_sdk_black_90
                    : R.color.orion_sdk_black_30));
            mArtistTv.setTextColor(getColorByResId(isCopyRight ? R.color.orion_sdk_black_50
                    : R.color.orion_sdk_black_30));
            mAlbumTv.setTextColor(getColorByResId(isCopyRight ? R.color.orion_sdk_black_50
                    : R.color.orion_sdk_black_30));
            mDivideTv.setTextColor(getColorByResId(isCopyRight ? R.color.orion_sdk_black_50
                    : R.color.orion_sdk_black_30));
            mPlayStatusIv.setImageResource(isCopyRight ? R.drawable.orion_sdk_ic_play : R.drawable.orion_sdk_ic_play_no_copyright);
            AppMethodBeat.o(24624);
        }

        public void setNumber(String number) {
            AppMethodBeat.i(24616);
            mNumberTv.setText(number);
            // One-character numbers get 18dip and longer ones 16dip. Example: "9" gives 18, "12"
            // gives 16.
            if (number.trim().length() <= 1) {
                mNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else {
                mNumberTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
            AppMethodBeat.o(24616);
        }

        public void setTitle(String title) {
            AppMethodBeat.i(24607);
            mTitleTv.setText(title);
            AppMethodBeat.o(24607);
        }

        public void showSelectView(boolean isShow) {
            AppMethodBeat.i(24626);
            // Music rows swap the number text for the number frame: select mode hides the text and
            // shows the frame. The select icon itself is not toggled here.
            mNumberTv.setVisibility(isShow ? View.GONE : View.VISIBLE);
            mNumberFlayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
            AppMethodBeat.o(24626);
        }

    }
}
