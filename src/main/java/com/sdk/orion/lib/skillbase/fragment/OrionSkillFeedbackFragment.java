/*
 * Shows a skill rating screen where the user picks 1 to 5 stars and may type a comment, then
 * submits both through OrionClient.skillFeedbackXY. The skill id and any preset score come from
 * the host activity's intent under "frag_bundle". The star count is held in mScore, which is
 * shared by the rating listener, the hint text, the submit button's enabled state and the request.
 * A successful request shows a dialog whose confirm button finishes the activity, and a failed one
 * shows the retry view.
 */
package com.sdk.orion.lib.skillbase.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.OrionRatingBar;

/**
 * 类描述：技能反馈
 */
public class OrionSkillFeedbackFragment extends BaseFragment {
    private static final String TAG = OrionSkillFeedbackFragment.class.getSimpleName();
    /**
     * Package-private; it stays null when the intent carries no bundle, and it is passed to both
     * reports and the feedback request.
     */
    String mSkillId;
    private String mSkillVersion;
    /**
     * Current star count, where 0 means unrated; it is sent to the server as a decimal string, so
     * 4 becomes "4".
     */
    private int mScore;

    private TextView mSubmitTv;
    private EditText mContentEt;
    private OrionRatingBar mScoreBar;
    private TextView mScoreHint;
    private TextView countTv;

    /**
     * Hands back the given intent unchanged.
     */
    public static Intent getFeedbackIntent(Intent intent) {
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_fragment_skill_feedback;
    }

    @Override
    protected void initView() {
        // The back arrow is found in the activity's layout, not the fragment's; the activity
        // finishes only when handleClickBack returns false.
        getActivity().findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!handleClickBack()) {
                    mActivity.finish();
                }
            }
        });

        mContentEt = (EditText) findViewById(R.id.et_content);
        mSubmitTv = (TextView) findViewById(R.id.tv_submit);
        countTv = (TextView) findViewById(R.id.tv_count);
        mScoreHint = (TextView) findViewById(R.id.tv_score_hint);
        mScoreBar = (OrionRatingBar) findViewById(R.id.tb_score);
        mScoreBar.setOnRatingChangeListener(mRatingChangeListener);
        mContentEt.addTextChangedListener(mTextWatcherListener);

        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickReport.report("\u6280\u80fd\u8bc4\u5206\u9875", "\u6280\u80fd", mSkillId, "", "\u63d0\u4ea4");
                skillFeedback();
            }
        });
        setTitleText(getResources().getString(R.string.orion_sdk_skill_feedback_page_title));

        // Runs last because initData calls mScoreBar.setStar and handleScoreHint, which need the
        // views assigned above.
        initData();
    }

    private void initData() {
        Intent intent = getActivity().getIntent();
        Bundle bundle = intent.getBundleExtra("frag_bundle");
        if (bundle != null) {
            mSkillId = bundle.getString("skill_id");
            mSkillVersion = bundle.getString("skill_version");
            // getInt yields 0 when the key is absent, so a missing preset leaves the bar and hint
            // untouched.
            mScore = bundle.getInt("skill_score");
            if (mScore != 0) {
                mScoreBar.setStar(mScore);
                handleScoreHint(mScore);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageViewReport.report("\u6280\u80fd\u8bc4\u5206\u9875", "\u6280\u80fd", mSkillId);
    }

    private OrionRatingBar.OnRatingChangeListener mRatingChangeListener = new OrionRatingBar.OnRatingChangeListener() {
        @Override
        public void onRatingChange(float rating) {
            // 再次点击当前星级时取消该星
            if (mScore == rating && mScore > 0) {
                mScoreBar.setStar(mScore - 1);
                mScore -= 1;
            } else {
                // The cast drops any fraction, so 3.5 becomes 3.
                mScore = (int) rating;
            }
            handleScoreHint(mScore);
        }
    };

    private void updateSubmitStatus() {
        // Submitting is possible only when at least one star is chosen; this is refreshed each
        // time handleScoreHint runs.
        mSubmitTv.setEnabled(mScore > 0);
    }

    private TextWatcher mTextWatcherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.toString().length();
            // The counter shows the number of characters typed and switches to the theme colour
            // once the text is not empty.
            countTv.setTextColor(ContextCompat.getColor(getActivity(), length > 0 ? R.color.main_theme_color : R.color.color_count));
            countTv.setText(String.valueOf(length));
        }
    };


    private void handleScoreHint(int score) {
        updateSubmitStatus();
        // 0 and any value outside 1 to 5 call the String overload with "", which clears the hint;
        // 1 to 5 pick a string resource.
        switch (score) {
            case 0:
            default:
                changeScoreHint("");
                break;
            case 1:
                changeScoreHint(R.string.orion_sdk_skill_score_one_hint);
                break;
            case 2:
                changeScoreHint(R.string.orion_sdk_skill_score_two_hint);
                break;
            case 3:
                changeScoreHint(R.string.orion_sdk_skill_score_three_hint);
                break;
            case 4:
                changeScoreHint(R.string.orion_sdk_skill_score_four_hint);
                break;
            case 5:
                changeScoreHint(R.string.orion_sdk_skill_score_five_hint);
                break;
        }
    }

    /**
     * If the resource lookup throws, the exception is logged and the hint is set to empty text.
     */
    private void changeScoreHint(int resId) {
        String hint = "";
        try {
            hint = getResources().getString(resId);
        } catch (Exception e) {
            Log.d(TAG, "e:" + e.getMessage());
        }
        mScoreHint.setText(hint);
    }

    private void changeScoreHint(final String hint) {
        // This overload posts the change through runOnUiThread, while the int overload sets the
        // text directly on the current thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mScoreHint.setText(hint);
            }
        });
    }


    /**
     * 不显示播放器
     */
    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * 提交技能反馈
     */
    final void skillFeedback() {
        // The comment text is sent as typed and may be empty.
        OrionClient.getInstance().skillFeedbackXY(mSkillId, String.valueOf(mScore), mContentEt.getText().toString(), new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String o) {
                // Only a successful request leads to the dialog; a failed one gets showRetryView,
                // with its code and message left unused.
                showFeedbackSuccessDialog();
            }

            @Override
            public void onFailed(int code, String msg) {
                showRetryView();
            }
        });
    }

    /**
     * 显示反馈提交成功对话框
     */
    private void showFeedbackSuccessDialog() {
        // Confirming dismisses the dialog and then finishes the host activity, so the user leaves
        // the screen only after acknowledging success.
        Dialog dialog = DialogUtil.createAlertDialog(mActivity, getString(R.string.orion_sdk_skill_feedback_title),
                getString(R.string.orion_sdk_skill_feedback_success_msg), getString(R.string.orion_sdk_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mActivity.finish();
                    }
                }, null, null);
        dialog.show();
    }
}
