/*
 * Parcelable creator that rebuilds BaseWebViewRequestData through its Parcel constructor, which
 * must read fields back in the order they were written.
 */
package com.sina.weibo.sdk.web;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class WebViewRequestDataCreator implements Parcelable.Creator<BaseWebViewRequestData> {
    WebViewRequestDataCreator() {
    }

    public BaseWebViewRequestData createFromParcel(Parcel source) {
        AppMethodBeat.i(6255);
        BaseWebViewRequestData baseWebViewRequestData = new BaseWebViewRequestData(source);
        AppMethodBeat.o(6255);
        return baseWebViewRequestData;
    }

    /**
     * Returns an array of the requested size holding only nulls, as the Parcelable.Creator
     * contract expects.
     */
    public BaseWebViewRequestData[] newArray(int size) {
        return new BaseWebViewRequestData[size];
    }
}
