/*
 * Shows the ring choices as rows built from OrionAccountAlarmUtil.getDefaultSetType, plus a list
 * of custom content kinds that is visible only while the ring type is 1. Picking a row that is not
 * the custom type returns scene id 0, the row index and the row title to the calling activity and
 * closes it. Picking a custom kind opens that kind's editor for a result, and an OK result from
 * the editor becomes this screen's result unchanged. loadData looks up an existing custom scene to
 * preselect its kind, and mSceneCustomIndex tells the click handler which editor should receive
 * that scene id.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.orion.bean.MyAlarmSimpleSceneDetailBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.adapter.OrionAlarmCustomAdapter;
import com.sdk.orion.lib.myalarm.bean.OrionDefaultAlarmCustomBean;
import com.sdk.orion.lib.myalarm.bean.OrionDefaultSetTypeBean;
import com.sdk.orion.lib.myalarm.utils.OrionAccountAlarmUtil;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

import java.util.List;

/**
 * 闹钟铃声设置: 电台、经典铃声直接选定; 自定义时再选内容类型, 进入对应的编辑页, 编辑页保存的场景即为铃声
 */
public class OrionAccountAlarmRingSetFragment extends BaseFragment implements OrionAlarmCustomAdapter.IViewItemListener {

    /**
     * Argument keys read by initArguments; onSetTypeClick writes its result extras under the same
     * strings, so a caller can use one set of keys for both.
     */
    private static final String ARG_RING_TYPE = "ring_type";
    private static final String ARG_SCENE_ID = "scene_id";
    private static final String ARG_RING_TEXT = "ring_text";
    /**
     * Used only to recognise the editor's reply in onActivityResult.
     */
    private static final int REQUEST_CODE_CUSTOM_EDIT = 2001;

    /**
     * Indexed by the ordinal of OrionDefaultAlarmCustomBean.Type, so this order must follow the
     * declaration order of that enum.
     */
    private static final Class[] EDITORS = {OrionAlarmCustomEditMusicFragment.class, OrionAlarmCustomEditFmFragment.class,
            OrionAlarmCustomEditNewsFragment.class, OrionAlarmCustomEditBroadcastFragment.class};

    /**
     * Index of the checked set-type row; updateChecked compares it with child positions, so a
     * value outside the row range leaves no row checked.
     */
    private int mRingType;
    /**
     * Scene of the current custom ring; 0 means none, which makes loadData skip the lookup and
     * makes every editor start with scene id 0.
     */
    private int mSceneId;
    private String mRingText;
    private List<OrionDefaultSetTypeBean> mSetTypes;
    private LinearLayout mSetTypeLayout;
    private RecyclerView mCustomList;
    private OrionAlarmCustomAdapter mCustomAdapter;
    /**
     * 当前自定义场景属于哪种内容, 没有时为 -1
     */
    private int mSceneCustomIndex = -1;

    public static FragActivityBuilder build(Activity activity, int ringType, int sceneId, String ringText) {
        return FragActivityBuilder.create(activity, OrionAccountAlarmRingSetFragment.class)
                .title(R.string.orion_sdk_alarm_ring_set)
                .putExtra(ARG_RING_TYPE, ringType)
                .putExtra(ARG_SCENE_ID, sceneId)
                .putExtra(ARG_RING_TEXT, ringText);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        // A missing ring type becomes 2, which is not 1, so no scene lookup runs for it.
        mRingType = arguments.getInt(ARG_RING_TYPE, 2);
        mSceneId = arguments.getInt(ARG_SCENE_ID);
        mRingText = arguments.getString(ARG_RING_TEXT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_ring_set;
    }

    @Override
    protected void initView() {
        mSetTypeLayout = findViewById(R.id.ll_set_type);
        mSetTypes = OrionAccountAlarmUtil.getDefaultSetType();
        // Rows are added in list order, so a row's child index equals the position passed to
        // onSetTypeClick and compared in updateChecked.
        for (int i = 0; i < mSetTypes.size(); i++) {
            final int position = i;
            View row = LayoutInflater.from(mActivity).inflate(R.layout.orion_sdk_layout_item_alarm_custom, mSetTypeLayout, false);
            ((TextView) row.findViewById(R.id.tv_left)).setText(mSetTypes.get(i).getTitle());
            ((TextView) row.findViewById(R.id.tv_arrow_right)).setText(mSetTypes.get(i).getSubTitle());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSetTypeClick(position);
                }
            });
            mSetTypeLayout.addView(row);
        }
        mCustomList = findViewById(R.id.recycler_view);
        mCustomList.setLayoutManager(new LinearLayoutManager(mActivity));
        mCustomAdapter = new OrionAlarmCustomAdapter(mActivity);
        // A different list of kinds is loaded when OrionResConfig.isXiaobao() is true;
        // customIndexOf searches whichever list the adapter holds.
        mCustomAdapter.updateData(OrionResConfig.isXiaobao() ? OrionAccountAlarmUtil.getXiaoBaoAlarmCustom()
                : OrionAccountAlarmUtil.getDefaultAlarmCustom());
        mCustomAdapter.setIViewItemListener(this);
        mCustomList.setAdapter(mCustomAdapter);
        // Runs after both the rows and the list exist, because it touches both.
        updateChecked();
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Only a custom ring with a real scene needs the lookup; otherwise nothing in the list is
        // preselected.
        if (mRingType != 1 || mSceneId == 0) {
            return;
        }
        OrionClient.getInstance().simpleSceneDetailXY(mSceneId, new JsonXYCallback<MyAlarmSimpleSceneDetailBean>() {
            @Override
            public void onSucceed(MyAlarmSimpleSceneDetailBean scene) {
                if (scene == null || scene.getSteps() == null || scene.getSteps().isEmpty()) {
                    return;
                }
                // Only the first step of the scene decides the kind.
                mSceneCustomIndex = customIndexOf(scene.getSteps().get(0));
                // customIndexOf gives -1 when the adapter has no item of that type; then nothing
                // is selected and every editor gets scene id 0.
                if (mSceneCustomIndex >= 0) {
                    mCustomAdapter.setSelectedPosition(mSceneCustomIndex);
                    // The selected kind's subtitle shows the ring text the caller passed in.
                    mCustomAdapter.updateItemSubTitle(mSceneCustomIndex, mRingText);
                }
            }

            // A failed lookup leaves the list unselected and mSceneCustomIndex at -1.
            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    private int customIndexOf(MyAlarmSimpleSceneDetailBean.StepsBean step) {
        OrionDefaultAlarmCustomBean.Type type;
        // Domain is checked first, music and news by name; any other domain falls to the step
        // type, where 311 or above gives BROADCAST and anything lower gives FM. For example, a
        // step with no domain and step type 320 gives BROADCAST.
        if ("music".equals(step.getDomain())) {
            type = OrionDefaultAlarmCustomBean.Type.MUSIC;
        } else if ("news".equals(step.getDomain())) {
            type = OrionDefaultAlarmCustomBean.Type.NEWS;
        } else if (step.getStep_type() >= 311) {
            type = OrionDefaultAlarmCustomBean.Type.BROADCAST;
        } else {
            type = OrionDefaultAlarmCustomBean.Type.FM;
        }
        // Returns the first adapter position whose item has the wanted type.
        for (int i = 0; i < mCustomAdapter.getItemCount(); i++) {
            if (mCustomAdapter.getItem(i).getType() == type) {
                return i;
            }
        }
        return -1;
    }

    private void updateChecked() {
        for (int i = 0; i < mSetTypeLayout.getChildCount(); i++) {
            View row = mSetTypeLayout.getChildAt(i);
            row.setSelected(i == mRingType);
            row.findViewById(R.id.iv_check).setSelected(i == mRingType);
        }
        // The custom list is shown only for ring type 1 and hidden (GONE) for every other value.
        mCustomList.setVisibility(mRingType == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 0 电台, 1 自定义, 2 经典铃声, 与 getDefaultSetType 的顺序一致
     */
    final void onSetTypeClick(int position) {
        // The tapped row is checked even when the activity is about to finish; for the custom row
        // this also reveals the list of kinds.
        mRingType = position;
        updateChecked();
        // Non-custom choices have no scene, so scene id 0 is returned with the row index as ring
        // type and the row title as ring text.
        if (mSetTypes.get(position).getType() != OrionDefaultSetTypeBean.Type.CUSTOM) {
            Intent data = new Intent();
            data.putExtra("scene_id", 0);
            data.putExtra("ring_type", position);
            data.putExtra("ring_text", mSetTypes.get(position).getTitle());
            mActivity.setResult(Activity.RESULT_OK, data);
            mActivity.finish();
        }
    }

    @Override
    public void onItemClickListener(View itemView, int position) {
        OrionDefaultAlarmCustomBean item = mCustomAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // Only the kind that owns the loaded scene gets its id; any other kind starts with 0.
        FragActivityBuilder.create(mActivity, EDITORS[item.getType().ordinal()])
                .title(item.getTitle())
                .putExtra(BaseOrionAlarmCustomEditFragment.ARG_SCENE_ID, position == mSceneCustomIndex ? mSceneId : 0)
                .startForResult(REQUEST_CODE_CUSTOM_EDIT);
    }

    @Override
    public void onItemLongClickListener(View itemView, int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 编辑页保存的自定义场景就是新的铃声
        if (requestCode == REQUEST_CODE_CUSTOM_EDIT && resultCode == Activity.RESULT_OK && data != null) {
            // The editor's intent is forwarded as is, so the extras the caller reads come from the
            // editor, not from this fragment.
            mActivity.setResult(Activity.RESULT_OK, data);
            mActivity.finish();
        }
    }
}
