/*
 * Fills the empty left and right menus for each new row view of the given view type.
 */
package com.evlavo.swipe;

/**
 * 为每个列表项创建左右侧滑菜单
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
