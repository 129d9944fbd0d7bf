package com.ximalaya.ting.android.opensdk.datatrasfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The content platform stand-in answers from what was sent: the asked page, the keyword's matches,
 * a refusal for an unknown id or a user service without a valid token.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPlatformTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AccessTokenManager.getInstanse().init(app);
    }

    /** The answer as JSON, or {"error": code} for a refusal. */
    private static JsonObject get(String path, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        JsonObject[] answer = new JsonObject[1];
        BaseRequest.baseGetRequest("https://api.ximalaya.com" + path, params, new IDataCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject object) {
                answer[0] = object;
            }

            @Override
            public void onError(int code, String message) {
                answer[0] = new JsonObject();
                answer[0].addProperty("error", code);
                answer[0].addProperty("message", message);
            }
        }, content -> JsonParser.parseString("{\"body\":" + content + "}").getAsJsonObject());
        assertNull("answered before the main thread ran", answer[0]);
        shadowOf(Looper.getMainLooper()).idle();
        return answer[0];
    }

    private static JsonObject body(JsonObject answer) {
        return answer.getAsJsonObject("body");
    }

    @Test
    public void pagesGiveTheAskedSlice() {
        JsonObject page1 = body(get("/xiaoya/album/tracks", "album_id", "101", "page", "1", "count", "10"));
        JsonObject page3 = body(get("/xiaoya/album/tracks", "album_id", "101", "page", "3", "count", "10"));
        assertEquals(25, page3.get("total_count").getAsInt());
        assertEquals(3, page3.get("total_page").getAsInt());
        assertEquals(10, page1.getAsJsonArray("items").size());
        JsonArray last = page3.getAsJsonArray("items");
        assertEquals(5, last.size());
        assertEquals(101021, last.get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals(21, last.get(0).getAsJsonObject().get("track_index").getAsInt());

        JsonObject desc = body(get("/xiaoya/album/tracks", "album_id", "101", "page", "1", "count", "10", "sort", "desc"));
        assertEquals(25, desc.getAsJsonArray("items").get(0).getAsJsonObject().get("track_index").getAsInt());
    }

    @Test
    public void searchMatchesEveryWordOfTheKeyword() {
        JsonObject found = body(get("/xiaoya/search/albums", "kw", "评书", "page", "1", "count", "20"));
        assertEquals(2, found.get("total_count").getAsInt());
        assertEquals("三国演义", found.getAsJsonArray("items").get(0).getAsJsonObject().get("album_title").getAsString());
        JsonObject both = body(get("/xiaoya/search/albums", "kw", "评书 单田芳", "page", "1", "count", "20"));
        assertEquals(1, both.get("total_count").getAsInt());
        assertEquals(0, body(get("/xiaoya/search/albums", "kw", "火星", "page", "1", "count", "20")).get("total_count").getAsInt());
        assertEquals(400, get("/xiaoya/search/albums", "kw", " ", "page", "1").get("error").getAsInt());

        JsonObject suggest = body(get("/xiaoya/search/suggest", "kw", "红楼"));
        assertEquals(1, suggest.getAsJsonArray("album_list").size());
        assertEquals("红楼梦 细读", suggest.getAsJsonArray("record_list").get(0).getAsJsonObject().get("keyword").getAsString());
    }

    @Test
    public void unknownIdsAreRefused() {
        assertEquals(404, get("/xiaoya/album/tracks", "album_id", "999", "page", "1").get("error").getAsInt());
        assertEquals(404, get("/xiaoya/floor/list", "floor_id", "77").get("error").getAsInt());
        assertEquals(404, get("/xiaoya/album/track", "album_id", "102", "index", "9").get("error").getAsInt());
        assertEquals(404, get("/no/such/service").get("error").getAsInt());
        assertNull(ContentPlatform.getInstance().playTrack(102, 102009));
        assertNull(ContentPlatform.getInstance().neighbourTrack(102008, 1));
        assertEquals("拜师学艺", ContentPlatform.getInstance().neighbourTrack(102001, 1).get("track_title").getAsString());
    }

    @Test
    public void userServicesNeedAValidTokenAndKeepTheUsersState() {
        assertEquals(206, get("/subscribe/albums").get("error").getAsInt());
        assertEquals(206, get("/subscribe/add_or_delete", "operation_type", "1", "album_id", "202").get("error").getAsInt());

        Bundle signIn = ContentPlatform.getInstance().signIn();
        AccessTokenManager.getInstanse().setAccessTokenAndUid(signIn.getString("access_token"),
                signIn.getLong("expires_in"), signIn.getString("uid"));
        assertTrue(AccessTokenManager.getInstanse().hasLogin());
        get("/subscribe/add_or_delete", "operation_type", "1", "album_id", "202");
        get("/subscribe/add_or_delete", "operation_type", "1", "album_id", "101");
        JsonObject subs = body(get("/subscribe/albums"));
        assertEquals(2, subs.get("total_count").getAsInt());
        get("/subscribe/add_or_delete", "operation_type", "0", "album_id", "202");
        assertEquals(1, body(get("/subscribe/albums")).get("total_count").getAsInt());
        assertEquals(404, get("/subscribe/add_or_delete", "operation_type", "1", "album_id", "9").get("error").getAsInt());

        ContentPlatform.getInstance().playTrack(301, 301002);
        JsonObject history = body(get("/user/play_history"));
        assertTrue(history.toString().contains("301002"));

        AccessTokenManager.getInstanse().setAccessTokenAndUid("old", -1, "10001");
        assertEquals(206, get("/user/play_history").get("error").getAsInt());
    }

    @Test
    public void theSdkEntryPointsAnswerWithTheirModels() {
        CategoryList[] categories = new CategoryList[1];
        CommonRequest.getCategories(new HashMap<>(), new IDataCallBack<CategoryList>() {
            @Override
            public void onSuccess(CategoryList list) {
                categories[0] = list;
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, categories[0].getCategories().size());
        assertEquals("有声书", categories[0].getCategories().get(0).getCategoryName());
    }
}
