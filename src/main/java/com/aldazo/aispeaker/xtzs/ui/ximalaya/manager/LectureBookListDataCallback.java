/*
 * Forwards an SDK IDataCallBack result for a lecture book list to a ResultCallback. onSuccess
 * casts the object to XimaLectureBookList and calls deliverLectureBookList, which picks onSuccess
 * or onFail. onError always ends in onFail with the fixed message.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.XimaLectureBookList;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class LectureBookListDataCallback implements IDataCallBack {
    final ResultCallback callback;

    LectureBookListDataCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void deliverLectureBookList(@Nullable XimaLectureBookList lectureBookList) {
        AppMethodBeat.i(95337);
        // A null list is reported through onFail, so the caller always gets an answer.
        if (lectureBookList != null) {
            this.callback.onSuccess(lectureBookList);
        } else {
            this.callback.onFail("网络请求错误");
        }
        AppMethodBeat.o(95337);
    }

    @Override
    public void onError(int i, String s) {
        AppMethodBeat.i(95338);
        // The code and message from the SDK are not passed on; the caller gets only the fixed
        // text.
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(95338);
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        AppMethodBeat.i(95339);
        // An object that is not an XimaLectureBookList throws ClassCastException here, and then
        // neither callback method is reached.
        deliverLectureBookList((XimaLectureBookList) o);
        AppMethodBeat.o(95339);
    }
}
