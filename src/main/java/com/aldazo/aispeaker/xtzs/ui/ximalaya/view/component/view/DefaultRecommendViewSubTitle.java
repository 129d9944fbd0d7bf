/*
 * Keeps one of three dimension tabs selected and reports user changes. A type maps to an array
 * index as type - 1, so the three TextViews cover types 1 to 3. setDimensionType only updates the
 * selection state, while selectDimension also calls the listener. A tap reaches handleClick
 * through ViewClickAspect, and it selects only when the tapped tab differs from the current one.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

/**
 * 分类推荐的排序维度：1 综合排序、2 最火、3 最新
 */
public class DefaultRecommendViewSubTitle extends LinearLayout implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart;
    private final TextView[] dimensionViews = new TextView[3];
    private int dimensionType = 1;
    private OnClickDimensionListener onClickDimensionListener;

    static {
        Factory factory = new Factory("DefaultRecommendViewSubTitle.java", DefaultRecommendViewSubTitle.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.DefaultRecommendViewSubTitle", "android.view.View", "v", "", "void"), 60);
    }

    public interface OnClickDimensionListener {
        void onClickDimension(int type);
    }

    public DefaultRecommendViewSubTitle(Context context) {
        this(context, null);
    }

    public DefaultRecommendViewSubTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_default_recommend_subtitle, this);
        dimensionViews[0] = findViewById(R.id.tv_dimension_default);
        dimensionViews[1] = findViewById(R.id.tv_dimension_hot);
        dimensionViews[2] = findViewById(R.id.tv_dimension_new);
        for (TextView view : dimensionViews) {
            view.setOnClickListener(this);
        }
        // Uses setDimensionType, so construction selects the first tab without calling any
        // listener.
        setDimensionType(1);
    }

    public void setOnClickDimensionListener(OnClickDimensionListener listener) {
        onClickDimensionListener = listener;
    }

    /**
     * 只改显示，不通知监听
     */
    public void setDimensionType(int type) {
        dimensionType = type;
        for (int i = 0; i < dimensionViews.length; i++) {
            // Only the tab at index type - 1 is selected; a type outside 1..3 leaves all three
            // unselected.
            dimensionViews[i].setSelected(i + 1 == type);
        }
    }

    /**
     * 选中并通知监听，如同点击
     */
    public void selectDimension(int type) {
        setDimensionType(type);
        if (onClickDimensionListener != null) {
            onClickDimensionListener.onClickDimension(type);
        }
    }

    public String getDimensionTypeContent() {
        // Indexes by dimensionType - 1, so a type outside 1..3 set through setDimensionType throws
        // ArrayIndexOutOfBoundsException here.
        return dimensionViews[dimensionType - 1].getText().toString();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            ViewClickAspect.aspectOf().aroundOnClick(new DefaultRecommendSubTitleClosure(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(DefaultRecommendViewSubTitle view, View clicked, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        for (int i = 0; i < view.dimensionViews.length; i++) {
            // Example: with type 1 selected, tapping the third tab (index 2) calls
            // selectDimension(3); tapping the first tab again does nothing.
            if (view.dimensionViews[i] == clicked && view.dimensionType != i + 1) {
                view.selectDimension(i + 1);
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
