/*
 * Builds the JSON argument string sent with service calls and the MD5 sign that goes with it.
 * getCommentArguments takes a snapshot of the Config ids plus version, token, device and time
 * values in a new CommentArguments and serializes it with one shared Gson. getSign hashes that
 * string together with a serial number and the Config secret.
 */
package com.zalrovo.tools.service;

import android.os.Build;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.MD5Utils;
import com.sdk.orion.utils.PublicMethod;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ServiceApiInvokeTool {
    public static final String TAG = "NEW_"
            + ServiceApiInvokeTool.class.getSimpleName();

    @Keep
    private static class CommentArguments {
        String client_id;
        String os_type;
        String source;
        String lat;
        String lng;
        String app_version;
        String open_id;
        String speaker_sn;
        String access_token;
        String user_id;
        String device_id;
        String channel;
        String os_version;
        String mobile_type;
        String dt;

        /**
         * Every getCommentArguments call builds a new instance, so the values, including the dt
         * time string, are read fresh each time.
         */
        CommentArguments() {
            AppMethodBeat.i(5140);
            client_id = Config.getInstance().getClient_id();
            os_type = Config.OS_TYPE;
            source = Config.SOURCE;
            lat = "";
            lng = "";
            app_version = PublicMethod.getVersion(OrionClient.getOrionContext());
            open_id = Constant.getOpenID();
            speaker_sn = Constant.getSpeakerDeviceId();
            access_token = Constant.getOrionToken();
            user_id = Config.getInstance().getUser_id();
            // An empty device id or speaker serial is replaced by a fixed placeholder, so both
            // keys are always present; speaker_sn is checked after it is read.
            String devId = PublicMethod.getDeviceId();
            if (!TextUtils.isEmpty(devId)) {
                device_id = devId;
            } else {
                device_id = "mobile_device_id";
            }
            if (TextUtils.isEmpty(speaker_sn)) {
                speaker_sn = "def_speaker_sn";
            }
            channel = "10";
            os_version = Build.VERSION.RELEASE;
            mobile_type = Build.MODEL;
            dt = PublicMethod.getSystemTimeString();
            AppMethodBeat.o(5140);
        }
    }

    /**
     * One Gson instance, created in the static initializer, is shared by all calls.
     */
    private static Gson sGson;

    static {
        AppMethodBeat.i(21031);
        sGson = new Gson();
        AppMethodBeat.o(21031);
    }

    /**
     * 获取处理过的Arguments
     *
     * @return gson处理过的Arguments字符串
     */
    public static String getCommentArguments() {
        AppMethodBeat.i(21025);
        // Gson leaves out null fields by default, so for example client_id disappears from the
        // JSON when Config was never given one; user_id is never null because getUser_id returns
        // an empty string.
        String arguments = sGson.toJson(new CommentArguments());
        AppMethodBeat.o(21025);
        return arguments;
    }

    /**
     * 通过拼接提交给服务器的内容,然后MD5加密当前字符串和secret字符串来获取sign
     *
     * @param arguments 要提交给服务器的内容
     * @param sn          要提交给服务器的内容
     * @return 把arguments和sn拼接后的字符串, 再加上secret字符串,然后经过MD5加密后的字符串.根据这个字符串可以在服务器验证是否一致
     */
    public static String getSign(String arguments, String sn) {
        AppMethodBeat.i(21027);
        // The sign is the hash of arguments, then sn, then the secret, joined with no separators;
        // a null part is joined as the text null.
        String text = arguments + sn;
        String sign = MD5Utils.md5Str32(text + Config.getInstance().getSecret());
        AppMethodBeat.o(21027);
        return sign;
    }
}
