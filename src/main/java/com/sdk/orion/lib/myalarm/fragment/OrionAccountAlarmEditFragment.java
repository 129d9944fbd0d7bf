/*
 * Creates a new alarm or edits an existing one, and the alarm id passed in the extras decides
 * which: 0 means create. In edit mode loadData fetches the alarm detail and fills the time picker,
 * repeat text, ring and volume. In create mode it sets up a one-time alarm at the current time,
 * with the ring picked by the hour of day. The time picker, the two period action sheets, the
 * volume seek bar and the two sub-screens opened for results all write into shared fields and into
 * the OrionSayBedDetailCreateDate helper, and createAlarmSetBean builds the request from these.
 * Saving shows a loading dialog and calls the set or modify request; on success it reports the
 * edit, shows a toast and finishes the activity.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sdk.orion.bean.MyAlarmDetailBean;
import com.sdk.orion.bean.MyAlarmModifyBean;
import com.sdk.orion.bean.MyAlarmSetBean;
import com.sdk.orion.bean.MyAlarmSimpleSceneDetailBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.bean.OrionSayBedSheetBean;
import com.sdk.orion.lib.myalarm.utils.AlarmPeriodType;
import com.sdk.orion.lib.myalarm.utils.OrionAlarmPeriodTypeActionSheet;
import com.sdk.orion.lib.myalarm.utils.OrionNormalActionSheet;
import com.sdk.orion.lib.myalarm.utils.OrionSayBedDetailCreateDate;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.MyAlarmReporter;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DateUtil;
import com.sdk.orion.ui.baselibrary.utils.DateUtils;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.widget.PickTimeView;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.sdk.orion.lib.myalarm.utils.AlarmPeriodType.CUSTOM;
import static com.sdk.orion.lib.myalarm.utils.AlarmPeriodType.EVERYDAY;
import static com.sdk.orion.lib.myalarm.utils.AlarmPeriodType.LEGAL_HOLIDAY;
import static com.sdk.orion.lib.myalarm.utils.AlarmPeriodType.LEGAL_WORKDAY;
import static com.sdk.orion.lib.myalarm.utils.AlarmPeriodType.ONCE;
import static com.sdk.orion.lib.myalarm.utils.AlarmPeriodType.WORKDAY;

/**
 * 开放平台用户配置闹钟界面
 */
public class OrionAccountAlarmEditFragment extends BaseFragment implements PickTimeView.onSelectedChangeListener,
        View.OnClickListener {

    /**
     * Extra keys written by both build methods and read back in onCreate.
     */
    private static final String ARG_ALARM_ID = "alarmId";
    private static final String ARG_FROM_WHERE = "from_where";
    /**
     * Passed to PickTimeView.setTextColor in selected, then unselected, order.
     */
    private static final String PICKTIME_UNSELECTED_COLOR = "#ff636363";
    private static final String PICKTIME_SELECTED_COLOR = "#000000";
    public static final int ALARM_TYPE_XIAOYA_FM = 0;
    public static final int ALARM_TYPE_CUSTOM = 1;
    public static final int ALARM_TYPE_DEFAULT_RING = 2;
    public static final int ALARM_TYPE_SMOKE = 3;
    /**
     * Id of the alarm being edited; 0 selects create mode in loadData and saveAlarm, and a missing
     * extra also yields 0.
     */
    private int mAlarmId;
    // 从哪里进来
    private int mFromOuter = 1;

    /**
     * Request codes that route results in onActivityResult: the ring settings screen versus the
     * alarm-smoke settings screen.
     */
    private static final int REQUEST_CODE_OPEN_RING_SET = 1002;
    private static final int REQUEST_CODE_OPEN_SMO0KE_RING_SET = 1003;

    /**
     * Entry points, mapped in reportEdit to the action codes 3, 0, 2 and 1; the two add entries
     * also preset the volume in initView.
     */
    public static final int FROM_CARD_EDIT = 0;
    public static final int FROM_LIST_RIGHT_TOP_ADD = 1;
    public static final int FROM_LIST_EDIT = 2;
    public static final int FROM_LIST_BUTTON_ADD = 3;
    /**
     * Volume preset for new alarms, on the 1-based scale that showAlarmNum expects.
     */
    private static final int DEFAULT_VOLUME = 7;


    private PickTimeView mPickDate;
    /**
     * Holds the selected weekdays and the chosen time; createAlarmSetBean reads the day count, the
     * time and the selected array from it.
     */
    private OrionSayBedDetailCreateDate mCreater;
    private TextView mTvWeekState;
    private TextView mTvSave;
    private RelativeLayout mRlAlarmTypeLayout;

    private TextView mTvRing;
    private TextView mTvRingType;
    private TextView mTvAlarmSmoke;
    private TextView mTvAlarmSmokeType;
    private CheckBox mCbRing;
    private CheckBox mCbAlarm;
    private RelativeLayout mRLSettingRing;
    private RelativeLayout mRlAlarmVolume;
    private RelativeLayout mRlAlarmSmoke;
    private TextView mTvAlarmVolumeLabel;
    private TextView mTvAlarmVolumeNum;
    private View mLineVolume;
    private View mLineSmoke;
    private SeekBar mSbAlarmVolumeProgress;
    private TextView mTvAlarmDetailTime;
    /**
     * Ring choice shown by updateRingType: 0 uses the configured name plus the
     * orion_sdk_alarm_diantai text, 1 the custom ring text and 2 classical music; these map to
     * alarm types 3, 4 and 1.
     */
    private int mRingType = 2;
    private String mRingText = "";
    /**
     * Scene id sent as the ring for ring type 1, set from the ring screen result or from the
     * loaded detail.
     */
    private int mSceneId;
    /**
     * Volume on a 1-based scale; only the seek bar listener writes it, as progress + 1.
     */
    private int mVolumeNum = 1;
    /**
     * Alarm type that decides the request's extra info; -1 until set, and 5 marks the alarm-smoke
     * ring, which takes priority over mRingType in createAlarmSetBean.
     */
    private int mAlarmType = -1;
    /**
     * Period chosen in the action sheets; its legal type is sent with every save.
     */
    private AlarmPeriodType mAlarmPeriodType = CUSTOM;

    /**
     * Alarm-smoke ring length in minutes; -1 and 0 both display as 不限制 and are sent as -1.
     */
    private long mAlarmSmokeDuration = 0;
    /**
     * Placeholder label shown until an alarm-smoke album is chosen.
     */
    private String mAlarmSmokeText = "请选择";
    /**
     * Album and tab of the alarm-smoke selection, passed to the smoke settings screen, read back
     * from it and sent in the smoke extra info.
     */
    private long mAlbumId = 0;
    private int mTabId = 0;
    private ImageView mIvNewTag;
    /**
     * Created lazily by showLoadingDialog and reused for every save.
     */
    private OrionLoadingDialog mLoadingDialog;


    /**
     * Builds the launch intent; an id of 0 opens create mode, and the second layout resource is
     * used unless OrionResConfig reports XiaoYa.
     */
    public static FragActivityBuilder build(Context context, String title, int id, int fromWhere) {
        return FragActivityBuilder.create(context, OrionAccountAlarmEditFragment.class)
                .secondLayoutRes(!OrionResConfig.isXiaoYa())
                .title(title)
                .putExtra(ARG_ALARM_ID, id)
                .putExtra(ARG_FROM_WHERE, fromWhere);
    }

    /**
     * Same as the other builder, but takes the title as a string resource.
     */
    public static FragActivityBuilder build(Context context, @StringRes int titleRes, int id, int fromWhere) {
        return FragActivityBuilder.create(context, OrionAccountAlarmEditFragment.class)
                .secondLayoutRes(!OrionResConfig.isXiaoYa())
                .title(titleRes)
                .putExtra(ARG_ALARM_ID, id)
                .putExtra(ARG_FROM_WHERE, fromWhere);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the extras written by build; getInt falls back to 0 for an absent key, which gives
        // create mode and FROM_CARD_EDIT.
        mAlarmId = getArguments().getInt(ARG_ALARM_ID);
        mFromOuter = getArguments().getInt(ARG_FROM_WHERE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_edit;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked again on every resume, so the new tag disappears after onClick clears the flag
        // for the smoke screen.
        checkAlarmRingNewFlagVisible();
    }

    private void checkAlarmRingNewFlagVisible() {
        // On old systems initView hides the smoke row, so the tag is left as laid out.
        if (!OrionSpeakerMode.isNewSystem()) {
            return;
        }
        if (Constant.getShowEditAlarmAddNewFlag(Constant.getXmUserId())) {
           // INVISIBLE rather than GONE keeps the tag's space in the row when it is hidden.
           mIvNewTag.setVisibility(View.VISIBLE);
        } else {
            mIvNewTag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initView() {
        setRightBtnText(R.string.orion_sdk_save);
        setRightBtnTextColor(AttrUtils.getColorStateListAttr(mActivity,
                R.attr.orion_sdk_alarm_top_right_btn_text_color_selector));
        // Stays disabled until loadData has either loaded the detail or set up a new alarm.
        setRightBtnEnable(false);
        mTvRing = (TextView) findViewById(R.id.tv_ring);
        mTvRingType = (TextView) findViewById(R.id.tv_ring_type);
        mTvAlarmDetailTime = (TextView) findViewById(R.id.alarm_detail_time);
        mPickDate = (PickTimeView) findViewById(R.id.pickDate);
        mTvWeekState = (TextView) findViewById(R.id.account_alarm_week_state);
        mTvSave = (TextView) findViewById(R.id.text_save);
        mRlAlarmTypeLayout = (RelativeLayout) findViewById(R.id.account_alarm_type_layout);
        mRLSettingRing = (RelativeLayout) findViewById(R.id.rl_alarm_seeting_ring);
        mRlAlarmVolume = (RelativeLayout) findViewById(R.id.rl_alarm_volume);
        mTvAlarmVolumeLabel = (TextView) findViewById(R.id.tv_volume_label);
        mSbAlarmVolumeProgress = (SeekBar) findViewById(R.id.sb_volume_progress);
        mTvAlarmVolumeNum = (TextView) findViewById(R.id.tv_volume_num);
        mLineVolume = findViewById(R.id.line_alarm_volume);

        mRlAlarmSmoke = (RelativeLayout) findViewById(R.id.rl_alarm_smoke);
        mTvAlarmSmoke = (TextView) findViewById(R.id.tv_alarm_smoke);
        mIvNewTag = (ImageView) findViewById(R.id.iv_new_tag);
        mTvAlarmSmokeType = (TextView) findViewById(R.id.tv_alarm_smoke_type);
        mLineSmoke = findViewById(R.id.view_line_smoke);
        mRlAlarmSmoke.setOnClickListener(this);

        mCbRing = (CheckBox) findViewById(R.id.cb_ring);
        mCbAlarm = (CheckBox) findViewById(R.id.cb_alarm);
        mPickDate.setViewType(2);
        mPickDate.setOnSelectedChangeListener(this);
        mPickDate.setTextColor(PICKTIME_SELECTED_COLOR, PICKTIME_UNSELECTED_COLOR);
        mTvSave.setBackgroundResource(AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        mTvSave.setOnClickListener(this);
        mRLSettingRing.setOnClickListener(this);
        mRlAlarmTypeLayout.setOnClickListener(this);
        // Created here, before loadData runs, so both the picker callbacks and the detail response
        // can write into it.
        mCreater = new OrionSayBedDetailCreateDate();

        // The volume row is shown only when isSpeakerSupport returns true for "28"; otherwise the
        // seek bar listener is never attached and mVolumeNum keeps its initial 1.
        boolean isSpeakerSupport = SepeakerSupportUtils.isSpeakerSupport("28");
        if (isSpeakerSupport) {
            initSeekBarListener();
            // 新增加
            if (mFromOuter == FROM_LIST_RIGHT_TOP_ADD || mFromOuter == FROM_LIST_BUTTON_ADD) {
                // setProgress(6) notifies the listener just attached whenever the value changes,
                // which sets mVolumeNum to 7 and updates the number label.
                showAlarmNum(DEFAULT_VOLUME);
            }
        }else {
            mRlAlarmVolume.setVisibility(View.GONE);
            mLineVolume.setVisibility(View.GONE);
        }

        // The alarm-smoke row and its divider appear only on the new system.
        if (OrionSpeakerMode.isNewSystem()) {
            mLineSmoke.setVisibility(View.VISIBLE);
            mRlAlarmSmoke.setVisibility(View.VISIBLE);
        } else {
            mLineSmoke.setVisibility(View.GONE);
            mRlAlarmSmoke.setVisibility(View.GONE);
        }
        // Shows the 请选择 placeholder until loadData or a smoke result replaces it.
        mTvAlarmSmokeType.setText(mAlarmSmokeText);
    }

    @Override
    public void clickRightBtn() {
        // The toolbar save button and the text_save view both lead to saveAlarm.
        saveAlarm();
    }

    /**
     * 拖动监听
     */
    private void initSeekBarListener() {
        mSbAlarmVolumeProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar != null) {
                    // Progress is 0-based and the volume 1-based, so progress 6 becomes volume 7;
                    // showAlarmNum does the reverse.
                    int newProgress = progress + 1;
                    mTvAlarmVolumeNum.setText(String.valueOf(newProgress));
                    mVolumeNum = newProgress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void updateRingType() {
        // Sets both the ring label and mAlarmType. Because mAlarmType is overwritten here,
        // choosing a ring after an alarm-smoke selection stops createAlarmSetBean from sending
        // type 5. Any other ring type leaves both unchanged.
        switch (mRingType) {
            case 0:
                mTvRingType.setText(OrionResConfig.getInstance().getName() +  getString(R.string.orion_sdk_alarm_diantai));
                mAlarmType = 3;
                break;
            case 1:
                // An empty custom text falls back to the generic custom label.
                mTvRingType.setText(TextUtils.isEmpty(mRingText) ? BaseApp.getAppContext().getString(R.string.orion_sdk_account_custom) : mRingText);
                mAlarmType = 4;
                break;
            case 2:
                mTvRingType.setText(getString(R.string.orion_sdk_alarm_classical_music));
                mAlarmType = 1;
                break;
        }
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Starts from the current time, so createAlarmSetBean has a time even if the user never
        // moves the picker.
        mCreater.setTimeMillis(System.currentTimeMillis());
        if (mAlarmId != 0) {
            // Ring settings stay disabled until the detail arrives, so the ring screen cannot open
            // before mRingType and mSceneId are loaded.
            mRLSettingRing.setEnabled(false);
            OrionClient.getInstance().getAlarmDetailXY(mAlarmId, new JsonXYCallback<MyAlarmDetailBean>() {
                @Override
                public void onFailed(int i, String s) {

                    // 闹钟已被修改
                    if (i == 701432) {
                        // finish still runs when the fragment is detached; only the toast needs
                        // the fragment to be attached.
                        if (!isDetached() && isAdded()) {
                            showToast(getString(R.string.orion_sdk_alarm_modified));
                        }
                        mActivity.finish();
                    } else {
                        // For any other error code the server message is shown, and the screen
                        // stays open with the toolbar save button still disabled.
                        showToast(s);
                    }
                }

                @Override
                public void onSucceed(MyAlarmDetailBean response) {
                    mRLSettingRing.setEnabled(true);
                    mTvSave.setEnabled(true);
                    setRightBtnEnable(true);
                    // Type 5 is the alarm-smoke ring: its album, duration and tab are copied out,
                    // the smoke box is checked, and resetRing sets the ordinary ring label to the
                    // time-based default.
                    if (response.getAlarm_type() == 5) {
                        upCheckBoxUi(true);
                        mAlarmSmokeText = response.getExtra_info().getAlbum_title();
                        mAlarmType = response.getAlarm_type();
                        long ring_duration = response.getExtra_info().getRing_duration();
                        // The server duration is divided by 60, so 1800 becomes 30 and shows as
                        // 30分钟; zero or negative is stored as -1 and shown as 不限制.
                        if (ring_duration <= 0) {
                            mAlarmSmokeDuration = -1;
                        } else {
                            mAlarmSmokeDuration = ring_duration / 60;
                        }
                        mAlbumId = response.getExtra_info().getAlbum_id();
                        mTabId = response.getExtra_info().getTab_id();
                        updateAlarmSmokeText();
                        resetRing();
                    } else {
                        upCheckBoxUi(false);
                        // Type 1 shows the classical-music label; other types take the ring text
                        // from the extra info, and then the alarm type is mapped back to
                        // mRingType.
                        if (response.getAlarm_type() == 1) {
                            mTvRingType.setText(getString(R.string.orion_sdk_classical_music));
                            mRingText = getString(R.string.orion_sdk_classical_music);
                        } else {
                            mTvRingType.setText(response.getExtra_info().getRing_text());
                            mRingText = response.getExtra_info().getRing_text();
                        }
                        setCurrentAlarmTypeAndSceneId(response);
                    }

                    createWeekData(response);
                    mPickDate.setVisibility(View.VISIBLE);
                    // setProgress reaches mVolumeNum only through the seek bar listener, which
                    // initView attaches only when the speaker supports it.
                    showAlarmNum(response.getExtra_info().getVolume());
                }
            });
        } else {
            // Create mode: a one-time alarm at the current time.
            mAlarmPeriodType = ONCE;
            mTvAlarmDetailTime.setText(getCurrentFormatTime());
            int currentHourOfDay = DateUtils.getCurrentHourOfDay();
            int currentMinute = DateUtils.getCurrentMinute();
            // True from 04:00 through 11:00 inclusive: 09:30 and 11:00 pick ring type 0, while
            // 11:01 and 03:59 pick 2.
            boolean isDefault = (currentHourOfDay >= 4 && !(currentHourOfDay >= 11 && !(currentHourOfDay == 11 && currentMinute < 1)));
            if (isDefault) {
                mRingType = 0;
            } else {
                mRingType = 2;
            }
            updateRingType();

            mTvWeekState.setText("仅一次");
            mPickDate.setVisibility(View.VISIBLE);

            mTvSave.setEnabled(true);
            setRightBtnEnable(true);

            // A new alarm starts with the ordinary ring checked and the smoke ring unchecked.
            upCheckBoxUi(false);
            mAlarmSmokeText = "请选择";
            mTvAlarmSmokeType.setText(mAlarmSmokeText);
        }

    }


    /**
     * Uses the same 04:00 to 11:00 window as the create path, but sets only mRingType and the
     * label, leaving mAlarmType at 5 so a loaded smoke alarm is still saved as one.
     */
    private void resetRing() {
        int currentHourOfDay = DateUtils.getCurrentHourOfDay();
        int currentMinute = DateUtils.getCurrentMinute();
        boolean isDefault = (currentHourOfDay >= 4 && !(currentHourOfDay >= 11 && !(currentHourOfDay == 11 && currentMinute < 1)));

        if (isDefault) {
            mRingType = 0;
            mTvRingType.setText(getString(R.string.orion_sdk_classical_morning_radio));
        } else {
            mRingType = 2;
            mTvRingType.setText(getString(R.string.orion_sdk_classical_music));
        }
    }


    /**
     * Handles two shapes: type 1 sub-type 0 is a one-time alarm with a full date, and type 3
     * sub-type 4 is a weekly repeat; other combinations leave the picker and the period untouched.
     */
    private void createWeekData(MyAlarmDetailBean response) {
        if (response.getType() == 1 && response.getSub_type() == 0) {
            mAlarmPeriodType = ONCE;
            mTvWeekState.setText(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_just_once));
            // DateUtil.makeTime joins the detail's date and time, and the result is parsed back
            // with getFormatTime's pattern to set the picker, the helper and the detail label.
            String s = DateUtil.makeTime(response.getDate().getYear(), response.getDate()
                    .getMonth(), response.getDate().getDay(), response.getTime().getHour(), response
                    .getTime().getMinute());
            mPickDate.setTimeMillis(getFormatTime(s));
            mCreater.setTimeMillis(getFormatTime(s));
            mTvAlarmDetailTime.setText(formatTime(getFormatTime(s)));

        } else if (response.getType() == 3 && response.getSub_type() == 4) {
            mTvWeekState.setText(response.getText());
            List<Integer> week = response.getWeek();
            if (week != null && week.size() > 0) {
                // For a non-empty weekday list the picker's left column is hidden, and each listed
                // day is marked in the helper before setResultTime builds its text.
                mPickDate.setLeftGone();
                for (int i = 0; i < week.size(); i++) {
                    mCreater.setOneDay(week.get(i));
                }

                mCreater.setResultTime();

            }
            // Classified after the days are marked, because getSelectAlarmPeriodType counts days
            // from the helper, not from the list passed in.
            mAlarmPeriodType = getSelectAlarmPeriodType(mCreater.getWeekList(), response.getLegalType());
            // Today's date plus the unpadded hour and minute, such as 7时5分, is parsed with
            // getFormatTime, so the picker lands on the stored time of day.
            StringBuilder stringBuilder = new StringBuilder(getDateFormatTime());
            stringBuilder.append(response.getTime().getHour());
            stringBuilder.append("时");
            stringBuilder.append(response.getTime().getMinute());
            stringBuilder.append("分");
            mPickDate.setTimeMillis(getFormatTime(stringBuilder.toString()));
            mCreater.setTimeMillis(getFormatTime(stringBuilder.toString()));
            // The label is the repeat text followed by the zero-padded time; hour 7 and minute 5
            // give 07:05.
            mTvAlarmDetailTime.setText(response.getText()
                    + DateUtil.getDecimalValue(response.getTime().getHour(), "00") + ":"
                    + DateUtil.getDecimalValue(response.getTime().getMinute(), "00"));
        }
    }

    /**
     * Parses the yyyy年MM月dd日HH时mm分 form; on any parse failure it returns the current time, so
     * callers always get a usable millisecond value.
     */
    private long getFormatTime(String string) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
            return format.parse(string).getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();

    }

    private String getCurrentFormatTime() {
        // Same pattern as formatTime, applied to the current time; EEE prints the weekday in the
        // default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd/EEE HH:mm");
        return format.format(System.currentTimeMillis());
    }

    private String getDateFormatTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(System.currentTimeMillis());
    }

    private String formatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd/EEE HH:mm");
        return format.format(time);
    }

    @Override
    public void onSelected(PickTimeView pickTimeView, long timeMillis) {
        // Each picker change updates the helper's time and rebuilds its weekday text, and the
        // detail label is then refreshed from it.
        mCreater.setTimeMillis(timeMillis);
        mCreater.selectWeekText();
        mTvAlarmDetailTime.setText(mCreater.getShowString());
    }

    @Override
    public void onCustomSelected(PickTimeView pickTimeView, String flag) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.account_alarm_type_layout) {
            //选择一周内那几天
            showAlarmPeriodType();
        } else if (id == R.id.rl_alarm_seeting_ring) {
            // The ring screen receives the current ring type, scene id and text, and its answer
            // comes back in onActivityResult under REQUEST_CODE_OPEN_RING_SET.
            mActivity.startActivityForResult(OrionAccountAlarmRingSetFragment.build(mActivity, mRingType, mSceneId,
                    mRingText).getIntent(), REQUEST_CODE_OPEN_RING_SET);
        } else if (id == R.id.text_save) {
            saveAlarm();
        } else if (id == R.id.rl_alarm_smoke) {
            // A negative duration is passed as 不限制 and any other value as its minute count, so 30
            // is passed as "30". Opening this screen also clears the new flag for the user, so
            // onResume hides the tag afterwards.
            mActivity.startActivityForResult(OrionAccountAlarmSmokeSetFragment.build(mActivity,
                    String.valueOf(mAlbumId),
                    (mAlarmSmokeDuration < 0
                            ?"不限制"
                            :String.valueOf(mAlarmSmokeDuration)),
                    mAlarmSmokeText,
                    mTabId).getIntent(),
                    REQUEST_CODE_OPEN_SMO0KE_RING_SET);
            // 已经点击过一次
            Constant.setShowEditAlarmAddNewFlag(Constant.getXmUserId(), false);
        }
    }

    private void saveAlarm() {
        // The dialog is shown before either request and is dismissed in both callbacks of
        // createAlarm and modifyAlarm.
        showLoadingDialog();
        // A non-zero id means the alarm exists and is modified; zero creates a new one.
        if (mAlarmId != 0) {
            //修改
            modifyAlarm();

        } else {
            //新增
            createAlarm();
        }
    }


    private void showLoadingDialog() {
        // Built once and reused for later saves.
        if (mLoadingDialog == null) {
            mLoadingDialog = new OrionLoadingDialog.Builder(mActivity).create();
        }
        mLoadingDialog.show();
    }


    /**
     * 显示一周内几天
     */
    private void showAlarmPeriodType() {
        // The current period is handed to the sheet, and the listener below applies the user's
        // pick.
        new OrionAlarmPeriodTypeActionSheet(mActivity, mAlarmPeriodType).
                builder().
                setListener(new OrionAlarmPeriodTypeActionSheet.OnSelectListener() {
                    @Override
                    public void onClick(AlarmPeriodType alarmPeriodType) {
                        // Stored before branching, so a CUSTOM pick is recorded even though the
                        // second sheet fills in the days.
                        mAlarmPeriodType = alarmPeriodType;
                        // CUSTOM opens the weekday sheet and leaves the helper unchanged here.
                        if (alarmPeriodType == CUSTOM) {
                            showCustomAlarmPeroidType();
                            return;
                        }
                        // Preset periods load their fixed weekday data into the helper; any
                        // selected day hides the picker's left column, and none shows it again.
                        mCreater.setData(alarmPeriodType.getData());
                        mCreater.selectWeekText();
                        if (mCreater.getSelectWeekDays() != 0) {
                            mPickDate.setLeftGone();
                        } else {
                            mPickDate.setLeftVisible();
                        }
                        // Preset periods show their own fixed result text.
                        mTvWeekState.setText(mAlarmPeriodType.getResultTime());
                        mTvAlarmDetailTime.setText(mCreater.getShowString());
                    }
                }).show();
    }

    private void showCustomAlarmPeroidType() {
        // The weekday sheet starts from the helper's current week list.
        new OrionNormalActionSheet(mActivity, mCreater.getWeekList()).builder().setListener(new
                OrionNormalActionSheet.
                OnOkButtonListener() {
            @Override
            public void onClick(OrionSayBedSheetBean[] beans) {
                mCreater.setData(beans);
                mCreater.selectWeekText();
                if (mCreater.getSelectWeekDays() != 0) {
                    mPickDate.setLeftGone();
                } else {
                    mPickDate.setLeftVisible();
                }
                // Classifies the free choice again, so picking exactly the workday set or all
                // seven days turns back into a preset. It runs after setData because the day count
                // comes from the helper. The legal type passed here is empty.
                mAlarmPeriodType = getSelectAlarmPeriodType(beans, "");
                // Only CUSTOM uses the helper's text; the presets use their own.
                mTvWeekState.setText(mAlarmPeriodType == CUSTOM ? mCreater.getResultTime() : mAlarmPeriodType
                        .getResultTime());
                mTvAlarmDetailTime.setText(mCreater.getShowString());
            }
        }).show();

    }

    /**
     * Checks in order: 7 days gives EVERYDAY and 0 gives ONCE. Workday data gives LEGAL_WORKDAY
     * when legalType matches it and WORKDAY otherwise; holiday data gives LEGAL_HOLIDAY only on a
     * matching legalType; anything else is CUSTOM. Day counts come from mCreater, so it must
     * already hold the same selection as beans.
     */
    private AlarmPeriodType getSelectAlarmPeriodType(@NonNull OrionSayBedSheetBean[] beans, String legalType) {
        if (mCreater.getSelectWeekDays() == 7) {
            return EVERYDAY;
        }
        if (mCreater.getSelectWeekDays() == 0) {
            return ONCE;
        }
        if (Arrays.equals(WORKDAY.getData(), beans)) {
            if (LEGAL_WORKDAY.getLegalType().equals(legalType)) {
                return LEGAL_WORKDAY;
            } else {
                return WORKDAY;
            }
        }
        if (Arrays.equals(LEGAL_HOLIDAY.getData(), beans)) {
            if (LEGAL_HOLIDAY.getLegalType().equals(legalType)) {
                return LEGAL_HOLIDAY;
            }

        }

        // The custom text is stored on the CUSTOM constant itself, so every user of that constant
        // sees it until it is overwritten.
        CUSTOM.setResultTime(mCreater.getResultTime());
        return CUSTOM;
    }

    private void showAlarmNum(int volumeNum) {
        // Volume 7 becomes progress 6; the change reaches mVolumeNum only through the seek bar
        // listener.
        mSbAlarmVolumeProgress.setProgress(volumeNum - 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that returns no intent leaves all selections as they were.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Any result with data is applied here, whatever the resultCode; a missing ring_type
            // reads as 0.
            case REQUEST_CODE_OPEN_RING_SET:
                mSceneId = data.getIntExtra("scene_id", 0);
                mRingType = data.getIntExtra("ring_type", 0);
                mRingText = data.getStringExtra("ring_text");
                // Choosing a ring also rewrites mAlarmType through updateRingType and checks the
                // ring box, which replaces any smoke selection.
                updateRingType();
                upCheckBoxUi(false);
                break;

            case REQUEST_CODE_OPEN_SMO0KE_RING_SET:
                // The smoke screen's result is applied only on RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    String albumIdStr = data.getStringExtra("alarm_smoke_albumid");
                    String alarm_smo0ke_alarm_time = data.getStringExtra("alarm_smoke_alarm_ring_duration");
                    // An empty album id becomes 0, and an empty duration becomes 0, which
                    // updateAlarmSmokeText shows as 不限制 and createAlarmSetBean sends as -1; the
                    // 不限制 text itself maps to -1.
                    mAlbumId = TextUtils.isEmpty(albumIdStr) ? 0 : Long.parseLong(albumIdStr);
                    if (alarm_smo0ke_alarm_time.equals("不限制")) {
                        mAlarmSmokeDuration = -1;
                    } else {
                        mAlarmSmokeDuration = TextUtils.isEmpty(alarm_smo0ke_alarm_time) ? 0 : Long.parseLong
                                (alarm_smo0ke_alarm_time);
                    }
                    mAlarmSmokeText = data.getStringExtra("alarm_smoke_alarm_text");
                    mTabId = data.getIntExtra(AlarmSmokeRootContentFragment.SMOKE_TABID, 0);
                    // Marks the smoke ring, so createAlarmSetBean sends alarm type 5 with the
                    // album, duration and tab.
                    mAlarmType = 5;
                    updateAlarmSmokeText();
                    upCheckBoxUi(true);
                }
                break;
        }
    }

    /**
     * 显示alarmType为5时的金反显
     */
    private void updateAlarmSmokeText() {
        // Joins the shortened title and the duration: an 8-character title with 30 minutes gives
        // its first 6 characters, then "...", then |30分钟.
        String mAlarmSmokeDurationString = mAlarmSmokeDuration <= 0 ? "不限制" : (String.valueOf(mAlarmSmokeDuration) + "分钟");
        String valueString = transfromString(mAlarmSmokeText) + "|" + mAlarmSmokeDurationString;
        mTvAlarmSmokeType.setText(valueString);
    }

    private String transfromString(String text) {
        // Titles longer than 6 characters are cut to 6 and given an ellipsis; shorter titles pass
        // unchanged.
        if (text.length() > 6) {
            text = text.substring(0, 6) + "...";
        }
        return text;
    }

    /**
     *  更新界面checkBox状态
     */
    private void upCheckBoxUi(boolean isSmoke) {
        // The two boxes are set to opposite states: the smoke box for the smoke ring, the ring box
        // otherwise.
        mCbAlarm.setChecked(isSmoke);
        mCbRing.setChecked(!isSmoke);
    }

    /**
     * 新增闹钟
     */
    private void createAlarm() {
        // Built without an alarm id, since this is a new alarm.
        Slots.AlarmSet alarmSetBean = createAlarmSetBean(false);
        OrionClient.getInstance().setAlarmXY(alarmSetBean, new JsonXYCallback<MyAlarmSetBean>() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dismissLoadingDialog();
                showToast(errorMsg);
            }

            @Override
            public void onSucceed(MyAlarmSetBean response) {
                dismissLoadingDialog();
                // Success needs both a response and isIs_set; otherwise the server message, or a
                // generic failure text when there is no response, is shown and the screen stays
                // open.
                if (response != null && response.isIs_set()) {
                    try {
                        // Reporting errors are caught, so they cannot block the success toast and
                        // finish.
                        reportEdit(alarmSetBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showToast(getString(R.string.orion_sdk_set_alarm_success));
                    mActivity.finish();
                } else {
                    if (response != null) {
                        showToast(response.getMsg());
                    } else {
                        showToast(getString(R.string.orion_sdk_set_alarm_failed));
                    }
                }
            }
        });

    }

    /**
     * 修改闹钟
     */
    private void modifyAlarm() {
        // Built with mAlarmId, so the request names the existing alarm.
        Slots.AlarmSet alarmSetBean = createAlarmSetBean(true);
        OrionClient.getInstance().modifyAlarmXY(alarmSetBean, new JsonXYCallback<MyAlarmModifyBean>() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dismissLoadingDialog();
                showToast(errorMsg);
            }

            @Override
            public void onSucceed(MyAlarmModifyBean response) {
                dismissLoadingDialog();
                // Same success handling as createAlarm, but keyed on isIs_modified.
                if (response != null && response.isIs_modified()) {
                    try {
                        reportEdit(alarmSetBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showToast(getString(R.string.orion_sdk_modify_alarm_success));
                    mActivity.finish();
                } else {
                    if (response != null) {
                        showToast(response.getMsg());
                    } else {
                        showToast(getString(R.string.orion_sdk_modify_alarm_failed));
                    }
                }
            }
        });
    }

    @NonNull
    private Slots.AlarmSet createAlarmSetBean(boolean isModifyAlarm) {
        // No selected weekdays means a one-time alarm (type 1, sub-type 0); any selection means a
        // weekly repeat (type 3, sub-type 4).
        int type = mCreater.getSelectWeekDays() == 0 ? 1 : 3;
        int sub_type = mCreater.getSelectWeekDays() == 0 ? 0 : 4;
        if (type == 1 && sub_type == 0) {
            long timeInMillis = mCreater.getTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            int year = calendar.get(Calendar.YEAR);
            // Calendar months are 0-based, so 1 is added before sending.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Seconds also come from the helper's time, so they can be non-zero when that time was
            // taken from the current clock.
            int second = calendar.get(Calendar.SECOND);
            Slots.AlarmSet.DateBean dateBean = new Slots.AlarmSet.DateBean(year, month, day);
            Slots.AlarmSet.TimeBean timeBean = new Slots.AlarmSet.TimeBean(hour, minute, second);
            int[] selectArray = mCreater.getSelectedArray();
            Slots.AlarmSet.ExtraInfo extraInfo;
            int alarm_type;
            // Ring priority: the smoke ring when mAlarmType is 5; otherwise ring types 2, 0 and 1
            // map to alarm types 1, 3 and 4, and an unknown ring type sends alarm type 0 with no
            // extra info.
            if (mAlarmType == 5) {
                // Minutes are sent as seconds, so 30 becomes 1800; 0 and -1 are both sent as -1.
                long time = mAlarmSmokeDuration <= 0 ? (long) -1 : (mAlarmSmokeDuration * 60);
                extraInfo = new Slots.AlarmSet.ExtraInfoBean2(mAlbumId, time, mAlarmSmokeText, mVolumeNum, mTabId);
                alarm_type = 5;
            } else if (mRingType == 2) {
                extraInfo = new Slots.AlarmSet.ExtraInfoBean("default", mVolumeNum);
                alarm_type = 1;
            } else if (mRingType == 0) {
                extraInfo = new Slots.AlarmSet.ExtraInfoBean2(10, mVolumeNum);
                alarm_type = 3;
            } else if (mRingType == 1) {
                extraInfo = new Slots.AlarmSet.ExtraInfoBean2(mSceneId, mVolumeNum);
                alarm_type = 4;
            } else {
                extraInfo = null;
                alarm_type = 0;
            }
            // The modify constructor adds mAlarmId at the front; the other arguments match the
            // create call.
            if (isModifyAlarm) {
                return new Slots.AlarmSet(mAlarmId, type, sub_type, dateBean, timeBean, selectArray, alarm_type, extraInfo, mAlarmPeriodType.getLegalType());
            } else {
                return new Slots.AlarmSet(type, sub_type, dateBean, timeBean, selectArray, alarm_type, extraInfo, mAlarmPeriodType.getLegalType());
            }
        } else {
            // The repeating branch keeps only the time of day from the helper.
            long timeInMillis = mCreater.getTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeInMillis);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // 重复闹钟的日期全为0
            Slots.AlarmSet.DateBean dateBean = new Slots.AlarmSet.DateBean(0, 0, 0);
            Slots.AlarmSet.TimeBean timeBean = new Slots.AlarmSet.TimeBean(hour, minute, second);
            int[] selectArray = mCreater.getSelectedArray();
            Slots.AlarmSet.ExtraInfo extraInfo;
            int alarm_type;
            // Same ring selection as in the one-time branch.
            if (mAlarmType == 5) {
                long time = mAlarmSmokeDuration <= 0 ? (long) -1 : (mAlarmSmokeDuration * 60);
                extraInfo = new Slots.AlarmSet.ExtraInfoBean2(mAlbumId, time, mAlarmSmokeText, mVolumeNum, mTabId);
                alarm_type = 5;
            } else if (mRingType == 2) {
                extraInfo = new Slots.AlarmSet.ExtraInfoBean("default", mVolumeNum);
                alarm_type = 1;
            } else if (mRingType == 0) {
                extraInfo = new Slots.AlarmSet.ExtraInfoBean2(10, mVolumeNum);
                alarm_type = 3;
            } else if (mRingType == 1) {
                extraInfo = new Slots.AlarmSet.ExtraInfoBean2(mSceneId, mVolumeNum);
                alarm_type = 4;
            } else {
                extraInfo = null;
                alarm_type = 0;
            }

            if (isModifyAlarm) {
                return new Slots.AlarmSet(mAlarmId, type, sub_type, dateBean, timeBean, selectArray, alarm_type, extraInfo, mAlarmPeriodType.getLegalType());
            } else {
                return new Slots.AlarmSet(type, sub_type, dateBean, timeBean, selectArray, alarm_type, extraInfo, mAlarmPeriodType.getLegalType());
            }
        }
    }

    /**
     * Reverses updateRingType's mapping: alarm types 1, 3 and 4 become ring types 2, 0 and 1, and
     * types 3 and 4 also restore the scene id; other types leave mRingType as it was.
     */
    private void setCurrentAlarmTypeAndSceneId(MyAlarmDetailBean response) {
        switch (response.getAlarm_type()) {
            case 1:
                mRingType = 2;
                break;
            case 3:
                mRingType = 0;
                mSceneId = response.getExtra_info().getScene_id();
                break;
            case 4:
                mRingType = 1;
                mSceneId = response.getExtra_info().getScene_id();
                break;
        }
    }

    /**
     * Builds analytics fields from the request that was sent: a one-time alarm fills alarm_time
     * and date with the same 年月日时分 text, and a repeat fills repeat with 每周 plus each selected day,
     * joined by |.
     */
    private void reportEdit(Slots.AlarmSet alarmSetBean) {
        String alarm_time = "";
        String repeat = "";
        String date = "";
        if (alarmSetBean.getType() == 1 && alarmSetBean.getSub_type() == 0) {
            Slots.AlarmSet.DateBean dataBean = alarmSetBean.getDate();
            Slots.AlarmSet.TimeBean timeBean = alarmSetBean.getTime();
            alarm_time = String.format("%d年%d月%d日%d时%d分",
                    dataBean.getYear(),
                    dataBean.getMonth(),
                    dataBean.getDay(),
                    timeBean.getHour(),
                    timeBean.getMinute());
            date = alarm_time;

        } else if (alarmSetBean.getType() == 3 && alarmSetBean.getSub_type() == 4) {

            // 每周一
            OrionSayBedSheetBean[] weekList = mCreater.getWeekList();
            StringBuilder repeatBuilder = new StringBuilder();
            for (int i = 0; i < weekList.length; i++) {
                if (weekList[i].isSelect()) {
                    repeatBuilder.append("每周");
                    repeatBuilder.append(weekList[i].getWeek());
                    repeatBuilder.append("|");
                }
            }

            try {
                // With no selected day there is no |, so lastIndexOf gives -1 and deleteCharAt
                // throws; the catch leaves repeat empty.
                repeatBuilder.deleteCharAt(repeatBuilder.lastIndexOf("|"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            repeat = repeatBuilder.toString();

        }

        // The entry point becomes the reported action: card edit 3, top-right add 0, list edit 2,
        // list button add 1; any other value reports an empty action.
        String actionInt = "";

        // ACT
        switch (mFromOuter) {
            case FROM_CARD_EDIT:
                actionInt = "3";
                break;
            case FROM_LIST_RIGHT_TOP_ADD:
                actionInt = "0";
                break;
            case FROM_LIST_EDIT:
                actionInt = "2";
                break;
            case FROM_LIST_BUTTON_ADD:
                actionInt = "1";
                break;
            default:
                break;
        }
        // Types 1 and 3 report at once with type and sub-type 0, and scene rings (type 4) report
        // asynchronously after the scene detail arrives. Other types, including the smoke ring 5,
        // send no report.
        switch (alarmSetBean.getAlarm_type()) {
            case 1:
            case 3:
                Slots.AlarmSet.ExtraInfoBean extraInfo = (Slots.AlarmSet.ExtraInfoBean) alarmSetBean.getExtra_info();
                String ring_type = extraInfo.getRing_type();
                reportSet(actionInt, alarm_time, ring_type, repeat, date, 0, 0);
                break;
            case 4://场景
                Slots.AlarmSet.ExtraInfoBean2 sceneExtraInfoBean = (Slots.AlarmSet.ExtraInfoBean2) alarmSetBean
                        .getExtra_info();
                int sceneId = sceneExtraInfoBean.getScene_id();
                getSceneDetailAndReport(actionInt, alarm_time, repeat, date, sceneId);
                break;
            default:
                break;
        }


    }

    /**
     * Passes its arguments to MyAlarmReporter in the same order.
     */
    private void reportSet(String opt, String alarm_time, String ring_type, String repeat, String date, int type,
                           int sub_type) {
        MyAlarmReporter.report(opt, alarm_time, ring_type, repeat, date, type, sub_type);
    }

    private void getSceneDetailAndReport(String opt,
                                         String alarm_time,
                                         String repeat,
                                         String date,
                                         int sceneId) {
        // Fetches the scene and reports only when it arrives; on failure the error is only logged
        // and no report is sent.
        OrionClient.getInstance().simpleSceneDetailXY(sceneId, new JsonXYCallback<MyAlarmSimpleSceneDetailBean>() {
            @Override
            public void onSucceed(MyAlarmSimpleSceneDetailBean simpleSceneDetailBean) {
                // A missing scene or an empty title skips the report entirely.
                if (simpleSceneDetailBean == null || TextUtils.isEmpty(simpleSceneDetailBean.getTitle())) {
                    LogUtils.d("test_setSimpleSceneDetail", "simpleSceneDetail data is empty");
                    return;
                }
                StringBuilder ring_type = new StringBuilder();
                List<MyAlarmSimpleSceneDetailBean.StepsBean> steps = simpleSceneDetailBean.getSteps();
                // type and sub_type are overwritten by each matching step, so the reported pair
                // comes from the last step that set them; an unmatched domain or step code keeps
                // the earlier values.
                int type = 0;
                int sub_type = 0;
                // Each step adds title|label|params, drops its trailing | and appends ;. A scene
                // titled Wake with a weather step (desc Sunny, param city) followed by music step
                // 202 with no params gives Wake|Sunny|city;Wake|音乐, with type 2 and sub-type 2.
                for (MyAlarmSimpleSceneDetailBean.StepsBean stepsBean : steps) {
                    ring_type.append(simpleSceneDetailBean.getTitle());
                    ring_type.append("|");
                    if ("weather".equals(stepsBean.getDomain())) {
                        type = 1;
                        ring_type.append(stepsBean.getDesc());
                        ring_type.append("|");
                    } else if ("music".equals(stepsBean.getDomain())) {
                        type = 2;
                        ring_type.append("音乐");
                        ring_type.append("|");
                        // Music step codes 201 to 204 map to sub-types 1 to 4, and 210 maps to 5.
                        switch (stepsBean.getStep_type()) {
                            case 201:
                                sub_type = 1;
                                break;
                            case 202:
                                sub_type = 2;
                                break;
                            case 203:
                                sub_type = 3;
                                break;
                            case 204:
                                sub_type = 4;
                                break;
                            case 210:
                                sub_type = 5;
                                break;
                        }
                    } else if ("fm".equals(stepsBean.getDomain())) {
                        // Audio codes 301 to 303 give type 3 with the 有声节目 label and 311 to 313
                        // give type 5 with the 广播电台 label, with sub-types 1 to 3; other fm codes
                        // add no label.
                        switch (stepsBean.getStep_type()) {
                            case 301:
                                type = 3;
                                sub_type = 1;
                                ring_type.append("有声节目");
                                ring_type.append("|");
                                break;
                            case 302:
                                type = 3;
                                sub_type = 2;
                                ring_type.append("有声节目");
                                ring_type.append("|");
                                break;
                            case 303:
                                type = 3;
                                sub_type = 3;
                                ring_type.append("有声节目");
                                ring_type.append("|");
                                break;

                            case 311:
                                type = 5;
                                sub_type = 1;
                                ring_type.append("广播电台");
                                ring_type.append("|");
                                break;
                            case 312:
                                type = 5;
                                sub_type = 2;
                                ring_type.append("广播电台");
                                ring_type.append("|");
                                break;
                            case 313:
                                type = 5;
                                sub_type = 3;
                                ring_type.append("广播电台");
                                ring_type.append("|");
                                break;
                        }
                    } else if ("news".equals(stepsBean.getDomain())) {
                        type = 4;
                        ring_type.append("新闻");
                        ring_type.append("|");
                        // News codes 401 and 402 set sub-types 1 and 2.
                        switch (stepsBean.getStep_type()) {
                            case 401:
                                sub_type = 1;
                                break;
                            case 402:
                                sub_type = 2;
                                break;
                        }
                    }

                    List<String> params = stepsBean.getParams();
                    for (String param : params) {
                        ring_type.append(param);
                        ring_type.append("|");

                    }
                    try {
                        // The title was appended with a |, so each step has a trailing | to drop
                        // here.
                        ring_type.deleteCharAt(ring_type.lastIndexOf("|"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ring_type.append(";");

                }

                try {
                    // With no steps the builder is empty, so this delete throws and is caught, and
                    // an empty ring text is reported with type and sub-type 0.
                    ring_type.deleteCharAt(ring_type.lastIndexOf(";"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MyAlarmReporter.report(opt,
                        alarm_time,
                        ring_type.toString(),
                        repeat,
                        date,
                        type,
                        sub_type);
            }

            @Override
            public void onFailed(int errorcode, String errormsg) {
                LogUtils.d("test_reportDelete", "simpleSceneDetail error : " + errormsg);
            }
        });
    }

    private void dismissLoadingDialog() {
        // Checked so that a dialog never created, or already closed, is left alone.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
