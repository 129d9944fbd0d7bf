/*
 * Shows the pre-call screen for the controlled speaker and starts a video call from it. Each
 * resume asks the server for this month's remaining call time through CallServiceTimeCallback. A
 * click goes through the click aspect to handleClick, which filters fast repeats and then checks
 * camera and record-audio permission, requesting it via PreCallPermissionCallback when missing.
 * startCall validates network, speaker status, remaining time and the controlled speaker before
 * asking TrtcManager to place the call. Static bridge methods at the end let those helper classes
 * reach the activity's private members.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.aspect.ViewClickAspect;

import com.hjq.permissions.XXPermissions;
import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.setting.speakerupgrade.SpeakerUpgradeFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserInfo;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.ClickFilter;
import com.aldazo.aispeaker.xtzs.utils.ActivityUtils;
import com.aldazo.aispeaker.xtzs.utils.DialogHelper;
import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.ToastUtil;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

public class VideoCallPreActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private ImageView callButton;
	private TextView remainingTimeText;
	private ImageView screenIcon;

	/**
	 * Seconds of call time left this month, as parsed by showRemainingTime. It stays 0 until a
	 * value arrives, and startCall refuses to call while it is 0 or less.
	 */
	private int remainingSeconds = 0;
	/**
	 * Guards showPermissionDialog against stacking dialogs. Both dialog buttons reset it to false.
	 */
	boolean isPermissionDialogShown = false;

	/**
	 * Starts this screen with an intent that carries no extras.
	 */
	public static void launch(Context context) {
        AppMethodBeat.i(100133);
        Intent intent = new Intent(context, VideoCallPreActivity.class);
        context.startActivity(intent);
        AppMethodBeat.o(100133);
	}

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(100134);
        AppMethodBeat.create(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_call);

        // initView must run before initListener, because initListener sets click listeners on the
        // back and call buttons that initView looks up. In the other order those fields would
        // still be null.
        initView();
        initListener();

        AppMethodBeat.o(100134);
    }

    private void initView() {
        AppMethodBeat.i(100136);

        RelativeLayout topLayout = findViewById(R.id.rl_top);
        backButton = findViewById(R.id.iv_left);
        TextView titleText = findViewById(R.id.tv_title);
        screenIcon = findViewById(R.id.iv_screen_icon);
        TextView ownerNameText = findViewById(R.id.tv_owner_name);
        callButton = findViewById(R.id.iv_call);
        remainingTimeText = findViewById(R.id.tv_remaining_time);

        View divider = findViewById(R.id.tv_divider);
        divider.setVisibility(View.GONE);

        topLayout.setBackgroundColor(getResources().getColor(R.color.white));
        titleText.setText(getResources().getString(R.string.me_accounts_video));

        // With no controlled speaker, the owner name is shown empty rather than failing.
        SpeakerInfo controlSpeaker = AccountStore.getControlSpeaker();
        String name = "";
        if (controlSpeaker != null) {
            name = controlSpeaker.name;
        }
        ownerNameText.setText(name);

        AppMethodBeat.o(100136);
    }

    private void initListener() {
        AppMethodBeat.i(100137);

        backButton.setOnClickListener(this);
        callButton.setOnClickListener(this);

        AppMethodBeat.o(100137);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void onStart() {
        AppMethodBeat.i(100139);

        super.onStart();

        AppMethodBeat.o(100139);
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(100141);

        super.onResume();

        // Fetching on every resume refreshes the remaining time, including after the user returns
        // from settings or the upgrade screen.
        fetchRemainingCallTime();

        AppMethodBeat.o(100141);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(100143);

        super.onDestroy();

        AppMethodBeat.o(100143);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(100145);

            // Builds the runtime join point from the static part prepared in initJoinPoints. It
            // passes this as both caller and target and the clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAspect clickAspect = ViewClickAspect.aspectOf();
            // The state array holds the activity, the view and the join point in this order for
            // the closure to read back.
            Object[] state = {this, v, joinPoint};
            // The click handling runs inside the click aspect's around advice
            clickAspect.aroundOnClick(new PreClickClosure(state).linkClosureAndJoinPoint(69648));

            AppMethodBeat.o(100145);
        } catch (Throwable throwable) {
            // rethrow lets any Throwable leave onClick unwrapped, because its generic cast is
            // erased at runtime.
            throw rethrow(throwable);
        }
    }

    private void fetchRemainingCallTime() {
        AppMethodBeat.i(100146);

        // The result arrives asynchronously through CallServiceTimeCallback, so remainingSeconds
        // can still hold its old value just after resume.
        OrionClient.getInstance().getCallServiceTime(new CallServiceTimeCallback(this));

        AppMethodBeat.o(100146);
    }

    private void showRemainingTime(String timeStr) {
        AppMethodBeat.i(100147);

        StringBuilder sb = new StringBuilder();

        // A null or non-numeric string throws NumberFormatException and leaves 0, which later
        // blocks calls.
        try {
            remainingSeconds = Integer.parseInt(timeStr);
        } catch (NumberFormatException e) {
            remainingSeconds = 0;
        }

        // Rounds up to whole minutes. For example, 90 seconds gives 1 plus 1 = 2, 120 gives
        // exactly 2, and 0 or a negative value gives 0.
        int mins = remainingSeconds / 60;
        if (remainingSeconds % 60 > 0)
            ++mins;

        sb.append("本月剩余通话时长").append(mins).append("分钟");
        remainingTimeText.setText(sb);

        AppMethodBeat.o(100147);
    }

    public void judgePermission() {
        AppMethodBeat.i(100149);

        // Both permissions are required. If either is missing, XXPermissions asks for both, and
        // PreCallPermissionCallback handles the result.
        String[] permission = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        if (XXPermissions.isHasPermission(this, permission)) {
            startCall();
        } else {
            XXPermissions.with(this)
                    .permission(permission)
                    .request(new PreCallPermissionCallback(this, permission));
        }

        AppMethodBeat.o(100149);
    }

    final void startCall() {
        AppMethodBeat.i(100152);

        // The checks run in this order, each with its own toast and early return: phone network, a
        // known speaker status, the speaker's network, remaining monthly time, and finally a
        // controlled speaker.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtil.showToast("当前网络有问题，请检查网络后重试");
            AppMethodBeat.o(100152);
            return;
        }

        SpeakerStatus speakerStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        // A null status is treated the same as a speaker whose network is down: the same offline
        // toast is shown.
        if (null == speakerStatus) {
            ToastUtil.showToast(getString(R.string.me_speaker_offline_content));
            AppMethodBeat.o(100152);
            return;
        }

        if (!speakerStatus.isNetworOk()) {
            ToastUtil.showToast(getString(R.string.me_speaker_offline_content));
            AppMethodBeat.o(100152);
            return;
        }

        if (remainingSeconds <= 0) {
            ToastUtil.showToast("本月通话时长已用尽");
            AppMethodBeat.o(100152);
            return;
        }

        SpeakerInfo speaker = AccountStore.getControlSpeaker();
        if (speaker == null) {
            showToast(R.string.feedback_connect_wifi);
            AppMethodBeat.o(100152);
            return;
        }

        // A placeholder name is used when no user info is stored.
        String nickName = "未知用户";
        UserInfo userInfo = AccountStore.getUserInfo();
        if (userInfo != null) {
            nickName = userInfo.getNickName();
        }

        // Calls the speaker by its sn and name, sending the caller's nickname. CallStatusListener
        // receives the outcome.
        TrtcManager.getInstance().callSomeOne(speaker.sn, speaker.name, nickName, new CallStatusListener(this));

        AppMethodBeat.o(100152);
    }

    private void showPermissionDialog(List<String> deniedPermissions) {
        AppMethodBeat.i(100155);

        // Returns at once while a dialog is marked as showing, so repeated permission results do
        // not stack dialogs.
        if(isPermissionDialogShown) {

            AppMethodBeat.o(100155);
            return;
        }

        // Picks the message from the denied list. A null or empty list keeps the generic text. A
        // single camera entry gets the camera text, and any other single entry gets the
        // record-audio text. Two or more entries get the combined text.
        String message = getResources().getString(R.string.pem_apply_msg);
        if(deniedPermissions != null && deniedPermissions.size() > 0) {
            if(deniedPermissions.size() == 1) {
                String permission = deniedPermissions.get(0);
                if(permission.equals("android.permission.CAMERA")) {
                    message = getResources().getString(R.string.pem_apply_and_camera_msg);
                } else {
                    message = getResources().getString(R.string.pem_apply_and_record_audio_msg);
                }
            } else {
                message = getResources().getString(R.string.pem_apply_and_camera_record_audio_msg);
            }
        }

        Dialog permissionDialog = DialogHelper.createDialog(this, getResources().getString(R.string.pem_apply), message,
                getResources().getString(R.string.pem_setting), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AppMethodBeat.i(100157);

                        // Sends the user to settings to grant the permissions manually. The flag
                        // reset lets a later result show the dialog again.
                        ActivityUtils.openSettings(VideoCallPreActivity.this, true);
                        dialog.dismiss();
                        isPermissionDialogShown = false;

                        AppMethodBeat.o(100157);
                    }
                }
                , getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AppMethodBeat.i(100156);

                        dialog.dismiss();
                        isPermissionDialogShown = false;

                        AppMethodBeat.o(100156);
                    }
                });
        permissionDialog.setCanceledOnTouchOutside(false);

        // The join point is built before show and passed to afterDialogShow in the finally block,
        // so the tracking hook and the AppMethodBeat exit run even if show throws.
        JoinPoint joinPoint = Factory.makeJP(permissionDialogJoinPoint, this, permissionDialog);
        try {
            permissionDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(100155);
        }
    }

    final void showUpgradeDialog() {
        AppMethodBeat.i(100153);

        Dialog upgradeDialog = DialogUtil.createAlertDialog(VideoCallPreActivity.this,
                R.layout.common_dialog_layout_confirm_right, getString(R.string.micro_phone_upgrade_tips),
                "当前音箱版本不支持视频通话功能，请前往“我的-检测升级”进行升级", getString(R.string.orion_sdk_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppMethodBeat.i(100159);

                        dialog.dismiss();

                        AppMethodBeat.o(100159);
                    }
                }, getString(R.string.micro_phone_go_upgrade), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppMethodBeat.i(100158);

                        dialog.dismiss();
                        openSpeakerUpgrade();

                        AppMethodBeat.o(100158);
                    }
                });
        // The dialog cannot be dismissed by an outside touch or the back key, so the user must
        // choose either cancel or go-upgrade.
        upgradeDialog.setCanceledOnTouchOutside(false);
        upgradeDialog.setCancelable(false);

        JoinPoint joinPoint = Factory.makeJP(upgradeDialogJoinPoint, this, upgradeDialog);
        try {
            upgradeDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(100153);
        }
    }

    private void openSpeakerUpgrade() {
        AppMethodBeat.i(100154);
        // Opens SpeakerUpgradeFragment inside ContainsFragmentActivity under the upgrade-speaker
        // title.
        startActivity(ContainsFragmentActivity.getStartIntent(VideoCallPreActivity.this, SpeakerUpgradeFragment.class,
                getString(R.string.upgrade_speaker), false, true, OrionResConfig.isXiaobao()));
        AppMethodBeat.o(100154);
    }

    /**
     * Static join point parts for the onClick execution and the two dialog show calls. They are
     * built once in the static initializer and reused by onClick, showUpgradeDialog and
     * showPermissionDialog.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart upgradeDialogJoinPoint;
    private static JoinPoint.StaticPart permissionDialogJoinPoint;

    static {
        AppMethodBeat.i(100164);
        initJoinPoints();
        AppMethodBeat.o(100164);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(100166);
        Factory factory = new Factory("VideoCallPreActivity.java", VideoCallPreActivity.class);
        // Each static part records the join point kind, a method signature built by Factory, and a
        // position number.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallPreActivity", "android.view.View", "v", "", "void"), 116);
        upgradeDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 284);
        permissionDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.cmcm.xiaobao.phone.smarthome.baseui.CommonDialog", "", "", "", "void"), 326);
        AppMethodBeat.o(100166);
    }

    /**
     * Package-level static bridges like this one let callback classes reach private or instance
     * members of a given activity.
     */
    static void showRemainingTime(VideoCallPreActivity activity, String timeStr) {
        AppMethodBeat.i(100160);
        activity.showRemainingTime(timeStr);
        AppMethodBeat.o(100160);
    }

    static void showUpgradeDialog(VideoCallPreActivity activity) {
        AppMethodBeat.i(100163);
        activity.showUpgradeDialog();
        AppMethodBeat.o(100163);
    }

    static void startCall(VideoCallPreActivity activity) {
        AppMethodBeat.i(100161);
        activity.startCall();
        AppMethodBeat.o(100161);
    }

    static void showPermissionDialog(VideoCallPreActivity activity, List<String> deniedPermissions) {
        AppMethodBeat.i(100162);
        activity.showPermissionDialog(deniedPermissions);
        AppMethodBeat.o(100162);
    }

    /**
     * Runs as the body of the click advice. It first reports the click to PluginAgent. The back
     * button closes the screen, and the call button asks for permissions unless ClickFilter flags
     * a fast repeat. Other views are ignored. Every branch closes its own AppMethodBeat pair.
     */
    static final void handleClick(VideoCallPreActivity videoCallPreActivity, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(100165);
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = view.getId();
        if (id == R.id.iv_left) {
            videoCallPreActivity.finish();
            AppMethodBeat.o(100165);
        } else if (id == R.id.iv_call) {
            if (ClickFilter.isFastClick())
                AppMethodBeat.o(100165);
            else {
                videoCallPreActivity.judgePermission();
                AppMethodBeat.o(100165);
            }
        } else AppMethodBeat.o(100165);
    }

    /**
     * Throws the given Throwable unchanged. The declared RuntimeException return type only lets
     * callers write throw rethrow(...) so the compiler treats the call as ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
