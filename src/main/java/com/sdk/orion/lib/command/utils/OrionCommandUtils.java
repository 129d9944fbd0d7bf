/*
 * Static helpers for the command pages: a toast for a failed request's code, and a linear search
 * for a command by id.
 */
package com.sdk.orion.lib.command.utils;

import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.lib.command.R;
import com.sdk.orion.utils.ToastUtil;

import java.util.List;

/**
 * 语音指令请求失败的提示
 */
public class OrionCommandUtils {

    public static void showErr(int code) {
        // Two codes get their own message. Every other code gets the generic failure text.
        switch (code) {
            case 40404:
                ToastUtil.showToast(R.string.orion_sdk_command_not_exist);
                break;
            case 40001:
                ToastUtil.showToast(R.string.orion_sdk_command_param_error);
                break;
            default:
                ToastUtil.showToast(R.string.orion_sdk_command_request_failed);
                break;
        }
    }

    /**
     * 指令在列表中的位置，不在列表中时为 -1
     */
    public static int indexOfCommand(List<CommandBean> commands, String commandId) {
        for (int i = 0; i < commands.size(); i++) {
            // commandId must be non-null. A bean with a null id never matches, and the first match
            // wins.
            if (commandId.equals(commands.get(i).getCommand_id())) {
                return i;
            }
        }
        return -1;
    }
}
