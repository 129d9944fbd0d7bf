/*
 * Draws the child-profile page and turns taps into presenter calls. bindViews must run first. It
 * keeps the fragment, whose activity supplies every string, drawable and color used here, finds
 * the views, registers this object as click listener on ten views and asks the presenter to paint
 * the defaults. Each tap goes through onClick, which hands an AspectJ join point and a
 * ChooseChildViewClickClosure to ViewClickAspect. When the advice proceeds, handleClick reports
 * the click and dispatches by view id.
 */
package com.aldazo.aispeaker.xtzs.ui.networking.mvp;

import app.aspect.ViewClickAspect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.networking.PromptVoiceFragment;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseChildView extends ChooseChildBaseView implements View.OnClickListener {

    /**
     * The = null initializer must stay above the static block, because static initializers run in
     * textual order and a later one would reset what initPointcuts set.
     */
    private static JoinPoint.StaticPart staticPart = null;

    private BaseFragment fragment;

    private TextView tvBoy;
    private TextView tvGirl;

    private Button btnGestation;
    private Button btnZero;
    private Button btnThree;
    private Button btnSeven;
    private Button btnEleven;
    private Button btnOther;

    /**
     * Holds the six age buttons in layout order so selectAgeButton can reset them all; it stays
     * null until the end of bindViews.
     */
    private ArrayList<Button> ageButtons;

    static {
        AppMethodBeat.i(95555);
        initPointcuts();
        AppMethodBeat.o(95555);
    }

    private static void initPointcuts() {
        AppMethodBeat.i(95559);
        Factory factory = new Factory("ChooseChildView.java", ChooseChildView.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.networking.mvp.ChooseChildView", "android.view.View",
                        "v", "", "void"), 107);
        AppMethodBeat.o(95559);
    }

    public void bindViews(BaseFragment fragment, View view) {
        AppMethodBeat.i(95529);
        this.fragment = fragment;

        TextView tvRecommend = (TextView) view.findViewById(R.id.tv_prompt_recommend);

        tvBoy = (TextView) view.findViewById(R.id.tv_boy);
        tvGirl = (TextView) view.findViewById(R.id.tv_girl);

        btnGestation = (Button) view.findViewById(R.id.btn_gestation);
        btnZero = (Button) view.findViewById(R.id.btn_zero);
        btnThree = (Button) view.findViewById(R.id.btn_three);
        btnSeven = (Button) view.findViewById(R.id.btn_seven);
        btnEleven = (Button) view.findViewById(R.id.btn_eleven);
        btnOther = (Button) view.findViewById(R.id.btn_other);

        Button btnNext = (Button) view.findViewById(R.id.btn_prompt_over);

        TextView tvSkip = (TextView) view.findViewById(R.id.tv_no_baby);

        // getActivity() is null for a detached fragment, so this lookup and every later resource
        // lookup in this class expect an attached fragment.
        SpannableStringBuilder spanBuilder = buildRecommendText(fragment.getActivity().getResources().getString(R.string.net_suc_prompt_recommend));
        tvRecommend.setText(spanBuilder);

        tvBoy.setOnClickListener(this);
        tvGirl.setOnClickListener(this);

        btnGestation.setOnClickListener(this);
        btnZero.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnSeven.setOnClickListener(this);
        btnEleven.setOnClickListener(this);
        btnOther.setOnClickListener(this);

        btnNext.setOnClickListener(this);
        tvSkip.setOnClickListener(this);

        //设置默认选中
        getPresenter().confirmSelection();

        //组合所有button，设置状态使用
        ageButtons = new ArrayList<>();
        // ageButtons is filled only after confirmSelection. That works because highlightThree uses
        // btnThree directly, whereas a bind-time call to selectAgeButton would find the list null.
        List<Button> eleButtons = Arrays.asList(btnGestation, btnZero, btnThree, btnSeven, btnEleven, btnOther);
        ageButtons.addAll(eleButtons);
        AppMethodBeat.o(95529);
    }

    @Override
    public void highlightThree() {
        AppMethodBeat.i(95542);
        // Changes only btnThree and, unlike selectAgeButton, resets no other age button.
        btnThree.setBackground(fragment.getActivity().getResources().getDrawable(R.drawable.shape_choose_age_on));
        btnThree.setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
        AppMethodBeat.o(95542);
    }

    @Override
    public void showBoySelected(){
        AppMethodBeat.i(95534);
        Drawable boyRight = fragment.getActivity().getResources().getDrawable(R.drawable.gender_boy_on);
        // setCompoundDrawables draws a drawable only after setBounds, so each icon gets bounds of
        // its own minimum size first.
        boyRight.setBounds(0, 0, boyRight.getMinimumWidth(), boyRight.getMinimumHeight());
        tvBoy.setCompoundDrawables(null, boyRight, null, null);
        tvBoy.setTextColor(fragment.getActivity().getResources().getColor(R.color.psts_indicator_color));

        // The girl option is set to its off icon and plain color in the same call, so only one
        // gender looks chosen.
        Drawable gdLeft = fragment.getActivity().getResources().getDrawable(R.drawable.gender_girl_off);
        gdLeft.setBounds(0, 0, gdLeft.getMinimumWidth(), gdLeft.getMinimumHeight());
        tvGirl.setCompoundDrawables(null, gdLeft, null, null);
        tvGirl.setTextColor(fragment.getActivity().getResources().getColor(R.color.color_202020));
        AppMethodBeat.o(95534);
    }

    @Override
    public void showGirlSelected(){
        AppMethodBeat.i(95539);
        // Mirror of showBoySelected: boy off, girl on, with icons again in the top slot.
        Drawable gdLeft = fragment.getActivity().getResources().getDrawable(R.drawable.gender_boy_off);
        gdLeft.setBounds(0, 0, gdLeft.getMinimumWidth(), gdLeft.getMinimumHeight());
        tvBoy.setCompoundDrawables(null, gdLeft, null, null);
        tvBoy.setTextColor(fragment.getActivity().getResources().getColor(R.color.color_202020));

        Drawable girlRight = fragment.getActivity().getResources().getDrawable(R.drawable.gender_girl_on);
        girlRight.setBounds(0, 0, girlRight.getMinimumWidth(), girlRight.getMinimumHeight());
        tvGirl.setCompoundDrawables(null, girlRight, null, null);
        tvGirl.setTextColor(fragment.getActivity().getResources().getColor(R.color.psts_indicator_color));
        AppMethodBeat.o(95539);
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(95547);
            // A fresh join point per tap, from the shared static part, with this object as both
            // this and target and the tapped view as argument.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The order this, view, joinPoint is what ChooseChildViewClickClosure.run reads back
            // by index.
            Object[] objects = new Object[]{this, view, joinPoint};
            ChooseChildViewClickClosure closure = new ChooseChildViewClickClosure(objects);
            aspect.aroundOnClick(closure.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(95547);
        } catch (Throwable throwable) {
            // Lets whatever the aspect throws leave onClick unchanged; sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Age ids set presenter state and then move the highlight; for example, btn_seven sets ageCode
     * to 4 and lights only btnSeven. Gender ids leave repainting to the presenter. tv_no_baby and
     * btn_prompt_over reach onPause and onResume, which both leave for the voice prompt. Other ids
     * are ignored.
     */
    static final void handleClick(ChooseChildView ui, View sub, JoinPoint joinPoint) {
        AppMethodBeat.i(95558);
        PluginAgent.aspectOf().onClick(joinPoint);
        switch(sub.getId()){
            case R.id.btn_gestation:
                ui.presenter.selectGestation();
                ui.selectAgeButton(ui.btnGestation);
                break;
            case R.id.btn_zero:
                ui.presenter.selectZero();
                ui.selectAgeButton(ui.btnZero);
                break;
            case R.id.btn_three:
                ui.presenter.selectThree();
                ui.selectAgeButton(ui.btnThree);
                break;
            case R.id.btn_seven:
                ui.presenter.selectSeven();
                ui.selectAgeButton(ui.btnSeven);
                break;
            case R.id.btn_eleven:
                ui.presenter.selectEleven();
                ui.selectAgeButton(ui.btnEleven);
                break;
            case R.id.btn_other:
                ui.presenter.selectOther();
                ui.selectAgeButton(ui.btnOther);
                break;
            case R.id.tv_boy:
                ui.presenter.selectBoy();
                break;
            case R.id.tv_girl:
                ui.presenter.selectGirl();
                break;
            case R.id.tv_no_baby:
                ui.presenter.onPause();
                break;
            case R.id.btn_prompt_over:
                ui.presenter.onResume();
                break;
            default:
                break;

        }
        AppMethodBeat.o(95558);
    }

    /**
     * Sets everything from the first newline to the end at 14 dp, converted to pixels for this
     * screen. For "Line1\nLine2" the span covers 5 to 11, and the first line keeps the view's
     * size. The text is expected to contain a newline.
     */
    private SpannableStringBuilder buildRecommendText(String recommendText) {
        AppMethodBeat.i(95551);
        int startPosition = recommendText.indexOf("\n");
        SpannableStringBuilder ssbLeft = new SpannableStringBuilder(recommendText);
        ssbLeft.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(fragment.getActivity(), 14.0F)), startPosition, recommendText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AppMethodBeat.o(95551);
        return ssbLeft;
    }

    /**
     * Resets all six age buttons to the off look, then gives b the on look, so when b is in
     * ageButtons exactly one age shows as chosen.
     */
    private void selectAgeButton(Button b) {
        AppMethodBeat.i(95554);
        int size = ageButtons.size();
        for (int i = 0; i < size; i++) {
            Button button = ageButtons.get(i);
            ageButtons.get(i).setBackground(fragment.getActivity().getResources().getDrawable(R.drawable.shape_choose_age));
            ageButtons.get(i).setTextColor(fragment.getActivity().getResources().getColor(R.color.psts_indicator_color));
        }
        b.setBackground(fragment.getActivity().getResources().getDrawable(R.drawable.shape_choose_age_on));
        b.setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
        AppMethodBeat.o(95554);
    }

    @Override
    public void showPromptVoice() {
        // Opens a ContainsFragmentActivity hosting PromptVoiceFragment, then finishes this
        // activity so back does not return to the choice page.
        fragment.startActivity(ContainsFragmentActivity.getStartIntent(fragment.getActivity(), PromptVoiceFragment.class, null, true));
        fragment.getActivity().finish();
    }

    /**
     * Returns false, so ChooseChildFragment reports the back key as not handled.
     */
    public boolean handleBack() {
        return false;
    }

    // Rethrows what the aspect throws without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
