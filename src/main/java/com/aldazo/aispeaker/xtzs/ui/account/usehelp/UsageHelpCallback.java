/*
 * Receives the OrionClient help-list response for HelpFragment. onSucceed casts the result and
 * passes it to showUseHelp. onFailed shows a toast saying loading failed and asking the user to
 * retry, then switches to the retry view.
 */
package com.aldazo.aispeaker.xtzs.ui.account.usehelp;

import com.sdk.orion.bean.UseHelpIBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 使用帮助相应类
 */

class UsageHelpCallback extends JsonXYCallback {
    final HelpFragment helpFragment;

    UsageHelpCallback(HelpFragment fragment) {
        helpFragment = fragment;
    }

    public void showUseHelp(UseHelpIBean data) {
        AppMethodBeat.i(92435);
        // A null result also ends in the retry view.
        if (data != null) {
            helpFragment.showHelp(data);
            // Clearing before addData replaces the list on each load instead of appending to it.
            helpFragment.usageAdapter.getData().clear();//清空数据
            helpFragment.usageAdapter.addData(data.getList());
            helpFragment.showContentView();
        } else {
            helpFragment.showRetryView();
        }

        AppMethodBeat.o(92435);
    }

    @Override
    public void onFailed(int error, String msg) {
        AppMethodBeat.i(92436);
        ToastUtil.showToast("获取数据失败，请重试");
        helpFragment.showRetryView();
        AppMethodBeat.o(92436);
    }

    @Override
    public void onSucceed(Object result) {
        AppMethodBeat.i(92437);
        showUseHelp((UseHelpIBean) result);
        AppMethodBeat.o(92437);
    }


}
