/*
 * Callback receiving a SwipeMenuBridge when a menu button is clicked.
 */
package com.evlavo.swipe;

/**
 * 侧滑菜单按钮点击
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
