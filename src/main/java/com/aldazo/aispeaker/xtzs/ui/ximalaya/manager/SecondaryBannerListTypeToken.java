/*
 * Captures List of BannerModel for Gson, which is the same type BannerListTypeToken captures.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.BannerModel;

import java.util.List;

final class SecondaryBannerListTypeToken extends TypeToken<List<BannerModel>> {}
