/*
 * Receives the phone-number lookup made by AccountStore.fetchPhoneNumber and saves a non-empty
 * cellphone under cell_phone_number in the account file, which makes later fetchPhoneNumber calls
 * return early. Failures are ignored, so the next call makes the request again.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.text.TextUtils;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ParamsUtils.Slots;

// 处理电话号码返回
final class PhoneNumberCallback extends JsonXYCallback<Slots.CellphoneBean> {

  @Override
  public void onSucceed(Slots.CellphoneBean response) {
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105601);
      if (response != null) {
        String cellPhoneNumber = response.cellphone;
        if (!TextUtils.isEmpty(cellPhoneNumber)) {
            AccountStore.saveStringPref("cell_phone_number", cellPhoneNumber);
        }
      }
    com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105601);
  }

  @Override
  public void onFailed(int code, String error) {
  }

}
