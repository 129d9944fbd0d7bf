/*
 * An empty TypeToken subclass that captures DiscountModel for Gson deserialization.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.DiscountModel;

final class DiscountTypeToken extends TypeToken<DiscountModel> {

}
