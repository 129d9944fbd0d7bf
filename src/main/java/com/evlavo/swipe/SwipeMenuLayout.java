/*
 * Row container that places optional left and right menus beside a content view and slides them
 * together by one horizontal offset. setup builds the views, and onInterceptTouchEvent decides
 * when a horizontal drag starts. onTouchEvent moves the offset with the finger, and on release the
 * offset snaps open or closed. setOffset clamps the offset to the widths of the menus that exist,
 * so a side with no menu can never be revealed.
 */
package com.evlavo.swipe;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 可侧滑的列表项：内容在上，左右菜单在内容两侧之外；水平拖动露出菜单，松手时超过一半则展开
 */
public class SwipeMenuLayout extends FrameLayout {
    interface MenuClickHandler {
        void onMenuClick(SwipeMenuLayout layout, int direction, int index);
    }

    private View contentView;
    private LinearLayout leftMenuView;
    private LinearLayout rightMenuView;
    private boolean swipeEnable = true;
    /**
     * Current horizontal shift of the content in pixels: positive reveals the left menu, negative
     * the right, and zero means closed.
     */
    private float offset;
    private float downX;
    private float downY;
    /**
     * The offset when the gesture began, so a drag on an open menu continues from there instead of
     * from zero.
     */
    private float startOffset;
    private boolean dragging;
    private final int touchSlop;

    public SwipeMenuLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setup(View content, SwipeMenu leftMenu, SwipeMenu rightMenu, MenuClickHandler handler) {
        // The menus are added before the content, so in this FrameLayout the content is drawn
        // above them.
        leftMenuView = createMenuView(leftMenu, SwipeMenuBridge.LEFT_DIRECTION, handler, Gravity.START);
        rightMenuView = createMenuView(rightMenu, SwipeMenuBridge.RIGHT_DIRECTION, handler, Gravity.END);
        contentView = content;
        // Keeps the height the content asked for, or wraps it when it has no params; the width
        // always fills the row.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, content.getLayoutParams() == null
                ? LayoutParams.WRAP_CONTENT : content.getLayoutParams().height));
        setOffset(0);
    }

    private LinearLayout createMenuView(SwipeMenu menu, final int direction, final MenuClickHandler handler, int gravity) {
        List<SwipeMenuItem> items = menu.getMenuItems();
        // An empty menu gives null, so the rest of the class treats that side as absent and clamps
        // its range to zero.
        if (items.isEmpty()) {
            return null;
        }
        LinearLayout menuView = new LinearLayout(getContext());
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.text);
            button.setTextColor(item.textColor);
            if (item.backgroundRes != 0) {
                button.setBackgroundResource(item.backgroundRes);
            }
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onMenuClick(SwipeMenuLayout.this, direction, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
        }
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return menuView;
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public boolean isMenuOpen() {
        return offset != 0;
    }

    public void smoothCloseMenu() {
        setOffset(0);
    }

    public void smoothOpenRightMenu() {
        if (rightMenuView != null) {
            setOffset(-width(rightMenuView));
        }
    }

    public void smoothOpenLeftMenu() {
        if (leftMenuView != null) {
            setOffset(width(leftMenuView));
        }
    }

    private static int width(View view) {
        // A menu not yet laid out reports width 0; measuring it unconstrained gives the width its
        // buttons need.
        if (view.getWidth() == 0) {
            view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            return view.getMeasuredWidth();
        }
        return view.getWidth();
    }

    /** 内容右移为正（露出左菜单），左移为负（露出右菜单） */
    private void setOffset(float value) {
        float max = leftMenuView == null ? 0 : width(leftMenuView);
        float min = rightMenuView == null ? 0 : -width(rightMenuView);
        // Example with a 200px right menu and no left menu: the range is -200 to 0, so -260
        // becomes -200 and 30 becomes 0.
        offset = Math.max(min, Math.min(max, value));
        if (contentView != null) {
            contentView.setTranslationX(offset);
        }
        if (leftMenuView != null) {
            // The left menu sits at offset - width: fully left of the row at 0, and flush with the
            // left edge when offset equals its width.
            leftMenuView.setTranslationX(offset - width(leftMenuView));
        }
        if (rightMenuView != null) {
            // The right menu sits at width + offset: pushed past the right edge at 0, and flush
            // when offset is -width.
            rightMenuView.setTranslationX(width(rightMenuView) + offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            startOffset = offset;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            // Only a move past the touch slop that is more horizontal than vertical starts a drag;
            // vertical moves are left to the list.
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                dragging = true;
                // Stops the parent list from taking over the gesture for scrolling once the swipe
                // has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable || !dragging) {
            // Without a drag, touches get the normal FrameLayout handling, so clicks still reach
            // the children.
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setOffset(startOffset + ev.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Release snaps at the halfway point: with a 200px right menu, offset -120 opens
                // it (120 > 100) and -80 closes it.
                if (offset < 0 && rightMenuView != null && -offset > width(rightMenuView) / 2f) {
                    smoothOpenRightMenu();
                } else if (offset > 0 && leftMenuView != null && offset > width(leftMenuView) / 2f) {
                    smoothOpenLeftMenu();
                } else {
                    smoothCloseMenu();
                }
                return true;
            default:
                return true;
        }
    }
}
