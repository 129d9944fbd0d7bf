/*
 * Read-only holder of one prompt word, null until filled.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model;

/**
 * 语音提示词，如“我想听三国演义”
 */
public class VoicePromptWordModel {
    private String word;

    public String getWord() {
        return word;
    }
}
