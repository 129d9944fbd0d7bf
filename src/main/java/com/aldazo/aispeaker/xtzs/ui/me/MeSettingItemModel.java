/*
 * Immutable description of one setting item: its MeSettingItemType plus a drawable resource id and
 * a string resource id, fixed in the constructor and exposed through getters. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.support.annotation.DrawableRes;
import android.support.annotation.Keep;
import android.support.annotation.StringRes;

@Keep
public class MeSettingItemModel {
    @DrawableRes
    private final int itemRes;
    private final MeSettingItemType itemType;
    @StringRes
    private final int itemNameRes;
    public MeSettingItemModel(MeSettingItemType itemType, @DrawableRes int itemRes, @StringRes int itemNameRes) {
        this.itemType = itemType;
        this.itemRes = itemRes;
        this.itemNameRes = itemNameRes;
    }
    @StringRes
    public int getItemNameRes() {
        return itemNameRes;
    }
    @DrawableRes
    public int getItemRes() {
        return itemRes;
    }
    public MeSettingItemType getItemType() {
        return itemType;
    }

}
