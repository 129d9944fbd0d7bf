/*
 * Shared intent and preference key names, plus the two built-in example commands. The examples are
 * parsed from embedded JSON and filtered against a deleted flag for each example.
 */
package com.sdk.orion.lib.command.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音指令页面之间传递的参数和示例指令
 */
public class OrionCommandParamsUtil {

    /**
     * is_example 的取值: 0 用户自建, 1 指令市场, 2 示例
     */
    public static final int[] commandISExample = {0, 1, 2};

    /**
     * Prefix of a preference key. With an example's id appended, as in
     * command_example_deleted_example_1, it marks that example as deleted.
     */
    public static final String COMMAND_EXAMPLE_KEY = "command_example_deleted_";
    public static final String COMMAND_NUM_KEY = "command_num";
    public static final String COMMAND_INFO_KEY = "command_info";
    public static final String COMMAND_OPERATION_MODE = "command_operation_mode";

    private static final String EXAMPLES = "["
            + "{\"command_id\":\"example_1\",\"is_example\":2,\"command_text\":\"我回来了\",\"intent\":\"reply\",\"text\":\"欢迎回家\"},"
            + "{\"command_id\":\"example_2\",\"is_example\":2,\"command_text\":\"晚安\",\"intent\":\"reply\",\"text\":\"晚安，做个好梦\"}]";

    /**
     * 本机没有删除过的示例指令
     */
    public static List<CommandBean> getExampleData() {
        // Parsed anew on each call, so every caller gets its own new bean objects.
        List<CommandBean> all = new Gson().fromJson(EXAMPLES, new TypeToken<List<CommandBean>>() {
        }.getType());
        List<CommandBean> examples = new ArrayList<>();
        for (CommandBean bean : all) {
            // Once the flag for example_1 is true, only example_2 is returned. With both flags
            // set, the list is empty.
            if (!SpUtils.getBoolean(COMMAND_EXAMPLE_KEY + bean.getCommand_id())) {
                examples.add(bean);
            }
        }
        return examples;
    }
}
