/*
 * Adapts the SDK's untyped IDataCallBack to a ResultCallback for category requests. It logs each
 * category's name and id, then passes the whole CategoryList on.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.util.Log;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;

final class CategoriesCallback implements IDataCallBack {
    final ResultCallback callback;

    CategoriesCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleCategories(CategoryList list) {
        Log.d("XMLYSdk","getCategories.onSuccess: "+list);
        if (list != null){
            // The loop only logs, and the list handed to onSuccess below is the same object,
            // unchanged.
            for (Category category : list.getCategories()){
                Log.d("XMLYSdk",category.getCategoryName()+", "+category.getId());
            }
            callback.onSuccess(list);
        }else{
            callback.onFail("categoryList is null");
        }
    }

    @Override
    public void onError(int i, String s) {
        Log.d("XMLYSdk","getCategories.onFail: code = " + i + ", msg = "+s);
        callback.onFail("网络请求错误");
        // This runs after the caller's onFail and passes the raw SDK code i on, so the shared code
        // handling follows the caller's failure callback.
        XmlyRequests.handleResultCode(i);
    }

    @Override
    public void onSuccess(Object o) {
        handleCategories((CategoryList) o);
    }
}
