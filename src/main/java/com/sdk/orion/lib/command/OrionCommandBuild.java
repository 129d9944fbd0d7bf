/*
 * Lets a wizard step drive its hosting page: next button, hint, step image, recorded wording, and
 * step two.
 */
package com.sdk.orion.lib.command;

/**
 * 创建语音指令的向导: 各步骤通过它控制宿主页面
 */
public interface OrionCommandBuild {

    void setNextStatus(boolean enable);

    void setHeadHintText(String hint);

    void setStepNumPick(int drawableId);

    void recordCommandWord(String word);

    void startBuildSecondStepTask();
}
