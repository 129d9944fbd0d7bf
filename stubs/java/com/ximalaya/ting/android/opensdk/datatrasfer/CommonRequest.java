// Stand-in for the content platform SDK (outside code): the app's key and the catalogue requests of the SDK, sent to
// the in-process platform (ContentPlatform).
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.model.PostResponse;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;

import java.util.Map;

/**
 * Singleton holding the app key, secret and pack id; init loads the saved platform token, and each
 * request sends a service path and Gson parser to BaseRequest.
 */
public class CommonRequest {
    private static final CommonRequest INSTANCE = new CommonRequest();
    private String appKey;
    private String appSecret;
    private String packId;

    public static CommonRequest getInstanse() {
        return INSTANCE;
    }

    public void init(Context context, String appSecret) {
        this.appSecret = appSecret;
        AccessTokenManager.getInstanse().init(context);
    }

    public void setAppkey(String appKey) {
        this.appKey = appKey;
    }

    public void setPackid(String packId) {
        this.packId = packId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppsecret() {
        return appSecret;
    }

    public static void getCategories(Map<String, String> params, IDataCallBack<CategoryList> callback) {
        BaseRequest.baseGetRequest("/categories/list", params, callback, s -> new Gson().fromJson(s, CategoryList.class));
    }

    public static void getAlbumList(Map<String, String> params, IDataCallBack<AlbumList> callback) {
        BaseRequest.baseGetRequest("/albums/list", params, callback, s -> new Gson().fromJson(s, AlbumList.class));
    }

    public static void clientCancelOrder(Map<String, String> params, IDataCallBack<PostResponse> callback) {
        BaseRequest.basePostRequest("/order/cancel", params, callback, s -> new Gson().fromJson(s, PostResponse.class));
    }
}
