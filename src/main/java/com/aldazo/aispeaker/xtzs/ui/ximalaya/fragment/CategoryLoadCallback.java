/*
 * Receives the category list from a request, stores it on CategoryFragment and asks that fragment
 * to redraw; the stored categories field is the state it shares with the fragment's own drawing
 * code.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;

/**
 * Keeps the loaded categories on the fragment and redraws them; a failure keeps what is shown.
 */
class CategoryLoadCallback implements ResultCallback {
    final CategoryFragment fragment;

    CategoryLoadCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    public void showCategories(@NonNull CategoryList list) {
        // A result with null categories leaves the field as it was, yet the redraw below still
        // runs.
        if (list.getCategories() != null) {
            fragment.categories = list.getCategories();
        }
        fragment.refreshCategories();
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        showCategories((CategoryList) result);
    }

    @Override
    public void onFail(String message) {
    }
}
