/*
 * Pay result value: a numeric code and a description, both set only in the constructor; fromCode
 * takes the description from PayHandler.codeMessages, and toString prints both.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PayFinishModel {
    private int code;
    private String des;

    public PayFinishModel(int code, String des) {
        this.code = code;
        this.des = des;
    }

    /**
     * 按 code 取描述，没有描述时使用“网络错误”
     */
    public static PayFinishModel fromCode(int code) {
        AppMethodBeat.i(2574);
        // TextUtils.isEmpty counts null and "" alike, so a code with no entry and a code mapped to
        // an empty message both get the default text.
        String msg = PayHandler.codeMessages.get(code);
        PayFinishModel model = new PayFinishModel(code, TextUtils.isEmpty(msg) ? "网络错误" : msg);
        AppMethodBeat.o(2574);
        return model;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(2578);
        String text = "PayFinishModel{" +
                "code=" + code +
                ", des='" + des + '\'' +
                '}';
        AppMethodBeat.o(2578);
        return text;
    }
}
