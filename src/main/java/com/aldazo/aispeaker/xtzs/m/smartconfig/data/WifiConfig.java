/*
 * Filled through the nested Build and turned by toJson into the payload that SmartConfigManager
 * sends in its datagrams to the speakers.
 */
package com.aldazo.aispeaker.xtzs.m.smartconfig.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Wi-Fi settings a speaker is given: the network, the phone's address and the account's token
 * and device code (port) that the speaker binds with.
 */
public class WifiConfig {
    private String ssid;
    private String password;
    private int ip;
    private String ipAddress;
    private int keyMgmt;
    private boolean hidden;
    /**
     * The device code the speaker binds with, sent under the key "port"; it is not the UDP port
     * the datagrams go to.
     */
    private int port;
    private String token;

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public int getIp() {
        return ip;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getPort() {
        return port;
    }

    /** The settings as the speaker reads them. */
    public String toJson() {
        // org.json drops a key whose value is null, so an unset ssid, password, token or ipAddress
        // is left out of the JSON rather than sent as null; the int and boolean fields always
        // appear, as 0 and false when unset.
        try {
            return new JSONObject().put("name", ssid).put("pwd", password).put("token", token).put("ip", ipAddress)
                    .put("port", port).put("hidden", hidden).put("keyMgmt", keyMgmt).toString();
        } catch (JSONException e) {
            // Rethrown unchecked, so callers need no handler.
            throw new IllegalStateException(e);
        }
    }

    public static class Build {
        private final WifiConfig config = new WifiConfig();

        public Build setSsid(String ssid) {
            config.ssid = ssid;
            return this;
        }

        public Build setPassword(String password) {
            config.password = password;
            return this;
        }

        public Build setIp(int ip) {
            config.ip = ip;
            return this;
        }

        public Build setIpAddress(String ipAddress) {
            config.ipAddress = ipAddress;
            return this;
        }

        public Build setKeyMgmt(int keyMgmt) {
            config.keyMgmt = keyMgmt;
            return this;
        }

        public Build setHidden(boolean hidden) {
            config.hidden = hidden;
            return this;
        }

        public Build setPort(int port) {
            config.port = port;
            return this;
        }

        public Build setToken(String token) {
            config.token = token;
            return this;
        }

        /**
         * Returns the same instance each time, so setters called after build() still change a
         * config already handed out; use one Build per config.
         */
        public WifiConfig build() {
            return config;
        }
    }
}
