package com.aldazo.aispeaker.xtzs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.aspectj.lang.JoinPoint;

/**
 * The home page's pull-to-refresh header. Nothing in the app places one, so it holds only what
 * HomeRefreshHeaderInflateClosure calls.
 */
public class HomeRefreshHeader extends FrameLayout {

    public HomeRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static final View inflateHeaderLayout(HomeRefreshHeader header, LayoutInflater inflater, int resource,
                                          ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }
}
