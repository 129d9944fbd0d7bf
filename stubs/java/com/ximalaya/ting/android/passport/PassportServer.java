/*
 * Stand-in for the content platform's passport server (a sign-in service that cannot be had). It
 * listens on loopback and does the passport's work for the login service: one-time nonces, signed
 * requests, accounts with passwords, SMS codes it issues (readable here through lastSmsCode, as
 * the phone would receive them), keys for checked codes, identity checks, phone binding, password
 * reset, third-party sign-in and user tokens. The app is pointed at it with the system property
 * "passport.url".
 */
package com.ximalaya.ting.android.passport;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.ximalaya.ting.android.loginencrypt.LoginEncryptNative;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * Each request has its parameters read from the query and any POST body, then is answered under
 * the server's lock, so the shared maps and the tokenSent flag that userOf sets are used by one
 * request at a time. Every answer goes out with HTTP 200 and a JSON ret/msg pair, and a thrown
 * exception becomes ret 500. Apart from the nonce, check and third-party paths, a request must
 * carry a signature over its sorted parameters, and any nonce sent with it must be one the server
 * issued; that nonce is spent even when the signature then fails. A login that needs a phone bound
 * or an identity check answers with a bizKey, which a later smsLogin completes using a key from
 * verifySms.
 */
public class PassportServer {
    private static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgBKYzZRCDMIEd9nimOKHUrn4sN7vB/Qa523bG9Gq+2mbXtXxQquTxPzV2lRC5eirLQ/9JqvlR8M7U6P/DKR2VO/vZTkA9IvlagfsipDb982KPr5jX18LO17nrALDe6v7nWYT85hyPii259se+DpmagOFuEvbWRuEgOC7oMZK6arzhG9qO4uIjSHZZGEkDYMhEqM787SUYjPkZ0Z1ew0VUdZbaja6Oqk3UDV+XHAPt6zTbKHFVwqfdJqMMe5j/H3ByfJjX4y1KGv0dbg9+9pc2bfoiFpM7zPhafwxND0kxFpgYY7bftjpiAe3aqKqCMyGiILx8aYpmrWPJfG5QbpDQK2n5T4YJXF1lmDNLUrNBWFWVrLOnxcSidxRmxPirjscU8v81lJN1O3a83ngxFNS5JI28tr7OT++zhEhcxTzFH3G8Rjj+LzwbXRbsnL4ONLliHXOFOBIbrFqItJG6rTaRl4dDqXGUPT5g9mzEmYMyhPX5ummGRBSq2xqTn+8STCeluMB/Yyn467qZkC5i0SZUfdNFq3ZnJIsHXd541AG9kII2ISy6mvAJWanVWTnkzFDErVp7YHYYrThLvVuCt1z9aadw2GIjijseGyQvAgpitkOeocc3+/VEJEXb4SM2HmqIpeBpFLdboV2PutdjcugQ73EyvS/zJuTFWXQE320YTMwKfrL0ByKBn75ryfJWtOiIXW8O4SO+A6qfQPGW6XG8pswxf/4LJy/ky5A9ihwOGxmcFwMG8WrbfaDvij/q7oM6Ra3aS4JEnkbEto0IT/XE7rhucd4PjjbcHP2xG=";
    /** Answer to a request whose user token is not (or no longer) valid. */
    public static final int RET_TOKEN_INVALID = 50;

    private static class Account {
        long uid;
        String name;
        String mobile;
        String password;
        boolean identityCheck;
        String cipher;
    }

    private final HttpServer server;
    private final PrivateKey privateKey;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Set<String> nonces = new HashSet<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> smsKeys = new HashMap<>();
    private final Map<String, Account> pendingLogins = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> thirdPartyKeys = new HashMap<>();
    private long nextUid = 1000;

    private PassportServer() throws Exception {
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public static PassportServer start() throws Exception {
        PassportServer passport = new PassportServer();
        passport.server.start();
        return passport;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Opens an account: a mobile number or an e-mail address, with its password. */
    public synchronized void addAccount(String name, String password) {
        Account account = new Account();
        account.uid = nextUid++;
        account.name = name;
        account.mobile = name.contains("@") ? null : name;
        account.password = password;
        accounts.put(name, account);
    }

    /** The next password login of this account has to prove itself with its phone. */
    public synchronized void requireIdentityCheck(String name) {
        accounts.get(name).identityCheck = true;
    }

    /** The last code sent to this number, as its phone received it. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The current password of an account. */
    public synchronized String getPassword(String name) {
        Account account = accounts.get(name);
        return account == null ? null : account.password;
    }

    /** The mobile bound to an account, or null. */
    public synchronized String getMobile(String name) {
        Account account = accounts.get(name);
        return account == null ? null : account.mobile;
    }

    /** Every user token issued so far stops being accepted. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            Map<String, String> params = readParams(exchange);
            synchronized (this) {
                answer = answer(exchange.getRequestURI().getPath(), params, userOf(exchange));
            }
        } catch (Exception e) {
            answer = error(500, "服务异常");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String path, Map<String, String> params, Account user) throws Exception {
        if (path.equals("/nonce")) {
            if (user == null && tokenSent) {
                return error(RET_TOKEN_INVALID, "登录已失效，请重新登录");
            }
            String nonce = UUID.randomUUID().toString();
            nonces.add(nonce);
            JsonObject answer = ok();
            answer.addProperty("nonce", nonce);
            return answer;
        }
        if (path.startsWith("/check/")) {
            JsonObject answer = ok();
            answer.addProperty("login", user != null);
            return answer;
        }
        if (path.startsWith("/thirdPartyAuth/") || path.startsWith("/authorization/")) {
            // The third party's user: its id with an access token, or the one-time code it issued.
            String thirdPartyUser = params.containsKey("openId") ? params.get("openId") : params.get("code");
            if (thirdPartyUser == null || thirdPartyUser.isEmpty()) {
                return codeAnswer(1, null, "授权失败");
            }
            String key = UUID.randomUUID().toString();
            thirdPartyKeys.put(key, path.substring(path.lastIndexOf('/') + 1) + ":" + thirdPartyUser);
            return codeAnswer(0, key, "ok");
        }
        if (!checkSigned(params)) {
            return error(1001, "签名错误");
        }
        switch (path) {
            case "/accountLogin": {
                Account account = accounts.get(decrypt(params.get("account")));
                if (account == null || !account.password.equals(decrypt(params.get("password")))) {
                    return error(1, "账号或密码错误");
                }
                if (account.mobile == null) {
                    return pending(20004, "请绑定手机号", account);
                }
                if (account.identityCheck) {
                    return pending(20005, "为了您的账号安全，请验证身份", account);
                }
                return loginAnswer(account, "password");
            }
            case "/login": {
                String thirdPartyId = thirdPartyKeys.remove(params.get("key"));
                if (thirdPartyId == null) {
                    return error(1, "授权已失效");
                }
                Account account = accounts.get(thirdPartyId);
                if (account == null) {
                    addAccount(thirdPartyId, UUID.randomUUID().toString());
                    account = accounts.get(thirdPartyId);
                    account.mobile = null;
                }
                if (account.mobile == null) {
                    return pending(20004, "请绑定手机号", account);
                }
                return loginAnswer(account, thirdPartyId.substring(0, thirdPartyId.indexOf(':')));
            }
            case "/sendSms": {
                String mobile = resolveMobile(decrypt(params.get("mobile")));
                if (mobile == null) {
                    return error(1, "手机号有误");
                }
                smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
                return okWith("验证码已发送");
            }
            case "/verifySms": {
                String mobile = resolveMobile(decrypt(params.get("mobile")));
                String code = mobile == null ? null : smsCodes.get(mobile);
                if (code == null || !code.equals(params.get("code"))) {
                    return error(1, "验证码错误");
                }
                smsCodes.remove(mobile);
                String smsKey = UUID.randomUUID().toString();
                smsKeys.put(smsKey, mobile);
                JsonObject answer = ok();
                answer.addProperty("bizKey", smsKey);
                return answer;
            }
            case "/smsLogin": {
                String mobile = smsKeys.remove(params.get("smsKey"));
                if (mobile == null || (params.containsKey("mobile") && !mobile.equals(decrypt(params.get("mobile"))))) {
                    return error(1, "验证码已失效，请重新获取");
                }
                if (params.containsKey("bizKey")) {
                    Account account = pendingLogins.remove(params.get("bizKey"));
                    if (account == null) {
                        return error(1, "验证已失效，请重新登录");
                    }
                    if (account.mobile == null) {
                        account.mobile = mobile;
                    } else if (!account.mobile.equals(mobile)) {
                        return error(1, "手机号与账号不符");
                    }
                    account.identityCheck = false;
                    return loginAnswer(account, "sms");
                }
                Account account = findByMobile(mobile);
                if (account == null) {
                    addAccount(mobile, UUID.randomUUID().toString());
                    account = accounts.get(mobile);
                }
                return loginAnswer(account, "sms");
            }
            case "/setPassword": {
                String mobile = smsKeys.remove(params.get("smsKey"));
                Account account = mobile == null ? null : findByMobile(mobile);
                if (account == null) {
                    return error(1, "账号不存在");
                }
                account.password = decrypt(params.get("newPwd"));
                return okWith("密码设置成功");
            }
            default:
                return error(404, "接口不存在");
        }
    }

    private boolean tokenSent;

    private Account userOf(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        tokenSent = false;
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("token")) {
                tokenSent = true;
                String[] uidAndToken = pair[1].split("&", 2);
                return uidAndToken.length == 2 ? tokens.get(uidAndToken[1]) : null;
            }
        }
        return null;
    }

    private Account findByMobile(String mobile) {
        for (Account account : accounts.values()) {
            if (mobile.equals(account.mobile)) {
                return account;
            }
        }
        return null;
    }

    /** A mobile number, or the cipher of an account's number handed out for an identity check. */
    private String resolveMobile(String mobileOrCipher) {
        if (mobileOrCipher == null || mobileOrCipher.isEmpty()) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (mobileOrCipher.equals(account.cipher)) {
                return account.mobile;
            }
        }
        return mobileOrCipher;
    }

    private JsonObject pending(int ret, String msg, Account account) {
        String bizKey = UUID.randomUUID().toString();
        pendingLogins.put(bizKey, account);
        JsonObject answer = error(ret, msg);
        answer.addProperty("uid", account.uid);
        answer.addProperty("bizKey", bizKey);
        if (account.mobile != null) {
            account.cipher = UUID.randomUUID().toString();
            answer.addProperty("mobileCipher", account.cipher);
            answer.addProperty("mobileMask", account.mobile.length() >= 7
                    ? account.mobile.substring(0, 3) + "****" + account.mobile.substring(account.mobile.length() - 4) : account.mobile);
        }
        return answer;
    }

    private JsonObject loginAnswer(Account account, String loginType) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        JsonObject answer = okWith("登录成功");
        answer.addProperty("uid", account.uid);
        answer.addProperty("token", token);
        answer.addProperty("mobile", account.mobile);
        answer.addProperty("loginType", loginType);
        answer.addProperty("mNickname", "用户" + account.uid);
        return answer;
    }

    private boolean checkSigned(Map<String, String> params) {
        String signature = params.get("signature");
        String nonce = params.get("nonce");
        if (signature == null) {
            return false;
        }
        if (nonce != null && !nonces.remove(nonce)) {
            return false;
        }
        TreeMap<String, String> sorted = new TreeMap<>(params);
        sorted.remove("signature");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        return signature.equals(LoginEncryptNative.sign(true, text.toString()))
                || signature.equals(LoginEncryptNative.sign(false, text.toString()));
    }

    private String decrypt(String encrypted) throws Exception {
        if (encrypted == null || encrypted.isEmpty()) {
            return encrypted;
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    private static Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        addParams(params, exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
                addParams(params, body.toString("UTF-8"));
            }
        }
        return params;
    }

    private static void addParams(Map<String, String> params, String encoded) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static JsonObject ok() {
        return error(0, "ok");
    }

    private static JsonObject okWith(String msg) {
        return error(0, msg);
    }

    private static JsonObject error(int ret, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", ret);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject codeAnswer(int code, String key, String msg) {
        JsonObject answer = error(code, msg);
        answer.addProperty("code", code);
        answer.addProperty("key", key);
        return answer;
    }
}
