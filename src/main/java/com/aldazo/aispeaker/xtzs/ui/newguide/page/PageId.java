/*
 * Ids are consecutive from 0 because back navigation subtracts 1 to reach the previous page.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.page;

/**
 * The guide's pages in their order.
 */
public class PageId {
    public static final int PAGE_HOME = 0;
    public static final int PAGE_MUSIC = 1;
    public static final int PAGE_MUSIC_SINGER = 2;
    public static final int PAGE_FM = 3;
    public static final int PAGE_CHILD = 4;
}
