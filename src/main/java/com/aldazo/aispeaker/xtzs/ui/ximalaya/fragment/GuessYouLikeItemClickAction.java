package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs GuessYouLikeFragment.handleItemClick from packed state: fragment, parent, item view, position, id, join point.
 * The order must match the caller's array; returns null because the call yields no value.
 */
public class GuessYouLikeItemClickAction extends AroundClosure {
    public GuessYouLikeItemClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GuessYouLikeFragment.handleItemClick((GuessYouLikeFragment) state[0], (AdapterView) state[1],
                (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]),
                (JoinPoint) state[5]);
        return null;
    }
}
