/*
 * Lets an adapter return the data item at a list position for tracking.
 */
package com.ximalaya.ting.android.xmtrace.widget;

/**
 * 列表适配器按位置提供条目数据，供埋点读取
 */
public interface ItemDataProvider {
    Object getItem(int position);
}
