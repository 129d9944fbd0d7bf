/*
 * A lecture category label. Its name comes from a response, while selected is view state that the
 * app toggles through the setter.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip;

/**
 * 讲堂分类标签
 */
public class VIPXimaLectureCategoryTitleModel {
    private String category_name;
    private boolean selected;

    public String getCategory_name() {
        return category_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
