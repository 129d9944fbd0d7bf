/*
 * Supplies list rows that each show one album. bindViewHolder fills the title, intro, paid tag,
 * cover, play count and track count, and sets a row click that reports the click and opens
 * AlbumDetailFragment with the album in the intent extras. setCategory supplies the source page
 * and module that the click report sends. Inflation goes through
 * LayoutInflaterAspect.aroundInflate with a DefaultRecommendInflateCall closure, which calls back
 * into inflateAlbumItem using the signature that the static initializer prepares once.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterViewHolder;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.HomePageContentFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ListItem;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.utils.AlbumStatReporter;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.NumberFormatUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Default recommend播放内容专辑
 *
 */
public class DefaultRecommendAdapterProvider implements AdapterProvider {
    /**
     * Used both to build the detail intent and to start it.
     */
    private Context context;

    private HomePageContentFragment fragment;

    private long categoryId;
    private long subCategoryId;

    /**
     * Sent with every album click report; setCategory replaces it.
     */
    private String sourcePage = "";

    private String sourceModule = "";

    /**
     * Default排序 - "综合排序"
     */
    private String sortOrder = "综合排序";

    /**
     * Filled once by the static initializer and read by onCreateView to build each per-call join
     * point.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    static {
        AppMethodBeat.i(102094);
        initJoinPoints();
        AppMethodBeat.o(102094);
    }

    public DefaultRecommendAdapterProvider(Context context, HomePageContentFragment fragment) {
        this.fragment = fragment;
        this.context = context;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(102098);
        Factory factory = new Factory("DefaultRecommendAdapterProvider.java", DefaultRecommendAdapterProvider.class);
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 96);
        AppMethodBeat.o(102098);
    }

    @Override
    public void bindViewHolder(AdapterViewHolder viewHolder, ListItem listItem, View view, int position) {
        AppMethodBeat.i(102090);
        // The unchecked cast needs a holder made by this provider's createViewHolder.
        bindAlbum((DefaultRecommendViewHolder) viewHolder, listItem, view, position);
        AppMethodBeat.o(102090);
    }

    @Override
    public AdapterViewHolder createViewHolder(View itemView) {
        AppMethodBeat.i(102088);
        DefaultRecommendViewHolder trackViewHolder = newViewHolder(itemView);
        AppMethodBeat.o(102088);
        return trackViewHolder;
    }

    public void bindAlbum(DefaultRecommendViewHolder viewHolder, ListItem<AlbumModel> listItem, View view, int position) {
        AppMethodBeat.i(102079);
        // A missing holder, item or model leaves the row unbound.
        if (viewHolder == null || listItem == null || listItem.getModel() == null) {
            AppMethodBeat.o(102079);
            return;
        }
        AlbumModel albumModel = listItem.getModel();
        if (albumModel != null) {
            viewHolder.titleView.setText(albumModel.getAlbumTitle());
            // TextUtils.isEmpty is true for null or zero length; in that case INVISIBLE hides the
            // description but keeps its space, so the row height does not change.
            if (TextUtils.isEmpty(albumModel.getAlbumIntro())) {
                viewHolder.descriptionView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.descriptionView.setVisibility(View.VISIBLE);
                viewHolder.descriptionView.setText(albumModel.getAlbumIntro());
            }

            // Both branches set the tag's visibility, so a recycled row never keeps the previous
            // album's tag. A paid, VIP-free album shows vip_list4, any other paid album shows
            // fine_product_list4, and an unpaid album hides the tag with GONE.
            if (albumModel.isPaid()) {
                viewHolder.albumTagView.setVisibility(View.VISIBLE);
                if (albumModel.isIs_vip_free()) {
                    viewHolder.albumTagView.setImageResource(R.drawable.vip_list4);
                } else {
                    viewHolder.albumTagView.setImageResource(R.drawable.fine_product_list4);
                }
            } else {
                viewHolder.albumTagView.setVisibility(View.GONE);
            }

            // A missing or failed cover falls back to cover_default_album; 1dp is converted to
            // pixels for the current screen before it is passed.
            ImageLoader.loadCenterCropRoundImage(albumModel.getCoverUrlMiddle(), DensityUtil.dp2px(1.0f), viewHolder.coverView, R.drawable.cover_default_album);
            viewHolder.playedCountView.setText(NumberFormatUtils.formatCount(albumModel.getPlayCount()));
            // For example, an album with 20 tracks shows "共20集".
            viewHolder.trackCountView.setText("共" + albumModel.getIncludeTrackCount() + "集");

            // Each bind replaces the click listener, which captures this row's albumModel.
            // sourcePage and sourceModule are read when the click happens, so a later setCategory
            // also changes reports from rows bound earlier.
            viewHolder.parentLayout.setOnClickListener((view1) -> {
                AppMethodBeat.i(102093);
                AlbumStatReporter.getInstance().reportAlbumClick(albumModel.getAlbumTitle(), albumModel.getId(), albumModel.getKind(), sourcePage, sourceModule);

                Intent intent = ContainsXyFragmentActivity.getStartIntent(context, AlbumDetailFragment.class, albumModel.getAlbumTitle());
                // albumModel is cast to the SDK Album type, which it must be, so AlbumBundleUtil
                // can write the album into the extras the detail screen receives.
                intent.putExtras(AlbumBundleUtil.toBundle((Album) albumModel));
                context.startActivity(intent);
                AppMethodBeat.o(102093);
            });
        }
        AppMethodBeat.o(102079);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, int viewType, ViewGroup parent) {
        try {
            AppMethodBeat.i(102082);
            // The layout id and the false flag are boxed into the argument array that the static
            // signature describes.
            JoinPoint joinPointS = Factory.makeJP(inflateJoinPoint, this, layoutInflater, new Object[]{Conversions.intObject(R.layout.layout_default_recommend_album_item), parent, Conversions.booleanObject(false)});
            // The closure's state order (provider, inflater, boxed layout id, parent, boxed flag,
            // join point) must match what DefaultRecommendInflateCall.run reads.
            View rootView = (View) LayoutInflaterAspect.getInstance().aroundInflate(
                    new DefaultRecommendInflateCall(new Object[]{this, layoutInflater, Conversions.intObject(R.layout.layout_default_recommend_album_item), parent,
                            Conversions.booleanObject(false), joinPointS}).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(102082);
            return rootView;
        } catch (Throwable throwable) {
            // Rethrows anything from aroundInflate unchanged, checked throwables included,
            // although onCreateView declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached only from DefaultRecommendInflateCall.run; provider and joinPoint are not read. With
     * attachToRoot false, the parent only supplies layout parameters.
     */
    static final View inflateAlbumItem(DefaultRecommendAdapterProvider provider, LayoutInflater layoutInflater, int layoutRes, ViewGroup root,
                                       boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(102096);
        View rootView = layoutInflater.inflate(layoutRes, root, attachToRoot);
        AppMethodBeat.o(102096);
        return rootView;
    }

    public DefaultRecommendViewHolder newViewHolder(View itemView) {
        AppMethodBeat.i(102085);
        DefaultRecommendViewHolder albumViewHolder = new DefaultRecommendViewHolder(itemView);
        AppMethodBeat.o(102085);
        return albumViewHolder;
    }

    /**
     * Every view is looked up once by id when the holder is built; a view missing from the layout
     * leaves its field null.
     */
    public static class DefaultRecommendViewHolder extends AdapterViewHolder {
        TextView titleView;
        TextView descriptionView;
        ImageView coverView;
        ImageView albumTagView;
        TextView playedCountView;
        TextView trackCountView;
        RelativeLayout parentLayout;
        TextView divider;

        public DefaultRecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(107522);
            divider = (TextView) itemView.findViewById(R.id.divider);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            albumTagView = (ImageView) itemView.findViewById(R.id.img_album_tag);
            coverView = (ImageView) itemView.findViewById(R.id.iv_pic);
            playedCountView = (TextView) itemView.findViewById(R.id.tv_played);
            trackCountView = (TextView) itemView.findViewById(R.id.tv_count);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
            AppMethodBeat.o(107522);
        }
    }

    /**
     * Only sourcePage and sourceModule are read by the shown code, when a row is clicked.
     */
    public void setCategory(long categoryId, long subCategoryId, String sourcePage, String sourceModule) {
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.sourcePage = sourcePage;
        this.sourceModule = sourceModule;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
