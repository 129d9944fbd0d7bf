/*
 * Swipe menu model that holds its owning SwipeMenuLayout, an orientation value and the ordered
 * list of SwipeMenuItems. Items are appended in call order, and getMenuItems returns the live
 * list, so callers' changes affect the menu itself.
 */
package com.evlavo.swipe;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 滑动菜单
 *
 */
public class SwipeMenu {

    /**
     * Source-only annotation that marks orientation ints; it lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrientationMode {
    }

    private SwipeMenuLayout mSwipeMenuLayout;
    @OrientationMode
    private int mOrientation;
    private int iPosition = 0;
    private List<SwipeMenuItem> mItems;

    public SwipeMenu(SwipeMenuLayout swipeMenuLayout, @OrientationMode int orientation) {
        AppMethodBeat.i(73350);
        // The list starts with capacity 2 and grows as items are added.
        mItems = new ArrayList<>(2);
        this.mSwipeMenuLayout = swipeMenuLayout;
        this.mOrientation = orientation;
        
        AppMethodBeat.o(73350);
    }


    public void addMenuItem(SwipeMenuItem item) {
        AppMethodBeat.i(73359);
        mItems.add(item);
        
        AppMethodBeat.o(73359);
    }

    public int getPosition() {
        return iPosition;
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }

}
