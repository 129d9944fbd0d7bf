/*
 * A RelativeLayout whose only added step is a hook that runs after XML inflation; the hook does no
 * work, and onLayout just delegates to RelativeLayout.
 */
package com.sdk.orion.ui.baselibrary.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class HorizontalUserVoiceView extends RelativeLayout {

    public HorizontalUserVoiceView(Context context) {
        super(context);
    }

    public HorizontalUserVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalUserVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs once the children from the layout XML have been inflated, the point where a child
     * lookup could succeed.
     */
    @Override
    protected void onFinishInflate() {
        AppMethodBeat.i(65934);
        super.onFinishInflate();
        initView();
        AppMethodBeat.o(65934);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        AppMethodBeat.i(65936);
        super.onLayout(changed, l, t, r, b);
        AppMethodBeat.o(65936);
    }

    private void initView() {
    }
}
