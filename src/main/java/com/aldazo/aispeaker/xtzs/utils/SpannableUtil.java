/*
 * Renders an HTML string into a TextView and replaces each URL span with a MyURLSpan. That span
 * reports its URL to a LinkClickListener and is drawn in a fixed link color, optionally
 * underlined. The three-argument setLinkText calls the four-argument one with underlining on. With
 * a null listener, the links are still styled but clicking them does nothing.
 */
package com.aldazo.aispeaker.xtzs.utils;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 将HTML文本中的链接替换为可点击的彩色链接，下划线可选
 */

public class SpannableUtil {
    public
    static void setLinkText(TextView textView, String s, LinkClickListener mLinkClickListener) {
        AppMethodBeat.i(100049);
        setLinkText(textView, s, mLinkClickListener, true);
        AppMethodBeat.o(100049);
    }

    public
    static void setLinkText(TextView textView, String s, LinkClickListener mLinkClickListener,
            boolean underLine) {
        AppMethodBeat.i(100051);
        textView.setText(Html.fromHtml(s));
        // 1、设置textView的movementMethod属性
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // 去掉点击时的背景色
        textView.setHighlightColor(ContextCompat.getColor(textView.getContext(), R.color.transparent));
        // 2、判断有无HttpLink类型的文字，如果有取出，并按需设置下划线
        if (textView.getText() instanceof Spannable) {
            // When the set text is not Spannable, this block is skipped and the text keeps the
            // plain URL spans from Html.fromHtml, without the custom color or listener.
            int end = textView.getText().length();
            Spannable spannable = (Spannable) textView.getText();
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(textView.getText());
            // clearSpans removes every span copied from the HTML, including bold and other
            // styling. Only the link and color spans added in the loop remain.
            spannableBuilder.clearSpans();// should clear old spans
            for (URLSpan urlSpan : urlSpans) {
                MyURLSpan myURLSpan = new MyURLSpan(urlSpan.getURL(), mLinkClickListener);
                myURLSpan.underline = underLine;
                // Offsets come from the original spannable, which holds the same text, so they
                // line up with the builder. SPAN_EXCLUSIVE_INCLUSIVE makes the span also cover
                // text inserted right at its end.
                spannableBuilder.setSpan(myURLSpan, spannable.getSpanStart(urlSpan),
                        spannable.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                int color = textView.getContext().getResources().getColor(R.color.color_4f94ff);
                spannableBuilder.setSpan(new ForegroundColorSpan(color),
                        spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textView.setText(spannableBuilder);
        }
        AppMethodBeat.o(100051);
    }

    static class MyURLSpan extends ClickableSpan {
        private boolean underline;
        private String url = "";
        private LinkClickListener listener;

        MyURLSpan(String url, LinkClickListener listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public
        void onClick(View v) {
            AppMethodBeat.i(92223);
            // When the listener is null, a click does nothing.
            if (listener != null) {
                listener.onLinkClick(url);
            }
            AppMethodBeat.o(92223);
        }

        @Override
        public
        void updateDrawState(@NonNull TextPaint ds) {
            AppMethodBeat.i(92224);
            // super is not called, so the paint's link color is not applied. The visible color
            // comes only from the separate ForegroundColorSpan.
            ds.setUnderlineText(underline);
            AppMethodBeat.o(92224);
        }
    }

    public
    interface LinkClickListener {
        void onLinkClick(String url);
    }
}
