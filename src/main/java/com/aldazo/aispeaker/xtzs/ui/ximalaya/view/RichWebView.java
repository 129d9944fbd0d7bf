/*
 * WebView for HTML text with JavaScript enabled and a JsInterface bridge through which page script
 * reports content height and selected text. resize posts the new height to the UI thread. select
 * stores the text that onCreateContextMenu then offers as a menu item, and onTextCopy passes
 * copied text to the copy listener set in the constructor.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * 显示专辑简介等富文本：页面高度随内容变化，长按的文字可复制
 */
public class RichWebView extends WebView {
    PageLoadListener pageLoadListener;
    UrlHandler urlHandler;
    private TextCopyListener textCopyListener;
    private String selectedText;

    public interface PageLoadListener {
        void onPageLoaded();
    }

    public interface UrlHandler {
        boolean handleUrl(String url);
    }

    public interface TextCopyListener {
        void onClick(String label, String text);
    }

    public RichWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Exposed to page script under the name JsInterface; only @JavascriptInterface methods can
        // be called.
        addJavascriptInterface(new JsInterface(), "JsInterface");
        setWebViewClient(new RichWebViewClient(this));
        textCopyListener = new ClipboardCopyListener(this);
    }

    public void setPageLoadListener(PageLoadListener listener) {
        pageLoadListener = listener;
    }

    public void setUrlHandler(UrlHandler handler) {
        urlHandler = handler;
    }

    public void setRichText(String html) {
        // A null html loads an empty page.
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
    }

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        super.onCreateContextMenu(menu);
        // No item is added when the page has reported no selection or an empty one.
        if (selectedText != null && !selectedText.isEmpty()) {
            menu.add(selectedText).setOnMenuItemClickListener(new RichWebViewMenuListener(this));
        }
    }

    void onTextCopy(String text) {
        textCopyListener.onClick("rich_text", text);
    }

    void dismissSelection() {
        // Clears the stored selection, so the next context menu offers no item until script
        // reports a new one.
        selectedText = null;
        clearFocus();
    }

    /**
     * 页面脚本的回调：内容高度和选中的文字
     */
    class JsInterface {
        @JavascriptInterface
        public void resize(float height) {
            // Bridge calls arrive off the UI thread, so the layout change is posted; the height is
            // in CSS pixels, so 200 at density 2.0 gives 400 px.
            post(() -> {
                getLayoutParams().height = (int) (height * getResources().getDisplayMetrics().density);
                requestLayout();
            });
        }

        @JavascriptInterface
        public void select(String text) {
            selectedText = text;
        }
    }
}
