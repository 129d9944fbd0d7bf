/*
 * An empty TypeToken subclass that captures PlayHistoryStyleModel, so Gson can deserialize to that
 * type.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.PlayHistoryStyleModel;

final class PlayHistoryStyleTypeToken extends TypeToken<PlayHistoryStyleModel> {

}
