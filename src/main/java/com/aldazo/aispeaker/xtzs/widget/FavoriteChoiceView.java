package com.aldazo.aispeaker.xtzs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;

/**
 * One choice among the favourites; a tap selects or unselects it. Nothing in the app places one, so
 * it holds only what its closures (FavoriteChoiceInflateClosure, FavoriteChoiceClickClosure) call.
 */
public class FavoriteChoiceView extends LinearLayout {

    public FavoriteChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static final View inflateChoiceLayout(FavoriteChoiceView view, LayoutInflater inflater, int resource,
                                          ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    static final void handleChoiceClick(FavoriteChoiceView view, View v, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        view.setSelected(!view.isSelected());
    }
}
