/*
 * A mutable holder of optional string attributes, each null until a caller fills it.
 */
package com.ximalaya.ting.android.xmtrace.model;

/**
 * 控件事件的附加属性：所在 ViewPager 的页序号、拖动起止值、曝光类型
 */
public class SpecialProperty {
    public String vpIndex;
    public String dragStartValue;
    public String dragStopValue;
    public String exploreType;
}
