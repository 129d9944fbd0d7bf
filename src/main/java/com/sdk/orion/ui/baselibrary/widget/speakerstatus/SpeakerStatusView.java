/*
 * Shows at most two speaker-status tips, chosen by priority, stacked vertically. Three sources
 * feed one map from status type to optional data: the speaker status callback (network, mic,
 * bluetooth), the child-mode query and the upgrade-info query. Every insert or removal re-sorts
 * that map into mResultList and then syncs the child views. The child views are rebuilt only when
 * the order or modes differ from what is shown. The priority lists are filled in onFinishInflate,
 * so nothing is shown before inflation finishes. Tip taps go to small listener classes that read
 * mOnItemClickListener and mSpeakerUpgradeVersion and call removeStatusFromMap.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.bean.SpeakerUpdateInfo;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.event.SDKEvent;
import com.sdk.orion.ui.baselibrary.infoc.UpdateTipsReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.ui.baselibrary.widget.ListInfoView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeakerStatusView extends LinearLayout {

    /**
     * The key under which the upgrade data map stores the link; UpgradeTipClickListener reads the
     * same literal "url".
     */
    private static final String URL = "url";
    /**
     * Prefix for the per-update preference key; appending the update id gives, for example, id 12
     * → "speakerUpdateVersion12".
     */
    private static final String SPEAKER_UPGRADE_MARK = "speakerUpdateVersion";
    private Context mContext;
    private LinearLayout mListInfoContainer;

    /**
     * The active statuses: a key's presence means the tip applies, and the value is only used by
     * TYPE_UPGRADE_SHOW, whose value is a content/url map.
     */
    private HashMap<SpeakerStatusType, Object> mStatusMap;
    private List<SpeakerStatusType> mListHasWifi;
    private List<SpeakerStatusType> mListWithoutWifi;
    /**
     * The at most two types currently meant to be shown, in display order; rebuilt by
     * sortStatusView.
     */
    private List<SpeakerStatusType> mResultList;
    /**
     * One ListInfoView per type, reused across updates so that unchanged tips keep their view;
     * entries whose type leaves mResultList are dropped on a rebuild.
     */
    private Map<SpeakerStatusType, ListInfoView> mViewCache;
    OnItemClickListener mOnItemClickListener;
    private OrionISpeakerStatusCallback mStatusCallback;
    /**
     * Preference key of the latest update info; set in getUpdateH5 and used by the close listener
     * to remember a dismissal.
     */
    String mSpeakerUpgradeVersion;

    public interface OnItemClickListener {
        void onClickListInfo(int mode);
    }

    public SpeakerStatusView(Context context) {
        this(context, null);
    }

    public SpeakerStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeakerStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(32577);
        mStatusMap = new HashMap<>();
        mListHasWifi = new ArrayList<>();
        mListWithoutWifi = new ArrayList<>();
        mResultList = new ArrayList<>();
        mViewCache = new HashMap<>();
        // Each successful status report sets or clears three flags independently, and each change
        // re-sorts and re-syncs the views.
        mStatusCallback = new OrionISpeakerStatusCallback() {
            @Override
            public void onSucceed(SpeakerStatus speakerStatus) {
                AppMethodBeat.i(43170);
                final boolean isNetworkOk = speakerStatus.isNetworOk();
                final boolean isMicOpen = speakerStatus.isMicOpen();
                final boolean isBlueToothOpen = speakerStatus.isBluetoothOpen();
                if (!isNetworkOk) {
                    insertStatusToMap(SpeakerStatusType.TYPE_WIFI_CLOSE, null);
                } else {
                    removeStatusFromMap(SpeakerStatusType.TYPE_WIFI_CLOSE);
                }
                if (!isMicOpen) {
                    insertStatusToMap(SpeakerStatusType.TYPE_MIC_CLOSE, null);
                } else {
                    removeStatusFromMap(SpeakerStatusType.TYPE_MIC_CLOSE);
                }
                // Bluetooth is flagged when it is on, unlike network and mic, which are flagged
                // when off.
                if (isBlueToothOpen) {
                    insertStatusToMap(SpeakerStatusType.TYPE_BLUETOOTH_OPEN, null);
                } else {
                    removeStatusFromMap(SpeakerStatusType.TYPE_BLUETOOTH_OPEN);
                }
                testItemPos();
                AppMethodBeat.o(43170);
            }

            // A failed query leaves the map as it was, so the previous tips stay.
            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(43171);
                testItemPos();
                AppMethodBeat.o(43171);
            }
        };
        this.mContext = context;
        initView();
        // Registered at construction; onDestroy must be called to unregister, along with the
        // status callback.
        EventBus.getDefault().register(this);
        AppMethodBeat.o(32577);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The order matters: the status listener and both queries start before the priority lists are
     * filled, and any result that arrives first sorts against empty lists and shows nothing until
     * a later change.
     */
    @Override
    protected void onFinishInflate() {
        AppMethodBeat.i(32578);
        super.onFinishInflate();
        setListener();
        getUpdateH5();
        getChildMode();
        initStatusDefaultList();
        testItemPos();
        AppMethodBeat.o(32578);
    }

    /**
     * Refreshes upgrade and child-mode state whenever window visibility changes, not only when the
     * view becomes visible.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        AppMethodBeat.i(32580);
        super.onWindowVisibilityChanged(visibility);
        getUpdateH5();
        getChildMode();
        AppMethodBeat.o(32580);
    }

    /**
     * Switching speakers refreshes the per-speaker upgrade and child-mode state on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SDKEvent.ChangeSpeaker changeSpeaker) {
        AppMethodBeat.i(32579);
        getUpdateH5();
        getChildMode();
        AppMethodBeat.o(32579);
    }

    private void getChildMode() {
        AppMethodBeat.i(32581);
        ChildModeManager.getInstance().getChildMode(new ChildModeManager.ChildModeCallback() {
            @Override
            public void onSucceed(boolean isChildMode) {
                AppMethodBeat.i(33858);
                if (isChildMode) {
                    insertStatusToMap(SpeakerStatusType.CHILD_MODE, null);
                } else {
                    removeStatusFromMap(SpeakerStatusType.CHILD_MODE);
                }
                AppMethodBeat.o(33858);
            }
        });
        AppMethodBeat.o(32581);
    }

    private void getUpdateH5() {
        AppMethodBeat.i(32593);
        UpdateH5Manager.getInstance().getUpdataH5(new UpdateH5Manager.UpdateH5Callback() {
            @Override
            public void onSucceed(SpeakerUpdateInfo speakerUpdateInfo) {
                AppMethodBeat.i(43267);
                if (speakerUpdateInfo != null) {
                    //有升级信息
                    mSpeakerUpgradeVersion = null;
                    // The key depends only on the update id, so dismissing one update does not
                    // hide a later one with a new id.
                    mSpeakerUpgradeVersion = SPEAKER_UPGRADE_MARK + speakerUpdateInfo.id;
                    boolean hasShow = SpUtils.getBoolean(mSpeakerUpgradeVersion, false);
                    // The tip needs both a title and a link; if either is empty, the tip is
                    // removed even when it was never dismissed.
                    boolean isHasContent = (!TextUtils.isEmpty(speakerUpdateInfo.title) && !TextUtils.isEmpty(speakerUpdateInfo.h5_link));
                    if (isHasContent && !hasShow) {
                        Map<String, Object> upgradeMap = new HashMap<>(10);
                        // The shown text is the title followed by the localized "click to look"
                        // string.
                        upgradeMap.put("content", speakerUpdateInfo.title + mContext.getString(R.string.orion_sdk_update_h5_click_look));
                        upgradeMap.put(URL, speakerUpdateInfo.h5_link);
                        insertStatusToMap(SpeakerStatusType.TYPE_UPGRADE_SHOW, upgradeMap);
                    } else {
                        removeStatusFromMap(SpeakerStatusType.TYPE_UPGRADE_SHOW);
                    }
                } else {//无升级信息
                    removeStatusFromMap(SpeakerStatusType.TYPE_UPGRADE_SHOW);
                }
                testItemPos();
                AppMethodBeat.o(43267);
            }
        });
        AppMethodBeat.o(32593);
    }

    private void initView() {
        AppMethodBeat.i(32585);
        setClickable(true);
        LinearLayout.LayoutParams tipsLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mListInfoContainer = new LinearLayout(mContext);
        mListInfoContainer.setLayoutParams(tipsLayoutParams);
        mListInfoContainer.setOrientation(VERTICAL);
        setLayoutParams(tipsLayoutParams);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        this.addView(mListInfoContainer);
        AppMethodBeat.o(32585);
    }

    private void setListener() {
        AppMethodBeat.i(32588);
        OrionSpeakerStatusManager.getInstance().registerListener(mStatusCallback);
        AppMethodBeat.o(32588);
    }

    public void onDestroy() {
        AppMethodBeat.i(32591);
        OrionSpeakerStatusManager.getInstance().unregisterListener(mStatusCallback);
        EventBus.getDefault().unregister(this);
        mOnItemClickListener = null;
        AppMethodBeat.o(32591);
    }

    /**
     * put replaces the data for a type that is already present, so repeated reports keep one
     * entry; the sort and sync always run.
     */
    private void insertStatusToMap(SpeakerStatusType pos, Object object) {
        AppMethodBeat.i(32598);
        mStatusMap.put(pos, object);
        sortStatusView();
        updateStatusView();
        AppMethodBeat.o(32598);
    }

    /**
     * Re-sorts and re-syncs only when the type was present, so repeated "off" reports cause no
     * view work.
     */
    final void removeStatusFromMap(SpeakerStatusType pos) {
        AppMethodBeat.i(32596);
        if (mStatusMap.containsKey(pos)) {
            mStatusMap.remove(pos);
            sortStatusView();
            updateStatusView();
        }
        AppMethodBeat.o(32596);
    }


    /**
     * When the wifi-closed status is present, mListHasWifi sets the order; otherwise
     * mListWithoutWifi does. Only the first two present types in that order are kept. Example:
     * wifi closed, mic closed and child mode on gives [TYPE_WIFI_CLOSE, CHILD_MODE], and the mic
     * tip is dropped because that list lacks it. Without the wifi status, child mode plus
     * bluetooth plus mic gives [CHILD_MODE, TYPE_BLUETOOTH_OPEN].
     */
    private void sortStatusView() {
        AppMethodBeat.i(32613);
        List<SpeakerStatusType> listTemp = new ArrayList<>();
        if (mStatusMap.containsKey(SpeakerStatusType.TYPE_WIFI_CLOSE)) {
            listTemp.addAll(mListHasWifi);
        } else {
            listTemp.addAll(mListWithoutWifi);
        }
        mResultList.clear();
        for (int i = 0; i < listTemp.size(); i++) {
            if (mResultList.size() < 2 && mStatusMap.containsKey(listTemp.get(i))) {
                mResultList.add(listTemp.get(i));
            }
        }
        AppMethodBeat.o(32613);
    }

    /**
     * When order or modes differ from the shown children, the container is cleared, the cache is
     * pruned to mResultList, and views are re-added in result order. Otherwise the existing views
     * only get their mode and listeners set again.
     */
    private void updateStatusView() {
        AppMethodBeat.i(32605);
        boolean sortChanged = checkSortChanged();
        if (sortChanged) {
            mListInfoContainer.removeAllViews();
            List<SpeakerStatusType> deleteList = new ArrayList<>();
            // Stale types are collected first and removed afterwards, because removing from the
            // map while iterating its keySet would throw ConcurrentModificationException.
            for (SpeakerStatusType statusType : mViewCache.keySet()) {
                if (!mResultList.contains(statusType)) {
                    deleteList.add(statusType);
                }
            }
            for (SpeakerStatusType statusType : deleteList) {
                mViewCache.remove(statusType);
            }
        }
        for (SpeakerStatusType statusType : mResultList) {
            Object object = mStatusMap.get(statusType);
            ListInfoView infoView;
            if (mViewCache.containsKey(statusType)) {
                infoView = mViewCache.get(statusType);
            } else {
                infoView = new ListInfoView(mContext);
                mViewCache.put(statusType, infoView);
            }
            // Each branch sets the mode before adding the view; views that are already shown are
            // updated in place without re-adding.
            if (statusType == SpeakerStatusType.TYPE_WIFI_CLOSE) {
                infoView.setMode(ListInfoView.TYPE_WIFI_CLOSE);
                infoView.setTextClickListener(new WifiTipClickListener(this, statusType));
                if (sortChanged) {
                    mListInfoContainer.addView(infoView);
                }
            } else if (statusType == SpeakerStatusType.CHILD_MODE) {
                infoView.setMode(ListInfoView.TYPE_CHILD_MODE);
                if (sortChanged) {
                    mListInfoContainer.addView(infoView);
                }
            } else if (statusType == SpeakerStatusType.TYPE_BLUETOOTH_OPEN) {
                infoView.setMode(ListInfoView.TYPE_BLUETOOTH_OPEN);
                if (sortChanged) {
                    mListInfoContainer.addView(infoView);
                }
            } else if (statusType == SpeakerStatusType.TYPE_MIC_CLOSE) {
                infoView.setMode(ListInfoView.TYPE_MIC_CLOSE);
                infoView.setTextClickListener(new MicTipClickListener(this, statusType));
                if (sortChanged) {
                    mListInfoContainer.addView(infoView);
                }
            } else if (statusType == SpeakerStatusType.TYPE_UPGRADE_SHOW
                    && !SpUtils.getBoolean(mSpeakerUpgradeVersion)
                    && object != null && object instanceof Map) {
                Map<String, Object> map = (Map) object;
                infoView.setMode(ListInfoView.TYPE_UPUPGRADE_SHOW, map);
                infoView.setTextClickListener(new UpgradeTipClickListener(this, map));
                infoView.setCloseClickListener(new UpgradeCloseClickListener(this));
                // Reports "1" each time this branch binds the tip, which includes re-binds on
                // unrelated status changes.
                UpdateTipsReport.report("1");
                if (sortChanged) {
                    mListInfoContainer.addView(infoView);
                }
            }
        }
        AppMethodBeat.o(32605);
    }

    /**
     * Returns true when anything could differ: missing fields, a different child count, or a child
     * at index i whose mode does not match mResultList's type at i. Example: shown [CHILD_MODE],
     * result [TYPE_WIFI_CLOSE, CHILD_MODE] gives different counts, so the views are rebuilt.
     */
    private boolean checkSortChanged() {
        AppMethodBeat.i(32608);
        if (mListInfoContainer == null || mResultList == null) {
            AppMethodBeat.o(32608);
            return true;
        }
        if (mListInfoContainer.getChildCount() != mResultList.size()) {
            AppMethodBeat.o(32608);
            return true;
        } else {
            for (int i = 0; i < mResultList.size(); i++) {
                // The cast holds because this class only adds ListInfoView children to the
                // container.
                ListInfoView infoView = (ListInfoView) mListInfoContainer.getChildAt(i);
                SpeakerStatusType statusType = mResultList.get(i);
                switch (statusType) {
                    case TYPE_WIFI_CLOSE:
                        if (infoView.getMode() != ListInfoView.TYPE_WIFI_CLOSE) {
                            AppMethodBeat.o(32608);
                            return true;
                        }
                        break;
                    case TYPE_BLUETOOTH_OPEN:
                        if (infoView.getMode() != ListInfoView.TYPE_BLUETOOTH_OPEN) {
                            AppMethodBeat.o(32608);
                            return true;
                        }
                        break;
                    case TYPE_MIC_CLOSE:
                        if (infoView.getMode() != ListInfoView.TYPE_MIC_CLOSE) {
                            AppMethodBeat.o(32608);
                            return true;
                        }
                        break;
                    case TYPE_UPGRADE_SHOW:
                        if (infoView.getMode() != ListInfoView.TYPE_UPUPGRADE_SHOW) {
                            AppMethodBeat.o(32608);
                            return true;
                        }
                        break;
                    case CHILD_MODE:
                        if (infoView.getMode() != ListInfoView.TYPE_CHILD_MODE) {
                            AppMethodBeat.o(32608);
                            return true;
                        }
                        break;
                    case TYPE_UPGRADE_OFFLINE:
                        if (infoView.getMode() != ListInfoView.TYPE_UPUPGRADE_OFFLINE) {
                            AppMethodBeat.o(32608);
                            return true;
                        }
                        break;
                    // Unknown types always force a rebuild.
                    default:
                        AppMethodBeat.o(32608);
                        return true;
                }
            }
        }
        AppMethodBeat.o(32608);
        return false;
    }

    /**
     * Each call appends to both lists, so it relies on running once, which is done from
     * onFinishInflate.
     */
    public void initStatusDefaultList() {
        AppMethodBeat.i(32611);
        //第一优先级为wifi关闭
        mListHasWifi.add(SpeakerStatusType.TYPE_WIFI_CLOSE);
        mListHasWifi.add(SpeakerStatusType.CHILD_MODE);
        mListHasWifi.add(SpeakerStatusType.TYPE_UPGRADE_SHOW);
        mListWithoutWifi.add(SpeakerStatusType.CHILD_MODE);
        mListWithoutWifi.add(SpeakerStatusType.TYPE_BLUETOOTH_OPEN);
        mListWithoutWifi.add(SpeakerStatusType.TYPE_MIC_CLOSE);
        mListWithoutWifi.add(SpeakerStatusType.TYPE_UPGRADE_SHOW);
        AppMethodBeat.o(32611);
    }

    private void testItemPos() {
    }
}
