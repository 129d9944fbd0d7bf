/*
 * Formats counts for display with Chinese units and puts an image in place of the first character
 * of a title.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.VerticallyCenteredImageSpan;

import java.util.Locale;

/**
 * 播放量等数字的显示
 */
public class NumberFormatUtils {

    /**
     * 不到一万原样显示，不到一亿以“万”为单位，其余以“亿”为单位，保留一位小数：12800 为“1.3万”
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else if (count < 100000000) {
            // Float division followed by one-decimal formatting: 12800 / 10000f is 1.28, shown as
            // 1.3万, and 250000000 gives 2.5亿. Negative counts fall into the first branch and print
            // as they are.
            return String.format(Locale.CHINA, "%.1f万", count / 10000f);
        }
        return String.format(Locale.CHINA, "%.1f亿", count / 100000000f);
    }

    /**
     * 用图片替换 text 的第一个字符（调用方在标题前留一个空格）
     */
    public static SpannableString appendTag(Context context, String text, int drawableRes) {
        SpannableString spannable = new SpannableString(text);
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // Empty text or a missing drawable leaves the text unchanged. setBounds uses the intrinsic
        // size because an image span draws at the drawable's bounds.
        if (drawable != null && text.length() > 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Spans only index 0 to 1, so exactly one character is replaced.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            spannable.setSpan(new VerticallyCenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
