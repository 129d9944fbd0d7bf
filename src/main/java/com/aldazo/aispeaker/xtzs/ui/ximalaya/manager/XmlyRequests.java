/*
 * Static entry points that start SDK calls and report results through ResultCallback adapters.
 * fetchCategories and fetchAlbumList build parameter maps for CommonRequest. refreshToken asks
 * OrionClient to refresh the third-party token. handleResultCode lets callers pass a result code,
 * which starts a token refresh when it matches.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;
import android.util.Log;

import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class XmlyRequests {

    /**
     * Package-private hook that delegates to handleTokenCode; any code other than 206 does
     * nothing.
     */
    static void handleResultCode(int resultCode) {
        AppMethodBeat.i(85624);
        handleTokenCode(resultCode);
        AppMethodBeat.o(85624);
    }

    // Result code 206 triggers a token refresh
    private static void handleTokenCode(int resultCode) {
        AppMethodBeat.i(85605);
        if (resultCode == 206) {
            // The refresh runs asynchronously through refreshToken, so this method returns before
            // the new token arrives.
            refreshToken(new ExpiredTokenRefreshCallback());
        }
        AppMethodBeat.o(85605);
    }

    public static void fetchCategories(@NonNull ResultCallback<CategoryList> callback) {
        AppMethodBeat.i(85616);
        // An empty parameter map is sent, so the request carries no filters.
        Map<String, String> params = new HashMap<>();
        CommonRequest.getCategories(params, new CategoriesCallback(callback));
        AppMethodBeat.o(85616);
    }

    public static void refreshToken(@NonNull ResultCallback<String> callback) {
        AppMethodBeat.i(85622);
        Log.d("XMLYSdk", "refreshXmlyToken");
        // The call returns at once; the result arrives later through RefreshXmlyTokenCallback
        // wrapping the given callback.
        OrionClient.getInstance().refreshThirdToken(0, new RefreshXmlyTokenCallback(callback));
        AppMethodBeat.o(85622);
    }

    public static void fetchAlbumList(String cateId, int page, @NonNull ResultCallback<AlbumList> callback) {
        AppMethodBeat.i(85620);
        Map<String, String> param = new HashMap<>();
        // HashMap accepts a null cateId, so no check is made here before the map is sent.
        param.put("category_id", cateId);
        param.put("calc_dimension", "1");
        // The page is sent as text; for example, page 2 becomes "2".
        param.put("page", String.valueOf(page));
        CommonRequest.getAlbumList(param, new AlbumListCallback(callback));
        AppMethodBeat.o(85620);
    }
}
