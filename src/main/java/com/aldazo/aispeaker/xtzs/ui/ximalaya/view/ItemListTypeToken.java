/*
 * Gson TypeToken that captures List<Object> and holds a JsonItem reference.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ItemListTypeToken extends TypeToken<List<Object>> {
	final JsonItem jsonItem;
	
	ItemListTypeToken( JsonItem jsonItem ) {
		super();
		this.jsonItem = jsonItem;
	}
}
