/*
 * Renders album rows in the home list and opens the album detail screen on tap. onCreateView
 * inflates layout_home_recommend_item through LayoutInflaterAspect's around advice,
 * createViewHolder caches the row's child views, and bindAlbum fills them from an AlbumModel and
 * installs a click listener. The source string set by setSource is read at click time, not bind
 * time, so a later setSource also changes what already-bound rows report. The inflate call site's
 * static join point part is built once, as the class loads.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterViewHolder;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ListItem;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.NumberFormatUtils;
import com.aldazo.aispeaker.xtzs.utils.AlbumStatReporter;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class HomeRecommendAdapterProvider implements AdapterProvider {

    private Context context;
    private XYBaseActivityLikeFragment fragment;
    /**
     * Empty until setSource is called; passed to AlbumStatReporter on every click.
     */
    private String source = "";
    private long primaryId;
    private long secondaryId;

    /**
     * The context is used both to build the title's end tag and to start the detail activity on
     * click.
     */
    public HomeRecommendAdapterProvider(Context context, XYBaseActivityLikeFragment fragment) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public AdapterViewHolder createViewHolder(View view) {
        AppMethodBeat.i(93502);
        HomeRecommendViewHolder viewHolder = newViewHolder(view);
        AppMethodBeat.o(93502);
        return viewHolder;
    }

    /**
     * The holder must come from this provider's createViewHolder, or the cast throws
     * ClassCastException.
     */
    @Override
    public void bindViewHolder(AdapterViewHolder adapterViewHolder, ListItem data, View view, int position) {
        AppMethodBeat.i(93504);
        bindAlbum((HomeRecommendViewHolder) adapterViewHolder, data, view, position);
        AppMethodBeat.o(93504);
    }

    /**
     * Returns early on a null holder, item or model; a recycled holder then keeps the previous
     * album's text, images and click listener.
     */
    public void bindAlbum(HomeRecommendViewHolder viewHolder, ListItem<AlbumModel> data, View view, int pos) {
        AppMethodBeat.i(93490);
        if (viewHolder == null || data == null || data.getModel() == null) {
            AppMethodBeat.o(93490);
            return;
        }
        AlbumModel album = data.getModel();
        if (album != null) {
            // Only the value 2 gets the end tag: appendTag receives the title with a leading space
            // plus the ic_album_end_tag drawable. Any other value shows the bare title.
            if (album.getIsFinished() == 2) {
                viewHolder.titleText.setText(NumberFormatUtils.appendTag(context,  " " + album.getAlbumTitle(), R.drawable.ic_album_end_tag));
            } else {
                viewHolder.titleText.setText(album.getAlbumTitle());
            }

            // INVISIBLE rather than GONE keeps the description's space in the layout when the
            // intro is null or empty.
            viewHolder.descriptionText.setVisibility(TextUtils.isEmpty(album.getAlbumIntro()) ? View.INVISIBLE : View.VISIBLE);
            viewHolder.descriptionText.setText(album.getAlbumIntro());
            // The play count goes through NumberFormatUtils.formatCount. The track count is the
            // plain integer followed by 集, so 120 becomes 120集.
            viewHolder.playCountText.setText(NumberFormatUtils.formatCount(album.getPlayCount()));
            viewHolder.trackCountText.setText(album.getIncludeTrackCount() + "集");

            ImageLoader.loadImage(album.getCoverUrlLarge(), viewHolder.cover, R.drawable.cover_default_album);

            // Visibility is set on every path because holders are reused. Paid albums show
            // vip_list4 when isIs_vip_free() is true and fine_product_list4 otherwise; unpaid
            // albums hide the tag with GONE.
            if (album.isPaid()) {
                viewHolder.tagImage.setVisibility(View.VISIBLE);
                if(album.isIs_vip_free()) {
                    viewHolder.tagImage.setImageResource(R.drawable.vip_list4);
                } else {
                    viewHolder.tagImage.setImageResource(R.drawable.fine_product_list4);
                }
            } else {
                viewHolder.tagImage.setVisibility(View.GONE);
            }

            // Set on every bind, so a recycled container's listener always refers to the current
            // album. The lambda captures album and reads the source field only when tapped.
            viewHolder.container.setOnClickListener(v -> {
                AppMethodBeat.i(93507);
                // The report is sent before navigation, so it has already gone out even if
                // building the intent or starting the activity throws.
                AlbumStatReporter.getInstance().report(album.getAlbumTitle(), album.getId(), album.getKind(), source);
                // Only the id is copied into a fresh opensdk Album. AlbumBundleUtil.toBundle turns
                // that Album into extras on the intent that hosts AlbumDetailFragment under the
                // title 专辑详情.
                Album xmAlbum = new Album();
                xmAlbum.setId(album.getId());
                Intent intent = ContainsXyFragmentActivity.getStartIntent(context, AlbumDetailFragment.class, "专辑详情");
                intent.putExtras(AlbumBundleUtil.toBundle(xmAlbum));
                context.startActivity(intent);
                AppMethodBeat.o(93507);
            });
        }
        AppMethodBeat.o(93490);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, int type, ViewGroup container) {
        try {
            AppMethodBeat.i(93495);
            // Join point for inflate(layout_home_recommend_item, container, false). With
            // attachToRoot false, the row takes container's layout params without being attached
            // to it.
            JoinPoint inflateJoinPoint = Factory.makeJP(joinPoint, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_home_recommend_item), container, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.getInstance();
            // Slot order matches HomeRecommendInflateClosure.run: provider, inflater, boxed layout
            // id, container, boxed flag, join point.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.layout_home_recommend_item), container,
                    Conversions.booleanObject(false), inflateJoinPoint};
            View view = (View) aspect.aroundInflate(new HomeRecommendInflateClosure(state).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(93495);
            return view;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public HomeRecommendViewHolder newViewHolder(View view) {
        AppMethodBeat.i(93498);
        HomeRecommendViewHolder viewHolder = new HomeRecommendViewHolder(view);
        AppMethodBeat.o(93498);
        return viewHolder;
    }

    public static class HomeRecommendViewHolder extends AdapterViewHolder {

        public RoundedImageView cover;
        public ImageView tagImage;
        public FrameLayout albumFrame;
        public TextView titleText;
        public TextView descriptionText;
        public TextView playCountText;
        public TextView trackCountText;
        public View divider;
        /**
         * Row root (cl_parent); bindAlbum replaces its click listener on every bind.
         */
        public RelativeLayout container;

        public HomeRecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(106197);
            cover = itemView.findViewById(R.id.img_album);
            tagImage = (itemView.findViewById(R.id.img_album_tag));
            albumFrame = itemView.findViewById(R.id.fl_album);
            titleText = itemView.findViewById(R.id.tv_title);
            descriptionText = itemView.findViewById(R.id.tv_description);
            playCountText = itemView.findViewById(R.id.tv_play_num);
            trackCountText = itemView.findViewById(R.id.tv_track_num);
            divider = itemView.findViewById(R.id.divide);
            container = itemView.findViewById(R.id.cl_parent);
            AppMethodBeat.o(106197);
        }
    }

    public void setIds(long primaryId, long secondaryId) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    /**
     * Can be called at any time. Rows already bound pick up the new value on their next click,
     * because the listener reads the field rather than a copy.
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Must stay above the static block: static initializers run in text order, so this null is
     * assigned before initJoinPoints sets the real value.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(93508);
        initJoinPoints();
        AppMethodBeat.o(93508);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(93512);
        Factory factory = new Factory("HomeRecommendAdapterProvider.java", HomeRecommendAdapterProvider.class);
        // Built once per class load; describes LayoutInflater.inflate(int, ViewGroup, boolean)
        // returning View, for every makeJP call in onCreateView.
        joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 88);

        AppMethodBeat.o(93512);
    }

    /**
     * Target of HomeRecommendInflateClosure; does the actual inflate with the unpacked resource,
     * root and attach flag.
     */
    static final View inflateView(HomeRecommendAdapterProvider provider, LayoutInflater inflater, int resource, ViewGroup root, boolean attachRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(93510);
        View result = inflater.inflate(resource, root, attachRoot);
        AppMethodBeat.o(93510);
        return result;
    }

    // Rethrows any throwable unchecked, since the around advice may throw checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
