/*
 * Drives the skill detail screen. init picks a sub skill for the item's type, remapping smart home
 * skills by auth type, and closes the activity when none is registered. It then binds the views
 * and asks the presenter to load. When detail data arrives, onLoadData fills in the name, company,
 * intro, icon and command cards and hands the data to the sub skill. The screen toggles between a
 * simple scroll container and a detail list through mViewMode and updateMode, driven by the expand
 * click and the back press. Lifecycle calls and activity results are forwarded to the sub skill.
 */
package com.sdk.orion.lib.skillbase.mvp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.lib.skillbase.OrionSkillActivity;
import com.sdk.orion.lib.skillbase.OrionSkillRegister;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.lib.skillbase.subskill.OrionISubSkill;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.widget.DetailCardList;
import com.sdk.orion.ui.baselibrary.widget.ExpandTextView;
import com.sdk.orion.ui.baselibrary.widget.ListenableScrollView;
import com.sdk.orion.ui.baselibrary.widget.RoundAngleImageView;
import com.sdk.orion.ui.baselibrary.widget.SimpleCardList;

public class OrionSkillView extends OrionSkillContract.View {
    /**
     * These mode values are compared against mViewMode; the detail value is package-visible so
     * ExpandClickListener can assign it.
     */
    static int VIEW_MODE_DETAIL = 2;
    private static int VIEW_MODE_SIMPLE = 1;
    private static final String TAG_LIST_MORE = "tag_list_more";
    private View mFactoryInfoLayout;
    private TextView mExpandText;
    private ExpandTextView mDetail;
    Activity mActivity;
    private DetailCardList mDetailList;
    private RoundAngleImageView mIcon;
    private ViewGroup mDetailContainer;
    private SimpleCardList mCardList;
    private FrameLayout mContentContainer;
    private ListenableScrollView mSimpleContainer;
    private RoundAngleImageView mTitleIcon;
    private TextView mTitle;
    private OrionISubSkill mSubSkillView;
    TextView mName;
    TextView mCompany;
    private ViewGroup mVoiceContainer;
    private TextView mSkillType;
    private TextView mRightTv;
    private SkillDetailData.DataBean mDataBean;
    /**
     * Starts in simple mode; ExpandClickListener switches it to detail and onBackPressed switches
     * it back.
     */
    int mViewMode = VIEW_MODE_SIMPLE;
    /**
     * Starts empty, so the company click guard fails until onLoadData stores a URL; the loaded
     * value may be null, and both checks reject that too.
     */
    String mCompanyUrl = "";
    /**
     * The scroll listener sets this once the simple container passes the 80dp threshold;
     * updateMode reads it to restore the small title icon when returning to simple mode.
     */
    private boolean mSmallIconNeedShow = false;
    private SkillListBean.DataBean mItemDataBean;


    /**
     * The list item is kept so its icon and intro can be shown before the detail data loads.
     */
    public OrionSkillView(SkillListBean.DataBean itemDataBean) {
        mItemDataBean = itemDataBean;
    }

    /**
     * Reorders the stacked views according to the sub skill's flag; mSubSkillView and all views
     * used here must already be bound.
     */
    private void adjustContainerViewPos() {
        RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams containerLayoutParamsBottom = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams voiceLayoutParams = (RelativeLayout.LayoutParams) mVoiceContainer.getLayoutParams();
        containerLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.img_icon_logo);
        containerLayoutParams.setMargins(0, DensityUtil.dip2px(mActivity, 12), DensityUtil.dip2px(mActivity, 20), 0);
        // When the flag is true the vertical order is separator, intro, sub skill container, voice
        // list; otherwise it is separator, sub skill container, intro, voice list.
        if (mSubSkillView.isContainerViewAbove()) {
            containerLayoutParams.addRule(RelativeLayout.BELOW, R.id.skill_spet);
            containerLayoutParamsBottom.addRule(RelativeLayout.BELOW, R.id.detail);
            voiceLayoutParams.addRule(RelativeLayout.BELOW, R.id.skill_spec_container);
        } else {
            containerLayoutParams.addRule(RelativeLayout.BELOW, R.id.skill_spec_container);
            containerLayoutParamsBottom.addRule(RelativeLayout.BELOW, R.id.skill_spet);
            voiceLayoutParams.addRule(RelativeLayout.BELOW, R.id.detail);
        }

        mContentContainer.setLayoutParams(containerLayoutParamsBottom);
        mDetail.setLayoutParams(containerLayoutParams);
        mVoiceContainer.setLayoutParams(voiceLayoutParams);
    }

    /**
     * Binds the activity's views and wires the click and scroll listeners. It then inserts the sub
     * skill's container view and shows the list item's intro and icon before the detail data
     * loads. mSubSkillView must already be set, as init ensures.
     */
    private void initView() {
        mTitle = mActivity.findViewById(R.id.tv_title);
        mActivity.findViewById(R.id.iv_left).setOnClickListener(new BackClickListener(this));
        mName = mActivity.findViewById(R.id.name);
        mCompany = mActivity.findViewById(R.id.company);
        mFactoryInfoLayout = mActivity.findViewById(R.id.ll_factory_info);
        mIcon = mActivity.findViewById(R.id.img_icon_logo);
        mIcon.setRoundValueDp(32);
        mTitleIcon = mActivity.findViewById(R.id.iv_title_logo);
        mTitleIcon.setRoundValueDp(12);
        mDetail = mActivity.findViewById(R.id.detail);
        mCardList = mActivity.findViewById(R.id.card_list);
        mSimpleContainer = mActivity.findViewById(R.id.skill_simple_container);
        mSimpleContainer.setOnScrollListener(new ListenableScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // The 80dp threshold is converted to pixels; for example, if it comes to 240px,
                // scrolling to y=300 shows the title icon and scrolling back to y=200 hides it.
                mSmallIconNeedShow = y > DensityUtil.dip2px(mActivity, 80);
                // The icon is only shown in simple mode, while hiding happens in either mode
                // whenever the offset is back under the threshold.
                if (mSmallIconNeedShow && mTitleIcon.getVisibility() != View.VISIBLE && mViewMode == VIEW_MODE_SIMPLE) {
                    mTitleIcon.setVisibility(View.VISIBLE);
                } else if (!mSmallIconNeedShow && View.GONE != mTitleIcon.getVisibility()) {
                    mTitleIcon.setVisibility(View.GONE);
                }
            }
        });
        mDetailContainer = mActivity.findViewById(R.id.skill_detail_container);
        mDetailList = mActivity.findViewById(R.id.skill_detail);
        mExpandText = mActivity.findViewById(R.id.skill_expand);
        mExpandText.setOnClickListener(new ExpandClickListener(this));
        mVoiceContainer = mActivity.findViewById(R.id.voice_container);
        mSkillType = mActivity.findViewById(R.id.type);

        mContentContainer = mActivity.findViewById(R.id.skill_spec_container);
        mRightTv = mActivity.findViewById(R.id.tv_right);
        // The right title-bar item starts visible; updateMode hides it in detail mode and shows it
        // again in simple mode.
        mRightTv.setVisibility(View.VISIBLE);


        // A sub skill may supply no container view, which leaves the spec container empty.
        View contentView = mSubSkillView.getContainerView();
        if (null != contentView) {
            mContentContainer.addView(contentView);
        }

        mDetail.setDataBean(mItemDataBean);
        // The large logo falls back to a default drawable, while the title icon gets no
        // placeholder.
        ImageLoader.loadImage(mItemDataBean.getSkill_icon_url(), R.drawable.orion_sdk_skill_icon_default, mIcon);
        ImageLoader.loadImage(mItemDataBean.getSkill_icon_url(), mTitleIcon);
        // The sub skill initialises only after its container view has been attached.
        mSubSkillView.initView(mActivity);

        //hide or show
        if (mSubSkillView.isDividerAndExpandTvVisible()) {
            mActivity.findViewById(R.id.skill_spet).setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.detail).setVisibility(View.VISIBLE);
        } else {
            mActivity.findViewById(R.id.skill_spet).setVisibility(View.GONE);
            mActivity.findViewById(R.id.detail).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the container for the current mode and adjusts the title bar. It does nothing before a
     * sub skill is chosen, and any exception is printed rather than thrown.
     */
    final void updateMode() {
        try {
            if (mSubSkillView == null) {
                return;
            }
            mSimpleContainer.setVisibility(mViewMode == VIEW_MODE_SIMPLE ? View.VISIBLE : View.GONE);
            mDetailContainer.setVisibility(mViewMode == VIEW_MODE_SIMPLE ? View.GONE : View.VISIBLE);
            if (mViewMode == VIEW_MODE_SIMPLE) {
                // Before onLoadData has stored the detail, simple mode only swaps the containers
                // and leaves the title icon and the right item untouched.
                if (mDataBean == null) {
                    return;
                }
                if (mSmallIconNeedShow && mTitleIcon.getVisibility() != View.VISIBLE) {
                    mTitleIcon.setVisibility(View.VISIBLE);
                }
                mTitle.setVisibility(View.GONE);
                if (null != mRightTv) {
                    mRightTv.setVisibility(View.VISIBLE);
                }
            } else {
                if (mTitleIcon.getVisibility() == View.VISIBLE) {
                    mTitleIcon.setVisibility(View.GONE);
                }
                // For platform type 1 the title stays hidden in detail mode.
                if (1 != OrionResConfig.getPlatformType()) {
                    mTitle.setVisibility(View.VISIBLE);
                    mTitle.setText(R.string.orion_sdk_all_voice_command);
                }
                if (null != mRightTv) {
                    mRightTv.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(OrionSkillActivity activity, SkillListBean.DataBean item) {
        mActivity = activity;
        if (null == item) {
            return;
        }
        int skillType = item.getSkill_type();
        // For example, a smart home item with auth type "2" is looked up as skill type 13; an
        // unlisted auth type keeps the item's own skill type.
        if (1 == item.getIs_smarthome()) {
            // smart home skills are mapped to a sub skill by their auth type
            switch (item.getAuth_type()) {
                case "1":
                    skillType = 10;
                    break;
                case "2":
                    skillType = 13;
                    break;
                case "3":
                    skillType = 31;
                    break;
                case "4":
                    skillType = 16;
                    break;
                default:
                    break;
            }

        }
        mSubSkillView = OrionSkillRegister.getInstance().getSubSkill(skillType);
        // When no sub skill is registered for the type, the screen is closed instead of showing an
        // empty page.
        if (null == mSubSkillView) {
            activity.finish();
            return;
        }
        // The sub skill receives the item and the activity before initView, which calls its
        // getContainerView and initView.
        mSubSkillView.setSkillItemBean(item);
        mSubSkillView.setActivity(mActivity);
        initView();
        // Loading starts only after the views are bound, and the loading helper is attached to the
        // simple scroll container.
        getPresenter().init(item);
        initLoadingHelper(mSimpleContainer);
    }

    @Override
    public void initSkillViewData() {
        // Requires init to have set a sub skill, since there is no null check here.
        mSubSkillView.initExtraData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSubSkillView == null) {
            return;
        }
        mSubSkillView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        if (mViewMode == VIEW_MODE_SIMPLE) {
            return false;
        } else {
            mViewMode = VIEW_MODE_SIMPLE;
            updateMode();
            return true;
        }
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs even when no sub skill was chosen.
        super.onDestroy();
        if (mSubSkillView == null) {
            return;
        }
        mSubSkillView.onDestroy();
    }

    @Override
    public void onLoadData(SkillDetailData.DataBean item) {
        if (mSubSkillView == null) {
            return;
        }
        mSubSkillView.dataLoaded(item);
        mDataBean = item;
        showContentView();
        mTitle.setVisibility(View.GONE);
        mName.setText(item.getSkill_name());
        // fill in a missing skill name from the loaded detail
        if (null != mItemDataBean && TextUtils.isEmpty(mItemDataBean.getSkill_name())) {
            mItemDataBean.setSkill_name(item.getSkill_name());
        }
        mCompany.setText(item.getSkill_sh_company());
        if (TextUtils.isEmpty(item.getSkill_sh_company())) {
            mCompany.setVisibility(View.GONE);
        } else {
            mCompany.setVisibility(View.VISIBLE);
            //如果公司名称可点击 修改显示为公司名称>
            if (!TextUtils.isEmpty(item.getSkill_sh_company_url())) {
                // For example, a company name A with a URL is displayed as "A>".
                mCompany.setText(item.getSkill_sh_company() + ">");
            }
        }
        mCompanyUrl = item.getSkill_sh_company_url();
        // The listener is attached only when a URL exists; a later load without a URL leaves an
        // earlier listener in place, but its click guard then fails.
        if (!"".equals(mCompanyUrl) && (null != mCompanyUrl)) {
            mFactoryInfoLayout.setOnClickListener(new CompanyClickListener(this));
        }

        mSkillType.setText(item.getCategory_name());
        if (!TextUtils.isEmpty(item.getSkill_intro())) {
            mDetail.setText(item.getSkill_intro());
        }

        // The list item keeps its own icon URL unless that is empty, while the large logo is
        // reloaded from the detail URL in every case.
        if (TextUtils.isEmpty(mItemDataBean.getSkill_icon_url())) {
            mItemDataBean.setSkill_icon_url(item.getSkill_icon_url()); //覆盖
        }
        ImageLoader.loadImage(item.getSkill_icon_url(), mIcon);

        // With no order words, every command view is hidden and the method returns before the sub
        // skill's onLoadData and support-device tips.
        if (item.getOrder_words() == null || item.getOrder_words().isEmpty()) {
            mCardList.setVisibility(View.GONE);
            mDetailList.setVisibility(View.GONE);
            mVoiceContainer.setVisibility(View.GONE);
            return;
        }
        mCardList.setVisibility(View.VISIBLE);
        mDetailList.setVisibility(View.VISIBLE);
        mVoiceContainer.setVisibility(View.VISIBLE);
        // Clears cards from an earlier load so that repeated loads don't duplicate them.
        mCardList.removeAllViews();


        for (String word : item.getOrder_words()) {
            mCardList.addCard(word);
        }
        // The expand link and the full detail list are filled only when a full command list
        // exists.
        if (item.getOrder_words_all() == null || item.getOrder_words_all().isEmpty()) {
            mExpandText.setVisibility(View.GONE);
        } else {
            mExpandText.setVisibility(View.VISIBLE);
            mDetailList.setDetailCard(item);
        }


        mSubSkillView.onLoadData(mActivity);
        mSubSkillView.setSupportDeviceTips(item.getSkill_support_device_tips());
    }

    @Override
    public void onResume() {
        // Resume is forwarded only once init has chosen a sub skill.
        if (mSubSkillView == null) {
            return;
        }
        mSubSkillView.onResume(mActivity);
    }


}
