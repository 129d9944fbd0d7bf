// Stand-in for the content platform's cloud (outside code), run in the app's process. It serves a small catalogue
// (stubs/resources/opensdk/catalogue.json: categories, albums with their tracks, home tabs and floors, banners, album
// lists, ranks, search words) and keeps the signed-in user's state (subscriptions, play history, settings) in the
// app's SharedPreferences. Every answer is computed from the request: searches match the keyword, lists return the
// asked page, an unknown id fails, and a user's service needs a valid platform token.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * answer() sends each path to a service method, which builds JSON from catalogue and user state or
 * throws PlatformException: 400 for a bad parameter, 404 for an unknown path or id, 206 when
 * AccessTokenManager holds no unexpired login. The user state is one JsonObject read from
 * preferences when an instance is made and written back by save() after each update; without an
 * attached context it stays in memory. Track ids are album id times 1000 plus the 1-based index,
 * so album 7's third track is 7003. Lists go through page(), which cuts the asked page and drops
 * catalogue albums' track titles.
 */
public class ContentPlatform {
    static final int CODE_TOKEN_EXPIRED = 206;
    static final int CODE_NOT_FOUND = 404;
    static final int CODE_BAD_REQUEST = 400;
    private static final long TOKEN_LIFETIME_SECONDS = 7200;
    private static final JsonObject CATALOGUE = JsonParser.parseReader(new InputStreamReader(
            ContentPlatform.class.getResourceAsStream("/opensdk/catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    private static Context sContext;
    private static ContentPlatform sInstance;

    private final Context context;
    private final JsonObject state;
    private int recommendCursor;

    static class PlatformException extends Exception {
        final int code;

        PlatformException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private ContentPlatform(Context context) {
        this.context = context;
        String saved = context == null ? null : prefs().getString("state", null);
        state = saved != null ? JsonParser.parseString(saved).getAsJsonObject() : new JsonObject();
    }

    /** The platform of the app that initialised the SDK; a new app loads its own saved state. */
    public static synchronized ContentPlatform getInstance() {
        if (sInstance == null || sInstance.context != sContext) {
            sInstance = new ContentPlatform(sContext);
        }
        return sInstance;
    }

    static synchronized void attach(Context context) {
        sContext = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("content_platform", Context.MODE_PRIVATE);
    }

    private void save() {
        if (context != null) {
            prefs().edit().putString("state", state.toString()).apply();
        }
    }

    // ---- sign-in and the speaker ----

    /** Signs the platform's account in and hands back its new token, as the sign-in page would. */
    public synchronized Bundle signIn() {
        JsonObject user = CATALOGUE.getAsJsonObject("user");
        Bundle bundle = new Bundle();
        bundle.putString("uid", user.get("uid").getAsString());
        bundle.putString("access_token", "xmly-" + UUID.randomUUID());
        bundle.putString("refresh_token", "xmly-refresh-" + UUID.randomUUID());
        bundle.putLong("expires_in", TOKEN_LIFETIME_SECONDS);
        bundle.putString("device_id", "phone");
        bundle.putString("scope", "");
        return bundle;
    }

    /** The track the speaker now plays, recorded in the play history; null for an unknown album or track. */
    public synchronized JsonObject playTrack(long albumId, long trackId) {
        JsonObject album = findAlbum(albumId);
        if (album == null || trackIndex(album, trackId) < 1) {
            return null;
        }
        JsonArray history = array(state, "history");
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).getAsJsonObject().get("album_id").getAsLong() == albumId) {
                history.remove(i);
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("album_id", albumId);
        entry.addProperty("track_id", trackId);
        history.add(entry);
        save();
        return describe(album, trackIndex(album, trackId));
    }

    /**
     * Whether the account may play the album: a paid one only once bought (the user's "bought" albums, to which
     * nothing here adds: payment is outside the app) or, when it is free for members, for a member.
     */
    public synchronized boolean mayPlay(long albumId) {
        JsonObject album = findAlbum(albumId);
        return album == null || !bool(album, "is_paid") || array(state, "bought").contains(new JsonPrimitive(albumId))
                || bool(album, "is_vip_free") && bool(CATALOGUE.getAsJsonObject("user"), "is_vip");
    }

    /** The track step places after (1) or before (-1) trackId in its album; null at either end. */
    public synchronized JsonObject neighbourTrack(long trackId, int step) {
        JsonObject album = findAlbum(trackId / 1000);
        if (album == null || trackIndex(album, trackId) < 1) {
            return null;
        }
        int index = trackIndex(album, trackId) + step;
        return index >= 1 && index <= album.getAsJsonArray("tracks").size() ? describe(album, index) : null;
    }

    private JsonObject describe(JsonObject album, int index) {
        JsonObject track = track(album, index);
        track.addProperty("album_id", album.get("id").getAsLong());
        track.addProperty("album_title", album.get("album_title").getAsString());
        track.addProperty("artist", album.get("artist").getAsString());
        return track;
    }

    // ---- the services ----

    synchronized String answer(String path, Map<String, String> params) throws PlatformException {
        switch (path) {
            case "/categories/list":
                return object("categories", CATALOGUE.get("categories")).toString();
            case "/albums/list":
                return albumsByCategory(params);
            case "/order/cancel":
                return result(0, "ok").toString();
            case "/xiaoya/floor/tabs":
                return object("data", CATALOGUE.get("tabs")).toString();
            case "/xiaoya/floor/list":
                return floors(param(params, "floor_id"));
            case "/xiaoya/recommend/albums":
                return recommend(integer(params, "count", 10));
            case "/xiaoya/recommend/category":
                return categoryRecommend(params);
            case "/xiaoya/album_list":
                return envelope(page(albumList(param(params, "album_list_id")), params, "limit")).toString();
            case "/xiaoya/guess_like":
                return envelope(page(albumsOf(CATALOGUE.getAsJsonArray("guess_like")), params, "count")).toString();
            case "/xiaoya/discount/albums":
                return page(discountAlbums(param(params, "discounts_activity_id")), params, "limit").toString();
            case "/xiaoya/prompt_words":
                return envelope(words()).toString();
            case "/xiaoya/search/suggest":
                return suggest(params.get("kw"));
            case "/xiaoya/search/albums":
                return search(params);
            case "/xiaoya/rank":
                return ranks(param(params, "rank_id"));
            case "/xiaoya/album/tracks":
                return tracks(params);
            case "/xiaoya/album/track":
                return oneTrack(params);
            case "/xiaoya/album/discount":
                return envelope(discountOf(requireAlbum(params))).toString();
            case "/xiaoya/album/pay":
                return object("price", requireAlbum(params).has("price") ? requireAlbum(params).get("price") : new JsonPrimitive(0))
                        .toString();
            case "/xiaoya/one_key/channels":
                return object("channels", CATALOGUE.get("one_key_channels")).toString();
            case "/subscribe/add_or_delete":
                return subscribe(params);
            case "/subscribe/albums":
                requireUser();
                return subscriptions();
            case "/user/play_history":
                requireUser();
                return history();
            case "/user/info":
                return userInfo(param(params, "uid"));
            case "/user/third_party_login":
                return thirdPartyLogin(params);
            case "/user/service/switch":
                requireUser();
                return envelope(object("show_recommend", new JsonPrimitive(!state.has("show_recommend")
                        || state.get("show_recommend").getAsBoolean()))).toString();
            case "/user/service/set":
                requireUser();
                state.addProperty("show_recommend", Boolean.parseBoolean(param(params, "show_recommend")));
                save();
                return envelope(object("ret", new JsonPrimitive(0))).toString();
            case "/vip/floors":
                requireUser();
                return object("code", new JsonPrimitive(200), "message", new JsonPrimitive("success"),
                        "data", CATALOGUE.get("vip_floors")).toString();
            case "/vip/exchange/check":
                requireUser();
                return result(1, "兑换码“" + param(params, "key") + "”无效").toString();
            case "/vip/big_coffee":
                return page(vipAlbums(5), params, "size").toString();
            case "/vip/audiobook":
                return page(vipAlbums(1), params, "size").toString();
            case "/vip/newest_welfare":
                return newestWelfare(params);
            case "/vip/lecture/books":
                return lectureBooks(param(params, "category_id"));
            default:
                throw new PlatformException(CODE_NOT_FOUND, "no such service: " + path);
        }
    }

    private void requireUser() throws PlatformException {
        if (!AccessTokenManager.getInstanse().hasLogin()) {
            throw new PlatformException(CODE_TOKEN_EXPIRED, "token expired");
        }
    }

    private String albumsByCategory(Map<String, String> params) throws PlatformException {
        List<JsonObject> albums = sorted(category(param(params, "category_id")), integer(params, "calc_dimension", 1));
        JsonObject page = page(albums, params, "count");
        page.addProperty("current_page", page.get("page").getAsInt());
        return page.toString();
    }

    private String floors(String floorId) throws PlatformException {
        JsonObject floors = CATALOGUE.getAsJsonObject("floors");
        if (!floors.has(floorId)) {
            throw new PlatformException(CODE_NOT_FOUND, "no such floor: " + floorId);
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : floors.getAsJsonArray(floorId)) {
            JsonObject floor = element.getAsJsonObject().deepCopy();
            expandFloor(floor);
            data.add(floor);
        }
        return object("code", new JsonPrimitive(200), "message", new JsonPrimitive("success"), "data", data).toString();
    }

    /** Fills a floor's style with the albums, ranks or tabs that its ids name. */
    private void expandFloor(JsonObject floor) throws PlatformException {
        int type = floor.get("floor_type_id").getAsInt();
        JsonElement style = floor.get("style");
        if (type == 5 || type == 6) {
            JsonObject model = style.getAsJsonObject();
            // The guess-you-like floor (6) shows the list that its 更多 page (/xiaoya/guess_like) pages through.
            List<JsonObject> albums = type == 6 ? albumsOf(CATALOGUE.getAsJsonArray("guess_like"))
                    : albumList(model.get("album_list_id").getAsString());
            model.add("albums", toArray(albums.subList(0, Math.min(6, albums.size()))));
            model.addProperty("total_page", (albums.size() + 5) / 6);
        } else if (type == 7) {
            JsonArray ranks = new JsonArray();
            for (JsonElement id : style.getAsJsonArray()) {
                ranks.add(rank(id.getAsString()));
            }
            floor.add("style", ranks);
        } else if (type == 8) {
            floor.add("style", CATALOGUE.get("tabs"));
        } else if (type == 12 || type == 13) {
            floor.add("style", new JsonObject());
        } else if (type == 15) {
            JsonObject model = style.getAsJsonObject();
            model.add("albums", toArray(discountAlbums(model.get("activity_id").getAsString())));
        }
    }

    /** The next count albums of an endless feed that runs through the catalogue. */
    private String recommend(int count) {
        JsonArray albums = CATALOGUE.getAsJsonArray("albums");
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            list.add(albumJson(albums.get((recommendCursor + i) % albums.size()).getAsJsonObject()));
        }
        recommendCursor = (recommendCursor + count) % albums.size();
        return list.toString();
    }

    private String categoryRecommend(Map<String, String> params) throws PlatformException {
        List<JsonObject> albums = sorted(category(param(params, "category_id")), integer(params, "calc_dimension", 1));
        JsonObject page = page(albums, params, "count");
        page.addProperty("category_id", Long.parseLong(param(params, "category_id")));
        page.addProperty("calc_dimension", integer(params, "calc_dimension", 1));
        return page.toString();
    }

    private String suggest(String kw) {
        JsonArray albums = new JsonArray();
        JsonArray records = new JsonArray();
        if (kw != null && !kw.trim().isEmpty()) {
            for (JsonObject album : matching(kw.trim())) {
                if (albums.size() < 5) {
                    albums.add(albumJson(album));
                }
            }
            for (JsonElement word : CATALOGUE.getAsJsonArray("keywords")) {
                if (word.getAsString().contains(kw.trim()) && records.size() < 5) {
                    records.add(object("keyword", word));
                }
            }
        }
        return object("kw", new JsonPrimitive(kw == null ? "" : kw), "album_list", albums, "record_list", records).toString();
    }

    private String search(Map<String, String> params) throws PlatformException {
        String kw = param(params, "kw").trim();
        if (kw.isEmpty()) {
            throw new PlatformException(CODE_BAD_REQUEST, "关键词为空");
        }
        List<JsonObject> found = matching(kw);
        JsonObject page = page(found, params, "count");
        page.add("items", page.remove("albums"));
        page.addProperty("kw", kw);
        return page.toString();
    }

    /** Albums whose title, intro or artist contains every word of kw. */
    private List<JsonObject> matching(String kw) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : CATALOGUE.getAsJsonArray("albums")) {
            JsonObject album = element.getAsJsonObject();
            String text = album.get("album_title").getAsString() + " " + album.get("album_intro").getAsString()
                    + " " + album.get("artist").getAsString();
            boolean all = true;
            for (String word : kw.split("\\s+")) {
                all &= text.contains(word);
            }
            if (all) {
                found.add(album);
            }
        }
        return found;
    }

    private String ranks(String rankId) throws PlatformException {
        JsonArray list = new JsonArray();
        list.add(rank(rankId));
        return list.toString();
    }

    private JsonObject rank(String rankId) throws PlatformException {
        for (JsonElement element : CATALOGUE.getAsJsonArray("ranks")) {
            JsonObject rank = element.getAsJsonObject();
            if (rank.get("rank_id").getAsString().equals(rankId)) {
                JsonObject model = rank.deepCopy();
                model.add("albums", toArray(albumsOf(rank.getAsJsonArray("albums"))));
                return model;
            }
        }
        throw new PlatformException(CODE_NOT_FOUND, "no such rank: " + rankId);
    }

    private String tracks(Map<String, String> params) throws PlatformException {
        JsonObject album = requireAlbum(params);
        int size = album.getAsJsonArray("tracks").size();
        boolean desc = "desc".equals(params.get("sort"));
        List<JsonObject> tracks = new ArrayList<>();
        for (int i = 1; i <= size; i++) {
            tracks.add(track(album, desc ? size + 1 - i : i));
        }
        JsonObject page = page(tracks, params, "count");
        page.add("items", page.remove("albums"));
        page.addProperty("current_page", page.get("page").getAsInt());
        return page.toString();
    }

    private String oneTrack(Map<String, String> params) throws PlatformException {
        JsonObject album = requireAlbum(params);
        int size = album.getAsJsonArray("tracks").size();
        int index = integer(params, "index", 1);
        if (index < 1 || index > size) {
            throw new PlatformException(CODE_NOT_FOUND, "no track " + index);
        }
        return track(album, "desc".equals(params.get("sort")) ? size + 1 - index : index).toString();
    }

    private JsonObject track(JsonObject album, int index) {
        long albumId = album.get("id").getAsLong();
        JsonObject track = new JsonObject();
        track.addProperty("id", albumId * 1000 + index);
        track.addProperty("track_title", album.getAsJsonArray("tracks").get(index - 1).getAsString());
        track.addProperty("track_index", index);
        track.addProperty("source", 1);
        track.addProperty("duration", album.get("track_duration").getAsLong());
        JsonObject albumBean = new JsonObject();
        albumBean.addProperty("album_id", albumId);
        albumBean.addProperty("album_title", album.get("album_title").getAsString());
        track.add("album", albumBean);
        return track;
    }

    private int trackIndex(JsonObject album, long trackId) {
        long index = trackId - album.get("id").getAsLong() * 1000;
        return index >= 1 && index <= album.getAsJsonArray("tracks").size() ? (int) index : -1;
    }

    private JsonElement discountOf(JsonObject album) {
        for (Map.Entry<String, JsonElement> activity : CATALOGUE.getAsJsonObject("discounts").entrySet()) {
            JsonObject model = activity.getValue().getAsJsonObject();
            if (model.getAsJsonArray("albums").contains(album.get("id")) && album.has("price")) {
                return object("discount_title", model.get("title"),
                        "discount_price", new JsonPrimitive(album.get("price").getAsDouble() * model.get("rate").getAsDouble()));
            }
        }
        return null;
    }

    private String subscribe(Map<String, String> params) throws PlatformException {
        requireUser();
        JsonObject album = requireAlbum(params);
        JsonArray subscriptions = array(state, "subscriptions");
        subscriptions.remove(album.get("id"));
        if ("1".equals(params.get("operation_type"))) {
            subscriptions.add(album.get("id"));
        }
        save();
        return result(0, "ok").toString();
    }

    private String subscriptions() {
        List<JsonObject> albums = albumsOf(array(state, "subscriptions"));
        return object("total_count", new JsonPrimitive(albums.size()), "albums", toArray(albums)).toString();
    }

    private String history() {
        JsonArray history = array(state, "history");
        JsonArray albums = new JsonArray();
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject entry = history.get(i).getAsJsonObject();
            JsonObject album = albumJson(findAlbum(entry.get("album_id").getAsLong()));
            album.addProperty("track_id", entry.get("track_id").getAsLong());
            albums.add(album);
        }
        return object("albums", albums).toString();
    }

    private String userInfo(String uid) throws PlatformException {
        JsonObject user = CATALOGUE.getAsJsonObject("user");
        if (!user.get("uid").getAsString().equals(uid)) {
            throw new PlatformException(CODE_NOT_FOUND, "no such user: " + uid);
        }
        return object("id", user.get("uid"), "nickname", user.get("nickname"), "is_vip", user.get("is_vip")).toString();
    }

    /** The speaker account's tokens for the platform's signed-in user, as the platform's login exchange hands them. */
    private String thirdPartyLogin(Map<String, String> params) throws PlatformException {
        userInfo(param(params, "uid"));
        if (param(params, "access_token").isEmpty()) {
            throw new PlatformException(CODE_BAD_REQUEST, "no access_token");
        }
        JsonObject data = object("osAccessToken", new JsonPrimitive("os-" + UUID.randomUUID()),
                "osRefreshToken", new JsonPrimitive("os-refresh-" + UUID.randomUUID()),
                "osExpiresIn", new JsonPrimitive(System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS));
        return object("response", object("data", data)).toString();
    }

    private String newestWelfare(Map<String, String> params) throws PlatformException {
        List<JsonObject> albums = vipAlbums(0);
        albums.sort(Comparator.comparingLong((JsonObject a) -> a.get("id").getAsLong()).reversed());
        return page(albums, params, "size").toString();
    }

    private String lectureBooks(String categoryId) throws PlatformException {
        JsonArray items = new JsonArray();
        for (JsonObject album : category(categoryId)) {
            if (bool(album, "is_vip_free")) {
                JsonObject track = track(album, 1);
                items.add(object("track_id", track.get("id"), "title", track.get("track_title")));
            }
        }
        return object("total_count", new JsonPrimitive(items.size()), "items", items).toString();
    }

    /** Member-free albums of a category (0: every category). */
    private List<JsonObject> vipAlbums(long categoryId) {
        List<JsonObject> albums = new ArrayList<>();
        for (JsonElement element : CATALOGUE.getAsJsonArray("albums")) {
            JsonObject album = element.getAsJsonObject();
            if (bool(album, "is_vip_free") && (categoryId == 0 || album.get("category_id").getAsLong() == categoryId)) {
                albums.add(album);
            }
        }
        return albums;
    }

    private JsonArray words() {
        JsonArray words = new JsonArray();
        for (JsonElement word : CATALOGUE.getAsJsonArray("prompt_words")) {
            words.add(object("word", word));
        }
        return words;
    }

    // ---- catalogue look-ups ----

    private JsonObject findAlbum(long id) {
        for (JsonElement element : CATALOGUE.getAsJsonArray("albums")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject requireAlbum(Map<String, String> params) throws PlatformException {
        JsonObject album = findAlbum(number(param(params, "album_id")));
        if (album == null) {
            throw new PlatformException(CODE_NOT_FOUND, "专辑不存在");
        }
        return album;
    }

    private List<JsonObject> category(String categoryId) throws PlatformException {
        long id = number(categoryId);
        List<JsonObject> albums = new ArrayList<>();
        for (JsonElement element : CATALOGUE.getAsJsonArray("albums")) {
            if (element.getAsJsonObject().get("category_id").getAsLong() == id) {
                albums.add(element.getAsJsonObject());
            }
        }
        if (albums.isEmpty()) {
            throw new PlatformException(CODE_NOT_FOUND, "no such category: " + categoryId);
        }
        return albums;
    }

    private List<JsonObject> albumList(String listId) throws PlatformException {
        JsonObject lists = CATALOGUE.getAsJsonObject("album_lists");
        if (!lists.has(listId)) {
            throw new PlatformException(CODE_NOT_FOUND, "no such album list: " + listId);
        }
        return albumsOf(lists.getAsJsonArray(listId));
    }

    private List<JsonObject> discountAlbums(String activityId) throws PlatformException {
        JsonObject discounts = CATALOGUE.getAsJsonObject("discounts");
        if (!discounts.has(activityId)) {
            throw new PlatformException(CODE_NOT_FOUND, "no such activity: " + activityId);
        }
        return albumsOf(discounts.getAsJsonObject(activityId).getAsJsonArray("albums"));
    }

    private List<JsonObject> albumsOf(JsonArray ids) {
        List<JsonObject> albums = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject album = findAlbum(id.getAsLong());
            if (album != null) {
                albums.add(album);
            }
        }
        return albums;
    }

    /** 1 as listed, 2 most played first, 3 newest first. */
    private static List<JsonObject> sorted(List<JsonObject> albums, int dimension) {
        List<JsonObject> list = new ArrayList<>(albums);
        if (dimension == 2) {
            list.sort(Comparator.comparingLong((JsonObject a) -> a.get("play_count").getAsLong()).reversed());
        } else if (dimension == 3) {
            list.sort(Comparator.comparingLong((JsonObject a) -> a.get("id").getAsLong()).reversed());
        }
        return list;
    }

    /** The asked page (from 1) of items, sized by the sizeKey parameter: {page, total_page, total_count, albums}. */
    private JsonObject page(List<JsonObject> items, Map<String, String> params, String sizeKey) throws PlatformException {
        int page = integer(params, "page", 1);
        int size = integer(params, sizeKey, 20);
        if (page < 1 || size < 1) {
            throw new PlatformException(CODE_BAD_REQUEST, "bad page " + page + "/" + size);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i).has("tracks") ? albumJson(items.get(i)) : items.get(i));
        }
        return object("page", new JsonPrimitive(page), "total_page", new JsonPrimitive((items.size() + size - 1) / size),
                "total_count", new JsonPrimitive(items.size()), "albums", list);
    }

    /** An album as the platform sends it: the catalogue entry without its track titles. */
    private static JsonObject albumJson(JsonObject album) {
        JsonObject json = album.deepCopy();
        json.remove("tracks");
        json.addProperty("include_track_count", album.getAsJsonArray("tracks").size());
        json.addProperty("kind", "album");
        return json;
    }

    private static JsonArray toArray(List<JsonObject> albums) {
        JsonArray array = new JsonArray();
        for (JsonObject album : albums) {
            array.add(albumJson(album));
        }
        return array;
    }

    private static JsonObject envelope(JsonElement data) {
        return object("code", new JsonPrimitive(200), "message", new JsonPrimitive("success"), "data", data);
    }

    private static JsonObject result(int code, String message) {
        return object("code", new JsonPrimitive(code), "msg", new JsonPrimitive(message), "message", new JsonPrimitive(message));
    }

    private static JsonObject object(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            object.add((String) keyValues[i], (JsonElement) keyValues[i + 1]);
        }
        return object;
    }

    private static JsonArray array(JsonObject parent, String key) {
        if (!parent.has(key)) {
            parent.add(key, new JsonArray());
        }
        return parent.getAsJsonArray(key);
    }

    private static boolean bool(JsonObject object, String key) {
        return object.has(key) && object.get(key).getAsBoolean();
    }

    private static String param(Map<String, String> params, String key) throws PlatformException {
        String value = params == null ? null : params.get(key);
        if (value == null) {
            throw new PlatformException(CODE_BAD_REQUEST, "missing " + key);
        }
        return value;
    }

    private static int integer(Map<String, String> params, String key, int defValue) throws PlatformException {
        String value = params == null ? null : params.get(key);
        return value == null ? defValue : (int) number(value);
    }

    private static long number(String value) throws PlatformException {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new PlatformException(CODE_BAD_REQUEST, "not a number: " + value);
        }
    }
}
