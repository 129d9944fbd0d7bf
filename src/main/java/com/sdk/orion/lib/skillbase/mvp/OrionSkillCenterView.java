/*
 * Shows a skill's detail page and forwards each lifecycle step to the sub-skill view registered
 * for that skill. init looks that sub-skill up by skill id, binds the layout's views and asks the
 * presenter to load data. The presenter then calls onLoadData, which fills the header, score,
 * usage list and update sections and lets the sub-skill add its own content. mSubSkillView is
 * shared state: while it is null, the lifecycle and data callbacks that check it do nothing.
 * showDialog separately raises at most one upgrade prompt at a time, guarded by isDialogShow.
 */
package com.sdk.orion.lib.skillbase.mvp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.bean.SkillCenterDetailBean;
import com.sdk.orion.lib.skillbase.OrionSkillCenterActivity;
import com.sdk.orion.lib.skillbase.OrionSkillRegister;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.lib.skillbase.adapter.OrionQueryAdapter;
import com.sdk.orion.lib.skillbase.fragment.OrionSkillFeedbackFragment;
import com.sdk.orion.lib.skillbase.fragment.OrionSkillUpdateHistoryFragment;
import com.sdk.orion.lib.skillbase.subskill.OrionISubSkillCenter;
import com.sdk.orion.lib.skillbase.utils.OrionTimeTransformUtils;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.sdk.orion.ui.baselibrary.infoc.SkillDetailUrlReport;
import com.sdk.orion.ui.baselibrary.utils.ApplyPermissionUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.DoubleClickChecker;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.sdk.orion.ui.baselibrary.widget.ExpandTextView;
import com.sdk.orion.ui.baselibrary.widget.ListenableScrollView;
import com.sdk.orion.ui.baselibrary.widget.OrionRatingBar;
import com.sdk.orion.ui.baselibrary.widget.RoundAngleImageView;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.utils.OrionSpeakerMode;

/**
 * Acts as the contract's View and as the single click listener for the page's buttons, telling
 * them apart by view id in onClick.
 */
public class OrionSkillCenterView extends OrionSkillCenterContract.View implements View.OnClickListener {

    private static final String TAG_LIST_MORE = "tag_list_more";

    private RelativeLayout mUpdateLayout;
    private RelativeLayout mPlayLayout;
    private Button mBindAccountBtn;
    private TextView mUpdateHistoryTv;

    private Activity mActivity;
    private FrameLayout mContentContainer;

    private TextView mTitle;
    private TextView mRightTv; // title部分右侧按钮
    private TextView mName;
    private TextView mCompany;
    private View mFactoryInfoLayout;
    private RoundAngleImageView mIcon;
    private TextView mScoreTv;
    private TextView mTankingTv;
    private TextView mSoreUserTv;
    private OrionRatingBar mRatingBar;
    private TextView mCurrentVersionTv;
    private TextView mUpdateTimeTv;
    private TextView mMorePlayTv;
    private RecyclerView mRecyclerView;
    private TextView mSkillScoreTv;
    private OrionRatingBar mSkillStartBar;
    private TextView mScoreTotalTv;
    /**
     * Collapsible text blocks holding the version notes and the skill introduction, filled in
     * onLoadData.
     */
    private ExpandTextView mUpdateInfoLayout;
    private ExpandTextView mUseInfoLayout;
    private TextView mFeedbackBtn;       // 技能反馈按钮
    private OrionRatingBar mSkillStartBigBar;   // 技能评分大五角星
    private View mScorePressView;            // 技能评分遮罩区
    private ListenableScrollView mSimpleContainer;
    private ViewGroup mDetailContainer;
    private ViewGroup mVoiceContainer;

    /** 业务bean */
    private SkillCenterDetailBean mDataBean;
    /**
     * Created in initView and fed the usage list in onLoadData and again when the "more" entry
     * expands it.
     */
    private OrionQueryAdapter mOrionSkillQueryAdapter;
    /**
     * Skill-specific part of the page, taken from OrionSkillRegister in init; stays null when init
     * gets no bean or no sub-skill is registered, and most callbacks below return early in that
     * case.
     */
    private OrionISubSkillCenter mSubSkillView;
    /**
     * Selects which container updateMode shows: simple shows mSimpleContainer, any other value
     * shows mDetailContainer.
     */
    private int mViewMode = VIEW_MODE_SIMPLE;
    private static int VIEW_MODE_SIMPLE = 1;
    private static int VIEW_MODE_DETAIL = 2;
    /**
     * Set from the loaded bean in onLoadData and read in onClick before opening the provider page.
     */
    private String mCompanyUrl = "";
    /**
     * Becomes true the first time the "more" entry is clicked and is never reset, so later
     * onLoadData calls keep the list expanded.
     */
    private boolean isExpand = false;
    /**
     * List item that opened this page; onResume uses its skill id for reporting, and onLoadData
     * fills in its name when it has none.
     */
    private SkillCenterBean.SkillCollect mItemDataBean;

    // Dialog
    private boolean isDialogShow;

    /** 五角星面板变化监听 */
    private OrionRatingBar.OnRatingChangeListener mRatingChangeListener = new OrionRatingBar.OnRatingChangeListener() {
        @Override
        public void onRatingChange(float rating) {
            // 到技能反馈页
            toSkillFeedBackPage((int) rating);
        }
    };

    /**
     * Keeps the list item for onResume and onLoadData; the bean passed to init is used separately
     * to look up the sub-skill.
     */
    public OrionSkillCenterView(SkillCenterBean.SkillCollect itemDataBean) {
        mItemDataBean = itemDataBean;
    }

    /** 具体的技能view根据配置付在前或者后面 */
    private void adjustContainerViewPos() {
        // Builds fresh layout params for the skill and "more" containers, while the voice
        // container keeps and edits its current params.
        RelativeLayout.LayoutParams skillContainerParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams moreContainerParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams voiceContainerParams = (RelativeLayout.LayoutParams) mVoiceContainer.getLayoutParams();

        skillContainerParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.img_icon_logo);

        skillContainerParams.setMargins(0, DensityUtil.dip2px(mActivity, 12), DensityUtil.dip2px(mActivity, 20), 0);

        // The sub-skill decides the order: when above, the content container goes below detail and
        // the voice container below the content container; otherwise content goes below skill_spet
        // and voice below detail.
        if (mSubSkillView.isContainerViewAbove()) {
            skillContainerParams.addRule(RelativeLayout.BELOW, R.id.skill_spet);
            moreContainerParams.addRule(RelativeLayout.BELOW, R.id.detail);
            voiceContainerParams.addRule(RelativeLayout.BELOW, R.id.skill_spec_container);
        } else {
            skillContainerParams.addRule(RelativeLayout.BELOW, R.id.skill_spec_container);
            moreContainerParams.addRule(RelativeLayout.BELOW, R.id.skill_spet);
            voiceContainerParams.addRule(RelativeLayout.BELOW, R.id.detail);
        }

        // The "more" params are applied to the content container, so its position follows the
        // branch above.
        mContentContainer.setLayoutParams(moreContainerParams);
        mVoiceContainer.setLayoutParams(voiceContainerParams);
    }

    @Override
    public void init(OrionSkillCenterActivity activity, SkillCenterBean.SkillCollect itemDataBean) {
        mActivity = activity;

        // A null bean leaves mSubSkillView null, which makes later lifecycle callbacks return
        // early.
        if (null == itemDataBean) {
            return;
        }

        mSubSkillView = OrionSkillRegister.getInstance().getSubSkillCenter(itemDataBean.getSkillId());
        // No sub-skill is registered for this skill id, so the page cannot be built and the
        // activity closes.
        if (null == mSubSkillView) {
            activity.finish();
            return;
        }

        // The sub-skill gets its bean and activity before initView, because initView asks it for
        // its container view and then calls its initView.
        mSubSkillView.setSkillItemBean(itemDataBean);
        mSubSkillView.setActivity(mActivity);
        initView();
        // Asks the presenter to load details for this skill; the result comes back through
        // onLoadData.
        getPresenter().init(itemDataBean);
        // The loading state covers the simple container until onLoadData calls showContentView.
        initLoadingHelper(mSimpleContainer);
    }

    private void initView() {
        // 简略页面
        mTitle = mActivity.findViewById(R.id.tv_title);

        mName = mActivity.findViewById(R.id.name);
        mCompany = mActivity.findViewById(R.id.company);
        mFactoryInfoLayout = mActivity.findViewById(R.id.ll_factory_info);
        mBindAccountBtn = mActivity.findViewById(R.id.btn_bind_account);
        mFeedbackBtn = mActivity.findViewById(R.id.btn_feedback);
        mIcon = mActivity.findViewById(R.id.img_icon_logo);
        // Corner radius for the skill icon, passed in dp.
        mIcon.setRoundValueDp(1f);
        mScoreTv = mActivity.findViewById(R.id.tv_score);
        mTankingTv = mActivity.findViewById(R.id.tv_ranking);
        mSoreUserTv = mActivity.findViewById(R.id.tv_score_user);
        mCurrentVersionTv = mActivity.findViewById(R.id.tv_version);
        mUpdateTimeTv = mActivity.findViewById(R.id.tv_update_time);
        mUpdateHistoryTv = mActivity.findViewById(R.id.tv_update_history);
        mMorePlayTv = mActivity.findViewById(R.id.tv_more_play);
        mRecyclerView = mActivity.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mOrionSkillQueryAdapter = new OrionQueryAdapter(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mOrionSkillQueryAdapter);
        // Turns off nested scrolling so the list scrolls together with the page's scroll view
        // instead of scrolling by itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        mSkillScoreTv = mActivity.findViewById(R.id.tv_skill_score);
        mScoreTotalTv = mActivity.findViewById(R.id.tv_score_total);
        mScorePressView = mActivity.findViewById(R.id.view_press);

        mUpdateLayout = mActivity.findViewById(R.id.layout_update);
        mPlayLayout = mActivity.findViewById(R.id.layout_play);
        mUpdateInfoLayout = mActivity.findViewById(R.id.tv_update_info);
        mUseInfoLayout = mActivity.findViewById(R.id.tv_use_info);
        mRatingBar = mActivity.findViewById(R.id.tb_star);

        mSkillStartBar = mActivity.findViewById(R.id.tb_skill_start);
        mSkillStartBigBar = mActivity.findViewById(R.id.tb_skill_start_big);
        // Only the large star bar opens feedback on change; the two smaller bars only show the
        // loaded score.
        mSkillStartBigBar.setOnRatingChangeListener(mRatingChangeListener);


        mSimpleContainer = mActivity.findViewById(R.id.skill_simple_container);
        // The scroll listener is attached but its callback does nothing.
        mSimpleContainer.setOnScrollListener(new ListenableScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
            }
        });
        mDetailContainer = mActivity.findViewById(R.id.skill_detail_container);
        mVoiceContainer = mActivity.findViewById(R.id.voice_container);
        mContentContainer = mActivity.findViewById(R.id.skill_spec_container);
        mRightTv = mActivity.findViewById(R.id.tv_right);
        // The right title button starts visible, matching simple mode in updateMode.
        mRightTv.setVisibility(View.VISIBLE);

        // The sub-skill may supply no container view; its initView still runs either way.
        View skillContainer = mSubSkillView.getContainerView();
        if (null != skillContainer) {
            mContentContainer.addView(skillContainer);
        }

        mSubSkillView.initView(mActivity);
        mMorePlayTv.setOnClickListener(this);
        mFeedbackBtn.setOnClickListener(this);
        mBindAccountBtn.setOnClickListener(this);
        mUpdateHistoryTv.setOnClickListener(this);
        mScorePressView.setOnClickListener(this);
        // The provider area is not registered here; onLoadData registers it only when a provider
        // URL exists.
        mActivity.findViewById(R.id.iv_left).setOnClickListener(this);

        // 定制精简版本时，评分、反馈、评价功能去掉
        if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown()
                || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
            // In these speaker modes the score, rating and feedback sections are hidden; every
            // other mode shows them, so the result depends only on the mode.
            mActivity.findViewById(R.id.layout_sore).setVisibility(View.GONE);
            mActivity.findViewById(R.id.view_line).setVisibility(View.GONE);
            mActivity.findViewById(R.id.layout_skill_feedback).setVisibility(View.GONE);

            mActivity.findViewById(R.id.layout_score).setVisibility(View.GONE);
            mActivity.findViewById(R.id.layout_skill_star_big).setVisibility(View.GONE);
        } else {
            mActivity.findViewById(R.id.layout_sore).setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.layout_skill_feedback).setVisibility(View.VISIBLE);

            mActivity.findViewById(R.id.layout_score).setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.layout_skill_star_big).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {// 技能中心返回键
            // Skipped when the activity is already finishing, so a second tap during close does
            // not go back twice.
            if (!mActivity.isFinishing()) mActivity.onBackPressed();
        } else if (id == R.id.ll_factory_info) { // 点击提供商区域
            // DoubleClickChecker returning false drops the tap, which guards against opening the
            // web page twice.
            if (!DoubleClickChecker.check(this)) return;
            // Opens the provider page only for a non-null, non-empty URL, and reports the skill
            // name when the name view exists.
            if (!"".equals(mCompanyUrl) && mCompanyUrl != null) {
                if (null != mCompany) {
                    OrionWebViewPage.startWebViewActivity(mActivity, "", mCompanyUrl);
                    if (null != mName) SkillDetailUrlReport.report(mName.getText().toString());
                }
            }
        } else if (id == R.id.btn_bind_account) {
            // 绑定账户
        } else if (id == R.id.tv_more_play) { // 点击更多
            if (isExpand) {
                return;
            }
            // Expands once; after that the list stays expanded and further taps return above.
            // Relies on mDataBean having been set by onLoadData.
            isExpand = true;
            mOrionSkillQueryAdapter.setDataList(isExpand, mDataBean.getSkillUsage());
        } else if (id == R.id.btn_feedback) {
            // 反馈
            toSkillFeedBackPage(0);
        } else if (id == R.id.tv_update_history) {
            // 更新日志
            toSkillUpdateHistoryPage();
        } else if (id == R.id.view_press) {
            // 技能评分遮罩区
            toSkillFeedBackPage(0);
        }
    }

    /**
     * 跳转到技能反馈页面
     */
    private void toSkillFeedBackPage(int score) {
        // Without loaded data the bundle stays empty, so the feedback page opens with no skill id,
        // version or score.
        Bundle bundle = new Bundle();
        if (null != mDataBean) {
            bundle.putString("skill_id", mDataBean.getSkillId());
            bundle.putString("skill_version", mDataBean.getSkillVersion());
            // Score 0 comes from the button and the overlay; the star bar passes the rating the
            // user picked.
            bundle.putInt("skill_score", score);
        }

        // Opens the fragment in a generic container activity with an empty title and the bundle as
        // its arguments.
        mActivity.startActivity(ContainsFragmentActivity.getStartIntent(mActivity, OrionSkillFeedbackFragment.class, "", false, true, bundle));
    }

    /**
     * 跳转到技能更新列表页面
     */
    private void toSkillUpdateHistoryPage() {
        Bundle bundle = new Bundle();
        if (null != mDataBean) {
            // Only the skill id is passed; without loaded data the history page gets an empty
            // bundle.
            bundle.putString("skill_id", mDataBean.getSkillId());
        }

        mActivity.startActivity(ContainsFragmentActivity.getStartIntent(mActivity, OrionSkillUpdateHistoryFragment.class, "", false, true, bundle));
    }

    /** 刷新模式 */
    private void updateMode() {
        // Any exception thrown while switching views is printed and ignored, so a switch can leave
        // the views half updated.
        try{
             if (null == mSubSkillView) {
                 return;
             }
             // The two containers are exclusive: the simple one is visible only in simple mode,
             // the detail one in any other mode.
             mSimpleContainer.setVisibility(mViewMode == VIEW_MODE_SIMPLE ? View.VISIBLE : View.GONE);
             mDetailContainer.setVisibility(mViewMode == VIEW_MODE_SIMPLE ? View.GONE : View.VISIBLE);
             if (mViewMode == VIEW_MODE_SIMPLE) {
                 // Before data is loaded the title and right button keep their current state.
                 if (null == mDataBean) {
                     return;
                 }
                 mTitle.setVisibility(View.GONE);
                 if (null != mRightTv) {
                     mRightTv.setVisibility(View.VISIBLE);
                 }
             } else {
                 if (null != mRightTv) {
                     mRightTv.setVisibility(View.GONE);
                 }
             }
         } catch (Exception e){
             e.printStackTrace();
         }
    }

    /** 初始化技能详情数据 */
    @Override
    public void initSkillViewData() {
        // Unlike the other callbacks this one does not check for a missing sub-skill, so it needs
        // init to have found one.
        mSubSkillView.initExtraData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null == mSubSkillView) {
            return;
        }
        // Results from activities started by the sub-skill are sent straight back to it.
        mSubSkillView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets the activity do its default back action; in detail mode, back
        // returns to simple mode and consumes the event.
        if (mViewMode == VIEW_MODE_SIMPLE) {
            return false;
        } else {
            mViewMode = VIEW_MODE_SIMPLE;
            updateMode();
            return true;
        }
    }

    @Override
    public void onResume() {
        if (null == mSubSkillView) {
            return;
        }

        if (null != mItemDataBean) {
            // Clears the large star bar each time the page resumes, so a rating left from before a
            // feedback visit is not shown again.
            if (null != mSkillStartBigBar) mSkillStartBigBar.setStar(0);
            // Reports a page view on every resume, keyed by the list item's skill id.
            PageViewReport.report("技能详情页", "技能", mItemDataBean.getSkillId());
        }
        mSubSkillView.onResume(mActivity);
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs even when no sub-skill exists; the sub-skill is cleaned up only
        // when present.
        super.onDestroy();
        if (null == mSubSkillView) {
            return;
        }

        mSubSkillView.onDestroy();
    }

    @Override
    public void onLoadData(SkillCenterDetailBean dataBean) {
        if (null == mSubSkillView) {
            return;
        }

        // The sub-skill receives the data before this view stores it and fills its own fields.
        mSubSkillView.dataLoaded(dataBean);
        mDataBean = dataBean;
        showContentView();
        boolean isMorePlay = true;
        // The "more" entry shows only for more than three usage examples; a null list or three or
        // fewer hide it.
        if (null == dataBean.getSkillUsage() || dataBean.getSkillUsage().size() <= 3) {
            isMorePlay = false;
        }
        mMorePlayTv.setVisibility(isMorePlay ? View.VISIBLE : View.GONE);
        mOrionSkillQueryAdapter.setDataList(isExpand, dataBean.getSkillUsage());
        mName.setText(dataBean.getSkillName());

        // The list item gets its name from the detail data only when it had none, so an existing
        // name is kept.
        if (null != mItemDataBean && TextUtils.isEmpty(mItemDataBean.getSkillName())) {
            mItemDataBean.setSkill_name(dataBean.getSkillName());
        }

        mCompany.setText(dataBean.getSkillCompany());
        if (TextUtils.isEmpty(dataBean.getSkillCompany())) {
            mCompany.setVisibility(View.GONE);
        } else {
            mCompany.setVisibility(View.VISIBLE);
            // A trailing ">" marks the provider name as a link when a provider URL exists.
            if (!TextUtils.isEmpty(dataBean.getSkillCompanyUrl())) {
                mCompany.setText(dataBean.getSkillCompany() + ">");
            }
        }

        mCompanyUrl = dataBean.getSkillCompanyUrl();
        // Tapping the provider area does something only when a URL is present; the click handler
        // checks it again.
        if (!"".equals(mCompanyUrl) && mCompanyUrl != null) {
            mFactoryInfoLayout.setOnClickListener(this);
        }
        ImageLoader.loadImage(dataBean.getSkillIcon(), mIcon);
        mScoreTv.setText(String.valueOf(dataBean.getSkillScore()));
        mRatingBar.setStar(dataBean.getSkillScore());
        mTankingTv.setText(String.format(mActivity.getResources().getString(R.string.orion_sdk_skill_detail_ranking), dataBean.getSkillNo()));
        // getScoreNum must be a decimal integer string, since parseInt throws on anything else; a
        // count of 0 shows the "no score yet" text.
        if (Integer.parseInt(dataBean.getScoreNum()) == 0) {
            mSoreUserTv.setText(mActivity.getResources().getString(R.string.orion_sdk_skill_score_no));
        } else {
            mSoreUserTv.setText(String.format(mActivity.getResources().getString(R.string.orion_sdk_skill_detail_score_num), dataBean.getScoreNum()));
        }
        mCurrentVersionTv.setText(String.format(mActivity.getResources().getString(R.string.orion_sdk_skill_detail_version), dataBean.getSkillVersion()));
        mUpdateTimeTv.setText(OrionTimeTransformUtils.getTimeFormatText(dataBean.getSkillVersionUpdateTime()));
        // 定制精简版本时不展示更新信息
        if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown()
                || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
            mUpdateLayout.setVisibility(View.GONE);
        }

        mUpdateInfoLayout.setText(dataBean.getSkillVersionInfo());
        mUseInfoLayout.setText(dataBean.getSkillIntroduce());
        mSkillScoreTv.setText(String.valueOf(dataBean.getSkillScore()));
        mSkillStartBar.setStar(dataBean.getSkillScore());
        // The bind-account button is hidden only when the login flag is exactly "0"; any other
        // value, null included, shows it.
        mBindAccountBtn.setVisibility("0".equals(dataBean.getSkillLogin()) ? View.GONE : View.VISIBLE);

        if (Integer.parseInt(dataBean.getScoreNum()) == 0) {
            mScoreTotalTv.setText(mActivity.getResources().getString(R.string.orion_sdk_skill_score_no));
        } else {
            mScoreTotalTv.setText(String.format(mActivity.getResources().getString(R.string.orion_sdk_skill_detail_user), dataBean.getScoreNum()));
        }

        // Runs after the shared fields are filled, so the sub-skill sees a fully filled page.
        mSubSkillView.onLoadData(mActivity);

        // Changes the existing params objects, so a later addRule for BELOW replaces the earlier
        // anchor instead of adding a second one.
        RelativeLayout.LayoutParams updateParam = (RelativeLayout.LayoutParams) mUpdateLayout.getLayoutParams();
        RelativeLayout.LayoutParams playParam = (RelativeLayout.LayoutParams) mPlayLayout.getLayoutParams();

        // With no update flag (0) the usage section sits right below the score block and the
        // update section moves below the large star bar; otherwise the order is score, update,
        // usage.
        if (dataBean.getSkillUpdate() == 0) {
            playParam.addRule(RelativeLayout.BELOW, R.id.layout_sore);
            updateParam.addRule(RelativeLayout.BELOW, R.id.layout_skill_star_big);
            // The 20dp margins are set only in this branch and stay on the params if a later load
            // takes the other branch.
            updateParam.setMargins(0, 0, 0, DensityUtil.dip2px(mActivity.getApplicationContext(), 20));
            playParam.setMargins(0, DensityUtil.dip2px(mActivity.getApplicationContext(), 20), 0, 0);
        } else {
            playParam.addRule(RelativeLayout.BELOW, R.id.layout_update);
            updateParam.addRule(RelativeLayout.BELOW, R.id.layout_sore);
        }

        mPlayLayout.setLayoutParams(playParam);
        mUpdateLayout.setLayoutParams(updateParam);
    }

    @Override
    public void showDialog(int permission, final String mSpeakerSku) {
        if (isDialogShow) {
            return;
        }
        // The prompt opens only when the read and write permission check returns true; otherwise
        // nothing happens and the flag stays false.
        if (ApplyPermissionUtils.applyOfReadAndWrite(mActivity)) {
            isDialogShow = true;
            // The second check is the reverse of the first, so exactly one of the two dialogs
            // opens.
            if (!SepeakerSupportUtils.isSpeakerSupport("19")) {
                // Informational dialog: the first button has empty text, and both buttons just
                // clear the flag and close the dialog.
                CommonDialog dialog = DialogUtil.createAlertDialog(mActivity,
                        R.layout.orion_common_upgrade_dialog_layout, mActivity.getResources().getString(R.string.orion_upgrade_tips), mActivity.getResources().getString(R.string.orion_not_support_speaker_upgrade), "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isDialogShow = false;
                                dialog.dismiss();
                            }
                        }, mActivity.getResources().getString(R.string.orion_sdk_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                isDialogShow = false;
                            }
                        });
                dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.orion_sdk_color_328cfd);
                dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.orion_sdk_color_328cfd);
                // Touching outside and pressing back cannot close the dialog, so the flag is
                // cleared only through its buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else if (SepeakerSupportUtils.isSpeakerSupport("19")) {
                CommonDialog dialog = DialogUtil.createAlertDialog(mActivity,
                        R.layout.orion_common_upgrade_dialog_layout, mActivity.getResources().getString(R.string.orion_upgrade_tips), mActivity.getResources().getString(R.string.orion_support_speaker_upgrade), mActivity.getResources().getString(R.string.orion_go_upgrade), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                // Asks the host app to open speaker settings, then closes this
                                // page.
                                BaseApp.getInstance().getHostJumpListener().onClick("ovs://speakerSetting");
                                isDialogShow = false;
                                mActivity.finish();
                            }
                        }, mActivity.getResources().getString(R.string.orion_sdk_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Clears the flag but does not call dismiss itself, unlike the
                                // informational dialog's buttons.
                                isDialogShow = false;
                            }
                        });
                dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.orion_sdk_color_328cfd);
                dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.orion_sdk_color_328cfd);
                dialog.setCanceledOnTouchOutside(false);
                // Same non-cancelable setup as the informational dialog, for the same reason.
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }
}
