/*
 * Fetches the speaker's update info through OrionClient and hands the resulting SpeakerUpdateInfo
 * to a caller-supplied callback. getUpdataH5 returns immediately; the callback runs later, and
 * only on success. A single shared instance is obtained via getInstance and created lazily by the
 * nested holder class on first access.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import com.sdk.orion.bean.SpeakerUpdateInfo;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class UpdateH5Manager {

    public static UpdateH5Manager getInstance() {
        AppMethodBeat.i(68739);
        UpdateH5Manager h5Manager = UpdateH5Manager.ProviderHolder.M_INSTANCE;
        AppMethodBeat.o(68739);
        return h5Manager;
    }

    public static interface UpdateH5Callback {
        /**
         * 请求成功
         */
        void onSucceed(SpeakerUpdateInfo info);
    }

    /**
     * 获取当前是否擦新H5
     */
    public void getUpdataH5(final UpdateH5Callback callback) {
        AppMethodBeat.i(68742);
        OrionClient.getInstance().getUpdataH5(new JsonXYCallback<SpeakerUpdateInfo>() {
            @Override
            public void onSucceed(SpeakerUpdateInfo object) {
                AppMethodBeat.i(53141);
                // There is no null check on the reply here, so the callback can receive a null
                // info object.
                if (null != callback) {
                    callback.onSucceed(object);
                }
                AppMethodBeat.o(53141);
            }

            // Failures are dropped, so callers get no signal when the request fails.
            @Override
            public void onFailed(int statusCode, String statusMsg) {

            }
        });
        AppMethodBeat.o(68742);
    }

    /**
     * Private so ProviderHolder is the only place an instance is created.
     */
    private UpdateH5Manager() {
    }

    private static class ProviderHolder {
        private static final UpdateH5Manager M_INSTANCE;

        static {
            AppMethodBeat.i(54261);
            M_INSTANCE = new UpdateH5Manager();
            AppMethodBeat.o(54261);
        }
    }
}
