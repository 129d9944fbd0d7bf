/*
 * Colour holder that starts at DEFUALT_COLOR and keeps whatever setEvaluatorColor last stored;
 * BannerModel extends it.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model;

/**
 * 焦点图从图片中取出的主色，取出前为默认色
 */
public class ContentBannerModel {
    public static final int DEFUALT_COLOR = 0xFF333333;
    private int evaluatorColor = DEFUALT_COLOR;

    public int getEvaluatorColor() {
        return evaluatorColor;
    }

    public void setEvaluatorColor(int evaluatorColor) {
        this.evaluatorColor = evaluatorColor;
    }
}
