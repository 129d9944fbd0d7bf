/*
 * Builds a styled SpannableStringBuilder by appending text segments one at a time, each with its
 * own set of pending styles. A SpanBuilder holds the current segment and the pending style fields.
 * setText and build both call applySpans, which appends the current segment, attaches one span per
 * pending style over exactly that segment's range, then resets those styles. Styles set before a
 * setText call therefore belong to the segment being replaced, not to the new one.
 */
package com.aldazo.aispeaker.xtzs.utils;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import com.aldazo.aispeaker.app.SpeakerApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * TextView 差异化样式显示工具
 */
public class SpanUtils {

    /**
     * Starts a builder whose first segment is text. Nothing is appended until setText or build
     * runs.
     */
    public static SpanBuilder newBuilder(@NonNull CharSequence text) {
        AppMethodBeat.i(106308);
        SpanBuilder spanBuilder = new SpanBuilder(text);
        AppMethodBeat.o(106308);
        return spanBuilder;
    }

    public static class SpanBuilder {
        private CharSequence text;//构筑的字符串
        private SpannableStringBuilder builder;
        /**
         * Span flag used for most spans of the current segment. With SPAN_EXCLUSIVE_EXCLUSIVE,
         * text inserted at either edge of a segment does not join its spans.
         */
        private int flag;
        /**
         * Sentinel meaning "no color chosen" for the color fields. A real color whose ARGB value
         * equals 0x12000000 would be treated as unset and produce no span.
         */
        private int unset = 0x12000000;

        private int foregroundColor;
        private int backgroundColor;

        private int quoteColor;

        /**
         * -1 marks relativeSize and scaleX as unset; applySpans checks against it.
         */
        private float relativeSize;
        private float scaleX;

        private Layout.Alignment alignment;
        private Uri uri;
        private Bitmap bitmap;
        private Drawable drawable;
        @DrawableRes
        private int resId;
        /**
         * Only one image span is attached per segment. When several of these flags are set, bitmap
         * wins over drawable, then uri, then resId.
         */
        private boolean hasUri;
        private boolean hasBitmap;
        private boolean hasDrawable;
        private boolean hasResId;

        private ClickableSpan clickableSpan;
        private String url;

        private boolean hasBlur;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;

        private boolean hasLeadingMargin;
        private int firstLineMargin;
        private int restLineMargin;

        private boolean hasBullet;
        private int bulletGapWidth;
        private int bulletColor;

        private boolean strikethrough;
        private boolean underline;

        private boolean superscript;
        private boolean subscript;

        private boolean bold;
        private boolean italic;
        private boolean boldItalic;
        private String typeface;

        /**
         * Every style starts unset, so a segment with no setters is appended as plain text.
         */
        private SpanBuilder(@NonNull CharSequence text) {
            AppMethodBeat.i(85726);

            this.text = text;

            this.flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

            foregroundColor = unset;
            backgroundColor = unset;

            quoteColor = unset;

            relativeSize = -1f;
            scaleX = -1f;

            builder = new SpannableStringBuilder();
            AppMethodBeat.o(85726);
        }

        /**
         * Flushes the current segment with its pending styles before replacing it. Example:
         * newBuilder("Hi ").setForegroundColor(RED).setText("there").build() colors range 0 to 3
         * ("Hi ") red. It then appends "there" at 3 to 8 with no color, because the red was reset
         * after the first flush.
         */
        public SpanBuilder setText(@NonNull CharSequence text) {
            AppMethodBeat.i(85745);
            applySpans();
            this.text = text;
            AppMethodBeat.o(85745);
            return this;
        }

        public SpanBuilder setForegroundColor(@ColorInt int color) {
            foregroundColor = color;
            return this;
        }

        /**
         * Appends the final segment and returns the builder's own SpannableStringBuilder, not a
         * copy. Calling build again would append the current segment a second time to that same
         * object.
         */
        public SpannableStringBuilder build() {
            AppMethodBeat.i(85746);
            applySpans();
            SpannableStringBuilder spannableStringBuilder = builder;
            AppMethodBeat.o(85746);
            return spannableStringBuilder;
        }

        /**
         * start and end are measured around the append, so each span covers only the newly added
         * text. For example, appending "abc" after 5 existing characters gives the range 5 to 8.
         * Empty text makes start equal end.
         */
        private void applySpans() {
            AppMethodBeat.i(86114);
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (foregroundColor != unset) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
                foregroundColor = unset;
            }
            if (backgroundColor != unset) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, flag);
                backgroundColor = unset;
            }
            if (hasLeadingMargin) {
                builder.setSpan(new LeadingMarginSpan.Standard(firstLineMargin, restLineMargin), start, end, flag);
                hasLeadingMargin = false;
            }
            // Unlike the character styles, QuoteSpan and BulletSpan are paragraph styles and are
            // set with flags 0, ignoring the flag field.
            if (quoteColor != unset) {
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = unset;
            }
            if (hasBullet) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }
            if (relativeSize != -1) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, flag);
                relativeSize = -1f;
            }
            if (scaleX != -1) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, flag);
                scaleX = -1f;
            }
            if (strikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, flag);
                strikethrough = false;
            }
            if (underline) {
                builder.setSpan(new UnderlineSpan(), start, end, flag);
                underline = false;
            }
            if (superscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, flag);
                superscript = false;
            }
            if (subscript) {
                builder.setSpan(new SubscriptSpan(), start, end, flag);
                subscript = false;
            }
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
                bold = false;
            }
            if (italic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, flag);
                italic = false;
            }
            if (boldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, flag);
                boldItalic = false;
            }
            if (typeface != null) {
                builder.setSpan(new TypefaceSpan(typeface), start, end, flag);
                typeface = null;
            }
            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, flag);
                alignment = null;
            }
            // Each image branch clears only its own data. A lower-priority image left pending
            // stays set and attaches to a later segment.
            if (hasBitmap || hasDrawable || hasUri || hasResId) {
                if (hasBitmap) {
                    // Bitmap, Uri and resource images take their Context from
                    // SpeakerApp.mInstance, so that field must be set before this runs.
                    builder.setSpan(new ImageSpan(SpeakerApp.mInstance, bitmap), start, end, flag);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    builder.setSpan(new ImageSpan(drawable), start, end, flag);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    builder.setSpan(new ImageSpan(SpeakerApp.mInstance, uri), start, end, flag);
                    uri = null;
                    hasUri = false;
                } else {
                    builder.setSpan(new ImageSpan(SpeakerApp.mInstance, resId), start, end, flag);
                    resId = 0;
                    hasResId = false;
                }
            }
            if (clickableSpan != null) {
                builder.setSpan(clickableSpan, start, end, flag);
                clickableSpan = null;
            }
            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, flag);
                url = null;
            }
            if (hasBlur) {
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, flag);
                hasBlur = false;
            }
            // Resetting flag last means the next segment starts with exclusive bounds, whatever
            // flag this one used.
            flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            AppMethodBeat.o(86114);
        }
    }

}
