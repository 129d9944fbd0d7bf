/*
 * Drives a skill detail screen with two tabs: a course list in an expandable list, and a brief
 * shown as a web page. init stores the context and listener, has the presenter init, binds the
 * views and opens the details tab. setEQDetail must come next, since it loads the page, builds the
 * adapter and fills the list. Tab switches flip a shared isBriefTab flag that limits tab reports
 * to real changes, while the page callbacks share isLoadError to choose between the page and a
 * retry layout. Child clicks lead to a command hint dialog or a pay dialog whose confirm asks the
 * presenter for order details.
 */
package com.sdk.orion.lib.eq.mvp;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.bean.EQDetailBean;
import com.sdk.orion.lib.eq.R;
import com.sdk.orion.lib.eq.adapter.OrionEQDetailAdapter;
import com.sdk.orion.ui.baselibrary.infoc.record.ZhangYiYunEQSkillReport;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.HintAlertDialog;

public class OrionEQView extends OrionEQContract.View {
    /**
     * Minimum gap in milliseconds between two child clicks that are acted on; clicks within this
     * window of the last handled one are swallowed.
     */
    public static final int DOUBLE_CLICK_DUR = 1000;
    /**
     * Lowercase marker searched for in page titles; a title containing it marks the load as
     * failed.
     */
    public static final String ERROR = "error";
    /**
     * 不再付费的标志
     */
    private static final String NOT_NEED_PAY = "0";

    private Context mContext;
    private View mContentView;
    private ImageView mDetailImageView;
    private TextView mImageViewTitle;
    private TextView mProfileTextView;
    private View mProfileLine;
    private TextView mDetailsTextView;
    private View mDetailLine;
    /**
     * Set by the title callback or by onReceivedError, and read when the page finishes to choose
     * between the page and the error layout; only the reload click clears it.
     */
    boolean isLoadError = false;
    ProgressBar mLoadingBar;
    FrameLayout mWebViewFrameLayout;
    WebView mWebView;
    private ExpandableListView mExpandableListView;
    private OrionEQDetailAdapter mEqDetailAdapter;
    private OrionEQOperateListener mOnOperateListener;

    // 简介tab的网页区域
    private RelativeLayout mWebViewLayout;
    // 简介部分
    LinearLayout mWebViewLinearLayout;

    // 是否在简介tab
    private boolean isBriefTab = false;

    // 技能类型，30 时上报埋点
    private int mSkillType;

    // 购买弹框隐藏后，是否点击了支付按钮。 0 取消，1，支付
    private int mDialogStatus = 0;

    /**
     * The context is taken from the root view before the presenter init and view binding, because
     * initView and the colour lookups read mContext.
     */
    @Override
    public void init(View view, OrionEQOperateListener listener) {
        mContext = view.getContext();
        getPresenter().init(mContext);
        mOnOperateListener = listener;
        mContentView = view;
        initView();
    }

    /**
     * Must be called before init for the report in initView to see the type, and before
     * setEQDetail so the adapter receives it; otherwise the type is still 0.
     */
    public void initSkillType(int skillType) {
        mSkillType = skillType;
    }

    private void initView() {
        mDetailImageView = mContentView.findViewById(R.id.iv_detail);
        mImageViewTitle = mContentView.findViewById(R.id.tv_detail_iv_title);

        RelativeLayout profileRelativeLayout = mContentView.findViewById(R.id.profile_relativeLayout);
        profileRelativeLayout.setOnClickListener(new ProfileClickListener(this));

        mProfileTextView = mContentView.findViewById(R.id.profile_title);
        mProfileLine = mContentView.findViewById(R.id.profile_line);

        RelativeLayout detailRelativeLayout = mContentView.findViewById(R.id.detail_relativeLayout);
        detailRelativeLayout.setOnClickListener(new DetailClickListener(this));

        mDetailsTextView = mContentView.findViewById(R.id.detail_title);
        mDetailLine = mContentView.findViewById(R.id.detail_line);
        mWebView = mContentView.findViewById(R.id.webView);
        mExpandableListView = mContentView.findViewById(R.id.expand_listview);
        mWebViewFrameLayout = mContentView.findViewById(R.id.ll_error_layout);
        mLoadingBar = mContentView.findViewById(R.id.loading_part);

        mWebViewLayout = mContentView.findViewById(R.id.webView_layout);
        mWebViewLinearLayout = mContentView.findViewById(R.id.webView_linearLayout);

        // Cleared before setDetailVisible so its guarded report stays silent; the opening
        // details-tab report is sent once by the check below instead.
        isBriefTab = false;

        if (mSkillType == 30) {
            ZhangYiYunEQSkillReport.clickTabReport("\u8bfe\u7a0b\u8be6\u60c5");
        }

        setDetailVisible();
    }

    /**
     * Static listener that holds the view through an explicit field and routes taps on the brief
     * header to setProfileVisible.
     */
    static class ProfileClickListener implements View.OnClickListener {
        final OrionEQView owner;

        ProfileClickListener(OrionEQView owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            owner.setProfileVisible();
        }
    }

    static class DetailClickListener implements View.OnClickListener {
        final OrionEQView owner;

        DetailClickListener(OrionEQView owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            owner.setDetailVisible();
        }
    }


    /**
     * Switches to the details tab: the report fires only when leaving the brief tab, so repeated
     * taps on the same tab send nothing; then title colours, underlines and list/web visibility
     * are swapped.
     */
    final void setDetailVisible() {
        if (isBriefTab) {
            if (mSkillType == 30) {
                ZhangYiYunEQSkillReport.clickTabReport("\u8bfe\u7a0b\u8be6\u60c5");
            }
        }
        isBriefTab = false;
        mProfileTextView.setTextColor(AttrUtils.getColorAttr(mContext, R.attr.orion_sdk_skill_eq_detail_profile_unselect_title_color));
        mProfileLine.setVisibility(View.GONE);
        mDetailsTextView.setTextColor(AttrUtils.getColorAttr(mContext, R.attr.orion_sdk_skill_eq_detail_profile_select_title_color));
        mDetailLine.setVisibility(View.VISIBLE);
        mWebViewLayout.setVisibility(View.GONE);
        mExpandableListView.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of setDetailVisible for the brief tab: reports only when coming from the details tab,
     * then shows the web layout and hides the list.
     */
    final void setProfileVisible() {
        if (!isBriefTab) {
            if (mSkillType == 30) {
                ZhangYiYunEQSkillReport.clickTabReport("\u8bfe\u7a0b\u7b80\u4ecb");
            }
        }
        isBriefTab = true;
        mProfileTextView.setTextColor(AttrUtils.getColorAttr(mContext, R.attr.orion_sdk_skill_eq_detail_profile_select_title_color));
        mProfileLine.setVisibility(View.VISIBLE);
        mDetailsTextView.setTextColor(AttrUtils.getColorAttr(mContext, R.attr.orion_sdk_skill_eq_detail_profile_unselect_title_color));
        mDetailLine.setVisibility(View.GONE);
        mWebViewLayout.setVisibility(View.VISIBLE);
        mExpandableListView.setVisibility(View.GONE);
    }

    /**
     * JavaScript and file access are turned on and the cache is bypassed, so each load goes to the
     * network; both clients are attached before loadUrl so the first page's callbacks reach them.
     */
    private void setWebView(String url) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 标题含 error 时视为加载失败
                if (!TextUtils.isEmpty(title)
                        && title.toLowerCase().contains(ERROR)) {
                    isLoadError = true;
                }
            }
        });
        mWebView.setWebViewClient(new OrionEQView.WebClient(this));
        mWebView.loadUrl(url);
        mWebView.setVerticalScrollBarEnabled(false);
    }

    /**
     * Runs on every setEQDetail call, resetting indicators and dividers and building a fresh
     * adapter tied to the presenter, so it must run before the adapter is given data.
     */
    private void setExpandableListView() {
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A group with no children shows a toast; returning false still lets the list
                // expand or collapse it itself.
                if (parent.getExpandableListAdapter().getChildrenCount(groupPosition) == 0) {
                    ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.orion_sdk_home_skill_detail_group_toast));
                }
                return false;
            }
        });

        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Time of the last handled child click; it starts at 0, so the first click always
            // passes.
            long doubleClickTime;

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                long currentClickTime = System.currentTimeMillis();
                // Example: with the last handled click at 5000 ms, a click at 5800 is ignored,
                // while one at 6001 is handled and becomes the new reference; ignored clicks do
                // not move it.
                if (currentClickTime > doubleClickTime + DOUBLE_CLICK_DUR) {
                    doubleClickTime = currentClickTime;
                    // Session and topic come from the adapter data at the group index; the cast
                    // expects each group item to be an EQDetailTopic.
                    EQDetailBean.EQDetailSession session = ((EQDetailBean.EQDetailTopic) mEqDetailAdapter.getData().get(groupPosition)).sessions.get(childPosition);
                    EQDetailBean.EQDetailTopic topic = (EQDetailBean.EQDetailTopic) mEqDetailAdapter.getData().get(groupPosition);
                    // Child 0 does nothing; a topic with topic_pay 1 shows the command hint for
                    // every later child; otherwise need_to_pay "0" gives the hint and any other
                    // value, null included, gives the pay dialog with the topic price and product
                    // number.
                    if (childPosition == 0) {
                        // 第一个子项不响应
                    } else if (topic.topic_pay == 1) {
                        audReport(groupPosition);
                        showHelpDialog(topic.command);
                    } else {
                        if (NOT_NEED_PAY.equals(session.need_to_pay)) {
                            audReport(groupPosition);
                            showHelpDialog(topic.command);
                        } else {
                            payReport(groupPosition);
                            showPayDialog("¥ " + ((EQDetailBean.EQDetailTopic) mEqDetailAdapter.getData().get(groupPosition)).price, topic.productNo);
                        }
                    }
                }
                // Returning true marks every child click as handled, including ignored and
                // first-child clicks.
                return true;
            }
        });

        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setChildIndicator(null);
        // Transparent dividers with zero height leave rows with no visible separation.
        mExpandableListView.setChildDivider(CompatUtils.getDrawable(mContext, R.color.orion_sdk_transparent));
        mExpandableListView.setDivider(CompatUtils.getDrawable(mContext, R.color.orion_sdk_transparent));
        mExpandableListView.setDividerHeight(0);
        // The cast means this view expects an OrionEQPresenter; any other presenter type throws
        // ClassCastException here.
        mEqDetailAdapter = new OrionEQDetailAdapter(mContext, (OrionEQPresenter) getPresenter());
        mEqDetailAdapter.initSkillType(mSkillType);
    }

    /**
     * 第一、二课程 点击试听上报
     */
    private void audReport(int groupPosition) {
        // Only groups 0 and 1 report, and only for skill type 30; any other group sends nothing.
        if (groupPosition == 0) {
            if (mSkillType == 30) {
                ZhangYiYunEQSkillReport.clickAuditionsReport("\u7b2c\u4e00\u8bfe");
            }
        } else if (groupPosition == 1) {
            if (mSkillType == 30) {
                ZhangYiYunEQSkillReport.clickAuditionsReport("\u7b2c\u4e8c\u8bfe");
            }
        }
    }

    /**
     * Sends for groups 0 and 1 whatever the skill type; other groups send nothing.
     */
    private void payReport(int groupPosition) {
        if (groupPosition == 0) {
            ZhangYiYunEQSkillReport.clickPayReport("\u7b2c\u4e00\u8bfesession");
        } else if (1 == groupPosition) {
            ZhangYiYunEQSkillReport.clickPayReport("\u7b2c\u4e8c\u8bfesession");
        }
    }

    /**
     * Fills the screen from a detail bean: the title, then a rounded banner with a default image,
     * then the brief page, then the list. The adapter is built before putData and set on the list
     * before expandGroup opens the group index the bean names.
     */
    @Override
    public void setEQDetail(EQDetailBean bean) {
        mImageViewTitle.setText(bean.data.title);

        ImageLoader.loadRoundImage(bean.data.banner, R.drawable.orion_sdk_banner_eq_default, 0, mDetailImageView);

        setWebView(bean.data.details.h5_url);
        setExpandableListView();
        mEqDetailAdapter.putData(bean.data.intro);
        mExpandableListView.setAdapter(mEqDetailAdapter);
        mExpandableListView.expandGroup(bean.data.extandGroup);
    }

    /**
     * Shows the loading bar while a page loads; when it finishes, it shows either the page layout
     * or the tap-to-retry layout, based on the shared isLoadError flag.
     */
    static class WebClient extends WebViewClient {
        final OrionEQView owner;

        WebClient(OrionEQView owner) {
            this.owner = owner;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            owner.mWebViewLinearLayout.setVisibility(View.GONE);
            owner.mLoadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links open inside this same web view; returning true tells WebView the load was
            // handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only records the failure; the error layout is shown later in onPageFinished.
            owner.isLoadError = true;
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            owner.mLoadingBar.setVisibility(View.GONE);
            if (!owner.isLoadError) {
                owner.mWebViewLinearLayout.setVisibility(View.VISIBLE);
                owner.mWebView.setEnabled(true);
            } else { // 无法加载页面或服务器未返回响应的情况下显示错误页面
                owner.mWebViewLinearLayout.setVisibility(View.GONE);
                owner.mWebViewFrameLayout.setVisibility(View.VISIBLE);
                owner.mWebViewFrameLayout.setClickable(true);
                // The listener keeps the finished url, so a tap reloads that same page.
                owner.mWebViewFrameLayout.setOnClickListener(new ReloadClickListener(this, url));
            }
        }

        static class ReloadClickListener implements View.OnClickListener {
            final WebClient outer;
            final String url;

            ReloadClickListener(WebClient outer, String url) {
                this.outer = outer;
                this.url = url;
            }

            @Override
            public void onClick(View view) {
                // Cleared before reloading so the retry's onPageFinished shows the page, unless a
                // new error or an error title sets it again.
                outer.owner.isLoadError = false;
                outer.owner.mLoadingBar.setVisibility(View.VISIBLE);
                outer.owner.mWebViewFrameLayout.setVisibility(View.GONE);
                outer.owner.mWebView.loadUrl(url);
            }
        }
    }

    /**
     * Builds the hint from the prompt string plus the spoken command. Outside touches don't close
     * it, but the back key does; the logo is set after show().
     */
    private void showHelpDialog(String command) {
        HintAlertDialog hintAlertDialog = DialogUtil.createHintAlertDialog(mContext,
                mContext.getString(R.string.orion_sdk_please_use_order) + command + "\n",
                mContext.getString(R.string.orion_sdk_lib_eq_i_know),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        hintAlertDialog.setCanceledOnTouchOutside(false);
        hintAlertDialog.setCancelable(true);
        hintAlertDialog.show();
        hintAlertDialog.setLogoImageView(CompatUtils.getDrawable(mContext, R.drawable.orion_sdk_ic_hint_dialog));
    }

    /**
     * 显示购买弹框
     */
    private void showPayDialog(String command, String productNo) {
        // Reset to 0 (cancel) on each open, so the dismiss listener reports a cancel unless the
        // pay button sets it to 1 first.
        mDialogStatus = 0;
        View view = LayoutInflater.from(mContext).inflate(R.layout.orion_sdk_payment_dialog_price_layout, null, false);
        TextView textPayDetail = view.findViewById(R.id.text_pay_detail);
        TextView textPayPrice = view.findViewById(R.id.text_pay_price);
        textPayDetail.setText(R.string.orion_sdk_lib_eq_buy_confirm);
        // The command argument here is the price text, shown in the custom layout and also passed
        // as the dialog message.
        textPayPrice.setText(command);
        HintAlertDialog hintAlertDialog = DialogUtil.createHintAlertDialog(mContext, command, mContext.getString(R.string.orion_sdk_lib_eq_to_pay),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDialogStatus = 1;

                        if (mSkillType == 30) {
                            ZhangYiYunEQSkillReport.clickBuyDialogReport("\u652f\u4ed8");
                        }

                        ((OrionEQPresenter) getPresenter()).getOrderDetailMessage(productNo);
                    }
                });
        hintAlertDialog.setCanceledOnTouchOutside(false);
        hintAlertDialog.setCommonView(view);
        hintAlertDialog.setCancelable(true);
        // Dismiss fires after both pay and cancel, so the status tells them apart: status 1
        // returns without a report, and any other value sends the cancel report for type 30.
        hintAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mDialogStatus == 1) {
                    return;
                } else {
                    if (mSkillType == 30) {
                        ZhangYiYunEQSkillReport.clickBuyDialogReport("\u53d6\u6d88");
                    }
                }
            }
        });
        hintAlertDialog.show();
        hintAlertDialog.setLogoImageView(CompatUtils.getDrawable(mContext, R.drawable.orion_sdk_ic_payment_dialog));
    }

}
