/*
 * Holds the child's gender and age code chosen on the set-up page and tells the view what to show.
 * Each select method overwrites one field, and selectBoy and selectGirl also repaint the gender
 * choice. confirmSelection paints the starting state. onPause (skip) and onResume (next) both end
 * in showPromptVoice, and onResume first posts both values through OrionClient.
 */
package com.aldazo.aispeaker.xtzs.ui.networking.mvp;

import android.support.annotation.NonNull;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

import java.util.HashMap;
import java.util.Map;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ChooseChildPresenter extends BasePresenter2 {

    /**
     * The defaults, boy and age code 3, are the state that confirmSelection paints at start.
     * Pressing Next without any tap therefore posts gender 1 and age_code 3.
     */
    private int gender = 1;// 1-男 2-女
    private int ageCode = 3;// 1-胎儿、2-btn_zero、3-btn_three、4-btn_seven、5-btn_eleven、6-其他

    public ChooseChildPresenter(@NonNull ChooseChildBaseView view) {
        super(view);
    }

    @Override
    public void selectBoy() {
        AppMethodBeat.i(99871);
        gender = 1;
        view.showBoySelected();
        AppMethodBeat.o(99871);
    }

    @Override
    public void selectEleven() {
        ageCode = 5;
    }

    @Override
    public void selectGestation() {
        ageCode = 1;
    }

    @Override
    public void selectGirl() {
        AppMethodBeat.i(99872);
        gender = 2;
        view.showGirlSelected();
        AppMethodBeat.o(99872);
    }

    @Override
    public void selectOther() {
        ageCode = 6;
    }

    @Override
    public void selectSeven() {
        ageCode = 4;
    }

    @Override
    public void selectThree() {
        ageCode = 3;
    }

    @Override
    public void selectZero() {
        ageCode = 2;
    }

    @Override
    public void confirmSelection() {
        AppMethodBeat.i(99870);
        if(gender == 1){
            view.showBoySelected();
        }else{
            view.showGirlSelected();
        }
        // Lights the age-three button whatever ageCode holds; at bind time ageCode is still its
        // default 3.
        view.highlightThree();
        AppMethodBeat.o(99870);
    }

    /**
     * Skip (tv_no_baby) goes on without sending the choice.
     */
    @Override
    public void onPause() {
        view.showPromptVoice();
    }

    /**
     * Next (btn_prompt_over) keeps the gender and age with the account, then goes on.
     */
    @Override
    public void onResume() {
        Map<String, Object> info = new HashMap<>();
        info.put("gender", gender);
        info.put("age_code", ageCode);
        OrionClient.getInstance().postBeginnerInfo(info, new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String result) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        // Called right after postBeginnerInfo returns, not from its empty callbacks, so the page
        // moves on whether the post succeeds or fails.
        view.showPromptVoice();
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    protected void onDestroyView() {

    }
}
