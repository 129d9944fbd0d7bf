/*
 * Text view that folds to three lines and switches between folded and full height on each click.
 * It also carries a SkillListBean.DataBean that adapter code can read back.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.sdk.orion.bean.SkillListBean;

/**
 * 可展开的介绍文字: 收起时显示三行, 点一下展开或收起
 */
public class ExpandTextView extends AppCompatTextView implements View.OnClickListener {

    private static final int FOLD_LINES = 3;
    private boolean mExpanded;
    /**
     * Only stored and returned; the view itself never reads it.
     */
    private SkillListBean.DataBean mDataBean;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLD_LINES);
        setOnClickListener(this);
    }

    public void setDataBean(SkillListBean.DataBean dataBean) {
        mDataBean = dataBean;
    }

    public SkillListBean.DataBean getDataBean() {
        return mDataBean;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void onClick(View v) {
        mExpanded = !mExpanded;
        // Integer.MAX_VALUE removes the line limit while the text is expanded.
        setMaxLines(mExpanded ? Integer.MAX_VALUE : FOLD_LINES);
    }
}
