/*
 * Returns count colors by cycling a fixed four-entry palette.
 */
package com.cmcm.xiaobao.phone.smarthome.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备卡片的背景色, 按顺序循环使用一组颜色
 */
public class ItemColorGenerator {
    private static final int[] COLORS = {
            Color.parseColor("#4A90E2"), Color.parseColor("#50B86C"),
            Color.parseColor("#F5A623"), Color.parseColor("#9B59B6")
    };

    public static List<Integer> generate(int count) {
        List<Integer> colors = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Index i takes COLORS[i % 4]. For count 6 the palette indices are 0, 1, 2, 3, 0, 1.
            // Count 0 gives an empty list, and a negative count makes the ArrayList constructor
            // throw.
            colors.add(COLORS[i % COLORS.length]);
        }
        return colors;
    }
}
