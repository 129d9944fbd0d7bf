/*
 * Reports command-set interactions as "xy_m_ai_command" events. When a skill intent is given,
 * report() builds command_type from a fixed label for the intent, a "|" and the command text
 * capped at 100 chars. It also sets cmdset_category to the intent's number, "1" to "4". Both
 * lookups use maps that initData() refills on every getCommandType call, so the label follows the
 * current assistant name. With an empty skill, both fields are "".
 */
package com.sdk.orion.ui.baselibrary.infoc;

import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class CommandReport {
    public static final String FROM_COMMAND = "1";
    public static final String FROM_COMMAND_MARKET = "2";

    public static final String STATUS_CLICK = "1";
    public static final String STATUS_COLLECT = "2";

    public static final String ADD_ACTION = "0";
    public static final String EDIT_ACTION = "1";
    public static final String DELETE_ACTION = "2";
    public static final String COLLECT_ACTION = "1";

    public static final String HANDLE_START = "1";
    public static final String HANDLE_FINISH = "2";

    // 控制内容，最大100字
    private static final int TEXT_LENGTH_LIMIT = 100;
    /**
     * These maps are keyed by the four intent strings in intentData and are filled by initData(),
     * not by the static block.
     */
    private static Map intentMap;
    private static Map categoryMap;
    private static String[] intentData;

    static {
        AppMethodBeat.i(63494);
        intentMap = new HashMap();
        categoryMap = new HashMap();
        intentData = new String[]{"play_sound","search_music","play_fm","search_live_radio"};
        AppMethodBeat.o(63494);
    }


    /**
     * initData() must run before the lookup, so it is called here every time, and s must be
     * non-null.
     */
    private static String getCommandType(String intent,String s) {
        AppMethodBeat.i(63486);
        initData();
        // Any command longer than 100 chars keeps only its first 100 chars, so a 150-char command
        // sends 100.
        String text = s.length() > TEXT_LENGTH_LIMIT ? s.substring(0, TEXT_LENGTH_LIMIT):s;
        // For example, intent play_fm with text "hi" yields "播放喜欢的电台节目|hi".
        String commandType = intentMap.get(intent) + "|" + text;
        AppMethodBeat.o(63486);
        return commandType;
    }

    private static void initData() {
        AppMethodBeat.i(63490);
        // Reading the name on every call means a name that is configured later is picked up.
        String name = OrionResConfig.getInstance().getName();
        //如果外部没有定义name,则使用默认的name
        name = TextUtils.isEmpty(name) ? "小雅" : name;
        // The order of intentData ties each intent to its label and its category, so search_music
        // maps to "播放好听的音乐" and "2".
        intentMap.put(intentData[0],name+"对我说");
        intentMap.put(intentData[1],"播放好听的音乐");
        intentMap.put(intentData[2],"播放喜欢的电台节目");
        intentMap.put(intentData[3],"广播电台");

        categoryMap.put(intentData[0],"1");
        categoryMap.put(intentData[1],"2");
        categoryMap.put(intentData[2],"3");
        categoryMap.put(intentData[3],"4");
        AppMethodBeat.o(63490);
    }

    public static void report(String from, String exampleTitle, String skill, String fullCmd, String status, String action) {
        AppMethodBeat.i(63476);
        // subcategory defaults to 0 and is sent as "0".
        report(from, exampleTitle, skill, fullCmd, 0, status, action);
        AppMethodBeat.o(63476);
    }

    public static void report(String from, String exampleTitle, String skill, String fullCmd, int subcategory, String status, String action) {
        AppMethodBeat.i(63483);
        String commandType = "";
        String cmdsetCategory = "";
        // categoryMap is filled only inside getCommandType, so getCommandType must run first,
        // otherwise the first report could read an empty map.
        if (!TextUtils.isEmpty(skill)){
            commandType = getCommandType(skill,fullCmd);
            cmdsetCategory = (String) categoryMap.get(skill);
        }
        Map<String, String> map = new HashMap<>(9);
        map.put("action", from);                    //表示从哪个地方进入到指令集（command/command_market）
        map.put("command_content", exampleTitle);   //当前进入指令集的该条指令题目
        map.put("command_type", commandType);
        map.put("status", status);
        map.put("SN", Constant.getSpeakerSn());
        map.put("cmdset_category", cmdsetCategory); //控制指令所对应的分类
        // For example, subcategory 5 becomes "5".
        map.put("cmdset_subcategory", subcategory + "");      //控制指令所对应的子类
        map.put("cmd_content", fullCmd);            //完整指令名称
        map.put("cmd_from", action);                //触发导向动作（command/command_market）
        SupportWrapper.report("xy_m_ai_command", map);
        AppMethodBeat.o(63483);
    }

}
