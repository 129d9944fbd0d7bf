/*
 * Handles a tap on one banner page. onClick does not navigate itself: it wraps itself, the view
 * and a new join point in a BannerItemClickClosure and hands that to
 * ViewClickAspect.aroundOnClick, and the closure's run calls handleItemClick. handleItemClick
 * reports the tap to PluginAgent. Only if the BannerView has an item-click listener does it notify
 * that listener and route by linkType and subType. The targets are a web page, an album, an L.jump
 * link, a recommendation list, a category-tab event or one of several fixed screens, all started
 * from the BannerView's context.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.text.TextUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.base.XYContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.account.feedback.SuggestListFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.HomePageTabModel;
import com.aldazo.aispeaker.xtzs.ui.setting.SettingFragment;
import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.CategoryFragmentV2;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.CustomizeRecommendFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.GuessYouLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.HistoryRootFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.OneKeyPlayNewFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.SubscribeFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.aispeaker.xtzs.utils.L;
import com.sdk.orion.lib.favorite.OrionFavoritesFragment;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class BannerItemClickListener implements View.OnClickListener {

    /**
     * Chooses the destination when linkType is 3; values 1 to 5 are handled, and any other value
     * does nothing after the listener call.
     */
    final int subType;
    final BannerModel bannerModel;
    /**
     * Payload for the chosen destination, depending on subType: an album id, a link with optional
     * skill id, a list id, a tab id or a screen code.
     */
    final String linkValue;
    final int linkType;
    final int position;
    final String url;
    final String title;
    /**
     * Filled from the constructor's type argument and used only as the recommendation screen
     * title.
     */
    final String fragmentTitle;
    /**
     * Every context, resource and item-click listener lookup goes through adapter.bannerView.
     */
    final BannerView.BannerAdapter adapter;

    /**
     * Stores the values unchecked; a malformed linkValue only surfaces when a tap parses or splits
     * it.
     */
    BannerItemClickListener(BannerView.BannerAdapter adapter, int position, BannerModel bannerModel, int linkType, String url, String title, int subType,
                            String linkValue, String type) {
        this.adapter = adapter;
        this.position = position;
        this.bannerModel = bannerModel;
        this.linkType = linkType;
        this.url = url;
        this.title = title;
        this.subType = subType;
        this.linkValue = linkValue;
        this.fragmentTitle = type;
    }

    /**
     * Built once in the static initializer by createJoinPoints and shared by every click's join
     * point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    static{
        AppMethodBeat.i(104107);
        createJoinPoints();
        AppMethodBeat.o(104107);
    }
    
    private final static void createJoinPoints() {
        AppMethodBeat.i(104111);
        Factory factory = new Factory("BannerView.java", BannerItemClickListener.class);
        // Describes an onClick(View) execution on BannerView$BannerAdapter$1 in BannerView.java,
        // so anything reading the join point sees that type and file rather than this class.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.BannerView$BannerAdapter$1", "android.view.View", "v", "", "void"), 823);
        AppMethodBeat.o(104111);
    }
    
    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(104105);
            // A fresh join point per click binds this listener as both this and target, and the
            // clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // Order is fixed: BannerItemClickClosure.run reads slot 0 as the listener, 1 as the
            // view and 2 as the join point.
            Object[] state = new Object[]{this, view, joinPoint};
            // handleItemClick is reached only through this closure, so nothing below runs unless
            // aroundOnClick runs it.
            aspect.aroundOnClick(new BannerItemClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(104105);
        } catch (Throwable throwable) {
            // rethrow lets checked throwables from the aspect leave onClick, which cannot declare
            // them; on this path the closing AppMethodBeat.o call is skipped.
            throw rethrow(throwable);
        }
    }

    final static void handleItemClick(BannerItemClickListener bannerItemClickListener, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(104110);
        // The tap is reported to PluginAgent first, even when no item-click listener is set.
        PluginAgent.aspectOf().onClick(joinPoint);
        // No item-click listener means no listener call and no navigation at all.
        if (bannerItemClickListener.adapter.bannerView.getOnBannerItemClickListener() != null) {
            bannerItemClickListener.adapter.bannerView.getOnBannerItemClickListener().onItemClick(bannerItemClickListener.position, bannerItemClickListener.bannerModel);
            // linkType 1 stops after the listener call, 2 opens url in a web page, 3 branches on
            // subType, and any other value does nothing more.
            switch (bannerItemClickListener.linkType) {
                case 1:
                    break;
                case 2:
                    // A null or empty url turns the tap into a listener call only.
                    if (!TextUtils.isEmpty(bannerItemClickListener.url)) {
                        BaseWebViewFragment.start(bannerItemClickListener.adapter.bannerView.getContext(), bannerItemClickListener.title, bannerItemClickListener
                                .url, "content_page");
                    }
                    break;
                case 3:
                    switch (bannerItemClickListener.subType) {
                        case 1:
                            Album album = new Album();
                            // linkValue must be a decimal album id here; Long.parseLong throws
                            // NumberFormatException otherwise, and the tap ends there.
                            album.setId(Long.parseLong(bannerItemClickListener.linkValue));
                            Intent startIntent = ContainsXyFragmentActivity.getStartIntent(bannerItemClickListener.adapter.bannerView.getContext(),
                                    AlbumDetailFragment.class, "专辑详情");
                            // The album carries only its id into the bundle for the album detail
                            // screen.
                            startIntent.putExtras(AlbumBundleUtil.toBundle(album));
                            bannerItemClickListener.adapter.bannerView.getContext().startActivity(startIntent);
                            break;
                        case 2:
                            // split takes a regex, so the pipe is escaped; a|b gives link a and
                            // skillId b, and any fields after the second are ignored.
                            String[] values = bannerItemClickListener.linkValue.split("\\|");
                            String link = null;
                            String skillId = null;

                            if (values.length >= 2) {
                                link = values[0];
                                skillId = values[1];
                            }

                            // A value without a pipe is used whole as the link, with skillId left
                            // null.
                            if (1 == values.length) {
                                link = values[0];
                            }

                            boolean skillCommunity = false;
                            boolean skill = false;
                            if (!TextUtils.isEmpty(link)) {
                                skillCommunity = link.equals("ovs://skillcenterdetail");
                            }

                            if (!TextUtils.isEmpty(link)) {
                                skill = link.equals("ovs://skilldetail");
                            }

                            // Both skill links get the same skill_id and skill_version query; a
                            // null skillId is written into it as the text null by string
                            // concatenation.
                            if (skillCommunity) {
                                L.jump(link + "?skill_id=" + skillId + "&skill_version=2.0");
                            }
                            else if (skill) {
                                L.jump(link + "?skill_id=" + skillId + "&skill_version=2.0");
                            }
                            else {
                                // Any other link goes to L.jump unchanged, with no query added.
                                L.jump(link);
                            }
                            break;
                        case 3:
                            Intent customizeRecommendIntent = ContainsFragmentActivity.getStartIntent(bannerItemClickListener.adapter.bannerView
                                    .getContext(), CustomizeRecommendFragment.class, bannerItemClickListener.fragmentTitle);
                            // The list id travels as the album_list_id extra, and the screen title
                            // is fragmentTitle.
                            customizeRecommendIntent.putExtra("album_list_id", bannerItemClickListener.linkValue);
                            bannerItemClickListener.adapter.bannerView.getContext().startActivity(customizeRecommendIntent);
                            break;
                        case 4:
                            HomePageTabModel.HomePageTabDataBean tabDataBean = new HomePageTabModel.HomePageTabDataBean();
                            tabDataBean.setId(bannerItemClickListener.linkValue);
                            tabDataBean.setSource("banner");
                            // No screen is started here: a TabHolder with linkValue as tab id and
                            // source banner is posted on the default EventBus for its subscribers.
                            EventBus.getDefault().post(new CategoryFragmentV2.TabHolder(tabDataBean));
                            break;
                        case 5:
                            // linkValue is matched as an exact string, so values such as 04 or an
                            // unknown code fall to default and nothing opens.
                            switch (bannerItemClickListener.linkValue) {
                                case "4":// 个人空间-我的订阅
                                    Intent mySubIntent = ContainsFragmentActivity.getStartIntent(bannerItemClickListener.adapter.bannerView
                                            .getContext(), SubscribeFragment.class, "我的订阅");
                                    bannerItemClickListener.adapter.bannerView.getContext().startActivity(mySubIntent);
                                    break;
                                case "2":// 排行榜-免费榜
                                    // Opens the free rank through openRankList with the id
                                    // rank_id_free.
                                    BannerView.openRankList(bannerItemClickListener.adapter.bannerView, "rank_id_free");
                                    break;
                                case "3":// 全部分类
                                    Intent categoryIntent = ContainsFragmentActivity.getStartIntent(bannerItemClickListener.adapter.bannerView
                                            .getContext(), CategoryFragmentV2.class, "全部分类", true);
                                    bannerItemClickListener.adapter.bannerView.getContext().startActivity(categoryIntent);
                                    break;
                                case "5":// 个人空间-我的收藏
                                    bannerItemClickListener.adapter.bannerView.getContext().startActivity(XYContainsFragmentActivity.getStartIntent
                                            (bannerItemClickListener.adapter.bannerView.getContext(), OrionFavoritesFragment.class,
                                                    bannerItemClickListener.adapter.bannerView.getContext().getString(R.string
                                                            .orion_sdk_text_title_my_favourite), false, true));
                                    break;
                                case "1":// 一键播报
                                    Intent onKeyPlayIntent = ContainsXyFragmentActivity.getStartIntent(bannerItemClickListener.adapter.bannerView
                                                    .getContext(), OneKeyPlayNewFragment.class,
                                            bannerItemClickListener.adapter.bannerView.getResources().getString(R.string.app_name));
                                    bannerItemClickListener.adapter.bannerView.getContext().startActivity(onKeyPlayIntent);
                                    break;
                                case "6":// 猜你喜欢
                                    Intent guessYouLikeIntent = ContainsFragmentActivity.getStartIntent(bannerItemClickListener.adapter.bannerView
                                            .getContext(), GuessYouLikeFragment.class, "猜你喜欢");
                                    bannerItemClickListener.adapter.bannerView.getContext().startActivity(guessYouLikeIntent);
                                    break;
                                case "7":// 聊天
                                    // Chat opens through L.jump with a fixed link instead of an
                                    // activity intent.
                                    L.jump("ovs://chat");
                                    break;
                                case "8":// 意见反馈
                                    Context context = bannerItemClickListener.adapter.bannerView.getContext();
                                    Intent feedbackIntent = ContainsFragmentActivity.getStartIntent(bannerItemClickListener.adapter.bannerView
                                            .getContext(), SuggestListFragment.class, bannerItemClickListener.adapter.bannerView
                                            .getContext().getString(R.string.suggest_list_title), true);
                                    // The feedback intent is adjusted by setupStartIntent after it
                                    // is built and before it is started.
                                    SuggestListFragment.setupStartIntent(feedbackIntent, true);
                                    context.startActivity(feedbackIntent);
                                    break;
                                case "9": // 设备
                                    Intent deviceIntent = ContainsFragmentActivity.getStartIntent(bannerItemClickListener.adapter.bannerView.getContext(),
                                            SettingFragment.class, bannerItemClickListener.adapter.bannerView.getResources().getString(R
                                                    .string.device_title));
                                    bannerItemClickListener.adapter.bannerView.getContext().startActivity(deviceIntent);
                                    break;
                                case "10":// 播放历史
                                    Intent historyIntent = ContainsXyFragmentActivity.getStartIntent(bannerItemClickListener.adapter.bannerView
                                            .getContext(), HistoryRootFragment.class, "播放历史");
                                    bannerItemClickListener.adapter.bannerView.getContext().startActivity(historyIntent);
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
        // Runs on every path that returns normally, including when no listener is set, closing the
        // AppMethodBeat.i call at the top.
        AppMethodBeat.o(104110);
    }

    // 不声明受检异常而抛出切面调用中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original throwable is thrown unchanged; the return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

}
