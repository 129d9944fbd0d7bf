package com.sdk.orion.lib.command.utils;

import com.sdk.orion.lib.command.R;
import com.sdk.orion.utils.ToastUtil;

/**
 * 语音指令请求失败的提示
 */
public class OrionCommandUtils {

    public static void showErr(int code) {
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
}
