/*
 * Passed to menu click listeners; tells which button was hit and can close the menu on the row it
 * belongs to.
 */
package com.evlavo.swipe;

/**
 * 被点击的菜单按钮：所在列表项位置、左侧（1）或右侧（-1）菜单、按钮序号
 */
public class SwipeMenuBridge {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private final SwipeMenuLayout layout;
    private final int direction;
    private final int position;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, int direction, int position, int adapterPosition) {
        this.layout = layout;
        this.direction = direction;
        // Holds the button's index within its menu; the row's adapter position is kept separately
        // in adapterPosition.
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    public void closeMenu() {
        layout.smoothCloseMenu();
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public int getDirection() {
        return direction;
    }

    public int getPosition() {
        return position;
    }
}
