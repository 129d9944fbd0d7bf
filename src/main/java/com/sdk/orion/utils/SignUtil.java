/*
 * Builds request signatures for server calls. Each list builder puts fixed parameter names and
 * their values into a list of NameValueParam and sorts it. Such a list can go to createSign, which
 * calls getAppSign with a secret taken from Constant. getAppSign joins the list into a name=value
 * string, appends the secret, Base64-encodes the text and returns the lower-case 32-character MD5
 * of that. createOvsSign works on its own: it hashes the sorted characters of a channel id joined
 * with a second secret from Constant.
 */
package com.sdk.orion.utils;

import com.sdk.orion.bean.AuthorizeParamsBean;
import com.sdk.orion.bean.BindWeiXinParamsBean;
import com.sdk.orion.bean.RefreshTokenParamsBean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * 签名
 */
public class SignUtil {

    public static final String TAG = SignUtil.class.getSimpleName();

    /**
     * 创建ovs的sign
     *
     * @param channelId channelId
     * @return sign
     */
    public static String createOvsSign(String channelId) {
        // 拼接密钥后按字符排序，再取32位MD5
        char[] userId = (channelId + Constant.getOvsSecret()).toCharArray();
        // Sorting the characters makes the hash depend only on which characters occur, not on
        // their order. For example, channel ids "ab" and "ba" give the same sign.
        Arrays.sort(userId);
        return MD5Utils.md5Str32(String.valueOf(userId));
    }

    /**
     * 创建sign签名
     *
     * @param params
     * @return
     */
    public static String createSign(List<NameValueParam> params) {
        // If getAppSign throws UnsupportedEncodingException, the stack trace is printed and this
        // empty string is returned instead of a sign.
        String sign = "";
        try {
            sign = getAppSign(params, Constant.getUSecret());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * 获得sign
     *
     * @param params 参数
     * @param sk     sk
     * @return sign
     * @throws UnsupportedEncodingException
     */
    public static String getAppSign(List<NameValueParam> params, String sk) throws UnsupportedEncodingException {
        String content = "";
        // Entries are joined in list order and are not sorted here, so a caller that needs a fixed
        // order must sort the list first, as the builders below do. For example, [a=1, b=2]
        // becomes "a=1&b=2".
        for (int i = 0; i < params.size(); i++) {
            Object value;
            NameValueParam property = params.get(i);
            // The separator goes before every entry except the first, so the parameters add no
            // leading or trailing "&".
            if (i != 0) {
                content += "&";
            }

            if (property.getValue() != null) {
                value = property.getValue();
                content += property.getName() + "=" + value.toString();
            } else {
                // A null value is written as an empty string, so the entry appears as "name=" and
                // toString is never called on null.
                value = "";
                content += property.getName() + "=" + value;
            }
        }

        // The secret always comes last. Example: [a=1, b=null] with sk "s" gives
        // "a=1&b=&client_secret=s". With an empty list the content is "&client_secret=s", leading
        // "&" included.
        content += "&client_secret=" + sk;

        // The hash is taken over the Base64 text, not the raw content. The content bytes use the
        // platform default charset. The Base64 bytes are read back as UTF-8 text, that text's
        // bytes are MD5-hashed, and the hex result is lower-cased.
        return MD5Utils.md5Str32(new String(Base64.getEncoder().encode(content.getBytes()), "utf8")
                .getBytes()).toLowerCase();
    }

    /**
     * 授权
     *
     * @param bean
     * @return
     */
    public static List<NameValueParam> getAuthorizeSign(AuthorizeParamsBean bean) {
        List<NameValueParam> sign = new ArrayList<>();
        sign.add(new NameValueParam("response_type", bean.getResponse_type()));
        sign.add(new NameValueParam("client_id", bean.getClient_id()));
        sign.add(new NameValueParam("access_token", bean.getAccess_token()));
        sign.add(new NameValueParam("scope", bean.getScope()));
        sign.add(new NameValueParam("format", bean.getFormat()));
        sign.add(new NameValueParam("timestamp", bean.getTimestamp()));
        // Puts the list in NameValueParam's natural order, so the string getAppSign builds follows
        // that order rather than the order of the add calls above.
        Collections.sort(sign);
        return sign;
    }

    /**
     * 获取muse登录sign
     *
     * @param clientId
     * @param oauthCode
     * @param timeStamp
     * @return
     */
    public static List<NameValueParam> getMuseParams(String clientId, String oauthCode, String timeStamp) {
        List<NameValueParam> sign = new ArrayList<>();
        sign.add(new NameValueParam("client_id", clientId));
        sign.add(new NameValueParam("oauth_code", oauthCode));
        sign.add(new NameValueParam("timestamp", timeStamp));
        Collections.sort(sign);
        return sign;
    }

    /**
     * 刷新token
     *
     * @param bean
     * @return
     */
    public static List<NameValueParam> getRefreshSign(RefreshTokenParamsBean bean) {
        List<NameValueParam> sign = new ArrayList<>();
        // client_secret is one of the listed parameters here. If this list is signed by
        // getAppSign, the string holds both this entry and the trailing client_secret that
        // getAppSign appends.
        sign.add(new NameValueParam("grant_type", bean.getGrant_type()));
        sign.add(new NameValueParam("refresh_token", bean.getRefresh_token()));
        sign.add(new NameValueParam("client_id", bean.getClient_id()));
        sign.add(new NameValueParam("client_secret", bean.getClient_secret()));
        sign.add(new NameValueParam("timestamp", bean.getTimestamp()));
        Collections.sort(sign);
        return sign;
    }

    /**
     * 多种平台绑定,解绑params
     *
     * @param deviceId
     * @param clientId
     * @param sessionId
     * @param skillId
     * @param platformId
     * @param timestamp
     * @param source
     * @return
     */
    public static List<NameValueParam> getPlatformBindSign(String deviceId, String clientId, String sessionId,
                                                           String skillId, String platformId, String timestamp, String source) {
        List<NameValueParam> sign = new ArrayList<>();
        // The sessionId argument is sent under the name access_token, and the source argument
        // under source_flag.
        sign.add(new NameValueParam("client_id", clientId));
        sign.add(new NameValueParam("device_id", deviceId));
        sign.add(new NameValueParam("skill_id", skillId));
        sign.add(new NameValueParam("platform_id", platformId));
        sign.add(new NameValueParam("access_token", sessionId));
        sign.add(new NameValueParam("timestamp", timestamp));
        sign.add(new NameValueParam("source_flag", source));
        Collections.sort(sign);
        return sign;
    }

    /**
     * Takes the same parameters as getPlatformBindSign minus device_id and source_flag. sessionId
     * again goes out as access_token.
     */
    public static List<NameValueParam> getPlatformBindInfoSign(String clientId, String sessionId,
                                                               String skillId, String platformId, String timestamp) {
        List<NameValueParam> sign = new ArrayList<>();
        sign.add(new NameValueParam("client_id", clientId));
        sign.add(new NameValueParam("skill_id", skillId));
        sign.add(new NameValueParam("platform_id", platformId));
        sign.add(new NameValueParam("access_token", sessionId));
        sign.add(new NameValueParam("timestamp", timestamp));
        Collections.sort(sign);
        return sign;
    }

    /**
     * Adds the QQ token fields to the getPlatformBindInfoSign parameters. Every argument is added
     * as given, so a null one becomes a "name=" entry when signed.
     */
    public static List<NameValueParam> getPlatformQQNativeLogin(String clientId, String sessionId, String skillId, String platformId,
                                                                String timestamp, String qqAccessToken, String expiresIn, String qqRefreshToken, String openId, String traceId) {
        List<NameValueParam> sign = new ArrayList<>();
        sign.add(new NameValueParam("client_id", clientId));
        sign.add(new NameValueParam("skill_id", skillId));
        sign.add(new NameValueParam("platform_id", platformId));
        sign.add(new NameValueParam("access_token", sessionId));
        sign.add(new NameValueParam("timestamp", timestamp));
        sign.add(new NameValueParam("qq_access_token", qqAccessToken));
        sign.add(new NameValueParam("expires_in", expiresIn));
        sign.add(new NameValueParam("qq_refresh_token", qqRefreshToken));
        sign.add(new NameValueParam("open_id", openId));
        sign.add(new NameValueParam("trace_id", traceId));
        Collections.sort(sign);
        return sign;
    }

    /**
     * 获取签名
     */
    public static List<NameValueParam> getBindWeiXinSign(BindWeiXinParamsBean bean) {
        List<NameValueParam> sign = new ArrayList<>();
        sign.add(new NameValueParam("code", bean.getCode()));
        sign.add(new NameValueParam("access_token", bean.getAccess_token()));
        sign.add(new NameValueParam("client_id", bean.getClient_id()));
        sign.add(new NameValueParam("skill_id", bean.getSkill_id()));
        sign.add(new NameValueParam("platform_id", bean.getPlatform_id()));
        sign.add(new NameValueParam("timestamp", bean.getTimestamp()));
        Collections.sort(sign);
        return sign;
    }

    /**
     * 获取签名
     */
    public static List<NameValueParam> getSignParams(String clientId, String sessionId, String mobile,
                                                     String originAppId, String timestamp) {
        List<NameValueParam> sign = new ArrayList<>();
        sign.add(new NameValueParam("client_id", clientId));
        // Unlike the platform builders, the session id is sent under its own name, session_id, not
        // as access_token.
        sign.add(new NameValueParam("session_id", sessionId));
        sign.add(new NameValueParam("mobile", mobile));
        sign.add(new NameValueParam("origin_appid", originAppId));
        sign.add(new NameValueParam("timestamp", timestamp));
        Collections.sort(sign);
        return sign;
    }

    /**
     * 创建用户中心上循环调用签名
     */
    public static List<NameValueParam> getUserSign(String timeStamp) {
        List<NameValueParam> params = new ArrayList<>();
        // The client id and access token are read from Constant at call time, so only the
        // timestamp comes from the caller.
        params.add(new NameValueParam("client_id", Constant.getUClientId()));
        params.add(new NameValueParam("access_token", Constant.getAccessToken()));
        params.add(new NameValueParam("timestamp", timeStamp));
        Collections.sort(params);
        return params;
    }
}
