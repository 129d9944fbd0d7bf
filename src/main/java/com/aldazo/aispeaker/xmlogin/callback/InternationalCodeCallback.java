/*
 * Single callback that receives a selected InternationalCodeModel.
 */
package com.aldazo.aispeaker.xmlogin.callback;

import com.aldazo.aispeaker.xmlogin.model.account.InternationalCodeModel;

public interface InternationalCodeCallback {
    void onCodeSelected(InternationalCodeModel codeModel);
}
