/*
 * Captures List<RankListModel>, so Gson fills the list with RankListModel objects rather than
 * generic maps.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.RankListModel;

import java.util.List;

final class RankListTypeToken extends TypeToken<List<RankListModel>> {

}
