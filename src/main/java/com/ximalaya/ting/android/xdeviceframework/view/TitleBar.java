/*
 * Builds a title bar lazily inside a container. attachTo sets the container, addAction records a
 * listener per tag, and update makes a RelativeLayout in the container on its first call. update
 * then creates one view per recorded tag and sets its listener. Views are created once and cached
 * by tag, so later update calls only refresh the listeners. update does nothing until attachTo has
 * been called.
 */
package com.ximalaya.ting.android.xdeviceframework.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ximalaya.ting.android.xdeviceframework.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A page's title bar built into an empty container of its layout: the actions are declared with
 * addAction, then update() puts their views into the container (back at the start, title in the
 * middle).
 */
public class TitleBar {

    /**
     * A kind of title-bar view; its tag finds the view again through getActionView.
     */
    public static class ActionType {
        /**
         * The tag is the map key, so two instances with the same tag address the same action.
         */
        final String tag;

        ActionType(String tag) {
            this.tag = tag;
        }

        /**
         * Each call builds a new instance, so actions match by their tag string and not by the
         * object.
         */
        public static ActionType BACK() {
            return new ActionType("back");
        }

        public static ActionType TITLE() {
            return new ActionType("title");
        }
    }

    private final Activity activity;
    private ViewGroup container;
    private RelativeLayout barLayout;
    private final Map<String, View.OnClickListener> actions = new LinkedHashMap<>();
    private final Map<String, View> actionViews = new LinkedHashMap<>();

    public TitleBar(Activity activity) {
        this.activity = activity;
    }

    public void attachTo(ViewGroup container) {
        this.container = container;
    }

    public void addAction(ActionType type, View.OnClickListener listener) {
        // Adding a tag again replaces its listener. LinkedHashMap keeps the order of first
        // insertion, which is the order the views are created in.
        actions.put(type.tag, listener);
    }

    public void update() {
        if (container == null) {
            return;
        }
        // The layout is created only once, so repeated update calls do not stack layouts in the
        // container.
        if (barLayout == null) {
            barLayout = new RelativeLayout(activity);
            container.addView(barLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (Map.Entry<String, View.OnClickListener> entry : actions.entrySet()) {
            View view = actionViews.get(entry.getKey());
            // Only missing views are built, so update can be called again after each addAction.
            if (view == null) {
                view = createView(entry.getKey());
                actionViews.put(entry.getKey(), view);
            }
            view.setOnClickListener(entry.getValue());
        }
    }

    private View createView(String tag) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        View view;
        // Only "back" gets an image; any other tag becomes a centred text view, whether or not it
        // is "title".
        if ("back".equals(tag)) {
            ImageView back = new ImageView(activity);
            back.setId(R.id.framework_title_back);
            back.setImageResource(R.drawable.framework_ic_back);
            back.setScaleType(ImageView.ScaleType.CENTER);
            // The 12 dp side padding widens the back button's touch area: at a density of 3 it is
            // 36 px on each side.
            int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
            back.setPadding(padding, 0, padding, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_START);
            view = back;
        } else {
            TextView title = new TextView(activity);
            title.setId(R.id.framework_title_text);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(17);
            title.setTextColor(0xFF333333);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            view = title;
        }
        // The view tag equals the map key, so the view can also be found by tag in the view
        // hierarchy.
        view.setTag(tag);
        // barLayout must already exist here, which update ensures before it calls createView.
        barLayout.addView(view, lp);
        return view;
    }

    public View getActionView(String tag) {
        return actionViews.get(tag);
    }

    public View getBackView() {
        return actionViews.get("back");
    }

    public View getTitleView() {
        return actionViews.get("title");
    }

    /**
     * Drops the listeners, so the page they point at can be collected.
     */
    public void release() {
        // The views stay in actionViews and in the layout; only their listeners are cleared. A
        // later addAction and update reuse the same views.
        for (View view : actionViews.values()) {
            view.setOnClickListener(null);
        }
        actions.clear();
    }
}
