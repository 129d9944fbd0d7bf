package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.support.annotation.IdRes;

/**
 * 获取对应的对象ID
 */
public interface IdResSource {

    /**
     * 获取对应的view id
     */
    @IdRes int getId();

}
