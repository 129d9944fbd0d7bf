/*
 * An empty subclass that fixes MySubscribeStyleModel as the TypeToken argument, so Gson can read
 * that type.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.MySubscribeStyleModel;

final class MySubscribeStyleTypeToken extends TypeToken<MySubscribeStyleModel> {

}
