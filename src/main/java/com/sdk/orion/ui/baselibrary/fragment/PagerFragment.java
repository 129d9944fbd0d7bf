package com.sdk.orion.ui.baselibrary.fragment;

/**
 * Adds tab metadata to BaseListFragment: a fragment id, an icon resource id and a tab title. These
 * are held in plain fields with getters and setters, and the list logic does not read them.
 */
public abstract class PagerFragment<T> extends BaseListFragment<T> {
    //fragment的id
    private String fragmentId;

    //tab的icon
    private int iconId;

    //tab的标题
    private String tabTitle;

    public String getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(String fragmentId) {
        this.fragmentId = fragmentId;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

}
