package com.sdk.orion.lib.command.fragment;

import com.sdk.orion.bean.CommandBean;

/**
 * 技能列表页事件处理
 */
public interface OrionCommandListener {

    /**
     * 收藏成功
     */
    void onCollectedSuccess();

    /**
     * 数据为空
     */
    void dataEmpty();

    /**
     * 例子收藏
     * @param count 指令数量
     * @param bean 示例指令
     */
    void addCommand(int count, CommandBean bean);

}
