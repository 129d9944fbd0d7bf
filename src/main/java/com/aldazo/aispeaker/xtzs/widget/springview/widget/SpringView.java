package com.aldazo.aispeaker.xtzs.widget.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.aspectj.lang.JoinPoint;

/**
 * Holds one content view that can be pulled past its ends, with a header and a footer inflated
 * through CreateViewClosure and CreateViewAltClosure. Nothing in the app places one, so it holds
 * only what its closures and animation listeners call; as nothing pulls it, no animation ends and
 * the accessors the listeners call have nothing to do.
 */
public class SpringView extends FrameLayout {

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static final View createView(SpringView view, LayoutInflater inflater, int resource, ViewGroup root,
                                 boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    static final View createViewAlt(SpringView view, LayoutInflater inflater, int resource, ViewGroup root,
                                    boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    static void onFirstAnimationEnd(SpringView view) {
    }

    static void onLaterAnimationEnd(SpringView view) {
    }
}
