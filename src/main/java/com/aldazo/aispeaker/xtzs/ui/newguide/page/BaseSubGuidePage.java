/*
 * Abstract base for the guide pages, each hosted as a RelativeLayout: bind stores the callback and
 * data manager, inflates the subclass layout into this view, then calls initViews. Subclasses read
 * presenter while inflating, so bind must run before any view use. initViews runs after inflation,
 * so the views looked up there already exist.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.aldazo.aispeaker.xtzs.ui.newguide.presenter.GuideCallback;
import com.aldazo.aispeaker.xtzs.ui.newguide.presenter.GuideDataManager;

public abstract class BaseSubGuidePage extends RelativeLayout implements GuidePage {

    /**
     * Set by bind; subclasses use it to switch to another page.
     */
    protected GuideCallback pageCallback;
    protected GuideDataManager presenter;
    protected Context context;

    public BaseSubGuidePage(Context context) {
        super(context);
        this.context = context;
    }

    public BaseSubGuidePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public BaseSubGuidePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void bind(GuideCallback callback, GuideDataManager presenter) {
        this.pageCallback = callback;
        this.presenter = presenter;
        inflateLayout();
        initViews();
    }

    protected abstract int getLayoutId();

    public void inflateLayout() {
        View.inflate(context, getLayoutId(), this);
    }

    protected void initViews() {

    }

}
