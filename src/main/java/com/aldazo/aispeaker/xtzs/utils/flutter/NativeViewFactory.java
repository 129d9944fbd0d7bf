/*
 * Builds the native view that Flutter embeds as a platform view. create ignores the view id and
 * arguments and returns a new DemoPlatformView holding one TextView with fixed text. The codec
 * passed to the constructor decodes creation arguments sent from Dart.
 */
package com.aldazo.aispeaker.xtzs.utils.flutter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class NativeViewFactory extends PlatformViewFactory {

    public NativeViewFactory(MessageCodec<Object> createArgsCodec) {
        super(createArgsCodec);
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        AppMethodBeat.i(89234);
        DemoPlatformView demoPlatformView = new DemoPlatformView(context);
        AppMethodBeat.o(89234);
        return demoPlatformView;
    }

    /**
     * Each instance owns one TextView made in its constructor, and getView returns that same view
     * every time. dispose releases nothing.
     */
    private static class DemoPlatformView implements PlatformView {

        private TextView textView;

        public DemoPlatformView(Context context) {
            AppMethodBeat.i(98025);
            textView = new TextView(context);
            textView.setText("PlatformView Demo");
            AppMethodBeat.o(98025);
        }

        @Override
        public View getView() {
            return textView;
        }

        @Override
        public void dispose() {

        }

        /**
         * Both input-connection hooks only forward to the PlatformView default methods.
         */
        @Override
        @SuppressLint("NewApi")
        public void onInputConnectionLocked() {
            PlatformView.super.onInputConnectionLocked();
        }

        @Override
        @SuppressLint("NewApi")
        public void onInputConnectionUnlocked() {
            PlatformView.super.onInputConnectionUnlocked();
        }
    }
}
