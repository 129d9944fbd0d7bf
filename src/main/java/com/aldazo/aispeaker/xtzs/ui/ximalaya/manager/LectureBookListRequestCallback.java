/*
 * Parses a raw response string into an XimaLectureBookList with Gson and returns it from success
 * to the SDK request layer. The class holds no state, so one instance can serve many calls.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.XimaLectureBookList;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;


final class LectureBookListRequestCallback implements BaseRequest.IRequestCallBack {
    LectureBookListRequestCallback() {
    }

    @Override
    public Object success(String s) throws Exception {
        AppMethodBeat.i(103616);
        XimaLectureBookList bookList = parseSuccess(s);
        AppMethodBeat.o(103616);

        return bookList;
    }

    public XimaLectureBookList parseSuccess(String response) throws Exception {
        AppMethodBeat.i(103615);
        XimaLectureBookList lectureBook = null;
        // Empty or null text gives null without touching Gson, and malformed JSON makes Gson throw
        // through the declared Exception.
        if (!TextUtils.isEmpty(response)) {
            lectureBook = new Gson().fromJson(response, XimaLectureBookList.class);
        }
        AppMethodBeat.o(103615);
        return lectureBook;
    }
}
