/*
 * Reads and writes the speaker's child-mode flag through OrionClient and reduces the returned
 * ChildModeBean to a boolean for the caller. Both calls are asynchronous: they return at once, and
 * the caller's ChildModeCallback fires later only when the request succeeds with a non-null bean.
 * A single shared instance comes from getInstance and is built lazily by the nested holder class.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import com.sdk.orion.bean.ChildModeBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * <pre>
 *     desc   : 儿童模式的工具类
 * </pre>
 */
public class ChildModeManager {

    public static ChildModeManager getInstance() {
        AppMethodBeat.i(52753);
        // Reading the holder's field triggers its class initialization on first use, so the
        // instance is built once, and JVM class-init locking covers concurrent first calls.
        ChildModeManager modeManager = ProviderHolder.M_INSTANCE;
        AppMethodBeat.o(52753);
        return modeManager;
    }

    /**
     * Private so getInstance stays the only way to obtain the instance.
     */
    private ChildModeManager() {

    }

    /**
     * 获取儿童模式的回调
     */
    public static interface ChildModeCallback {
        /**
         * 请求成功
         */
        void onSucceed(boolean isChildMode);
    }

    /**
     * 获取当前儿童模式，有回调
     */
    public void getChildMode(final ChildModeCallback callback) {
        AppMethodBeat.i(52755);
        OrionClient.getInstance().getChildModeXY(new JsonXYCallback<ChildModeBean>() {
            @Override
            public void onSucceed(ChildModeBean object) {
                AppMethodBeat.i(22659);
                // A null bean ends the call quietly, and the caller's callback is not invoked.
                if (null == object) {
                    AppMethodBeat.o(22659);
                    return;
                }
                if (null != callback) {
                    // Only a mode value of exactly 1 maps to true; 0 or any other value yields
                    // false.
                    callback.onSucceed(object.getChildMode() == 1);
                }
                AppMethodBeat.o(22659);
            }

            // Failures are not forwarded, so a caller waiting on its callback receives nothing in
            // that case.
            @Override
            public void onFailed(int statusCode, String statusMsg) {

            }
        });
        AppMethodBeat.o(52755);
    }

    /**
     * 设置儿童模式
     */
    public void setChildMode(final int childModeBean, final ChildModeCallback callback) {
        AppMethodBeat.i(52758);
        // The int is sent as the requested mode, but the callback reports the mode in the server's
        // reply, decoded as in getChildMode, not the value passed in.
        OrionClient.getInstance().setChildModeXY(childModeBean, new JsonXYCallback<ChildModeBean>() {
            @Override
            public void onSucceed(ChildModeBean object) {
                AppMethodBeat.i(34626);
                if (null == object) {
                    AppMethodBeat.o(34626);
                    return;
                }
                if (null != callback) {
                    callback.onSucceed(object.getChildMode() == 1);
                }
                AppMethodBeat.o(34626);
            }

            @Override
            public void onFailed(int statusCode, String statusMsg) {

            }
        });
        AppMethodBeat.o(52758);
    }

    /**
     * Its static initializer runs only when getInstance first reads M_INSTANCE.
     */
    private static class ProviderHolder {
        private static final ChildModeManager M_INSTANCE;

        static {
            AppMethodBeat.i(29908);
            M_INSTANCE = new ChildModeManager();
            AppMethodBeat.o(29908);
        }
    }

}
