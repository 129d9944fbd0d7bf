/*
 * A single-line input bar built in code on a RelativeLayout, with a field background, a right-side
 * submit icon and an EditText layered over them. A TextWatcher compares the current text with the
 * baseline last given to setText and switches between an unedited and an edited state. That switch
 * recolors the text, swaps the icon, toggles its clickability and reports the change to the
 * OnViewListener. In command-edit mode the watcher also snapshots the text before each change and
 * rolls back any insertion that begins with an emoji. Submission from either the icon or the
 * keyboard Done action reaches onDone only while the state is edited.
 */
package com.sdk.orion.ui.baselibrary.widget.list.request;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.InputFilter;
import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.util.UIUtil;

public class RequestErrorView extends RelativeLayout{

    /**
     * Modes set through setMode: only MODE_MORE gets a hint and only MODE_COMMAND_EDIT filters
     * emoji, so the other values behave alike.
     */
    public static final int MODE_MORE = 0;  //求更多的功能
    public static final int MODE_CORRECT = 1; //纠错
    public static final int MODE_EDIT = 2;//编辑
    public static final int MODE_COMMAND_EDIT = 3;//命令编辑

    private int mCurMode = MODE_CORRECT;

    private ImageView mRightBtn;

    private EditText mEditText;

    private static final int STATE_NOT_EDITED = 0;
    private static final int STATE_EDITED     = 1;
    /**
     * Gates submission: both the Done action and the right icon call onDone only while this is
     * STATE_EDITED.
     */
    int mCurState = STATE_NOT_EDITED;

    OnViewListener mOnViewListener;

    public RequestErrorView(Context context) {
        super(context);
        initView();
    }

    public RequestErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RequestErrorView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 填充UI
     */
    private void initView(){
        //设置背景
        setBackgroundResource(R.drawable.orion_sdk_list_edit_container_bg);
        setAlpha(0.96f);
        setClickable(true);

        //创建输入框背景的img
        ImageView img = new ImageView(getContext());
        LayoutParams params;
        // Children overlap in the layout, added in drawing order: background image, button, then
        // the EditText on top. The EditText's 50dp right margin keeps text clear of the button.
        params = new LayoutParams(LayoutParams.MATCH_PARENT,DensityUtil.dp2px(32));
        params.setMargins(DensityUtil.dp2px(14),0,DensityUtil.dp2px(14),0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        img.setLayoutParams(params);
        img.setBackgroundResource(R.drawable.orion_sdk_list_edit_bg);

        addView(img);

        //创建纠错按钮
        mRightBtn = new ImageView(getContext());
        params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,DensityUtil.dp2px(17),0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mRightBtn.setLayoutParams(params);
        mRightBtn.setContentDescription("inputEditRightBtn");
        mRightBtn.setImageResource(R.mipmap.orion_sdk_base_ic_enter_u);
        mRightBtn.setOnClickListener(new RightButtonClickListener(this));
        // Starts unclickable to match the initial STATE_NOT_EDITED; switchState enables it.
        mRightBtn.setClickable(false);
        addView(mRightBtn);

        //创建编辑框
        mEditText = new EditText(getContext());
        params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil.dp2px(28),0,DensityUtil.dp2px(50),0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        mEditText.setLayoutParams(params);
        mEditText.setGravity(Gravity.CENTER_VERTICAL);
        mEditText.setTextSize(16);
        mEditText.setContentDescription("inputEditText");
        // ARGB color: alpha 0x80 is about half-opaque black, the unedited look; switchState uses
        // 0xE6 for edited text.
        mEditText.setTextColor(Color.parseColor("#80000000"));
        mEditText.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        mEditText.setSingleLine(true);
        mEditText.setHintTextColor(Color.parseColor("#4C000000"));
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);

        // 输入改变的时候，过滤表情并切换编辑状态
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s != null) {//记录输入前的文本
                    // The snapshot is taken only in command-edit mode, before every edit. It is
                    // the text that an emoji rollback restores.
                    if (mCurMode == MODE_COMMAND_EDIT) {
                        mInputTmp = s.toString();
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // before == 0 means a pure insertion, and only the first inserted char at start is
                // tested. Example: typing an emoji into "ab" at start 2 restores "ab" with the
                // cursor at min(2, 2) = 2. The nested setText fires this watcher again, but it
                // replaces non-empty text, so before is non-zero there and no second rollback
                // runs.
                if (mCurMode == MODE_COMMAND_EDIT && getText().length() != 0) {
                    if (before == 0 && InputFilter.isEmojiCharacter(s.charAt(start))) {//检测是否刚输入了表情
                        String restore = mInputTmp;
                        mEditText.setText(restore);
                        mEditText.setSelection(Math.min(start, restore.length()));
                        ToastUtil.showToast(R.string.orion_sdk_input_emojy_hint);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or text equal to the baseline counts as unedited. With baseline
                // "abc", typing "abcd" is edited, and deleting back to "abc" is unedited again.
                if (mOriginText.equals(s.toString()) || getText().length() == 0) {
                    switchState(STATE_NOT_EDITED);
                } else {
                    switchState(STATE_EDITED);
                }
            }
        });

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && mOnViewListener != null && mCurState == STATE_EDITED) {
                    mOnViewListener.onDone(getText());
                }
                // Returning false leaves the Done action to the framework's default handling after
                // the callback.
                return false;
            }
        });

        addView(mEditText);

    }

    private void switchState(int state) {
        // Only real transitions go on, so the listener never gets repeated onChange calls for the
        // same state.
        if (state == mCurState) {
            return;
        }

        mCurState = state;
        if (state == STATE_EDITED) {
            mRightBtn.setImageResource(R.mipmap.orion_sdk_base_ic_enter_n);
            mRightBtn.setClickable(true);
            mEditText.setTextColor(Color.parseColor("#E6000000"));
        } else if(state == STATE_NOT_EDITED){
            mRightBtn.setImageResource(R.mipmap.orion_sdk_base_ic_enter_u);
            mRightBtn.setClickable(false);
            mEditText.setTextColor(Color.parseColor("#80000000"));
        }

        if (mOnViewListener != null) {
            mOnViewListener.onChange(mCurState == STATE_EDITED);
        }
    }
    public interface OnViewListener {

        void onChange(boolean isEdited);

        /**
         * Receives the field's current text at the moment of submission.
         */
        void onDone(String correctName);
    }

    /**
     * 调整之前的原始文本
     */
    private String mOriginText = "";

    /**
     * 获取输入框
     */
    public EditText getEditText(){
        return mEditText;
    }

    public String getText(){
        return mEditText.getText().toString();
    }

    public void setText(String text){
        if (text == null) {
            return;
        }
        // The baseline is stored before setText so that the afterTextChanged it triggers sees a
        // match and settles on the unedited state. Null is ignored and keeps the old baseline.
        mOriginText = text;
        mEditText.setText(text);
    }

    public void setTextHint(CharSequence text) {
        if (text == null) {
            return;
        }
        mEditText.setHint(text);
    }

    public void setSelection(int index) {
        if (index > 0) {
            // Here the state is forced from the index rather than from a text comparison. The next
            // text change recomputes it in afterTextChanged.
            switchState(STATE_EDITED);
            mEditText.setSelection(index);
        } else {
            // An index of zero or below only marks the field unedited and leaves the cursor where
            // it is.
            switchState(STATE_NOT_EDITED);
        }
    }

    public void setOnViewListener(@NonNull OnViewListener listener) {
        mOnViewListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Overrides the parent's height constraint with AT_MOST a very large size, so the view
        // takes its children's height whatever the parent offers. Integer.MAX_VALUE >> 2 still
        // fits the size bits of a MeasureSpec.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setFocus() {
        mEditText.requestFocus();
        UIUtil.showKeyboard(getContext(), mEditText);
    }

    private int maxLen = 20;

    /**
     * Snapshot used by the emoji rollback. It stays empty until the first change in command-edit
     * mode.
     */
    private String mInputTmp = "";

    public void setMode(int mode){
        //清空原来的名字
        mEditText.setText("");
        mCurMode = mode;
        // Forced explicitly because clearing an already empty field fires no text callbacks.
        switchState(STATE_NOT_EDITED);
        if (mode == MODE_MORE) {
            mEditText.setHint(OrionResConfig.changeNameInRes(R.string.orion_sdk_request_hope));
        } else {
            mEditText.setHint("");
        }
    }


    /**
     * 当点击纠错按钮的时候，这里面将进行动作
     */
    private static class RightButtonClickListener implements View.OnClickListener {
        /**
         * Keeps the view so that its listener and state are read at click time rather than
         * captured at creation.
         */
        final RequestErrorView owner;

        @Override
        public void onClick(View view) {
            // Same gate as the keyboard Done action, so the icon cannot submit unedited text even
            // if clicked.
            if (owner.mOnViewListener != null && owner.mCurState == STATE_EDITED) {
                owner.mOnViewListener.onDone(owner.getText());
            }
        }

        RightButtonClickListener(RequestErrorView owner) {
            this.owner = owner;
        }
    }
}
