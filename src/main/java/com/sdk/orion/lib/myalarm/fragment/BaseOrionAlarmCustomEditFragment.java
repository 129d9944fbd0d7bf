/*
 * Base class for the pages that edit one step of a custom alarm scene. Subclasses supply the
 * domain, the page type and the views, and this class loads the saved step, tracks keyboard focus
 * and saves. When a scene id was passed, loadData fills mSimpleScene from the server, and in every
 * case it then calls initData so subclasses can check the matching row. On save, the trimmed text
 * of each selected EditLine is collected into mRequestParams and the subclass builds the final
 * params. The server reply goes back to the calling activity as the scene id, ring type 1 and the
 * scene title.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sdk.orion.bean.MyAlarmSimpleSceneDetailBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.widgets.OrionAlarmInputEditView;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.widget.EditLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义闹钟铃声的编辑页基类: 每页是一个内容领域的几种步骤(单选), 选中的行里的文字就是步骤参数;
 * 保存后把场景 id 和名称交回铃声设置页
 */
public abstract class BaseOrionAlarmCustomEditFragment extends BaseFragment implements View.OnClickListener {

    public static final String ARG_SCENE_ID = "scene_id";

    protected TextView mTvSave;
    protected OrionAlarmInputEditView mInputEditView;
    protected RelativeLayout mLayoutRoot;
    protected ScrollView mScrollView;
    /**
     * 正在编辑的步骤; 新建时是一个空步骤
     */
    protected MyAlarmSimpleSceneDetailBean.StepsBean mSimpleScene = new MyAlarmSimpleSceneDetailBean.StepsBean();
    protected int mRequestStepType;
    protected List<String> mRequestParams = new ArrayList<>();
    protected int mCheckedItemPosition;
    /**
     * 示例文字的高亮颜色, 写进 font 标签
     */
    protected String mColorStr;
    protected int mShowKeyboardEditLineId;
    protected boolean layoutMoveSmall;
    protected boolean layoutMoveNormal;
    protected boolean layoutMoveBig;

    private int mSceneId;

    /**
     * 1000 音乐, 1001 有声节目, 1002 新闻, 1003 广播
     */
    protected abstract int getEditType();

    protected abstract String getRequestDomain();

    /**
     * 在选中行的文字之后补充参数
     */
    protected abstract List<String> buildRequestParams();

    protected abstract void initViews();

    @Override
    protected void initView() {
        // 0 means no argument was given, and loadData treats that as a new scene with nothing to
        // load.
        mSceneId = getArguments() == null ? 0 : getArguments().getInt(ARG_SCENE_ID);
        // Masking with 0xFFFFFF drops the alpha byte, so the string always has six hex digits. For
        // example, 0x80123456 becomes "#123456".
        mColorStr = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(mActivity, R.color.main_theme_color));
        mLayoutRoot = findViewById(R.id.layout_root);
        mScrollView = findViewById(R.id.scroll_view);
        mTvSave = findViewById(R.id.tv_save);
        // Save starts disabled and this class never enables it, so a subclass has to.
        mTvSave.setEnabled(false);
        mTvSave.setOnClickListener(this);
        mInputEditView = findViewById(R.id.input_edit_view);
        mInputEditView.setVisibility(View.GONE);
        mInputEditView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditLine line = mInputEditView.getEditLine();
                // Stores the id of the focused line, or 0 when focus is lost or there is no line.
                // Subclasses can use it to tell which line the keyboard belongs to.
                mShowKeyboardEditLineId = hasFocus && line != null ? line.getId() : 0;
                moveLayout(hasFocus);
            }
        });
        initViews();
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void loadData(boolean isRefresh) {
        if (mSceneId == 0) {
            initData();
            return;
        }
        OrionClient.getInstance().simpleSceneDetailXY(mSceneId, new JsonXYCallback<MyAlarmSimpleSceneDetailBean>() {
            @Override
            public void onSucceed(MyAlarmSimpleSceneDetailBean scene) {
                if (scene != null && scene.getSteps() != null) {
                    // Every step is checked and a later match overwrites an earlier one, so the
                    // last matching step wins. If nothing matches, the empty step stays.
                    for (MyAlarmSimpleSceneDetailBean.StepsBean step : scene.getSteps()) {
                        if (isMyStep(step)) {
                            mSimpleScene = step;
                        }
                    }
                }
                initData();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed load still calls initData, so the page opens with the empty step
                // instead of staying blank.
                initData();
            }
        });
    }

    /**
     * 有声节目和广播同属 fm 领域, 按步骤类型区分
     */
    private boolean isMyStep(MyAlarmSimpleSceneDetailBean.StepsBean step) {
        if (!getRequestDomain().equals(step.getDomain())) {
            return false;
        }
        int type = step.getStep_type();
        // For example, a step of type 302 matches only the 1001 page and a step of type 312
        // matches only the 1003 page. Other pages accept any step in their domain.
        if (getEditType() == 1001) {
            return type >= 301 && type <= 303;
        }
        if (getEditType() == 1003) {
            return type >= 311 && type <= 313;
        }
        return true;
    }

    /**
     * 按已保存的步骤选中对应的行, 子类在 super 之后处理
     */
    protected void initData() {
    }

    /**
     * 软键盘弹出(up)或收起时调整布局
     */
    protected void moveLayout(boolean up) {
        // The base version only shows or hides the input view. Subclasses can override it to shift
        // the layout as well.
        mInputEditView.setVisibility(up ? View.VISIBLE : View.GONE);
    }

    protected void unSelectAllEditView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The children of an EditLine are not visited. The search goes deeper only through
            // other ViewGroups.
            if (child instanceof EditLine) {
                child.setSelected(false);
                child.setActivated(false);
            } else if (child instanceof ViewGroup) {
                unSelectAllEditView((ViewGroup) child);
            }
        }
    }

    /**
     * 选中并正在输入的行
     */
    protected void onSelectedEditView(EditLine editLine) {
        editLine.setSelected(true);
        editLine.setActivated(true);
    }

    /**
     * 选中但不在输入的行
     */
    protected void onSelectedItem(EditLine editLine) {
        editLine.setSelected(true);
        editLine.setActivated(false);
    }

    protected void hideIcon(int id) {
        View icon = findViewById(id);
        if (icon != null) {
            icon.setVisibility(View.GONE);
        }
    }

    private void collectSelectedText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditLine) {
                if (child.isSelected()) {
                    // Lines are collected in depth-first view order, so the order of the params
                    // follows the layout, not the order in which rows were selected.
                    mRequestParams.add(((EditLine) child).getText().toString().trim());
                }
            } else if (child instanceof ViewGroup) {
                collectSelectedText((ViewGroup) child);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            save();
        }
    }

    private void save() {
        // A fresh list on every save, so a second tap does not append to the params of the first.
        mRequestParams = new ArrayList<>();
        collectSelectedText(mLayoutRoot);
        // Called after the selected texts are collected, so subclasses can read mRequestParams and
        // add to it.
        List<String> params = buildRequestParams();
        // A new scene is sent with id 0, and the id in the reply is the one handed back to the
        // caller.
        OrionClient.getInstance().setSimpleSceneXY(mSceneId, getRequestDomain(), mRequestStepType, params,
                new JsonXYCallback<MyAlarmSimpleSceneDetailBean>() {
                    @Override
                    public void onSucceed(MyAlarmSimpleSceneDetailBean scene) {
                        Intent data = new Intent();
                        // The string id is parsed to an int, and an empty id becomes 0.
                        data.putExtra("scene_id", TextUtils.isEmpty(scene.getId()) ? 0 : Integer.parseInt(scene.getId()));
                        data.putExtra("ring_type", 1);
                        data.putExtra("ring_text", scene.getTitle());
                        mActivity.setResult(Activity.RESULT_OK, data);
                        // finish comes right after setResult, so the caller that started this
                        // activity for a result receives this data.
                        mActivity.finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showToast(msg);
                    }
                });
    }
}
