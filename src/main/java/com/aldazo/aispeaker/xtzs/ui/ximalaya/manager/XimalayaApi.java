/*
 * Builds the content platform's GET and POST requests from path constants and key/value params,
 * and hands each to BaseRequest with a parser that turns the body into a model and a callback that
 * adapts the SDK result to ResultCallback. Requests that need the user's platform token first call
 * refreshTokenFirst: with no login it starts one refresh, queues requests that arrive meanwhile,
 * and on success passes the result to each queued callback so it can repeat its call, while a
 * failed refresh fails them all with its message. tokenRefreshing and tokenWaiters hold that
 * shared state, and onTokenRefreshed clears the flag. Category and content calls keep JSON in
 * SpeakerSharePreferences, and the parse methods build a floor's style, css or cookie model chosen
 * by floor type.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.HomePageContentFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.HomePageTabModel;
import com.aldazo.aispeaker.xtzs.ui.search.model.SearchResultModel;
import com.aldazo.aispeaker.xtzs.ui.search.model.SearchingModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumPayModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserInfo;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.onekeylisten.OneKeyChannel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.BigCoffeeOrAudiobookQueryModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.NewestQueryModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.RankListQueryModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.CustomizeRecommendModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.DefaultRecommendModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.DiscountModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.SearchModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.SubscribeModel;
import com.aldazo.aispeaker.xtzs.ui.home.bean.TtsRedBean;
import com.sdk.orion.ui.baselibrary.sharedpref.SpeakerSharePreferences;
import com.ximalaya.ting.android.opensdk.auth.model.XmlyAuth2AccessToken;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内容平台的接口：楼层、推荐、专辑列表、声音、搜索、订阅、用户资料和会员楼层。
 * 带用户身份的接口先检查平台 token，没有有效 token 时先刷新再重发同一请求。
 */
public class XimalayaApi {
    /**
     * The subscribe, service-set, third-party-login and vip exchange paths are sent with
     * basePostRequest; every other path here goes through baseGetRequest.
     */
    private static final String FLOOR_LIST = "/xiaoya/floor/list";
    private static final String HOME_TABS = "/xiaoya/floor/tabs";
    private static final String RECOMMEND_ALBUMS = "/xiaoya/recommend/albums";
    private static final String CATEGORY_RECOMMEND = "/xiaoya/recommend/category";
    private static final String FLOOR_ALBUM_LIST = "/xiaoya/album_list";
    private static final String GUESS_LIKE = "/xiaoya/guess_like";
    private static final String DISCOUNT_ALBUMS = "/xiaoya/discount/albums";
    private static final String PROMPT_WORDS = "/xiaoya/prompt_words";
    private static final String SEARCH_SUGGEST = "/xiaoya/search/suggest";
    private static final String SEARCH_ALBUMS = "/xiaoya/search/albums";
    private static final String RANK_LIST = "/xiaoya/rank";
    private static final String ALBUM_TRACKS = "/xiaoya/album/tracks";
    private static final String ALBUM_TRACK = "/xiaoya/album/track";
    private static final String ALBUM_DISCOUNT = "/xiaoya/album/discount";
    private static final String ALBUM_PAY = "/xiaoya/album/pay";
    private static final String ONE_KEY_CHANNELS = "/xiaoya/one_key/channels";
    private static final String SUBSCRIBE = "/subscribe/add_or_delete";
    private static final String SUBSCRIBED_ALBUMS = "/subscribe/albums";
    private static final String PLAY_HISTORY = "/user/play_history";
    /**
     * Used by both loadUserInfo, with a uid from the caller and no token check, and
     * getUserInfoData, with the uid of the current login.
     */
    private static final String USER_INFO = "/user/info";
    private static final String SERVICE_SWITCH = "/user/service/switch";
    private static final String SERVICE_SET = "/user/service/set";
    private static final String THIRD_PARTY_LOGIN = "/user/third_party_login";
    private static final String VIP_FLOORS = "/vip/floors";
    private static final String VIP_EXCHANGE = "/vip/exchange/check";
    private static final String VIP_BIG_COFFEE = "/vip/big_coffee";
    private static final String VIP_AUDIOBOOK = "/vip/audiobook";
    private static final String VIP_NEWEST_WELFARE = "/vip/newest_welfare";
    private static final String VIP_LECTURE_BOOKS = "/vip/lecture/books";

    /**
     * 会员楼层类型
     */
    public static final int VIP_FLOOR_BANNER = 1;
    /**
     * Ids 1 and 2 are read by parseStyleField, 3 to 9 by parseCssField, and 10 and 11 by
     * parseCookieField, so each id is parsed by one of the three methods and the other two return
     * null for it.
     */
    public static final int VIP_FLOOR_INFORMATION = 2;
    public static final int VIP_FLOOR_AUDIOBOOK = 3;
    public static final int VIP_FLOOR_BIG_COFFEE = 4;
    public static final int VIP_FLOOR_RIGHTS = 5;
    public static final int VIP_FLOOR_NEWEST_WELFARE = 6;
    /**
     * The DISCOUNT, OPERATION and TRACK_CHANGE css all parse to NewestWelfareCssModel, each
     * through its own token class.
     */
    public static final int VIP_FLOOR_DISCOUNT = 7;
    public static final int VIP_FLOOR_OPERATION = 8;
    public static final int VIP_FLOOR_TRACK_CHANGE = 9;
    public static final int VIP_FLOOR_EVERYONE_LISTENING = 10;
    public static final int VIP_FLOOR_XIMA_LECTURE = 11;

    /**
     * 刷新 token 后重发请求时为真，重发的请求不再检查 token
     */
    private static boolean tokenRefreshing;

    /**
     * 刷新进行中到来的请求，刷新结束后随之重发或失败
     */
    private static List<ResultCallback> tokenWaiters;

    /**
     * Wraps a caller's callback so a failed refresh reaches it. Only its onFail is shared; each
     * subclass decides what success means.
     */
    public abstract static class CallbackWrapper implements ResultCallback {
        /**
         * The caller's callback; a subclass calls it from its own onSuccess, as loadContent does
         * after caching the result.
         */
        final ResultCallback callback;

        public CallbackWrapper(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFail(String message) {
            // A failed request or refresh reaches the caller with its message unchanged.
            callback.onFail(message);
        }
    }

    /**
     * Hands the parsed answer on as it is, or the platform's message on error.
     */
    private static final class ForwardCallback implements IDataCallBack {
        final ResultCallback callback;

        ForwardCallback(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object object) {
            // A null parse result, which gson() gives for an empty body, is turned into the
            // generic network-error failure rather than a null success.
            if (object != null) {
                callback.onSuccess(object);
            } else {
                callback.onFail("网络请求错误");
            }
        }

        @Override
        public void onError(int code, String message) {
            // Only the platform's message is passed on; the error code is dropped.
            callback.onFail(message);
        }
    }

    /**
     * Builds a parser for the given Type: an empty or null body gives null, which ForwardCallback
     * then reports as a failure, and a malformed body makes Gson throw JsonSyntaxException inside
     * the parser. A new Gson is built for each body.
     */
    private static BaseRequest.IRequestCallBack gson(Type type) {
        return s -> TextUtils.isEmpty(s) ? null : new Gson().fromJson(s, type);
    }

    private static Map<String, String> params(Object... keyValues) {
        Map<String, String> params = new HashMap<>();
        // Reads the arguments as key, value, key, value and converts both with String.valueOf, so
        // numbers and booleans become their text and null becomes "null". The loop stops once
        // fewer than two items remain, so a trailing key with no value is dropped: params("page",
        // 2, "sort") gives {page=2}. A repeated key keeps its last value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
        }
        return params;
    }

    /**
     * True when the request must wait for a token refresh, which then repeats it through retry.
     */
    private static boolean refreshTokenFirst(ResultCallback retry) {
        // A login reported by AccessTokenManager lets the request go out at once with no refresh.
        if (AccessTokenManager.getInstanse().hasLogin()) {
            return false;
        }
        // During a refresh, new requests are queued on tokenWaiters. Once the success handler has
        // nulled the list, the flag stays set until onTokenRefreshed, so requests without a login,
        // the repeated ones included, are sent straight out instead of queued or refreshed again.
        if (tokenRefreshing) {
            if (tokenWaiters == null) {
                return false;
            }
            tokenWaiters.add(retry);
            return true;
        }
        // The first request without a login starts the refresh; its own retry is kept in the
        // closure below, not in the waiter list.
        tokenRefreshing = true;
        tokenWaiters = new ArrayList<>();
        XmlyRequests.refreshToken(new ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object result) {
                // The list is taken and nulled before any retry runs, so a repeated request finds
                // tokenRefreshing set with no list and is sent rather than queued again; the flag
                // itself is left set here.
                List<ResultCallback> waiters = tokenWaiters;
                tokenWaiters = null;
                // The starting request is repeated first, then the waiters in arrival order: if A
                // started the refresh and B and C came in during it, the order is A, B, C.
                retry.onSuccess(result);
                for (ResultCallback waiter : waiters) {
                    waiter.onSuccess(result);
                }
            }

            @Override
            public void onFail(String message) {
                // 刷新失败时不会走 onTokenRefreshed，这里放开，下次请求再刷新
                tokenRefreshing = false;
                // Failure nulls the list the same way, then the starter and each waiter get the
                // same message.
                List<ResultCallback> waiters = tokenWaiters;
                tokenWaiters = null;
                retry.onFail(message);
                for (ResultCallback waiter : waiters) {
                    waiter.onFail(message);
                }
            }
        });
        // The caller returns now; its result arrives later through retry.
        return true;
    }

    /**
     * 刷新 token 成功后重发 again，失败交给 callback
     */
    private static ResultCallback retry(Runnable again, ResultCallback callback) {
        // The refresh result itself is ignored; onSuccess just runs again, which calls the
        // original method once more with the same arguments.
        return new ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object result) {
                again.run();
            }

            @Override
            public void onFail(String message) {
                // A failed refresh ends the request with the refresh's message, and again never
                // runs.
                callback.onFail(message);
            }
        };
    }

    /**
     * Clears the flag that a successful refresh leaves set; until this runs, requests without a
     * login are sent without waiting for, or starting, a refresh.
     */
    static void onTokenRefreshed() {
        tokenRefreshing = false;
    }

    // ---------------------------------------------------------------- 首页楼层

    public static void loadHomeTabs(ResultCallback callback) {
        // No token check; the parsed tabs model, or null for an empty body, goes through
        // ForwardCallback.
        BaseRequest.baseGetRequest(HOME_TABS, params(), new ForwardCallback(callback), gson(HomePageTabModel.class));
    }

    /**
     * 拉取某个 tab 的楼层，成功后缓存；失败时改用缓存
     */
    public static void loadFloorData(String floorId, ResultCallback callback) {
        // One parser instance is given both to the request and to the cache callback.
        BaseRequest.IRequestCallBack parser = new FloorDataResponseParser();
        // The cache key is floor_data_ plus the id, so floorId "12" gives floor_data_12.
        BaseRequest.baseGetRequest(FLOOR_LIST, params("floor_id", floorId),
                new FloorDataCacheCallback(callback, "floor_data_" + floorId, parser), parser);
    }

    public static void runChannelFloorsAsync(String cacheKey, BaseRequest.IRequestCallBack parser, ResultCallback callback) {
        // A new thread is started on every call, so the task runs off the caller's thread.
        new Thread(new FloorDataCacheLoadTask(cacheKey, parser, callback)).start();
    }

    /**
     * 按楼层类型解析 style；没有 style 的楼层得到 null
     */
    public static Object parseHomeContentStyle(JSONObject floorObject, int floorTypeId) {
        // opt gives null for a missing key and JSONObject.NULL for an explicit JSON null; both
        // yield null without parsing.
        Object style = floorObject.opt("style");
        if (style == null || style == JSONObject.NULL) {
            return null;
        }
        Type type;
        // Floor types 0 and 1 share SearchModel; each other listed type maps to one model class or
        // list type.
        if (floorTypeId == HomePageContentFragment.FLOOR_TYPE_0 || floorTypeId == HomePageContentFragment.FLOOR_TYPE_1) {
            type = SearchModel.class;
        } else if (floorTypeId == HomePageContentFragment.FLOOR_TYPE_2) {
            type = new QuickEntryListTypeToken().getType();
        } else if (floorTypeId == HomePageContentFragment.FLOOR_TYPE_3) {
            type = new SecondaryBannerListTypeToken().getType();
        } else if (floorTypeId == HomePageContentFragment.FLOOR_TYPE_4) {
            type = new BannerListTypeToken().getType();
        } else if (floorTypeId == HomePageContentFragment.FLOOR_TYPE_5) {
            type = CustomizeRecommendModel.class;
        } else if (floorTypeId == HomePageContentFragment.FLOOR_TYPE_6) {
            type = AlbumListModel.class;
        } else if (floorTypeId == HomePageContentFragment.FLOOR_TYPE_7) {
            type = new RankListTypeToken().getType();
        } else if (floorTypeId == HomePageContentFragment.FLOOR_TYPE_8) {
            // The anonymous subclass keeps the list's element type at runtime, so Gson builds
            // HomePageTabDataBean items rather than maps.
            type = new TypeToken<List<HomePageTabModel.HomePageTabDataBean>>() {}.getType();
        } else if (floorTypeId == HomePageContentFragment.FLOOR_TYPE_10) {
            type = new VoicePromptWordListTypeToken().getType();
        } else if (floorTypeId == HomePageContentFragment.FLOOR_TYPE_12) {
            type = new MySubscribeStyleTypeToken().getType();
        } else if (floorTypeId == HomePageContentFragment.FLOOR_TYPE_13) {
            type = new PlayHistoryStyleTypeToken().getType();
        } else if (floorTypeId == HomePageContentFragment.FLOOR_TYPE_14) {
            type = TtsRedBean.class;
        } else if (floorTypeId == HomePageContentFragment.FLOOR_TYPE_15) {
            type = new DiscountTypeToken().getType();
        } else if (floorTypeId == HomePageContentFragment.FLOOR_TYPE_16) {
            type = DefaultRecommendModel.class;
        } else {
            // Any floor type not listed here gives null even when a style is present.
            return null;
        }
        // The style value is turned back into text with toString and parsed again by a new Gson.
        return new Gson().fromJson(style.toString(), type);
    }

    public static void getRecommendAlbums(int count, ResultCallback callback) {
        // No token check; only count is sent.
        BaseRequest.baseGetRequest(RECOMMEND_ALBUMS, params("count", count),
                new RecommendListDataCallback(callback), new RecommendListRequestCallback());
    }

    public static void getRecommendAlbumsV2(DefaultRecommendModel model, ResultCallback callback) {
        // All four query values come from the model and are sent as text, so page 2 goes out as
        // "2".
        BaseRequest.baseGetRequest(CATEGORY_RECOMMEND, params("category_id", model.getCategory_id(),
                "calc_dimension", model.getCalc_dimension(), "page", model.getPage(), "count", model.getCount()),
                new RecommendCallback(callback), gson(DefaultRecommendModel.class));
    }

    public static void getFloorAlbumList(AlbumListModel model, ResultCallback callback) {
        // Paging comes from the model's page and limit; no token check.
        BaseRequest.baseGetRequest(FLOOR_ALBUM_LIST, params("album_list_id", model.getAlbum_list_id(),
                "page", model.getPage(), "limit", model.getLimit()),
                new AlbumListModelDataCallback(callback), new AlbumListModelDataRequestCallback());
    }

    public static void getGuessLikeAlbums(int type, int page, int count, ResultCallback callback) {
        // GuessLikeAlbumsCallback unwraps the DataModel envelope and passes only its data on.
        BaseRequest.baseGetRequest(GUESS_LIKE, params("type", type, "page", page, "count", count),
                new GuessLikeAlbumsCallback(callback), new AlbumListParser());
    }

    public static void loadDiscountAlbums(AlbumListModel model, ResultCallback callback) {
        // The model's discounts_activity_id picks the activity; page and limit drive paging.
        BaseRequest.baseGetRequest(DISCOUNT_ALBUMS, params("discounts_activity_id", model.getDiscounts_activity_id(),
                "page", model.getPage(), "limit", model.getLimit()),
                new AlbumListDataCallback(callback), new AlbumListRequestCallback());
    }

    public static void getPromptWords(ResultCallback callback) {
        BaseRequest.baseGetRequest(PROMPT_WORDS, params(), new VoicePromptWordCallback(callback),
                new VoicePromptWordRequestCallback());
    }

    public static void getOneKeyChannels(IDataCallBack callback) {
        // The caller's IDataCallBack gets the SDK result directly, so a null parse result is not
        // turned into a failure here.
        BaseRequest.baseGetRequest(ONE_KEY_CHANNELS, params(), callback, gson(OneKeyChannel.ListWrap.class));
    }

    // ---------------------------------------------------------------- 分类

    /**
     * 先给出上次缓存的分类，再从平台拉取；有缓存时新结果只写入缓存
     */
    public static void loadCategories(Context context, ResultCallback callback) {
        // A missing or empty cache entry gives null; a malformed one makes Gson throw before any
        // request is sent.
        String json = SpeakerSharePreferences.getString("categories", "");
        CategoryList cached = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CategoryList.class);
        if (cached != null) {
            // The cached list is delivered at once, so callback can hear from this call again when
            // the fetch below ends.
            callback.onSuccess(cached);
        }
        // The cached list, or null on a first run, is handed on to the fetch.
        loadCategories(context, cached, callback);
    }

    public static void loadCategories(Context context, CategoryList list, ResultCallback callback) {
        // With no login the fetch waits for the token refresh; the refresh callback is given the
        // same context, list and callback.
        if (refreshTokenFirst(new TokenRefreshCategoryCallback(context, list, callback))) {
            return;
        }
        // CategoryListCacheCallback receives the earlier cached list, which is null when nothing
        // was cached.
        XmlyRequests.fetchCategories(new CategoryListCacheCallback(context, list, callback));
    }

    /**
     * 拉取分类下的一页专辑，并以 JSON 存在 cacheKey 下
     */
    public static void loadContent(Context context, String cacheKey, String contentType, int page, ResultCallback callback) {
        // Same token wait as the categories, with every argument passed to the refresh callback.
        if (refreshTokenFirst(new TokenRefreshCacheCallback(context, cacheKey, contentType, page, callback))) {
            return;
        }
        // Only success is overridden; a failure reaches callback through CallbackWrapper.onFail.
        XmlyRequests.fetchAlbumList(contentType, page, new CallbackWrapper(callback) {
            @Override
            public void onSuccess(@NonNull Object result) {
                // The result is written as Gson JSON under cacheKey before callback runs;
                // loadContentByKey reads that key back as an AlbumList.
                SpeakerSharePreferences.putString(cacheKey, new Gson().toJson(result));
                callback.onSuccess(result);
            }
        });
    }

    /**
     * 给出 loadContent 存在 key 下的专辑页
     */
    public static void loadContentByKey(Context context, String key, ResultCallback callback) {
        // Even this read of stored data waits for a token refresh when there is no login.
        if (refreshTokenFirst(new TokenRefreshContentCallback(context, key, callback))) {
            return;
        }
        String json = SpeakerSharePreferences.getString(key, "");
        // A missing or empty entry fails with a message that names the key, "no content for "
        // followed by the key.
        if (TextUtils.isEmpty(json)) {
            callback.onFail("no content for " + key);
        } else {
            // The stored JSON is parsed as AlbumList; a malformed entry makes Gson throw here.
            callback.onSuccess(new Gson().fromJson(json, AlbumList.class));
        }
    }

    // ---------------------------------------------------------------- 专辑与声音

    public static void loadTracks(long albumId, int page, String sort, ResultCallback callback) {
        // Page size is fixed at 20 and there is no token check; page and sort are sent as given.
        BaseRequest.baseGetRequest(ALBUM_TRACKS, params("album_id", albumId, "page", page, "count", 20, "sort", sort),
                new TrackListCallback(callback), new TrackListParser());
    }

    /**
     * 专辑按 sort 排列时第 index 条声音（从 1 开始）
     */
    public static void browseAlbumTracks(long albumId, int index, String sort, ResultCallback callback) {
        // albumId, index, sort and callback all go to the refresh callback.
        if (refreshTokenFirst(new MultiArgRefreshCallback(albumId, index, sort, callback))) {
            return;
        }
        BaseRequest.baseGetRequest(ALBUM_TRACK, params("album_id", albumId, "index", index, "sort", sort),
                new TrackCallback(callback), new TrackRequestCallback());
    }

    public static void getAlbumDiscounts(long albumId, long trackId, long activityId, ResultCallback callback) {
        // All three ids are sent; DiscountInfoParser gives a DataModel envelope, or null for an
        // empty body.
        BaseRequest.baseGetRequest(ALBUM_DISCOUNT, params("album_id", albumId, "track_id", trackId, "activity_id", activityId),
                new DiscountInfoCallback(callback), new DiscountInfoParser());
    }

    public static void getAlbumTotalPay(long albumId, ResultCallback callback) {
        if (refreshTokenFirst(new IdRefreshCallback(albumId, callback))) {
            return;
        }
        // An empty body parses to null, which ForwardCallback reports as the generic failure.
        BaseRequest.baseGetRequest(ALBUM_PAY, params("album_id", albumId), new ForwardCallback(callback), gson(AlbumPayModel.class));
    }

    public static void getRankList(RankListQueryModel model, ResultCallback callback) {
        if (refreshTokenFirst(new RankListRefreshCallback(model, callback))) {
            return;
        }
        // Only rank_id is taken from the model.
        BaseRequest.baseGetRequest(RANK_LIST, params("rank_id", model.getRank_id()), new ForwardCallback(callback),
                gson(new RankListTypeToken().getType()));
    }

    // ---------------------------------------------------------------- 搜索

    public static void searchSuggest(SearchingModel model, ResultCallback callback) {
        if (refreshTokenFirst(new SearchingRefreshCallback(model, callback))) {
            return;
        }
        // Only kw is taken from the model; SearchSuggestCallback turns a null parse into a
        // failure.
        BaseRequest.baseGetRequest(SEARCH_SUGGEST, params("kw", model.getKw()), new SearchSuggestCallback(callback),
                gson(SearchingModel.class));
    }

    public static void searchAlbums(SearchResultModel model, ResultCallback callback) {
        if (refreshTokenFirst(new SearchResultRefreshCallback(model, callback))) {
            return;
        }
        // Page size is fixed at 20 here, as in loadTracks.
        BaseRequest.baseGetRequest(SEARCH_ALBUMS, params("kw", model.getKw(), "page", model.getPage(), "count", 20),
                new SearchAlbumsCallback(callback), gson(SearchResultModel.class));
    }

    // ---------------------------------------------------------------- 用户

    /**
     * type 1 订阅，0 取消订阅
     */
    public static void addOrDelSubscribe(int type, String albumId, ResultCallback callback) {
        if (refreshTokenFirst(new IntStringRefreshCallback(type, albumId, callback))) {
            return;
        }
        // Sent as POST; type goes out as its text, "1" or "0".
        BaseRequest.basePostRequest(SUBSCRIBE, params("operation_type", type, "album_id", albumId),
                new PostResponseCallback(callback), new PostResponseRequestCallback());
    }

    public static void getSubscribedAlbums(ResultCallback callback) {
        // retry calls this same method again, which by then finds tokenRefreshing set with no
        // waiter list and sends the request.
        if (refreshTokenFirst(retry(() -> getSubscribedAlbums(callback), callback))) {
            return;
        }
        BaseRequest.baseGetRequest(SUBSCRIBED_ALBUMS, params(), new ForwardCallback(callback), gson(SubscribeModel.class));
    }

    public static void getPlayHistory(ResultCallback callback) {
        // Same self-repeating retry as getSubscribedAlbums.
        if (refreshTokenFirst(retry(() -> getPlayHistory(callback), callback))) {
            return;
        }
        BaseRequest.baseGetRequest(PLAY_HISTORY, params(), new PlayHistoryCallback(callback), new PlayHistoryRequestCallback());
    }

    public static void loadUserInfo(Context context, String uid, ResultCallback callback) {
        // No token check. The caller's callback is wrapped twice, UserInfoCallback inside
        // UserInfoDataCallback, while getUserInfoData wraps it once.
        BaseRequest.baseGetRequest(USER_INFO, params("uid", uid), new UserInfoDataCallback(new UserInfoCallback(callback)),
                gson(UserInfo.class));
    }

    public static void getUserInfoData(ResultCallback callback) {
        if (refreshTokenFirst(new TokenRefreshLoadCallback(callback))) {
            return;
        }
        // The uid is read from AccessTokenManager when the request is built, so a call repeated
        // after a refresh reads it again.
        BaseRequest.baseGetRequest(USER_INFO, params("uid", AccessTokenManager.getInstanse().getUid()),
                new UserInfoDataCallback(callback), gson(UserInfo.class));
    }

    public static void getServiceSwitch(ResultCallback callback) {
        if (refreshTokenFirst(new TokenRefreshDeliverCallback(callback))) {
            return;
        }
        // UserServiceSetCallback also serves this query; only the parser differs from
        // setRecommendSwitch.
        BaseRequest.baseGetRequest(SERVICE_SWITCH, params(), new UserServiceSetCallback(callback), new UserServiceSwitchCallback());
    }

    public static void setRecommendSwitch(boolean showRecommend, ResultCallback callback) {
        if (refreshTokenFirst(new TokenRefreshFlagCallback(showRecommend, callback))) {
            return;
        }
        // Sent as POST; show_recommend goes out as "true" or "false".
        BaseRequest.basePostRequest(SERVICE_SET, params("show_recommend", showRecommend),
                new UserServiceSetCallback(callback), new UserServiceSetRequestCallback());
    }

    /**
     * 用内容平台授权换取音箱账号的登录，结果为接口返回的 JSON
     */
    public static void thirdPartyLogin(XmlyAuth2AccessToken accessToken, ResultCallback callback) {
        // No token check, as the platform token is supplied in the params. The parser returns the
        // body text itself, so a success carries a String rather than a model.
        BaseRequest.basePostRequest(THIRD_PARTY_LOGIN, params("uid", accessToken.getUid(), "access_token", accessToken.getToken(),
                "device_id", accessToken.getDeviceId()), new ForwardCallback(callback), s -> s);
    }

    // ---------------------------------------------------------------- 会员

    public static void getVipFloors(ResultCallback callback) {
        if (refreshTokenFirst(new TokenRefreshCompleteCallback(callback))) {
            return;
        }
        BaseRequest.IRequestCallBack parser = new VipFloorParser();
        // The same parser instance goes to the request and to VipFloorCallback, as in
        // loadFloorData.
        BaseRequest.baseGetRequest(VIP_FLOORS, params(), new VipFloorCallback(callback, parser), parser);
    }

    public static void runVipFloorsAsync(BaseRequest.IRequestCallBack parser, ResultCallback callback) {
        // A new thread on every call, as in runChannelFloorsAsync.
        new Thread(new VipFloorCacheTask(parser, callback)).start();
    }

    /**
     * Only banner and information floors are read from "style"; any other id gives null.
     */
    public static Object parseStyleField(int floorTypeId, JSONObject floorObject) {
        switch (floorTypeId) {
            case VIP_FLOOR_BANNER:
                return parseField(floorObject, "style", new VipBannerStyleTypeToken().getType());
            case VIP_FLOOR_INFORMATION:
                return parseField(floorObject, "style", new VipInformationStyleTypeToken().getType());
            default:
                return null;
        }
    }

    /**
     * Floors 3 to 9 are read from "css"; any other id gives null.
     */
    public static Object parseCssField(int floorTypeId, JSONObject floorObject) {
        switch (floorTypeId) {
            case VIP_FLOOR_AUDIOBOOK:
                return parseField(floorObject, "css", new VipAudiobookCssTypeToken().getType());
            case VIP_FLOOR_BIG_COFFEE:
                return parseField(floorObject, "css", new VipBigCoffeeCssTypeToken().getType());
            case VIP_FLOOR_RIGHTS:
                return parseField(floorObject, "css", new VipRightsCssTypeToken().getType());
            case VIP_FLOOR_NEWEST_WELFARE:
                return parseField(floorObject, "css", new NewestWelfareCssTypeToken().getType());
            case VIP_FLOOR_DISCOUNT:
                return parseField(floorObject, "css", new VipDiscountCssTypeToken().getType());
            case VIP_FLOOR_OPERATION:
                return parseField(floorObject, "css", new VipOperationCssTypeToken().getType());
            case VIP_FLOOR_TRACK_CHANGE:
                return parseField(floorObject, "css", new VipTrackChangeCssTypeToken().getType());
            default:
                return null;
        }
    }

    /**
     * Only the everyone-listening and lecture floors are read from "cookie"; any other id gives
     * null.
     */
    public static Object parseCookieField(int floorTypeId, JSONObject floorObject) {
        switch (floorTypeId) {
            case VIP_FLOOR_EVERYONE_LISTENING:
                return parseField(floorObject, "cookie", new VipEveryoneListenCookieTypeToken().getType());
            case VIP_FLOOR_XIMA_LECTURE:
                return parseField(floorObject, "cookie", new VipXimaLectureCookieTypeToken().getType());
            default:
                return null;
        }
    }

    private static Object parseField(JSONObject floorObject, String key, Type type) {
        Object field = floorObject.opt(key);
        // A missing key or an explicit JSON null gives null; otherwise the value is turned back
        // into text and parsed into type by a new Gson.
        return field == null || field == JSONObject.NULL ? null : new Gson().fromJson(field.toString(), type);
    }

    public static void queryBigCoffeeOrAudiobook(BigCoffeeOrAudiobookQueryModel model, ResultCallback callback) {
        // The same page and size params go to whichever endpoint the type picks.
        Map<String, String> params = params("page", model.getPage(), "size", model.getSize());
        // Type 1 picks the big coffee endpoint; any other value, 0 or 2 alike, picks the audiobook
        // one.
        if (model.getType() == 1) {
            BaseRequest.baseGetRequest(VIP_BIG_COFFEE, params, new BigCoffeeDataCallback(callback), new BigCoffeeRequestCallback());
        } else {
            BaseRequest.baseGetRequest(VIP_AUDIOBOOK, params, new AudiobookDataCallback(callback), new AudiobookRequestCallback());
        }
    }

    public static void getNewestWelfare(NewestQueryModel model, ResultCallback callback) {
        // No token check; page and size come from the model.
        BaseRequest.baseGetRequest(VIP_NEWEST_WELFARE, params("page", model.getPage(), "size", model.getSize()),
                new NewesWelfareCallback(callback), new WelfareRequestCallback());
    }

    public static void getXimaLectureBooks(long categoryId, ResultCallback callback) {
        // No token check; categoryId is sent as its decimal text.
        BaseRequest.baseGetRequest(VIP_LECTURE_BOOKS, params("category_id", categoryId),
                new LectureBookListDataCallback(callback), new LectureBookListRequestCallback());
    }

    public static void checkCanExchangeVip(String key, ResultCallback callback) {
        if (refreshTokenFirst(new TokenRefreshStringCallback(key, callback))) {
            return;
        }
        // Sent as POST; the body parses to CommonResult, and an empty body gives null.
        BaseRequest.basePostRequest(VIP_EXCHANGE, params("key", key), new VipExchangeCheckCallback(callback),
                gson(CommonResult.class));
    }

    /**
     * code 0 交给 onSuccess，其他结果把提示交给 onFail
     */
    public static void dispatchExchangeResult(CommonResult result, ResultCallback callback) {
        // Code 0 passes the whole CommonResult on. A null result fails with the generic
        // network-error message, and any other code fails with the server's msg, which can itself
        // be null: code 1 fails with that result's msg.
        if (result != null && result.getCode() == 0) {
            callback.onSuccess(result);
        } else {
            callback.onFail(result == null ? "网络请求错误" : result.getMsg());
        }
    }
}
