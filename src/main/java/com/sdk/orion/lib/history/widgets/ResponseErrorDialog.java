/*
 * Shows a popup bar near a touch point, with a small pointer image. The bar holds tappable text
 * options plus a final item whose text comes from a string resource. Dialog's first show() runs
 * onCreate, which builds the views; showDialog(touchX, touchY) then measures the bar, picks its
 * left margin and, through getDialogShowY, puts the bar above or below the touch. Taps reach
 * TextClickListener or MoreClickListener, which call the OnClickResponse stored in
 * mOnClickResponse.
 */
package com.sdk.orion.lib.history.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ResponseErrorDialog extends Dialog {

    private static final int NUM_TWO = 2;
    private static final int NUM_THREE = 3;
    /**
     * Built once in the class initializer; showDialog turns it into the join point reported to
     * PluginAgent.afterDialogShow.
     */
    private static JoinPoint.StaticPart showDialogJoinPoint = null;
    private LinearLayout mContainer;
    private RelativeLayout mRootView;

    private Context mContext;
    private Object mTag;

    private String[] mTexts;
    OnClickResponse mOnClickResponse;
    private ImageView mTriangleView;

    static {
        AppMethodBeat.i(60905);
        initJoinPoints();
        AppMethodBeat.o(60905);
    }

    public ResponseErrorDialog(@NonNull Context context, String[] texts) {
        this(context, 0, texts);
    }

    public ResponseErrorDialog(@NonNull Context context, @StyleRes int themeResId, String[] texts) {
        super(context, themeResId);
        this.mContext = context;
        // texts must not be null, because initView loops over it; an empty array yields a bar
        // holding only the final item.
        this.mTexts = texts;
    }

    /**
     * AspectJ 连接点静态信息：show() 调用
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(60907);
        Factory factory = new Factory("ResponseErrorDialog.java", ResponseErrorDialog.class);
        showDialogJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.sdk.orion.lib.history.widgets.ResponseErrorDialog", "", "", "", "void"), 144);
        AppMethodBeat.o(60907);
    }

    public Object getTag() {
        return mTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(60875);
        super.onCreate(savedInstanceState);
        // Views are built here, and Dialog runs onCreate on the first show(), so mContainer and
        // mTriangleView stay null until the dialog has been shown once.
        mRootView = new RelativeLayout(mContext);
        setContentView(mRootView);
        initView();
        AppMethodBeat.o(60875);
    }

    private void initView() {
        AppMethodBeat.i(60882);
        FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mRootView.setLayoutParams(rootLayoutParams);
        mRootView.setBackgroundResource(R.color.orion_sdk_transparent);

        mContainer = new LinearLayout(mContext);

        // Each text adds a TextView and then a 1px white divider, so a divider also separates the
        // last text from the final item; texts {"a", "b"} give a, divider, b, divider, final item.
        for (int i = 0; i < mTexts.length; i++) {
            String s = mTexts[i];
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            containerLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(containerLayoutParams);
            textView.setText(s);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setTextSize(13);
            textView.setClickable(true);
            textView.setPadding(DensityUtil.dp2px(14), DensityUtil.dp2px(4), DensityUtil.dp2px(14), DensityUtil.dp2px(6));
            // Each listener keeps its own string, so a tap reports exactly the text shown on that
            // item.
            textView.setOnClickListener(new TextClickListener(this, s));
            // The first item gets the left-edge background and the rest the normal one; the final
            // item below gets the right-edge background, so the bar's ends differ from its middle.
            if (i == 0) {
                textView.setBackgroundResource(R.drawable.orion_sdk_error_view_left_selector);
            } else {
                textView.setBackgroundResource(R.drawable.orion_sdk_error_view_normal_selector);
            }
            mContainer.addView(textView);

            ImageView divider = new ImageView(getContext());
            LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
            divider.setLayoutParams(dividerLayoutParams);
            divider.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mContainer.addView(divider);
        }

        //最后一个条目，点击回调onMore
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        containerLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(containerLayoutParams);
        textView.setText(R.string.orion_sdk_response_error);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setTextSize(13);
        textView.setClickable(true);
        textView.setPadding(DensityUtil.dp2px(14), DensityUtil.dp2px(4), DensityUtil.dp2px(14), DensityUtil.dp2px(6));
        textView.setBackgroundResource(com.sdk.orion.ui.baselibrary.R.drawable.orion_sdk_error_view_right_selector);
        textView.setOnClickListener(new MoreClickListener(this));
        mContainer.addView(textView);


        //测量大小
        int screenWith = getScreenWidth();
        // Measures the bar within the screen width and at exactly 34dp high; showDialog measures
        // it again the same way before reading the width.
        int withSpecs = View.MeasureSpec.makeMeasureSpec(screenWith, View.MeasureSpec.AT_MOST);
        int heightSpecs = View.MeasureSpec.makeMeasureSpec(DensityUtil.dp2px(34), View.MeasureSpec.EXACTLY);
        mContainer.measure(withSpecs, heightSpecs);
        RelativeLayout.LayoutParams containerLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(30));
        containerLayoutParams1.setMargins(0, 0, 0, 0);
        mContainer.setLayoutParams(containerLayoutParams1);
        mRootView.addView(mContainer);

        mTriangleView = new ImageView(getContext());
        RelativeLayout.LayoutParams ivTriangleLayoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(6), DensityUtil.dp2px(6));
        mTriangleView.setImageResource(R.drawable.orion_sdk_response_error_trangle);
        mTriangleView.setLayoutParams(ivTriangleLayoutParams);
        mRootView.addView(mTriangleView);
        AppMethodBeat.o(60882);
    }

    public void setOnClickResponseListener(ResponseErrorDialog.OnClickResponse onClickPlaylistShareListener) {
        mOnClickResponse = onClickPlaylistShareListener;
    }

    public void setTag(Object mTag) {
        this.mTag = mTag;
    }

    /**
     * touchX and touchY act as pixel offsets from the screen's top-left corner, because the window
     * gets LEFT | TOP gravity, x 0 and the full screen width, so positions inside the root match
     * screen x.
     */
    public void showDialog(int touchX, int touchY) {
        AppMethodBeat.i(60888);
        JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint, this, this);
        try {
            // show() must come first: on the first call it runs onCreate, which creates the
            // mContainer and mTriangleView used below.
            show();
        } catch (Throwable e) {
            // PluginAgent is told about the show call whether show() returns or throws; a failure
            // is rethrown after the report.
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(60888);
            throw e;
        }
        PluginAgent.aspectOf().afterDialogShow(joinPoint);
        int moreButtonWidth = 60;
        // The bar's default left margin is 60dp converted to pixels.
        int margin = DensityUtil.dp2px(moreButtonWidth);
        int screenWidth = getScreenWidth();
        int deviceDpi = screenWidth;

        //当前宽高
        int withSpecs = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);//AT_MOST 只要不超过MATCH_PARENT和具体大小即可
        int heightSpecs = View.MeasureSpec.makeMeasureSpec(DensityUtil.dp2px(34), View.MeasureSpec.EXACTLY);//EXACTLY 已知设置指定大小

        mContainer.measure(withSpecs, heightSpecs);

        int moreLimitedWidth = mContainer.getMeasuredWidth();//图标容器宽度

        // If the bar would end left of the touch, it shifts so its right edge lands dp2px(37)
        // right of touchX: a 200px bar with a 120px default margin and touchX 400 gives 320 < 400,
        // so margin = 200 + dp2px(37). Otherwise, if it would overflow the screen, its right edge
        // is pulled to dp2px(20) from the screen's right edge. In any other case the default
        // margin stays.
        if (moreLimitedWidth + margin < touchX) {//右边
            margin = touchX - moreLimitedWidth + DensityUtil.dp2px(37);
        } else if (moreLimitedWidth + margin > screenWidth) {//左边
            margin = deviceDpi - moreLimitedWidth - DensityUtil.dp2px(20);
        }

        RelativeLayout.LayoutParams borderLayoutParams = (RelativeLayout.LayoutParams) mContainer.getLayoutParams();
        borderLayoutParams.setMargins(margin, 0, 0, 0);
        mContainer.setLayoutParams(borderLayoutParams);

        int dialogDefaultHeight = getScreenHeight();
        Window window = getWindow();
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.LEFT | Gravity.TOP);//让坐标以左上角为基准
        windowLayoutParams.width = getScreenWidth();
        windowLayoutParams.alpha = 1.0f;
        windowLayoutParams.x = 0;
        windowLayoutParams.y = getDialogShowY(margin, dialogDefaultHeight, touchX, touchY);
        window.setAttributes(windowLayoutParams);
        AppMethodBeat.o(60888);
    }

    /**
     * 返回dialog的y坐标，并更新三角形的位置和方向
     */
    private int getDialogShowY(int uiContainerMarginLeft, int dialogDefaultHeight, int touchX, int touchY) {
        // A touch in the lower third puts the popup above it: the pointer turns 180 degrees and
        // sits 28.5dp down, the bar gets a 6dp bottom margin, and y is raised by dp2px(55).
        // Otherwise the bar sits 5dp below the pointer. On an 1800px screen the threshold is 1200,
        // so touchY 1500 returns 1500 - dp2px(55) and touchY 900 returns 900. The pointer's left
        // margin is always touchX.
        AppMethodBeat.i(60891);
        int dialogHeight = touchY;
        int moreContainerTriangleMarginLeft = touchX;
        RelativeLayout.LayoutParams ivTriangleLayoutParams = (RelativeLayout.LayoutParams) mTriangleView.getLayoutParams();
        RelativeLayout.LayoutParams borderLayoutParams = (RelativeLayout.LayoutParams) mContainer.getLayoutParams();
        // Multiplying before dividing keeps the threshold right in integer math; NUM_TWO /
        // NUM_THREE on its own would be 0.
        if (dialogHeight >= dialogDefaultHeight * NUM_TWO / NUM_THREE) {
            mTriangleView.setRotation(180);
            ivTriangleLayoutParams.setMargins(moreContainerTriangleMarginLeft, DensityUtil.dp2px((float) 28.5), 0, 0);
            borderLayoutParams.setMargins(uiContainerMarginLeft, 0, 0, DensityUtil.dp2px(6));
            dialogHeight -= DensityUtil.dp2px(55);
        } else {
            ivTriangleLayoutParams.setMargins(moreContainerTriangleMarginLeft, 0, 0, 0);
            borderLayoutParams.setMargins(uiContainerMarginLeft, DensityUtil.dp2px(5), 0, 0);
        }
        mContainer.setLayoutParams(borderLayoutParams);
        AppMethodBeat.o(60891);
        return dialogHeight;
    }

    private int getScreenHeight() {
        AppMethodBeat.i(60899);
        Point point = getPointSize();
        int screenHeight = point.y;
        AppMethodBeat.o(60899);
        return screenHeight;
    }

    private int getScreenWidth() {
        AppMethodBeat.i(60897);
        Point point = getPointSize();
        int screenWidth = point.x;
        AppMethodBeat.o(60897);
        return screenWidth;
    }

    /**
     * 得到屏幕的宽高，单位为像素
     */
    @NonNull
    private Point getPointSize() {
        // The default display's size is read fresh on every call, so each width or height lookup
        // queries it again.
        AppMethodBeat.i(60902);
        //直接从WindowManager中获取
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        AppMethodBeat.o(60902);
        return point;
    }

    /**
     * onText receives the tapped item's string from the texts array; onMore is called for the
     * final item. Each runs after PluginAgent has been told of the click.
     */
    public interface OnClickResponse{
        void onText(String result);
        void onMore();
    }
}
