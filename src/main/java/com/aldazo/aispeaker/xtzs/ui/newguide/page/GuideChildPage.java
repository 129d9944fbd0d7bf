/*
 * Child page of the guide: it collects a gender and one age from a grid, then submits the
 * collected beginner info. Gender taps and age taps write to the shared GuideDataManager and
 * re-check whether next is enabled. Next and skip both start the same post, guarded by a
 * one-second tap filter and the submitting flag, and PostInfoCallback handles the result.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.page;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.newguide.adapter.GuideAgeGridViewAdapter;
import com.aldazo.aispeaker.xtzs.ui.newguide.bean.GuideChildAgeBean;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.ClickFilter;
import com.sdk.orion.bean.BeginnerInfoListBean;

import java.util.ArrayList;
import java.util.List;

public class GuideChildPage extends BaseSubGuidePage implements View.OnClickListener, AdapterView.OnItemClickListener {

    public final static String TAG = GuideChildPage.class.getSimpleName();

    private TextView boyView;
    private TextView girlView;

    private GridView ageGrid;
    private GuideAgeGridViewAdapter ageAdapter;
    private TextView nextButton;

    /**
     * Age cells built from the presenter's child data; each entry's click tag marks the single
     * selected age.
     */
    public ArrayList<GuideChildAgeBean> ageList = new ArrayList<>();
    /**
     * Set when a post starts; while it is true, further next or skip taps are dropped.
     */
    boolean submitting = false;

    public GuideChildPage(Context context) {
        super(context);
    }

    private void bindClickListeners() {
        boyView.setOnClickListener(this);
        girlView.setOnClickListener(this);
    }

    /**
     * Appends one GuideChildAgeBean per age from the presenter without clearing the list first, so
     * each call adds entries. A missing child bean or age list leaves ageList as it is.
     */
    private void loadAges() {
        BeginnerInfoListBean.ChildBean bean = presenter.getChildBean();
        if (bean != null) {
            if (bean.getAges() != null) {
                List<BeginnerInfoListBean.ChildBean.AgesBean> list = bean.getAges();
                for (int i = 0; i < list.size(); i++) {
                    ageList.add(new GuideChildAgeBean().formatBean(list.get(i)));
                }
            }
        }
    }

    private void setupAgeGrid() {
        if (ageList != null) {
            for (int i = 0; i < ageList.size(); i++) {
                Log.v("test_guide_child", "" + ageList.get(i).getText());

            }
        }
        // The list passed here is the one onItemClick changes before calling notifyDataSetChanged.
        ageAdapter = new GuideAgeGridViewAdapter(context, ageList);
        ageGrid.setAdapter(ageAdapter);
        ageGrid.setOnItemClickListener(this);

    }

    @Override
    public void inflateLayout() {
        super.inflateLayout();
        TextView titleView = (TextView) findViewById(R.id.title);
        TextView subTitleView = (TextView) findViewById(R.id.sub_title);

        boyView = (TextView) findViewById(R.id.tv_boy);
        girlView = (TextView) findViewById(R.id.tv_girl);

        nextButton = (TextView) findViewById(R.id.next);
        TextView skipView = (TextView) findViewById(R.id.tv_skip);
        ageGrid = (GridView) findViewById(R.id.grid_view);
        nextButton.setOnClickListener(this);
        skipView.setOnClickListener(this);


        // Titles are optional: a missing child bean throws here and is only logged, leaving the
        // layout's own texts.
        try {
            titleView.setText(presenter.getChildBean().getTitle());
            subTitleView.setText(presenter.getChildBean().getSub_title());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ages are loaded before the grid adapter is built, so the grid starts filled.
        loadAges();
        setupAgeGrid();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_boy:
                // Gender codes are 1 for boy and 2 for girl; the tapped option gets the on icon
                // and indicator color, and the other is reset to off.
                presenter.setGender(1);
                setGenderStyle(boyView, R.drawable.gender_boy_on, R.color.psts_indicator_color);
                setGenderStyle(girlView, R.drawable.gender_girl_off, R.color.color_202020);
                break;
            case R.id.tv_girl:
                presenter.setGender(2);
                setGenderStyle(boyView, R.drawable.gender_boy_off, R.color.color_202020);
                setGenderStyle(girlView, R.drawable.gender_girl_on, R.color.psts_indicator_color);
                break;
            case R.id.next:
            // Skip and next submit the same way; skip does not clear a gender or age already set.
            case R.id.tv_skip:
                // ignore fast repeated taps and taps while a submit is pending
                if (ClickFilter.isFastClick(1000) || submitting) {
                    Log.d(TAG, "postBeginnerInfo click fast");
                    return;
                }
                submitting = true;
                presenter.postBeginnerInfo(new PostInfoCallback(this));
                break;
        }
    }

    private void setGenderStyle(TextView view, @DrawableRes int iconId, @ColorRes int colorId) {
        // Bounds are set from the drawable's minimum size because setCompoundDrawables does not
        // size the drawable itself.
        Drawable drawable = context.getResources().getDrawable(iconId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, drawable, null, null);
        view.setTextColor(context.getResources().getColor(colorId));
        // Each style change re-checks next, so picking a gender can enable it once an age is also
        // chosen.
        updateNextButton();
    }

    @Override
    protected void initViews() {
        super.initViews();
        bindClickListeners();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Single choice: every tag is cleared before the tapped position is marked. For example,
        // tapping position 2 after position 0 leaves only position 2 tagged.
        for (int i = 0; i < ageList.size(); i++) {
            ageList.get(i).setClickTag(false);
        }
        GuideChildAgeBean ageBean = ageList.get(position);
        ageBean.setClickTag(true);
        ageAdapter.notifyDataSetChanged();
        presenter.setAgeId(ageBean.getAge_id());
        updateNextButton();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_guide_view_child;
    }

    /**
     * Next is enabled only when both gender and age id are non-zero; for example, gender 2 with
     * age id 0 keeps it disabled.
     */
    private void updateNextButton() {
        int gender = presenter.getGender();
        int ageId = presenter.getAgeId();
        if (gender == 0 || ageId == 0) {
            nextButton.setEnabled(false);
            return;
        }
        nextButton.setEnabled(true);
    }

}
