/*
 * Builds a popup bar of tappable titles and a trailing More entry, with a small triangle pointer,
 * inside a RelativeLayout of fixed height. initView creates the children and measures the bar so
 * it can be placed horizontally near the x anchor. It then uses needLayoutChange to flip the
 * pointer below the bar when topY and bottomY are close together. Taps go through
 * LeftClickListener and MoreClickListener, which call back into the OnClickResponse given to
 * setOnClickResponseListener.
 */
package com.sdk.orion.ui.baselibrary.widget.list.response;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ResponseErrorView extends RelativeLayout {

    /**
     * Both click listeners read this when a tap runs, so it should be set before the popup is
     * shown.
     */
    OnClickResponse mOnClickResponse;
    String text;
    public ResponseErrorView(Context context) {
        this(context, null);
    }

    public ResponseErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResponseErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * x sets the triangle's left margin and anchors the bar's horizontal shift, while topY and
     * bottomY only decide the flip. Existing children are cleared first, so calling it again
     * replaces the bar and does not stack a second one.
     */
    public void initView(int x, int topY, int bottomY, int width, String[] strTitles) {
        AppMethodBeat.i(39469);
        if (getChildCount() > 0) removeAllViews();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        Point point = new Point();
        d.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;


        LinearLayout titlesView = new LinearLayout(getContext());
        // Each title adds a text view followed by a white divider 1px wide, so n titles give 2n
        // children before More. Only the first title gets the left selector background.
        for (int i = 0; i < strTitles.length; i++) {
            text = strTitles[i];
            TextView tv = new TextView(getContext());
            LinearLayout.LayoutParams tvPar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvPar.gravity = Gravity.CENTER_VERTICAL;

            tv.setLayoutParams(tvPar);
            tv.setText(text);
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setTextSize(13);
            tv.setClickable(true);
            tv.setPadding(DensityUtil.dp2px(14), DensityUtil.dp2px(4), DensityUtil.dp2px(14), DensityUtil.dp2px(6));
            tv.setOnClickListener(new LeftClickListener(this));
            if (i == 0) {
                tv.setBackgroundResource(R.drawable.orion_sdk_error_view_left_selector);
            } else {
                tv.setBackgroundResource(R.drawable.orion_sdk_error_view_normal_selector);
            }
            titlesView.addView(tv);
            ImageView ivLine = new ImageView(getContext());
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
            ivLine.setLayoutParams(lineParams);
            ivLine.setBackgroundColor(Color.parseColor("#FFFFFF"));
            titlesView.addView(ivLine);
        }

        TextView tvMore = new TextView(getContext());
        LinearLayout.LayoutParams tvMoreParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvMoreParams.gravity = Gravity.CENTER_VERTICAL;
        tvMore.setLayoutParams(tvMoreParams);
        tvMore.setText(BaseApp.getAppContext().getString(R.string.orion_sdk_skill_more));
        tvMore.setTextColor(Color.parseColor("#FFFFFF"));
        tvMore.setTextSize(13);
        tvMore.setClickable(true);
        tvMore.setPadding(DensityUtil.dp2px(14), DensityUtil.dp2px(4), DensityUtil.dp2px(14), DensityUtil.dp2px(6));
        tvMore.setBackgroundResource(R.drawable.orion_sdk_error_view_right_selector);
        tvMore.setOnClickListener(new MoreClickListener(this));
        titlesView.addView(tvMore);

        // Measuring with at most the screen width and exactly 34dp gives the bar's width before it
        // is positioned.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(DensityUtil.dp2px(34), View.MeasureSpec.EXACTLY);
        titlesView.measure(widthSpec, heightSpec);

        int layoutMargin = DensityUtil.dp2px(60);
        int measuredWidth = titlesView.getMeasuredWidth();
        // At density 1 the margin starts at 60. With x=300 and width 200, 60+200<300, so the
        // margin is 300-200+37=137. With screenWidth 360 and width 320, 380>360, so it is
        // 360-320-20=20. Otherwise it stays 60.
        if (layoutMargin + measuredWidth < x) {
            layoutMargin = x - measuredWidth + DensityUtil.dp2px(37);
        } else if (layoutMargin + measuredWidth > screenWidth) {
            layoutMargin = screenWidth - measuredWidth - DensityUtil.dp2px(20);
        }
        int measuredHeight = titlesView.getMeasuredHeight();

        ImageView ivTriangle = new ImageView(getContext());
        RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(6), DensityUtil.dp2px(6));
        ivTriangle.setImageResource(R.drawable.orion_sdk_response_error_trangle);

        //this linearLayout's layoutparams
        RelativeLayout.LayoutParams lvMoreParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(30));
        lvMoreParams.setMargins(layoutMargin, 0, 0, 0);
        // When flipped, the triangle is rotated 180 degrees and placed 28.5dp down, and the bar
        // keeps a 6dp bottom margin. Otherwise the triangle sits at the top and the bar starts 5dp
        // below it.
        if (needLayoutChange(topY, bottomY)) {
            //layout upside down if there is not enough room
            ivTriangle.setRotation(180F);
            ivParams.setMargins(x, DensityUtil.dp2px(28.5f), 0, 0);
            lvMoreParams.setMargins(layoutMargin, 0, 0, DensityUtil.dp2px(6));
        } else {
            ivParams.setMargins(x, 0, 0, 0);
            lvMoreParams.setMargins(layoutMargin, DensityUtil.dp2px(5), 0, 0);
        }
        titlesView.setLayoutParams(lvMoreParams);
        addView(titlesView);

        ivTriangle.setLayoutParams(ivParams);
        // The triangle is added after the bar, so it draws on top of it.
        addView(ivTriangle);
        AppMethodBeat.o(39469);
    }

    /**
     * Returns true when the gap between topY and buttomY is at most 150dp. For example, at density
     * 1, 100+75=175 and 240-75=165, so topY 100 with buttomY 240 flips.
     */
    public boolean needLayoutChange(int topY, int buttomY) {
        AppMethodBeat.i(39471);
        boolean needChange = topY + DensityUtil.dp2px(75) >= buttomY - DensityUtil.dp2px(75);
        AppMethodBeat.o(39471);
        return needChange;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(39459);
        // The parent's height spec is ignored and this view is always exactly 41dp tall, whatever
        // its children measure.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(DensityUtil.dp2px(41), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppMethodBeat.o(39459);
    }

    public void remove() {
        AppMethodBeat.i(39472);
        // Does nothing if the view is not attached to a parent.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            AppMethodBeat.o(39472);
            return;
        }
        parent.removeView(this);
        AppMethodBeat.o(39472);
    }

    public void setOnClickResponseListener(OnClickResponse mOnClickResponse) {
        this.mOnClickResponse = mOnClickResponse;
    }

    /**
     * onText receives the displayed text of the tapped title, and onMore has no arguments.
     */
    public interface OnClickResponse {
        void onText(String texts);

        void onMore();
    }
}
