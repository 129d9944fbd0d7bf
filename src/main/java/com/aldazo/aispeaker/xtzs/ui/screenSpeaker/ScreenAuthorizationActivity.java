/*
 * Screen that binds the user's account to a screen speaker and then routes to the next onboarding
 * page. On creation it loads the stored auth token and nickname and fetches a device code. Next
 * sends an authorization with status 1, and on success a handler loop polls the progress every 3
 * seconds. Cancel sends status 0, and the reply closes the screen. At progress 100 it shows the
 * bound state, reloads the speaker list and resolves nextPageType from the guide managers, which
 * enables complete. Complete then opens the vip guide, the interest guide or home.
 */
package com.aldazo.aispeaker.xtzs.ui.screenSpeaker;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseActivity;
import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.GuideVipActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.NewGuideActivity;
import com.aldazo.aispeaker.xtzs.ui.newguide.manager.BeginnerInitManager;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.push.WifiConnectedEvent;
import com.aldazo.aispeaker.xtzs.utils.JumpLogger;
import com.aldazo.aispeaker.xtzs.widget.LoadingHelper2;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;

public class ScreenAuthorizationActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout llParent;
    private TextView tvHello;
    private TextView tvContent;
    private ImageView ivIcon;
    private TextView tvNext;
    private TextView tvCancel;
    private TextView tvComplete;
    private LinearLayout llComplete,llNext;
    /**
     * Null until polling first starts, so every caller checks it before stopping the animation.
     */
    LoadingHelper2 loadingHelper;
    private String fromPage = "";
    /**
     * 0 means unresolved or failed, 1 the vip guide, 2 the interest guide, and any other value
     * home. It is set by GuideResultCallback.
     */
    int nextPageType = 0;

    /**
     * Owns the polling loop. stopLoginPolling removes every pending post here, so anything else
     * posted on this handler is cancelled too.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One reused step instance; LoginPollingTask reposts this same object each cycle.
     */
    Runnable pollingRunnable = new LoginPollingTask(this);

    /**
     * Replaced by DeviceCodeCallback when the code arrives. Until then, an authorization request
     * sends this initial value.
     */
    String deviceCode = " ";
    String authToken;
    /**
     * Count of pending poll replies, incremented and reset only by LoginLoopCallback for the
     * timeout.
     */
    int retryCount = 0;
    /**
     * Taken from the account store or filled later by UserInfoCallback. The buttons send whatever
     * value it holds at click time.
     */
    String nickName;


    @Override
    protected boolean showPlayer() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_authorization_layout);
        // Must run before initData and initListener, because later steps touch the views it looks
        // up.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        tvHello = (TextView) findViewById(R.id.tv_hello);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        llNext = (LinearLayout) findViewById(R.id.ll_next);
        llComplete = (LinearLayout) findViewById(R.id.ll_complete);
        tvNext = (TextView) findViewById(R.id.tv_next);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvComplete = (TextView) findViewById(R.id.tv_complete);
        // Complete stays disabled until the guide page type has been resolved after authorization.
        setCompleteEnabled(false);
    }

    private void initListener() {
        tvNext.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
    }

    private void loadDeviceList() {
        OrionClient.getInstance().getDeviceList(new DeviceListCallback(this));
    }

    private void initData() {
        authToken = AccountStore.getStoredKey();
        nickName = AccountStore.getNickName();
        Intent intent = getIntent();
        if (intent != null) {
            // Later read by navigateHome to choose between the content jump and opening home.
            fromPage = intent.getStringExtra("from_page");
        }
        // The profile is fetched only when no nickname is stored. The reply is asynchronous, so a
        // click before it arrives sends the stored value.
        if (TextUtils.isEmpty(nickName)) {
            loadUserInfo();
        }

        // The result lands in deviceCode through DeviceCodeCallback.
        fetchDeviceCode(4);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the polling loop so no queued step runs after the activity is destroyed.
        if (mHandler != null) {
            stopLoginPolling();
        }
    }

    private void fetchDeviceCode(int expiresTime) {
        OrionClient.getInstance().getDeviceCode(expiresTime, new DeviceCodeCallback(this));
    }

    protected void loginAuthorization2(String authToken, int status, String nickName, String deviceCode, String localIpAddress) {
        // status doubles as the callback's loginType, so the reply is handled according to the
        // button pressed.
        OrionClient.getInstance().loginAuthorization(authToken, status, nickName, deviceCode, localIpAddress, new LoginAuthorizationCallback(this, status));
    }

    private void loadUserInfo() {
        String uid = AccessTokenManager.getInstanse().getUid();
        // Without a uid no request is made, and nickName keeps its stored value.
        if (!TextUtils.isEmpty(uid)) {
            XimalayaApi.loadUserInfo(SpeakerApp.mInstance.getApplicationContext(), String.valueOf(uid), new UserInfoCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Back press is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                //下一页
                String ipAddress = NetUtil.getLocalIpAddress();
                ipAddress = !TextUtils.isEmpty(ipAddress) ? NetUtil.getLocalIpAddress() : "";
                // Status 1 asks to authorize; a successful reply starts polling.
                loginAuthorization2(authToken, 1, nickName, deviceCode, ipAddress);
                break;
            case R.id.tv_cancel:
                //取消
                String ipAddress1 = NetUtil.getLocalIpAddress();
                ipAddress1 = !TextUtils.isEmpty(ipAddress1) ? NetUtil.getLocalIpAddress() : "";
                // Status 0 declines; either reply closes the screen.
                loginAuthorization2(authToken, 0, nickName, deviceCode, ipAddress1);
                break;
            case R.id.tv_complete:
                tryNextPage();
                break;
        }
    }

    public void initLoadingHelper(View parentView) {
        if (loadingHelper == null) {
            // The first call creates the helper and hands it startLoginPolling; later calls only
            // show the loading view again with its background.
            loadingHelper = new LoadingHelper2(mActivity, parentView, this::startLoginPolling, true);
        } else {
            loadingHelper.showLoadingWithBackground(true);
        }
    }

    /**
     * Fired once nextPageType has been set.
     */
    interface OnCompleteCallback {
        void onComplete();
    }

    /**
     * Swaps the next/cancel row for the complete row and shows the bound-success text.
     */
    void showBindSuccess() {
        llComplete.setVisibility(View.VISIBLE);
        llNext.setVisibility(View.GONE);
        tvHello.setText(R.string.binding_screen_success);
        tvContent.setText(R.string.screen_speaker_name);
    }

    /**
     * 开启轮询
     */
    public void startLoginPolling() {
        initLoadingHelper(llParent);
        // Clearing first keeps at most one polling chain queued, even if a step is already
        // pending.
        mHandler.removeCallbacksAndMessages(null);
        // The first step runs at once; each step queues the next one 3 seconds later.
        mHandler.post(pollingRunnable);
    }

    public void stopLoginPolling() {
        // A poll request already sent can still reply after this, and LoginLoopCallback then
        // handles that reply.
        mHandler.removeCallbacksAndMessages(null);
    }

    void setCompleteEnabled(boolean enabled) {
        tvComplete.setEnabled(enabled);
        if (enabled) {
            tvComplete.setBackgroundResource(R.drawable.btn_shape_fff86442);
        } else {
            tvComplete.setBackgroundResource(R.drawable.btn_shape_gray);
        }
    }

    /**
     * 授权成功
     */
    void onAuthorized() {
        // Clears the stored controlled speaker before reloading the list. The list callback then
        // starts guide resolution.
        AccountStore.clearControlSpeaker();
        loadDeviceList();
        EventBus.getDefault().post(new WifiConnectedEvent());
    }

    // Resolves the next guide page, then enables the complete button.
    void waitGuideComplete() {
        runGuide(new CompleteCallbackToEnable(this));
    }

    private void runGuide(OnCompleteCallback callback) {
        BeginnerInitManager.getInstance().loadBeginnerInit(new GuideResultCallback(this, callback));
    }

    private void tryNextPage() {
        // A nonzero type is already resolved. A 0 means the earlier lookup failed or has not
        // finished, so the lookup runs again with TryNextPageListener as the completion callback.
        if (nextPageType != 0) {
            LogUtil.e("ScreenAuthorizationActivity", "tryToNextPage: nextPageType 不为空");
            navigateNext();
        } else {
            LogUtil.e("ScreenAuthorizationActivity", "tryToNextPage: nextPageType 为空, 再次请求网络");
            runGuide(new TryNextPageListener(this));
        }
    }

    void navigateNext() {
        // Type 3, or any value other than 1 and 2, falls through to home.
        if (nextPageType == 1) { // vip
            navigateToVipGuide();
        } else if (nextPageType == 2) { // interest
            navigateToNewGuide();
        } else { // home
            navigateHome();
        }
    }

    private void navigateToVipGuide() {
        LogUtil.e("ScreenAuthorizationActivity", "toVipGuideActivity ");
        startActivity(GuideVipActivity.getStartIntent(this));
        mActivity.finish();
    }

    private void navigateToNewGuide() {
        LogUtil.e("ScreenAuthorizationActivity", "toNewGuideActivity ");
        // In screen mode the interest guide is skipped and home opens instead.
        if (OrionSpeakerMode.isModeScreen()) {
            navigateHome();
        } else {
            startActivity(NewGuideActivity.getStartIntent(this));
            mActivity.finish();
        }
    }

    private void navigateHome() {
        LogUtil.e("ScreenAuthorizationActivity", "toHomeActivity ");
        // When this screen was opened from home, it jumps to the content route and closes instead
        // of starting a new HomeActivity.
        if ("from_page_home".equals(fromPage)) {
            JumpLogger.jump("ovs://content");
            finish();
            return;
        }
        Intent intent = HomeActivity.getStartIntent(mActivity);
        intent.putExtra("from_connect_wifi", true);
        startActivity(intent);
        mActivity.finish();
    }

}
