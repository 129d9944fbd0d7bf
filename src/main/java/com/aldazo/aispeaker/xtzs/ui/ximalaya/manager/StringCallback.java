/*
 * A ResultCallback whose onSuccess casts the entity to String for handleString. An entity of any
 * other type throws ClassCastException.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

final class StringCallback implements ResultCallback {

    @Override
    public void onSuccess(@NonNull Object entity) {
        handleString((String) entity);
    }

    public void handleString(@NonNull String powerCode) {

    }

    @Override
    public void onFail(String errorInfo) {

    }

}
