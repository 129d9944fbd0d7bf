package com.sdk.orion.ui.baselibrary.widget.video;

import fm.jiecao.jcvideoplayer_lib.JCUserAction;

/**
 *  点击事件标准
 */
public interface JCUserActionStandard extends JCUserAction {

    /**
     * 拍摄出来的视频，播放截图
     */
    int ON_CLICK_START_THUMB = 101;

    /**
     * 播放控制界面
     */
    int ON_CLICK_BLANK = 102;

}
