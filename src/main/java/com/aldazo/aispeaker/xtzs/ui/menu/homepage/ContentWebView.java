/*
 * WebView that forwards every change of scroll position to one optional listener, so a web tab can
 * report whether it sits at the top. Only one listener is kept; setting another replaces it.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * desc: 网页形式的首页 tab，滚动时通知监听
 */
public class ContentWebView extends WebView {
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScroll(int left, int top, int oldLeft, int oldTop);
    }

    public ContentWebView(Context context) {
        super(context);
    }

    public ContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // The super call runs first, so WebView finishes its own scroll handling before the
        // listener sees the new offsets.
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (onScrollListener != null) {
            onScrollListener.onScroll(left, top, oldLeft, oldTop);
        }
    }
}
