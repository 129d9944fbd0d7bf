/*
 * Resolves a theme attribute to the resource it points at, then loads that resource as a color,
 * color string, dimension, drawable, string, boolean or bare resource id. Every public method
 * first calls getTypeValueByAttr. That helper resolves the attribute against the caller's own
 * theme, or against the theme id from OrionResConfig when the context is not a
 * ContextThemeWrapper. The method then reads typedValue.resourceId through ContextCompat or the
 * context's Resources.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Description 根据属性ID，从主题中获取一些属性的资源文件
 */
public class AttrUtils {

    /**
     * Keeps all eight hex digits, alpha first, in upper case: 0x80FF0000 becomes "#80FF0000" and
     * an opaque red 0xFFFF0000 becomes "#FFFF0000".
     */
    public static String getAlphaColorStringAttr(Context context, int attr) {
        AppMethodBeat.i(62331);
        TypedValue typedValue = getTypeValueByAttr(context, attr);
        int color = ContextCompat.getColor(context, typedValue.resourceId);
        String colorReturn = "#" + String.format("%08X", color);
        AppMethodBeat.o(62331);
        return colorReturn;
    }

    /**
     * Returns the id without loading the resource. When the attribute is not defined in the theme,
     * the fresh TypedValue keeps resourceId 0, and the loading methods in this class then fail
     * with Resources.NotFoundException.
     */
    public static int getAttrId(@NonNull Context context, int attr) {
        AppMethodBeat.i(62314);
        TypedValue typedValue = getTypeValueByAttr(context, attr);
        int id = typedValue.resourceId;
        AppMethodBeat.o(62314);
        return id;
    }

    public static boolean getBooleanAttr(Context context, int attr) {
        AppMethodBeat.i(62315);
        TypedValue typedValue = getTypeValueByAttr(context, attr);
        boolean id = context.getResources().getBoolean(typedValue.resourceId);
        AppMethodBeat.o(62315);
        return id;
    }

    @ColorInt
    public static int getColorAttr(@NonNull Context context, int attr) {
        AppMethodBeat.i(62318);
        TypedValue typedValue = getTypeValueByAttr(context, attr);
        int colorReturn = ContextCompat.getColor(context, typedValue.resourceId);
        AppMethodBeat.o(62318);
        return colorReturn;
    }

    /**
     * Same lookup as getAttrId and getDrawableResIdAttr; the name only states which kind of
     * resource the caller expects.
     */
    public static int getColorResIdAttr(@NonNull Context context, int attr) {
        AppMethodBeat.i(62319);
        TypedValue typedValue = getTypeValueByAttr(context, attr);
        int colorResIdReturn = typedValue.resourceId;
        AppMethodBeat.o(62319);
        return colorResIdReturn;
    }

    public static ColorStateList getColorStateListAttr(@NonNull Context context, int attr) {
        AppMethodBeat.i(62326);
        TypedValue typedValue = getTypeValueByAttr(context, attr);
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, typedValue.resourceId);
        AppMethodBeat.o(62326);
        return colorStateList;
    }

    /**
     * Drops the alpha byte: the format gives eight lowercase digits, substring(2) keeps the last
     * six, and the result is upper-cased. For example, 0x80ff0000 gives "80ff0000" and then
     * "#FF0000", so transparency is lost; getAlphaColorStringAttr keeps it.
     */
    public static String getColorStringAttr(@NonNull Context context, int attr) {
        AppMethodBeat.i(62329);
        TypedValue typedValue = getTypeValueByAttr(context, attr);
        int colorInt = ContextCompat.getColor(context, typedValue.resourceId);
        String colorToHex = String.format("%08x", colorInt);
        String colorReturn = "#" + colorToHex.substring(2, colorToHex.length()).toUpperCase();
        AppMethodBeat.o(62329);
        return colorReturn;
    }

    public static int getDimensionPixelAttr(@NonNull Context context, int attr) {
        AppMethodBeat.i(62323);
        TypedValue typedValue = getTypeValueByAttr(context, attr);
        // getDimensionPixelSize rounds to whole pixels, and a non-zero size never rounds down to
        // 0.
        int dimensionPixelReturn = context.getResources().getDimensionPixelSize(typedValue.resourceId);
        AppMethodBeat.o(62323);
        return dimensionPixelReturn;
    }

    public static Drawable getDrawableAttr(@NonNull Context context, int attr) {
        AppMethodBeat.i(62321);
        TypedValue typedValue = getTypeValueByAttr(context, attr);
        Drawable drawableReturn = context.getResources().getDrawable(typedValue.resourceId);
        AppMethodBeat.o(62321);
        return drawableReturn;
    }

    public static int getDrawableResIdAttr(@NonNull Context context, int attr) {
        AppMethodBeat.i(62322);
        TypedValue typedValue = getTypeValueByAttr(context, attr);
        int drawableResIdReturn = typedValue.resourceId;
        AppMethodBeat.o(62322);
        return drawableResIdReturn;
    }

    public static String getStringAttr(@NonNull Context context, int attr) {
        AppMethodBeat.i(62324);
        TypedValue typedValue = getTypeValueByAttr(context, attr);
        String stringReturn = context.getResources().getString(typedValue.resourceId);
        AppMethodBeat.o(62324);
        return stringReturn;
    }

    private static TypedValue getTypeValueByAttr(@NonNull Context context, int attr) {
        AppMethodBeat.i(62312);
        Context sceneContext = context;
        // An Activity is a ContextThemeWrapper and keeps its own theme, which must define the
        // requested attributes. An application or service context is wrapped with the SDK theme
        // from OrionResConfig so the attributes can still resolve.
        if (!(context instanceof ContextThemeWrapper)) {
            sceneContext = new ContextThemeWrapper(context, OrionResConfig.getInstance().getThemeId());
        }
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so references are followed to the final resource and resourceId
        // names that resource. The boolean result is ignored, so an unresolved attribute leaves
        // resourceId at 0.
        sceneContext.getTheme().resolveAttribute(attr, typedValue, true);
        AppMethodBeat.o(62312);
        return typedValue;
    }

}
