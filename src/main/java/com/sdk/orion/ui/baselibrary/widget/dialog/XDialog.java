/*
 * Shows a fixed-width dialog with one image, up to four text lines, and either one middle button
 * or a left and right pair. Callers set values through chained setters, on the dialog or on its
 * nested Builder, and these setters only store values. onCreate inflates the layout and applies
 * the values once, hiding every text or button whose text is empty. Builder can also fill the
 * values from an XDialogBean, reading its size strings as dp and its color strings as RRGGBBAA
 * hex, and it reports an empty text or button list through XDialogCallback. A button click runs
 * the supplied listener and then dismisses the dialog.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 公共 Dialog
 *
 */
public class XDialog extends Dialog {

    /**
     * This is the only fontStyle value that makes configTextView choose a bold typeface. Any other
     * non-empty value sets normal, and an empty value leaves the layout's typeface as it is.
     */
    public static final String FONT_STYLE_BOLD = "bold";

    private ImageView mImageView;
    private LinearLayout mContentLayout;
    private TextView mFirstTextView;
    private String mFirstText;
    /**
     * Size in pixels. 0, the default, keeps the text size defined in the layout.
     */
    private int mFirstTextSizePx;
    /**
     * Packed ARGB color. 0, the default, keeps the layout's color, so a value that packs to 0 is
     * never applied.
     */
    private int mFirstTextColorInt;
    /**
     * A null or empty value keeps the layout's typeface.
     */
    private String mFirstTextFontStyle;
    private TextView mSecondTextView;
    private String mSecondText;
    private int mSecondTextSizePx;
    private int mSecondTextColorInt;
    private String mSecondTextFontStyle;
    private TextView mThirdTextView;
    private String mThirdText;
    private int mThirdTextSizePx;
    private int mThirdTextColorInt;
    private String mThirdTextFontStyle;
    private TextView mFourthTextView;
    private String mFourthText;
    private int mFourthTextSizePx;
    private int mFourthTextColorInt;
    private String mFourthTextFontStyle;
    private RelativeLayout mButtonsLayout;
    private Button mLeftBtn;
    private String mLeftButtonText;
    private int mLeftButtonTextSizePx;
    private int mLeftButtonTextColorInt;
    /**
     * When this is nonzero, createShape turns it into a rounded background; otherwise the layout's
     * background stays.
     */
    private int mLeftButtonBgColorInt;
    private Button mMiddleBtn;
    private String mMiddleButtonText;
    private int mMiddleButtonTextSizePx;
    private int mMiddleButtonTextColorInt;
    private int mMiddleButtonBgColorInt;
    private Button mRightBtn;
    private String mRightButtonText;
    private int mRightButtonTextSizePx;
    private int mRightButtonTextColorInt;
    private int mRightButtonBgColorInt;
    /**
     * Passed to setImageResource in initData as it stands, including the default 0 when no image
     * was set.
     */
    private int mImageResId;
    /**
     * configButton wraps each non-null listener here in DismissingClickListener. A null listener
     * means this class installs no click handler on that button, so a tap does not close the
     * dialog.
     */
    private View.OnClickListener mLeftButtonClickListener;
    private View.OnClickListener mMiddleButtonClickListener;
    private View.OnClickListener mRightButtonClickListener;
    /**
     * Inflated in onCreate, and null until then.
     */
    private View mRootView;

    public XDialog(@NonNull Context context) {
        // Uses the library's x_dialog_style theme.
        this(context, R.style.x_dialog_style);
    }

    public XDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected XDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        // Skips the default theme and passes the cancel settings straight to Dialog.
        super(context, cancelable, cancelListener);
    }

    /**
     * Runs once, when show() or create() first creates the dialog. Every setter must be called
     * before that, because setters only change fields and the views read those fields only here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(53877);
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the layout params given to setContentView below decide the
        // size.
        mRootView = getLayoutInflater().inflate(R.layout.x_dialog_layout, null);
        // Width is a fixed 250 dp in pixels, for example 750 px at density 3.0, and the height
        // wraps the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dip2px(getContext(), 250F), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mRootView, params);
        // initView must run first, because initData dereferences every view it looks up.
        initView();
        initData();
        AppMethodBeat.o(53877);
    }

    /**
     * Finds each child view by id in mRootView. A missing id would leave a null view and make the
     * config calls below throw.
     */
    private void initView() {
        AppMethodBeat.i(53881);
        mImageView = mRootView.findViewById(R.id.x_dialog_image);
        mContentLayout = mRootView.findViewById(R.id.x_dialog_content);
        mFirstTextView = mRootView.findViewById(R.id.x_dialog_content_first_text);
        mSecondTextView = mRootView.findViewById(R.id.x_dialog_content_second_text);
        mThirdTextView = mRootView.findViewById(R.id.x_dialog_content_third_text);
        mFourthTextView = mRootView.findViewById(R.id.x_dialog_content_fourth_text);
        mButtonsLayout = mRootView.findViewById(R.id.x_dialog_buttons);
        mLeftBtn = mRootView.findViewById(R.id.x_dialog_btn_left);
        mMiddleBtn = mRootView.findViewById(R.id.x_dialog_btn_middle);
        mRightBtn = mRootView.findViewById(R.id.x_dialog_btn_right);
        AppMethodBeat.o(53881);
    }

    /**
     * Pushes the stored image, text and button values onto the views. Visibility of each text and
     * button is decided here from whether its text is empty.
     */
    private void initData() {
        AppMethodBeat.i(53887);
        mImageView.setImageResource(mImageResId);
        configTextView(mFirstTextView, mFirstText, mFirstTextFontStyle, mFirstTextSizePx, mFirstTextColorInt);
        configTextView(mSecondTextView, mSecondText, mSecondTextFontStyle, mSecondTextSizePx, mSecondTextColorInt);
        configTextView(mThirdTextView, mThirdText, mThirdTextFontStyle, mThirdTextSizePx, mThirdTextColorInt);
        configTextView(mFourthTextView, mFourthText, mFourthTextFontStyle, mFourthTextSizePx, mFourthTextColorInt);

        // All three buttons go through the same path. A caller who sets text on the middle button
        // and on both side buttons gets all three visible.
        configButton(mLeftBtn, mLeftButtonText, mLeftButtonTextSizePx, mLeftButtonTextColorInt, mLeftButtonBgColorInt,
                mLeftButtonClickListener);
        configButton(mMiddleBtn, mMiddleButtonText, mMiddleButtonTextSizePx, mMiddleButtonTextColorInt,
                mMiddleButtonBgColorInt, mMiddleButtonClickListener);
        configButton(mRightBtn, mRightButtonText, mRightButtonTextSizePx, mRightButtonTextColorInt,
                mRightButtonBgColorInt, mRightButtonClickListener);
        AppMethodBeat.o(53887);
    }

    /**
     * 配置 TextView
     *
     * @param textView     TextView
     * @param text         text
     * @param textSizePx   text size，单位：像素
     * @param textColorInt text color
     */
    private void configTextView(TextView textView, String text, String fontStyle, @Px int textSizePx,
                                @ColorInt int textColorInt) {
        // Empty or null text sets GONE, so the line takes no space. Otherwise the view is set
        // VISIBLE explicitly before it is styled.
        AppMethodBeat.i(53890);
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
            // A nonzero size is applied as raw pixels. For example, 14 dp parsed from a bean at
            // density 2.0 arrives here as 28.
            if (textSizePx != 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            }
            if (!TextUtils.isEmpty(fontStyle)) {
                // Only the exact lowercase "bold" matches. "Bold" or any other non-empty value
                // gives normal.
                if (FONT_STYLE_BOLD.equals(fontStyle)) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
            // Example: bean color 00000080 becomes #80000000, which is nonzero and applied.
            // 00000000 packs to 0 and is skipped, so the layout color stays.
            if (textColorInt != 0) {
                textView.setTextColor(textColorInt);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(53890);
    }

    /**
     * 配置 Button
     *
     * @param button     button
     * @param text       text
     * @param textSizePx 字体大小，单位：像素
     * @param textColori 字体颜色，int形式
     * @param bgColori   背景颜色，int形式
     */
    private void configButton(Button button, String text, @Px int textSizePx, @ColorInt int textColori, @ColorInt int bgColori, View.OnClickListener listener) {
        // Follows the same rule as configTextView: an empty text hides the button and skips every
        // other setting, including its listener.
        AppMethodBeat.i(53894);
        if (!TextUtils.isEmpty(text)) {
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            if (textSizePx != 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            }
            if (textColori != 0) {
                button.setTextColor(textColori);
            }
            // A nonzero background color replaces the layout's background with a new rounded
            // GradientDrawable.
            if (bgColori != 0) {
                // View.setBackground exists from API 16 on, and older releases need
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    button.setBackground(createShape(bgColori));
                } else {
                    button.setBackgroundDrawable(createShape(bgColori));
                }
            }
            if (listener != null) {
                // The listener is wrapped, so the dialog dismisses after the caller's listener
                // returns.
                button.setOnClickListener(new DismissingClickListener(this, listener));
            }
        } else {
            button.setVisibility(View.GONE);
        }
        AppMethodBeat.o(53894);
    }

    /**
     * 创建 GradientDrawable
     */
    private GradientDrawable createShape(@ColorInt int bgColori) {
        // A new drawable is made on each call, so buttons never share one shape's state. A radius
        // of 100 px fully rounds both ends of any button up to 200 px tall, and the border is 1 px
        // wide.
        AppMethodBeat.i(53898);
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(100);
        gd.setColor(bgColori);
        gd.setStroke(1, Color.parseColor("#1A000000"));
        AppMethodBeat.o(53898);
        return gd;
    }

    /**
     * The dialog's setters only store a value and return this for chaining. Nothing shows on
     * screen until initData runs in onCreate.
     */
    public XDialog setImage(@DrawableRes int resId) {
        mImageResId = resId;
        return this;
    }

    public XDialog setFirstText(String text) {
        mFirstText = text;
        return this;
    }

    /**
     * The font style setters are private. Only the nested Builder, which can reach private
     * members, calls them.
     */
    private XDialog setFirstTextFontStyle(String fontStyle) {
        mFirstTextFontStyle = fontStyle;
        return this;
    }

    /**
     * Takes pixels, not dp. Pass 0 to keep the layout's size.
     */
    public XDialog setFirstTextFontSizePx(@Px int firstTextSizePx) {
        mFirstTextSizePx = firstTextSizePx;
        return this;
    }

    /**
     * Takes a packed ARGB int, not a resource id. 0 keeps the layout's color.
     */
    public XDialog setFirstTextColorInt(@ColorInt int firstTextColorInt) {
        mFirstTextColorInt = firstTextColorInt;
        return this;
    }

    public XDialog setSecondText(String text) {
        mSecondText = text;
        return this;
    }

    private XDialog setSecondTextFontStyle(String fontStyle) {
        mSecondTextFontStyle = fontStyle;
        return this;
    }

    public XDialog setSecondTextFontSizePx(@Px int secondTextSizePx) {
        mSecondTextSizePx = secondTextSizePx;
        return this;
    }

    public XDialog setSecondTextColorInt(@ColorInt int secondTextColorInt) {
        mSecondTextColorInt = secondTextColorInt;
        return this;
    }

    public XDialog setThirdText(String text) {
        mThirdText = text;
        return this;
    }

    private XDialog setThirdTextFontStyle(String fontStyle) {
        mThirdTextFontStyle = fontStyle;
        return this;
    }

    public XDialog setThirdTextFontSizePx(@Px int thirdTextSizePx) {
        mThirdTextSizePx = thirdTextSizePx;
        return this;
    }

    public XDialog setThirdTextColorInt(@ColorInt int thirdTextColorInt) {
        mThirdTextColorInt = thirdTextColorInt;
        return this;
    }

    public XDialog setFourthText(String text) {
        mFourthText = text;
        return this;
    }

    private XDialog setFourthTextFontStyle(String fontStyle) {
        mFourthTextFontStyle = fontStyle;
        return this;
    }

    public XDialog setFourthTextFontSizePx(@Px int fourthTextSizePx) {
        mFourthTextSizePx = fourthTextSizePx;
        return this;
    }

    public XDialog setFourthTextColorInt(@ColorInt int fourthTextColorInt) {
        mFourthTextColorInt = fourthTextColorInt;
        return this;
    }

    /**
     * A non-empty text is what makes a button visible. Size, colors and listener are ignored while
     * the text is empty.
     */
    public XDialog setLeftButtonText(String text) {
        mLeftButtonText = text;
        return this;
    }

    public XDialog setLeftButtonTextFontSizePx(@Px int leftButtonTextSizePx) {
        mLeftButtonTextSizePx = leftButtonTextSizePx;
        return this;
    }

    public XDialog setLeftButtonTextColorInt(@ColorInt int leftButtonTextColorInt) {
        mLeftButtonTextColorInt = leftButtonTextColorInt;
        return this;
    }

    public XDialog setLeftButtonBackgroundColorInt(@ColorInt int leftButtonBackgroundColorInt) {
        mLeftButtonBgColorInt = leftButtonBackgroundColorInt;
        return this;
    }

    /**
     * Pass a listener that does not dismiss the dialog itself, because the wrapper already
     * dismisses it.
     */
    public XDialog setLeftButtonClickListener(View.OnClickListener listener) {
        mLeftButtonClickListener = listener;
        return this;
    }

    /**
     * The middle button is independent of the left and right ones. The one- or two-button layouts
     * come only from what callers or parseDialogBean set.
     */
    public XDialog setMiddleButtonText(String text) {
        mMiddleButtonText = text;
        return this;
    }

    public XDialog setMiddleButtonTextFontSizePx(@Px int middleButtonTextSizePx) {
        mMiddleButtonTextSizePx = middleButtonTextSizePx;
        return this;
    }

    public XDialog setMiddleButtonTextColorInt(@ColorInt int middleButtonTextColorInt) {
        mMiddleButtonTextColorInt = middleButtonTextColorInt;
        return this;
    }

    public XDialog setMiddleButtonBackgroundColorInt(@ColorInt int middleButtonBackgroundColorInt) {
        mMiddleButtonBgColorInt = middleButtonBackgroundColorInt;
        return this;
    }

    public XDialog setMiddleButtonClickListener(View.OnClickListener listener) {
        mMiddleButtonClickListener = listener;
        return this;
    }

    public XDialog setRightButtonText(String text) {
        mRightButtonText = text;
        return this;
    }

    public XDialog setRightButtonTextFontSizePx(@Px int rightButtonTextSizePx) {
        mRightButtonTextSizePx = rightButtonTextSizePx;
        return this;
    }

    public XDialog setRightButtonTextColorInt(@ColorInt int rightButtonTextColorInt) {
        mRightButtonTextColorInt = rightButtonTextColorInt;
        return this;
    }

    public XDialog setRightButtonBackgroundColorInt(@ColorInt int rightButtonBackgroundColorInt) {
        mRightButtonBgColorInt = rightButtonBackgroundColorInt;
        return this;
    }

    public XDialog setRightButtonClickListener(View.OnClickListener listener) {
        mRightButtonClickListener = listener;
        return this;
    }

    /**
     * Multiplies dp by the screen density and adds 0.5 before the cast truncates, which rounds
     * non-negative values to the nearest pixel. For example, 14 dp at density 1.5 gives 21.5,
     * stored as 21, and 250 dp at 2.75 gives 688.
     */
    public static int dip2px(Context context, float dpValue) {
        AppMethodBeat.i(53959);
        float scale = context.getResources().getDisplayMetrics().density;
        int newValue = (int) (dpValue * scale + 0.5f);
        AppMethodBeat.o(53959);
        return newValue;
    }

    /**
     * rgba(16进制) 转 argb(16进制，带 #)
     */
    public static String rgba2Argb(String color) {
        // Null or empty input returns "" straight away.
        AppMethodBeat.i(53964);
        String result = "";
        if (TextUtils.isEmpty(color)) {
            AppMethodBeat.o(53964);
            return result;
        }
        // Six hex digits carry no alpha and only gain a leading #, for example 1F1F1F becomes
        // #1F1F1F.
        if (color.length() == 6) {
            result = "#" + color;
        } else if (color.length() == 8) {
            result = color.substring(6) + color.substring(0, 6);
            result = "#" + result;
        }
        // Any other length returns "". parseDialogBean passes that to Color.parseColor, which
        // throws on it.
        AppMethodBeat.o(53964);
        return result;
    }

    /**
     * Returns a fixed JSON sample whose keys match XDialogBean: an image name, three text entries
     * and two buttons. Sizes are dp strings and colors are RRGGBBAA strings.
     */
    public static String getTestBean() {
        return "{\"image\":\"coin\",\"texts\":[{\"fontStyle\":\"\",\"fontSize\":\"14\",\"text\":\"今天还没有和小豹音箱互动哦\",\"textColor\":\"1F1F1FFF\"},{\"fontStyle\":\"\",\"fontSize\":\"12\",\"text\":\"完成互动领取AI米，快对我说\",\"textColor\":\"00000080\"},{\"fontSize\":\"14\",\"text\":\"”小豹小豹，今天天气怎么样“\",\"textColor\":\"3E8DF9FF\"}],\"buttons\":[{\"textColor\":\"1F1F1FFF\",\"bgColor\":\"FFFFFFFF\",\"fontSize\":\"14\",\"excuteScript\":\"\",\"text\":\"取消\"},{\"textColor\":\"FFFFFFFF\",\"bgColor\":\"3E8DF9FF\",\"fontSize\":\"14\",\"excuteScript\":\"hybrid.refresh()\",\"text\":\"确定\"}]}";
    }

    /**
     * Creates its XDialog in the constructor and forwards every setter to it. Overloads that take
     * resource ids resolve strings, dimensions and colors through mContext first. build() returns
     * that same instance, so one Builder yields one dialog.
     */
    public static class Builder {

        /**
         * Package-private so the Left, Middle and Right click listeners can dismiss it.
         */
        XDialog mXDialog;
        private Context mContext;
        /**
         * Set by parseDialogBean. It stays false when the plain constructor is used or the bean is
         * null.
         */
        private boolean mBuildFailed;

        /**
         * Builds an empty dialog to be filled through the chained setters.
         */
        public Builder(Context context) {
            AppMethodBeat.i(82298);
            mContext = context;
            mXDialog = new XDialog(mContext);
            mBuildFailed = false;
            AppMethodBeat.o(82298);
        }

        /**
         * Parses the bean right away. A NumberFormatException or a color parse error from a bad
         * string propagates out of this constructor.
         */
        public Builder(Context context, XDialogBean bean, XDialogCallback callback) {
            AppMethodBeat.i(82813);
            mContext = context;
            mXDialog = new XDialog(mContext);
            parseDialogBean(bean, callback);
            AppMethodBeat.o(82813);
        }

        /**
         * 解析 XDialogBean
         */
        private void parseDialogBean(XDialogBean bean, XDialogCallback callback) {
            // A null bean returns at once, leaving the dialog empty and mBuildFailed at its
            // default of false.
            AppMethodBeat.i(82831);
            if (null == bean) {
                AppMethodBeat.o(82831);
                return;
            }

            // The setImage call below runs before any check, so even a failed build keeps the
            // image.
            List<XDialogBean.TextsBean> textsList = bean.getTexts();
            List<XDialogBean.ButtonsBean> buttonsList = bean.getButtons();

            // 设置图片
            setImage(bean.getImage());
            // 设置文字
            if (null != textsList && textsList.size() > 0) {
                // Texts are checked before buttons, and a text failure returns before any button
                // is configured.
                mBuildFailed = false;
                // Entries map by position to the four lines. A null entry leaves its line empty
                // and hidden, and entries past the fourth are ignored. fontSize is parsed as dp,
                // so "14" at density 2.0 gives 28 px, and a null or non-numeric value throws
                // NumberFormatException. textColor goes through rgba2Argb, so 1F1F1FFF becomes
                // #FF1F1F1F.
                if (null != textsList.get(0)) {
                    setFirstText(textsList.get(0).getText(), textsList.get(0).getFontStyle(), XDialog.dip2px(mContext, Integer.parseInt(textsList.get(0).getFontSize())),
                            Color.parseColor(XDialog.rgba2Argb(textsList.get(0).getTextColor())));
                }
                // The nested size checks read each later index only when the list is long enough.
                if (textsList.size() > 1) {
                    if (null != textsList.get(1)) {
                        setSecondText(textsList.get(1).getText(), textsList.get(1).getFontStyle(), XDialog.dip2px(mContext, Integer.parseInt(textsList.get(1).getFontSize())),
                                Color.parseColor(XDialog.rgba2Argb(textsList.get(1).getTextColor())));
                    }
                    if (textsList.size() > 2) {
                        if (null != textsList.get(2)) {
                            setThirdText(textsList.get(2).getText(), textsList.get(2).getFontStyle(), XDialog.dip2px(mContext, Integer.parseInt(textsList.get(2).getFontSize())),
                                    Color.parseColor(XDialog.rgba2Argb(textsList.get(2).getTextColor())));
                        }
                        if (textsList.size() > 3) {
                            if (null != textsList.get(3)) {
                                setFourthText(textsList.get(3).getText(), textsList.get(3).getFontStyle(), XDialog.dip2px(mContext, Integer.parseInt(textsList.get(3).getFontSize())),
                                        Color.parseColor(XDialog.rgba2Argb(textsList.get(3).getTextColor())));
                            }
                        }
                    }
                }
            } else {
                // The callback, if one was given, receives this message. build() still returns a
                // dialog that carries only the image.
                mBuildFailed = true;
                if (null != callback) {
                    callback.onBuildFailed("texts size is zero");
                }
                AppMethodBeat.o(82831);
                return;
            }
            // 设置按钮
            if (null != buttonsList && buttonsList.size() != 0) {
                // Clears the flag again. When this point is reached, it was already cleared by the
                // text check.
                mBuildFailed = false;
                // One entry fills the middle button. Two entries fill left and right from indices
                // 0 and 1. Any other size configures no button and leaves mBuildFailed false.
                if (buttonsList.size() == 1) {
                    if (null != buttonsList.get(0)) {
                        // configButton later wraps this listener. A click runs the callback,
                        // dismisses through the builder, then dismisses again through
                        // DismissingClickListener.
                        setMiddleButton(buttonsList.get(0).getText(), XDialog.dip2px(mContext, Integer.parseInt(buttonsList.get(0).getFontSize())),
                                Color.parseColor(XDialog.rgba2Argb(buttonsList.get(0).getTextColor())), Color.parseColor(XDialog.rgba2Argb(buttonsList.get(0).getBgColor())),
                                new MiddleClickListener(this, callback, buttonsList));
                    }
                } else if (buttonsList.size() == 2) {
                    if (null != buttonsList.get(0)) {
                        setLeftButton(buttonsList.get(0).getText(), XDialog.dip2px(mContext, Integer.parseInt(buttonsList.get(0).getFontSize())),
                                Color.parseColor(XDialog.rgba2Argb(buttonsList.get(0).getTextColor())), Color.parseColor(XDialog.rgba2Argb(buttonsList.get(0).getBgColor())),
                                new LeftClickListener(this, callback, buttonsList));
                    }
                    // A null first entry still lets the right button be set on its own, because
                    // each entry is checked separately.
                    if (null != buttonsList.get(1)) {
                        setRightButton(buttonsList.get(1).getText(), XDialog.dip2px(mContext, Integer.parseInt(buttonsList.get(1).getFontSize())),
                                Color.parseColor(XDialog.rgba2Argb(buttonsList.get(1).getTextColor())), Color.parseColor(XDialog.rgba2Argb(buttonsList.get(1).getBgColor())),
                                new RightClickListener(this, callback, buttonsList));
                    }
                }
            } else {
                // Reached for a null or empty list. The texts are already stored on the dialog at
                // this point.
                mBuildFailed = true;
                if (null != callback) {
                    callback.onBuildFailed("buttons size is zero");
                }
                AppMethodBeat.o(82831);
                return;
            }
            AppMethodBeat.o(82831);
        }

        /**
         * Returns the dialog even after a failed parse. Callers learn of failure only through
         * isBuildFailed or the callback.
         */
        public XDialog build() {
            return mXDialog;
        }

        /**
         * True only when parseDialogBean found no texts or no buttons.
         */
        public boolean isBuildFailed() {
            return mBuildFailed;
        }

        /**
         * The id is stored as given and applied in onCreate.
         */
        public Builder setImage(@DrawableRes int resId) {
            AppMethodBeat.i(82302);
            mXDialog.setImage(resId);
            AppMethodBeat.o(82302);
            return this;
        }

        /**
         * Looks up a drawable named x_dialog_ plus the name in the app's own package, for example
         * "coin" gives x_dialog_coin. A null name becomes x_dialog_null through string
         * concatenation. getIdentifier returns 0 when no match exists, and that 0 is stored.
         */
        public Builder setImage(String imageName) {
            AppMethodBeat.i(82305);
            int resourceId = mContext.getResources().getIdentifier("x_dialog_" + imageName, "drawable", mContext.getPackageName());
            setImage(resourceId);
            AppMethodBeat.o(82305);
            return this;
        }

        public Builder setFirstText(String text) {
            AppMethodBeat.i(82310);
            mXDialog.setFirstText(text);
            AppMethodBeat.o(82310);
            return this;
        }

        /**
         * Resolves the string resource now with mContext, so later locale changes do not affect
         * the stored text.
         */
        public Builder setFirstText(@StringRes int resId) {
            AppMethodBeat.i(82308);
            String text = mContext.getString(resId);
            setFirstText(text);
            AppMethodBeat.o(82308);
            return this;
        }

        public Builder setFirstTextFontStyle(String fontStyle) {
            AppMethodBeat.i(82312);
            mXDialog.setFirstTextFontStyle(fontStyle);
            AppMethodBeat.o(82312);
            return this;
        }

        /**
         * getDimensionPixelSize converts the dimension to whole pixels, so the value stored is
         * already in px.
         */
        public Builder setFirstTextFontSize(@DimenRes int resId) {
            AppMethodBeat.i(82315);
            int textSizePx = mContext.getResources().getDimensionPixelSize(resId);
            setFirstTextFontSizePx(textSizePx);
            AppMethodBeat.o(82315);
            return this;
        }

        public Builder setFirstTextFontSizePx(@Px int textSizePx) {
            AppMethodBeat.i(82317);
            mXDialog.setFirstTextFontSizePx(textSizePx);
            AppMethodBeat.o(82317);
            return this;
        }

        /**
         * Resolves the color resource to a packed int, and that int is stored.
         */
        public Builder setFirstTextColor(@ColorRes int colorRes) {
            AppMethodBeat.i(82321);
            int textColor = mContext.getResources().getColor(colorRes);
            setFirstTextColorInt(textColor);
            AppMethodBeat.o(82321);
            return this;
        }

        public Builder setFirstTextColorInt(@ColorInt int textColorInt) {
            AppMethodBeat.i(82323);
            mXDialog.setFirstTextColorInt(textColorInt);
            AppMethodBeat.o(82323);
            return this;
        }

        /**
         * Sets all four properties of the first line in one call. parseDialogBean uses this with a
         * size already converted from dp to px.
         */
        public Builder setFirstText(String text, String fontStyle, @Px int sizePx, @ColorInt int textColorInt) {
            AppMethodBeat.i(82329);
            setFirstText(text);
            setFirstTextFontStyle(fontStyle);
            setFirstTextFontSizePx(sizePx);
            setFirstTextColorInt(textColorInt);

            AppMethodBeat.o(82329);
            return this;
        }

        /**
         * Resolves the string resource now, the same way as for the first line.
         */
        public Builder setSecondText(@StringRes int resId) {
            AppMethodBeat.i(82333);
            String text = mContext.getString(resId);
            setSecondText(text);
            AppMethodBeat.o(82333);
            return this;
        }

        public Builder setSecondText(String text) {
            AppMethodBeat.i(82335);
            mXDialog.setSecondText(text);
            AppMethodBeat.o(82335);
            return this;
        }

        public Builder setSecondTextFontStyle(String fontStyle) {
            AppMethodBeat.i(82337);
            mXDialog.setSecondTextFontStyle(fontStyle);
            AppMethodBeat.o(82337);
            return this;
        }

        /**
         * Converts the dimension to whole pixels before storing it.
         */
        public Builder setSecondTextFontSize(@DimenRes int resId) {
            AppMethodBeat.i(82340);
            int textSizePx = mContext.getResources().getDimensionPixelSize(resId);
            setSecondTextFontSizePx(textSizePx);
            AppMethodBeat.o(82340);
            return this;
        }

        public Builder setSecondTextFontSizePx(@Px int textSizePx) {
            AppMethodBeat.i(82342);
            mXDialog.setSecondTextFontSizePx(textSizePx);
            AppMethodBeat.o(82342);
            return this;
        }

        /**
         * The color resource is resolved now, so a resource that resolves to 0 is treated as
         * unset.
         */
        public Builder setSecondTextColor(@ColorRes int colorRes) {
            AppMethodBeat.i(82344);
            int textColor = mContext.getResources().getColor(colorRes);
            setSecondTextColorInt(textColor);
            AppMethodBeat.o(82344);
            return this;
        }

        public Builder setSecondTextColorInt(@ColorInt int textColorInt) {
            AppMethodBeat.i(82349);
            mXDialog.setSecondTextColorInt(textColorInt);
            AppMethodBeat.o(82349);
            return this;
        }

        /**
         * parseDialogBean calls this for the second text entry, only when the list has at least
         * two entries.
         */
        public Builder setSecondText(String text, String fontStyle, @Px int sizePx, @ColorInt int textColorInt) {
            AppMethodBeat.i(82351);
            setSecondText(text);
            setSecondTextFontStyle(fontStyle);
            setSecondTextFontSizePx(sizePx);
            setSecondTextColorInt(textColorInt);

            AppMethodBeat.o(82351);
            return this;
        }

        /**
         * Resolves the string resource now with mContext.
         */
        public Builder setThirdText(@StringRes int resId) {
            AppMethodBeat.i(82354);
            String text = mContext.getString(resId);
            setThirdText(text);
            AppMethodBeat.o(82354);
            return this;
        }

        public Builder setThirdText(String text) {
            AppMethodBeat.i(82358);
            mXDialog.setThirdText(text);
            AppMethodBeat.o(82358);
            return this;
        }

        public Builder setThirdTextFontStyle(String fontStyle) {
            AppMethodBeat.i(82360);
            mXDialog.setThirdTextFontStyle(fontStyle);
            AppMethodBeat.o(82360);
            return this;
        }

        /**
         * Converts the dimension to pixels with getDimensionPixelSize.
         */
        public Builder setThirdTextFontSize(@DimenRes int resId) {
            AppMethodBeat.i(82363);
            int textSizePx = mContext.getResources().getDimensionPixelSize(resId);
            setThirdTextFontSizePx(textSizePx);
            AppMethodBeat.o(82363);
            return this;
        }

        public Builder setThirdTextFontSizePx(@Px int textSizePx) {
            AppMethodBeat.i(82366);
            mXDialog.setThirdTextFontSizePx(textSizePx);
            AppMethodBeat.o(82366);
            return this;
        }

        public Builder setThirdTextColor(@ColorRes int colorRes) {
            AppMethodBeat.i(82369);
            int textColor = mContext.getResources().getColor(colorRes);
            setThirdTextColorInt(textColor);
            AppMethodBeat.o(82369);
            return this;
        }

        public Builder setThirdTextColorInt(@ColorInt int textColorInt) {
            AppMethodBeat.i(82371);
            mXDialog.setThirdTextColorInt(textColorInt);
            AppMethodBeat.o(82371);
            return this;
        }

        /**
         * parseDialogBean calls this for the third text entry, only when the list has at least
         * three entries.
         */
        public Builder setThirdText(String text, String fontStyle, @Px int sizePx, @ColorInt int textColorInt) {
            AppMethodBeat.i(82374);
            setThirdText(text);
            setThirdTextFontStyle(fontStyle);
            setThirdTextFontSizePx(sizePx);
            setThirdTextColorInt(textColorInt);

            AppMethodBeat.o(82374);
            return this;
        }

        /**
         * Resolves the string resource now with mContext.
         */
        public Builder setFourthText(@StringRes int resId) {
            AppMethodBeat.i(82376);
            String text = mContext.getString(resId);
            setFourthText(text);
            AppMethodBeat.o(82376);
            return this;
        }

        public Builder setFourthText(String text) {
            AppMethodBeat.i(82378);
            mXDialog.setFourthText(text);
            AppMethodBeat.o(82378);
            return this;
        }

        public Builder setFourthTextFontStyle(String fontStyle) {
            AppMethodBeat.i(82380);
            mXDialog.setFourthTextFontStyle(fontStyle);
            AppMethodBeat.o(82380);
            return this;
        }

        /**
         * Converts the dimension to pixels with getDimensionPixelSize.
         */
        public Builder setFourthTextFontSize(@DimenRes int resId) {
            AppMethodBeat.i(82384);
            int textSizePx = mContext.getResources().getDimensionPixelSize(resId);
            setFourthTextFontSizePx(textSizePx);
            AppMethodBeat.o(82384);
            return this;
        }

        public Builder setFourthTextFontSizePx(@Px int textSizePx) {
            AppMethodBeat.i(82386);
            mXDialog.setFourthTextFontSizePx(textSizePx);
            AppMethodBeat.o(82386);
            return this;
        }

        public Builder setFourthTextColor(@ColorRes int colorRes) {
            AppMethodBeat.i(82388);
            int textColor = mContext.getResources().getColor(colorRes);
            setFourthTextColorInt(textColor);
            AppMethodBeat.o(82388);
            return this;
        }

        public Builder setFourthTextColorInt(@ColorInt int textColorInt) {
            AppMethodBeat.i(82391);
            mXDialog.setFourthTextColorInt(textColorInt);
            AppMethodBeat.o(82391);
            return this;
        }

        /**
         * parseDialogBean calls this for the fourth text entry, the last one it reads.
         */
        public Builder setFourthText(String text, String fontStyle, @Px int sizePx, @ColorInt int textColorInt) {
            AppMethodBeat.i(82394);
            setFourthText(text);
            setFourthTextFontStyle(fontStyle);
            setFourthTextFontSizePx(sizePx);
            setFourthTextColorInt(textColorInt);

            AppMethodBeat.o(82394);
            return this;
        }

        /**
         * Setting a left text makes the left button visible when the dialog is created.
         */
        public Builder setLeftButtonText(@StringRes int resId) {
            AppMethodBeat.i(82396);
            String text = mContext.getString(resId);
            setLeftButtonText(text);
            AppMethodBeat.o(82396);
            return this;
        }

        public Builder setLeftButtonText(String text) {
            AppMethodBeat.i(82397);
            mXDialog.setLeftButtonText(text);
            AppMethodBeat.o(82397);
            return this;
        }

        /**
         * Converts the dimension to pixels before storing it.
         */
        public Builder setLeftButtonTextFontSize(@DimenRes int resId) {
            AppMethodBeat.i(82400);
            int textSizePx = mContext.getResources().getDimensionPixelSize(resId);
            setLeftButtonTextFontSizePx(textSizePx);
            AppMethodBeat.o(82400);
            return this;
        }

        public Builder setLeftButtonTextFontSizePx(@Px int textFontSizePx) {
            AppMethodBeat.i(82404);
            mXDialog.setLeftButtonTextFontSizePx(textFontSizePx);
            AppMethodBeat.o(82404);
            return this;
        }

        public Builder setLeftButtonTextColor(@ColorRes int colorRes) {
            AppMethodBeat.i(82405);
            int textColor = mContext.getResources().getColor(colorRes);
            setLeftButtonTextColorInt(textColor);
            AppMethodBeat.o(82405);
            return this;
        }

        public Builder setLeftButtonTextColorInt(@ColorInt int textColorInt) {
            AppMethodBeat.i(82408);
            mXDialog.setLeftButtonTextColorInt(textColorInt);
            AppMethodBeat.o(82408);
            return this;
        }

        /**
         * A nonzero color gives the left button a rounded background from createShape.
         */
        public Builder setLeftButtonBackgroundColor(@ColorRes int colorRes) {
            AppMethodBeat.i(82409);
            int bgColor = mContext.getResources().getColor(colorRes);
            setLeftButtonBackgroundColorInt(bgColor);
            AppMethodBeat.o(82409);
            return this;
        }

        public Builder setLeftButtonBackgroundColorInt(@ColorInt int bgColorInt) {
            AppMethodBeat.i(82411);
            mXDialog.setLeftButtonBackgroundColorInt(bgColorInt);
            AppMethodBeat.o(82411);
            return this;
        }

        /**
         * A null listener leaves the left button without a click handler from this class.
         */
        public Builder setLeftButtonClickListener(View.OnClickListener listener) {
            AppMethodBeat.i(82416);
            mXDialog.setLeftButtonClickListener(listener);
            AppMethodBeat.o(82416);
            return this;
        }

        /**
         * Stores the left button in one call. The listener is kept as given, and configButton
         * later wraps it so the dialog dismisses after it runs.
         */
        public Builder setLeftButton(String text, @Px int textSizePx, @ColorInt int textColorInt, @ColorInt int bgColorInt, View.OnClickListener listener) {
            AppMethodBeat.i(82418);
            setLeftButtonText(text);
            setLeftButtonTextFontSizePx(textSizePx);
            setLeftButtonTextColorInt(textColorInt);
            setLeftButtonBackgroundColorInt(bgColorInt);
            setLeftButtonClickListener(listener);
            AppMethodBeat.o(82418);
            return this;
        }

        /**
         * Setting a middle text shows the middle button, even if side buttons are also set.
         */
        public Builder setMiddleButtonText(@StringRes int resId) {
            AppMethodBeat.i(82421);
            String text = mContext.getString(resId);
            setMiddleButtonText(text);
            AppMethodBeat.o(82421);
            return this;
        }

        public Builder setMiddleButtonText(String text) {
            AppMethodBeat.i(82426);
            mXDialog.setMiddleButtonText(text);
            AppMethodBeat.o(82426);
            return this;
        }

        /**
         * Converts the dimension to pixels before storing it.
         */
        public Builder setMiddleButtonTextFontSize(@DimenRes int resId) {
            AppMethodBeat.i(82429);
            int textSizePx = mContext.getResources().getDimensionPixelSize(resId);
            setMiddleButtonTextFontSizePx(textSizePx);
            AppMethodBeat.o(82429);
            return this;
        }

        public Builder setMiddleButtonTextFontSizePx(@Px int textFontSizePx) {
            AppMethodBeat.i(82432);
            mXDialog.setMiddleButtonTextFontSizePx(textFontSizePx);
            AppMethodBeat.o(82432);
            return this;
        }

        public Builder setMiddleButtonTextColor(@ColorRes int colorRes) {
            AppMethodBeat.i(82434);
            int textColor = mContext.getResources().getColor(colorRes);
            setMiddleButtonTextColorInt(textColor);
            AppMethodBeat.o(82434);
            return this;
        }

        public Builder setMiddleButtonTextColorInt(@ColorInt int textColorInt) {
            AppMethodBeat.i(82437);
            mXDialog.setMiddleButtonTextColorInt(textColorInt);
            AppMethodBeat.o(82437);
            return this;
        }

        /**
         * The resolved color replaces the layout's background only when it is nonzero.
         */
        public Builder setMiddleButtonBackgroundColor(@ColorRes int colorRes) {
            AppMethodBeat.i(82441);
            int bgColor = mContext.getResources().getColor(colorRes);
            setMiddleButtonBackgroundColorInt(bgColor);
            AppMethodBeat.o(82441);
            return this;
        }

        public Builder setMiddleButtonBackgroundColorInt(@ColorInt int bgColorInt) {
            AppMethodBeat.i(82444);
            mXDialog.setMiddleButtonBackgroundColorInt(bgColorInt);
            AppMethodBeat.o(82444);
            return this;
        }

        /**
         * A null listener leaves the middle button without a click handler from this class.
         */
        public Builder setMiddleButtonClickListener(View.OnClickListener listener) {
            AppMethodBeat.i(82446);
            mXDialog.setMiddleButtonClickListener(listener);
            AppMethodBeat.o(82446);
            return this;
        }

        /**
         * parseDialogBean calls this only for a one-entry button list.
         */
        public Builder setMiddleButton(String text, @Px int textSizePx, @ColorInt int textColorInt, @ColorInt int bgColorInt, View.OnClickListener listener) {
            AppMethodBeat.i(82450);
            setMiddleButtonText(text);
            setMiddleButtonTextFontSizePx(textSizePx);
            setMiddleButtonTextColorInt(textColorInt);
            setMiddleButtonBackgroundColorInt(bgColorInt);
            setMiddleButtonClickListener(listener);
            AppMethodBeat.o(82450);
            return this;
        }

        /**
         * Setting a right text makes the right button visible when the dialog is created.
         */
        public Builder setRightButtonText(@StringRes int resId) {
            AppMethodBeat.i(82452);
            String text = mContext.getString(resId);
            setRightButtonText(text);
            AppMethodBeat.o(82452);
            return this;
        }

        public Builder setRightButtonText(String text) {
            AppMethodBeat.i(82454);
            mXDialog.setRightButtonText(text);
            AppMethodBeat.o(82454);
            return this;
        }

        /**
         * Converts the dimension to pixels before storing it.
         */
        public Builder setRightButtonTextFontSize(@DimenRes int resId) {
            AppMethodBeat.i(82458);
            int textSizePx = mContext.getResources().getDimensionPixelSize(resId);
            setRightButtonTextFontSizePx(textSizePx);
            AppMethodBeat.o(82458);
            return this;
        }

        public Builder setRightButtonTextFontSizePx(@Px int textFontSizePx) {
            AppMethodBeat.i(82461);
            mXDialog.setRightButtonTextFontSizePx(textFontSizePx);
            AppMethodBeat.o(82461);
            return this;
        }

        public Builder setRightButtonTextColor(@ColorRes int colorRes) {
            AppMethodBeat.i(82462);
            int textColor = mContext.getResources().getColor(colorRes);
            setRightButtonTextColorInt(textColor);
            AppMethodBeat.o(82462);
            return this;
        }

        public Builder setRightButtonTextColorInt(@ColorInt int textColorInt) {
            AppMethodBeat.i(82465);
            mXDialog.setRightButtonTextColorInt(textColorInt);
            AppMethodBeat.o(82465);
            return this;
        }

        /**
         * The resolved color replaces the layout's background only when it is nonzero.
         */
        public Builder setRightButtonBackgroundColor(@ColorRes int colorRes) {
            AppMethodBeat.i(82467);
            int bgColor = mContext.getResources().getColor(colorRes);
            setRightButtonBackgroundColorInt(bgColor);
            AppMethodBeat.o(82467);
            return this;
        }

        public Builder setRightButtonBackgroundColorInt(@ColorInt int bgColorInt) {
            AppMethodBeat.i(82468);
            mXDialog.setRightButtonBackgroundColorInt(bgColorInt);
            AppMethodBeat.o(82468);
            return this;
        }

        /**
         * A null listener leaves the right button without a click handler from this class.
         */
        public Builder setRightButtonClickListener(View.OnClickListener listener) {
            AppMethodBeat.i(82472);
            mXDialog.setRightButtonClickListener(listener);
            AppMethodBeat.o(82472);
            return this;
        }

        /**
         * parseDialogBean calls this with the second entry of a two-entry button list.
         */
        public Builder setRightButton(String text, @Px int textSizePx, @ColorInt int textColorInt, @ColorInt int bgColorInt, View.OnClickListener listener) {
            AppMethodBeat.i(82475);
            setRightButtonText(text);
            setRightButtonTextFontSizePx(textSizePx);
            setRightButtonTextColorInt(textColorInt);
            setRightButtonBackgroundColorInt(bgColorInt);
            setRightButtonClickListener(listener);
            AppMethodBeat.o(82475);
            return this;
        }
    }

    /**
     * Holds the dialog content as plain strings whose names match the getTestBean JSON keys.
     * parseDialogBean converts the sizes and colors, so a malformed string fails only there.
     */
    public static class XDialogBean {

        private String image;
        private List<TextsBean> texts;
        private List<ButtonsBean> buttons;

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        public String getImage() {
            return image;
        }

        public List<TextsBean> getTexts() {
            return texts;
        }

        public void setButtons(List<ButtonsBean> buttons) {
            this.buttons = buttons;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTexts(List<TextsBean> texts) {
            this.texts = texts;
        }

        /**
         * One button entry. Its strings are converted by parseDialogBean, and excuteScript is
         * passed to the callback unchanged.
         */
        public static class ButtonsBean {

            /**
             * Color strings are RRGGBBAA or RRGGBB hex without a #, and fontSize is a decimal dp
             * count.
             */
            private String bgColor;
            private String fontSize;
            /**
             * Package-private so the click listeners can read it without the getter.
             */
            String excuteScript;
            private String text;
            private String textColor;

            public String getBgColor() {
                return bgColor;
            }

            public String getExcuteScript() {
                return excuteScript;
            }

            public String getFontSize() {
                return fontSize;
            }

            public String getText() {
                return text;
            }

            public String getTextColor() {
                return textColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public void setExcuteScript(String excuteScript) {
                this.excuteScript = excuteScript;
            }

            public void setFontSize(String fontSize) {
                this.fontSize = fontSize;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }
        }

        /**
         * One text line entry. A null or empty fontStyle leaves the layout's typeface, and "bold"
         * selects bold.
         */
        public static class TextsBean {

            /**
             * fontSize must parse as an int, and textColor must have six or eight hex digits, or
             * parsing throws.
             */
            private String fontSize;
            private String fontStyle;
            private String text;
            private String textColor;

            public String getFontSize() {
                return fontSize;
            }

            public String getFontStyle() {
                return fontStyle;
            }

            public String getText() {
                return text;
            }

            public String getTextColor() {
                return textColor;
            }

            public void setFontSize(String fontSize) {
                this.fontSize = fontSize;
            }

            public void setFontStyle(String fontStyle) {
                this.fontStyle = fontStyle;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }
        }
    }

    /**
     * Receives events from a bean-built dialog. onBuildFailed gets "texts size is zero" or
     * "buttons size is zero". Each click method gets the clicked entry's excuteScript before the
     * dialog dismisses: left and right fire only for two-button beans, and middle only for
     * one-button beans.
     */
    public interface XDialogCallback {
        void onBuildFailed(String msg);

        void onLeftClick(String excuteScript);

        void onMiddleClick(String excuteScript);

        void onRightClick(String excuteScript);
    }
}
