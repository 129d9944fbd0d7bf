/*
 * Holds one child age option copied from the server's AgesBean, plus a picked flag the child page
 * toggles.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.bean;

import com.sdk.orion.bean.BeginnerInfoListBean;

/**
 * An age choice of the child page; clickTag marks the one picked.
 */
public class GuideChildAgeBean {
    private int age_id;
    private String text;
    private boolean clickTag;

    /**
     * Copies id and text and returns this, so a new bean can be filled in one expression. clickTag
     * is left as it was, which is false on a new bean.
     */
    public GuideChildAgeBean formatBean(BeginnerInfoListBean.ChildBean.AgesBean bean) {
        age_id = bean.getAge_id();
        text = bean.getText();
        return this;
    }

    public int getAge_id() {
        return age_id;
    }

    public String getText() {
        return text;
    }

    public boolean getClickTag() {
        return clickTag;
    }

    public void setClickTag(boolean clickTag) {
        this.clickTag = clickTag;
    }
}
